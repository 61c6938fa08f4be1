package app.chat.list;

import android.view.View;

import com.parse.ProgressCallback;

/**
 * The picture's transfer: the holder's spinner goes when it is complete.
 */
public final class DownloadProgressCallback implements ProgressCallback {
    public final MessageListAdapter.MessageHolder holder;

    public DownloadProgressCallback(MessageListAdapter.MessageHolder holder) {
        this.holder = holder;
    }

    @Override
    public void done(Integer percentDone) {
        if (percentDone != null && percentDone >= 100)
            holder.progress.setVisibility(View.GONE);
    }
}
