/*
 * Opens PhotoViewerActivity with an imageUrl extra for a chat photo. It does so only when the
 * message is a file message whose upload has finished.
 */
package app.chat.list;

import android.view.View;

import app.model2.Message;
import app.chat.actions.AppUtils;

import com.brametix.app.home.profile.PhotoViewerActivity;

import java.io.File;

public final class PhotoViewClickListener implements View.OnClickListener {
	public final MessageListAdapter adapter;
	public final Message          match;
	public final File             photoFile;

	@Override
	public final void onClick(final View view) {
		if (match.isMessageFile() && match.isFileUploaded()) {
			// Uses the local path when a file was passed, otherwise the message file's URL.
			AppUtils.startActivityWithExtra(adapter.activity, PhotoViewerActivity.class, "imageUrl",
					photoFile != null ? photoFile.getPath() : match.getMessageFile().getUrl());
		}
	}

	public PhotoViewClickListener(final MessageListAdapter adapter, final Message match, final File photoFile) {
		this.adapter = adapter;
		this.match = match;
		this.photoFile = photoFile;
	}
}
