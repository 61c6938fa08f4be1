/*
 * Gift query callback that copies the results into a list supplied by the caller and tells the
 * adapter to redraw.
 */
package app.crush.listeners;

import app.chat.list.LiveGiftAdapter;
import com.parse.FindCallback;
import com.parse.ParseException;

import java.util.ArrayList;
import java.util.List;

public final class FindItemsCallback implements FindCallback<app.model2.Gift> {
    public final ArrayList items;
    public final LiveGiftAdapter adapter;

    public FindItemsCallback(ArrayList arrayList, LiveGiftAdapter liveGiftAdapter) {
        this.items = arrayList;
        this.adapter = liveGiftAdapter;
    }

    @Override
    public final void done(List<app.model2.Gift> o, ParseException parseException) {
        List list = (List) o;
        // On error the previous items remain in place. On success even an empty result replaces
        // them, leaving the list empty.
        if (parseException == null) {
            items.clear();
            items.addAll(list);
            adapter.notifyDataSetChanged();
        }
    }
}
