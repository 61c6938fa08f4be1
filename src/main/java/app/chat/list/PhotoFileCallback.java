/*
 * Receives the local file for a photo chat message and shows it in that message's row. When no
 * usable path arrives, it falls back to the message file's remote URL. It then hides the progress
 * indicator and makes the image open the photo viewer.
 */
package app.chat.list;

import android.view.View;

import com.parse.GetFileCallback;
import com.parse.ParseException;

import app.model2.Message;
import app.chat.actions.AppUtils;

import java.io.File;

public final class PhotoFileCallback implements GetFileCallback {
	public final MessageListAdapter              adapter;
	public final MessageListAdapter.MessageHolder   holder;
	public final Message match;

	@Override
	public final void done(final File file, final ParseException e) {
		if (file != null && file.getPath() != null && !file.getPath().isEmpty()) {
			AppUtils.loadImage(file.getPath(), holder.photo);
		} else {
			AppUtils.loadImage(match.getMessageFile().getUrl(), holder.photo);
		}

		holder.progress.setVisibility(View.GONE);


		// file may be null here; the viewer listener then uses the message file's URL.
		holder.imageLayout.setOnClickListener(new PhotoViewClickListener(adapter, match, file));
	}

	public PhotoFileCallback(final MessageListAdapter adapter, final MessageListAdapter.MessageHolder holder, final Message match) {
		this.adapter = adapter;
		this.holder = holder;
		this.match = match;
	}
}
