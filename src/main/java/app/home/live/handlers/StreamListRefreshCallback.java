/*
 * Refills a gift list shown by LiveGiftAdapter2 from a Gift query result. On success the list is
 * cleared, refilled and the adapter notified. On error the list stays as it was.
 */
package app.home.live.handlers;

import com.parse.FindCallback;
import com.parse.ParseException;

import app.chat.list.LiveGiftAdapter2;
import app.model2.Gift;

import java.util.ArrayList;
import java.util.List;

public final class StreamListRefreshCallback
        implements FindCallback<Gift> {
    @Override
    public final void done(List<Gift> list, ParseException parseException) {
        ArrayList arrayList = this.streams;
        LiveGiftAdapter2 liveGiftAdapter2 = this.adapter;
        if (parseException == null) {
            arrayList.clear();
            arrayList.addAll(list);
            liveGiftAdapter2.notifyDataSetChanged();
        }
    }

    /**
     * The list is changed in place, so pass the same list the adapter displays.
     */
    public StreamListRefreshCallback(ArrayList arrayList, LiveGiftAdapter2 liveGiftAdapter2) {
        this.streams = arrayList;
        this.adapter = liveGiftAdapter2;
    }

    public final ArrayList streams;
    public final LiveGiftAdapter2 adapter;
}
