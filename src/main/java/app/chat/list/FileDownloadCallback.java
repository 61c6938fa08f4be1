/*
 * Finishes showing a picture message once its file fetch ends. The image loads from the local file
 * when one came back, otherwise from the message file's remote URL. The spinner is then hidden,
 * and a click on the image area opens the photo with whatever file was received.
 */
package app.chat.list;

import android.view.View;

import com.parse.GetFileCallback;
import com.parse.ParseException;

import java.io.File;

import app.chat.actions.AppUtils;
import app.model2.Message;

/**
 * A sent picture, downloaded: shown in the holder, opened on a click.
 */
public final class FileDownloadCallback implements GetFileCallback {
    public final MessageListAdapter adapter;
    public final MessageListAdapter.MessageHolder holder;
    public final Message message;

    public FileDownloadCallback(MessageListAdapter adapter, MessageListAdapter.MessageHolder holder, Message message) {
        this.adapter = adapter;
        this.holder = holder;
        this.message = message;
    }

    @Override
    public void done(File file, ParseException e) {
        // The error argument is not examined; only a null file switches the source to the URL.
        AppUtils.loadImage(file != null ? file.getPath() : message.getMessageFile().getUrl(), holder.photo);
        holder.progress.setVisibility(View.GONE);
        holder.imageLayout.setOnClickListener(new PhotoViewClickListener(adapter, message, file));
    }
}
