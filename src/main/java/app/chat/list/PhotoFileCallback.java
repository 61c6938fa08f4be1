package app.chat.list;

import android.view.View;

import com.parse.GetFileCallback;
import com.parse.ParseException;

import app.model2.Message;
import app.chat.actions.AppUtils;

import java.io.File;

public final class PhotoFileCallback implements GetFileCallback {
	public final LocationFragment              adapter;
	public final LocationFragment.ViewHolder   holder;
	public final Message match;

	@Override
	public final void done(final File file, final ParseException e) {
		final LocationFragment              adapter   = this.adapter;
		final LocationFragment.ViewHolder   holder    = this.holder;
		final Message match     = this.match;

		if (file != null && file.getPath() != null && !file.getPath().isEmpty()) {
			AppUtils.loadImage(file.getPath(), holder.photo);
		} else {
			AppUtils.loadImage(match.getMessageFile().getUrl(), holder.photo);
		}

		holder.progress.setVisibility(View.GONE);


		holder.container.setOnClickListener(new PhotoViewClickListener(adapter, match, file));
	}

	public PhotoFileCallback(final LocationFragment adapter, final LocationFragment.ViewHolder holder, final Message match) {
		this.adapter = adapter;
		this.holder = holder;
		this.match = match;
	}
}
