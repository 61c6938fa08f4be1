/*
 * Query callback that replaces the fragment's encounter list with the returned users and refreshes
 * the adapter.
 */
package app.crush.listeners;

import com.parse.FindCallback;
import com.parse.ParseException;

import java.util.List;
import java.util.Objects;

public final class EncountersRefreshCallback implements FindCallback<app.model2.AppUser> {
    public final ChatFragment fragment;

    public EncountersRefreshCallback(ChatFragment chatFragment) {
        this.fragment = chatFragment;
    }

    @Override
    public final void done(List<app.model2.AppUser> o, ParseException parseException) {
        List list = (List) o;
        ChatFragment chatFragment = this.fragment;
        Objects.requireNonNull(chatFragment);
        // A null or empty result, including one from a failed query, leaves the current list and
        // adapter untouched. The ParseException is not inspected.
        if (list != null && list.size() > 0) {
            chatFragment.encounters.clear();
            chatFragment.encounters.addAll(list);
            chatFragment.encounterAdapter.notifyDataSetChanged();
        }
    }
}
