/*
 * Refreshes every row of a MessageListAdapter, then jumps the RecyclerView to position 0. The
 * refresh comes first so the scroll targets the updated data.
 */
package app.chat.list;

import androidx.recyclerview.widget.RecyclerView;

public final class ScrollToTopRunnable implements Runnable {
	public final MessageListAdapter            adapter;
	public final RecyclerView               recyclerView;

	@Override
	public final void run() {
		adapter.notifyDataSetChanged();
		recyclerView.scrollToPosition(0);
	}

	public ScrollToTopRunnable(final MessageListAdapter adapter, RecyclerView recyclerView) {
		this.adapter = adapter;
		this.recyclerView = recyclerView;
	}
}
