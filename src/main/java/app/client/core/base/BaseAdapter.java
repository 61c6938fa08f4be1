/*
 * Keeps rows fetched through the provider's query and reports each load to the registered
 * listeners. loadObjects calls every listener's a() before the query starts, and the query then
 * runs in the background. In its callback a successful result replaces the rows and notifies the
 * adapter, and on either outcome every listener's b receives the result and the error. refresh is
 * simply another full load.
 */
package app.client.core.base;

import androidx.recyclerview.widget.RecyclerView;

import com.brametix.app.home.nearby.UserListProvider;
import com.parse.FindCallback;
import com.parse.ParseException;
import com.parse.ParseObject;

import java.util.ArrayList;
import java.util.List;

/**
 * A list adapter whose rows are the result of the provider's query. loadObjects runs the query, replaces
 * the rows and tells every load listener: a() when the load starts, b(rows, error) when it ends.
 */
public abstract class BaseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface UserQueryCallback<T> {
        void a();

        void b(List<T> objects, ParseException e);
    }

    public final UserListProvider<? extends ParseObject> provider;
    public final List<ParseObject> user = new ArrayList<>();
    public final List<UserQueryCallback> loadListeners = new ArrayList<>();

    public BaseAdapter(UserListProvider<? extends ParseObject> provider, boolean paginationEnabled) {
        this.provider = provider;
    }

    @Override
    public int getItemCount() {
        return user.size();
    }

    /**
     * The cast lets create() be treated as a ParseObject query, matching the FindCallback below.
     */
    @SuppressWarnings("unchecked")
    public void loadObjects() {
        for (UserQueryCallback listener : loadListeners) {
            listener.a();
        }
        ((UserListProvider<ParseObject>) provider).create().findInBackground(new FindCallback<ParseObject>() {
            @Override
            public void done(List<ParseObject> objects, ParseException e) {
                // On error the previous rows stay in place, but listeners still receive b with the
                // error.
                if (e == null) {
                    // Each successful load clears and refills the rows instead of appending, so
                    // the list always mirrors only the latest query.
                    user.clear();
                    user.addAll(objects);
                    notifyDataSetChanged();
                }
                for (UserQueryCallback listener : loadListeners) {
                    listener.b(objects, e);
                }
            }
        });
    }

    public void refresh() {
        loadObjects();
    }
}
