/*
 * On a tap, saves one Picture per selected file path in the background, each authored by the
 * current user and marked pending, and adds every one that saves to the user's avatars relation. A
 * counter on the activity, uploadCount, counts finished callbacks, failed or not. Only when it
 * reaches the number of files is the user saved, once, which stores the relation additions. If
 * that save and every upload succeeded, the screen closes. Otherwise the uploaded paths leave the
 * selection, the photo list is redrawn and an error message shows.
 */
package com.brametix.app.home.uploads;

import android.view.View;

import com.brametix.app.R;
import com.parse.ParseException;
import com.parse.ParseFile;
import com.parse.SaveCallback;

import java.io.File;
import java.util.ArrayList;

import app.chat.actions.AppUtils;
import app.model2.Picture;

/**
 * Uploads the selected photos as pending Pictures of the user, adds them to the user's avatars and
 * closes the screen when all are saved.
 */
public final class AddButtonListener implements View.OnClickListener {
    public final UploadsActivity activity;

    public AddButtonListener(UploadsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // A copy, so the size compared against below stays fixed while callbacks run, even if the
        // activity's selection changes meanwhile.
        final ArrayList<String> files = new ArrayList<>(activity.selectedFiles);
        if (files.isEmpty())
            return;
        AppUtils.showProgress(activity, false);
        activity.uploadCount = 0;
        final ArrayList<String> saved = new ArrayList<>();
        for (String path : files) {
            final Picture picture = new Picture();
            picture.setAuthor(activity.currentUser);
            picture.setFileInfo(new ParseFile(new File(path)), "image", "pending", "normal");
            picture.saveInBackground(new SaveCallback() {
                @Override
                public void done(ParseException e) {
                    if (e == null) {
                        activity.currentUser.getRelation("avatars").add(picture);
                        saved.add(path);
                    }
                    // Counts failures too, so one failed upload still lets the last callback
                    // trigger the user save. Example: 3 files with one failing; the third callback
                    // brings the count to 3 while saved holds 2, so the screen stays open with the
                    // failed path still selected.
                    if (++activity.uploadCount == files.size())
                        activity.currentUser.saveInBackground(new SaveCallback() {
                            @Override
                            public void done(ParseException e) {
                                AppUtils.hideProgress(activity);
                                if (e == null && saved.size() == files.size()) {
                                    activity.finish();
                                } else {
                                    if (e == null) {
                                        activity.selectedFiles.removeAll(saved);
                                        activity.updateSelectedPhotos();
                                    }
                                    AppUtils.showMessage(activity, activity.getString(R.string.error_ocurred), true);
                                }
                            }
                        });
                }
            });
        }
    }
}
