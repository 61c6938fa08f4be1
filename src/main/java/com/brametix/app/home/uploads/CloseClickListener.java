/*
 * Ends the uploads activity on a tap; the selected files are left unsaved and the user is not
 * touched.
 */
package com.brametix.app.home.uploads;

import android.view.View;

/**
 * Closes the uploads screen without uploading.
 */
public final class CloseClickListener implements View.OnClickListener {
    public final UploadsActivity activity;

    public CloseClickListener(UploadsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
