/*
 * On click, asks the permissions manager for microphone, external-storage write and camera access
 * in a single request, passing an AuthBaseActivity built from the hangout helper and the clicked
 * stream.
 */
package app.chat.list;

import android.view.View;

import app.model2.Streaming;

public final class PermissionClickListener implements View.OnClickListener {
    public final HangoutHelper owner;
    public final Streaming user;

    public PermissionClickListener(HangoutHelper hangoutHelper, Streaming streaming) {
        this.owner = hangoutHelper;
        this.user = streaming;
    }

    @Override
    public final void onClick(View view) {
        HangoutHelper hangoutHelper = this.owner;
        Streaming streaming = this.user;
        app.utils.Permissions.Manager.request(new AuthBaseActivity(hangoutHelper, streaming), "android.permission.RECORD_AUDIO", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA");
    }
}
