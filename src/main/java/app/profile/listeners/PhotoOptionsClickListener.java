/*
 * Builds and shows a bottom sheet of actions for the photo currently shown in the viewer activity:
 * upload a new photo, make it the avatar, or delete it. Each click creates a new dialog and stores
 * it in the activity's bottomSheet field, replacing any earlier one. The index is read once and
 * passed to the set-avatar and delete listeners, so they act on the photo that was on screen when
 * the sheet opened. Rows missing from the layout get no setup.
 */
package app.profile.listeners;

import android.view.View;
import android.widget.TextView;

import app.model2.AppUser;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.brametix.app.R;
import com.brametix.app.home.profile.PhotosViewerActivity;

public final class PhotoOptionsClickListener implements View.OnClickListener {
    /**
     * Shared state: the listener reads this activity's currentUser, index and pictures fields and
     * writes its bottomSheet field.
     */
    public final PhotosViewerActivity activity;

    @Override
    public final void onClick(View v) {
        final PhotosViewerActivity photosViewerActivity = this.activity;
        final AppUser user = photosViewerActivity.currentUser;
        final int finalIndex = photosViewerActivity.index;
        photosViewerActivity.bottomSheet = new BottomSheetDialog(photosViewerActivity, R.style.AppBottomSheetDialogTheme);
        photosViewerActivity.bottomSheet.setContentView(R.layout.include_photos_sheet);
        photosViewerActivity.bottomSheet.setCancelable(true);
        TextView uploadNewPhotoView = photosViewerActivity.bottomSheet.findViewById(R.id.upalod_new_photo);
        TextView makeDefaultView = photosViewerActivity.bottomSheet.findViewById(R.id.make_default);
        TextView deleteView = photosViewerActivity.bottomSheet.findViewById(R.id.delete);
        if (uploadNewPhotoView != null) {
            uploadNewPhotoView.setOnClickListener(new ReportUploadsListener(photosViewerActivity));
        }
        if (makeDefaultView != null) {
            // A photo whose file URL equals the user's avatar URL is already the avatar, so its
            // row is hidden; any other photo shows it.
            String fileUrl = photosViewerActivity.pictures.get(finalIndex).getFile().getUrl();
            if (user.getAvatar().getUrl().equals(fileUrl)) {
                makeDefaultView.setVisibility(View.GONE);
            } else {
                makeDefaultView.setVisibility(View.VISIBLE);
            }
            // Only approved photos can become the avatar
            if (!photosViewerActivity.pictures.get(finalIndex).isApproved()) {
                // This check runs after the avatar check, so an unapproved photo ends up hidden
                // even when it differs from the avatar.
                makeDefaultView.setVisibility(View.GONE);
            }
            makeDefaultView.setOnClickListener(new SetAvatarClickListener(photosViewerActivity, user, finalIndex));
        }
        if (deleteView != null) {
            String fileUrl2 = photosViewerActivity.pictures.get(finalIndex).getFile().getUrl();
            // Uses the same URL comparison as above, so the photo that is currently the avatar
            // never offers a Delete row.
            if (user.getAvatar().getUrl().equals(fileUrl2)) {
                deleteView.setVisibility(View.GONE);
            } else {
                deleteView.setVisibility(View.VISIBLE);
            }
            deleteView.setOnClickListener(new DeletePhotoClickListener(photosViewerActivity, user, finalIndex));
        }
        // show() is called only when the sheet is not already visible.
        if (photosViewerActivity.bottomSheet != null && !photosViewerActivity.bottomSheet.isShowing()) {
            photosViewerActivity.bottomSheet.show();
        }
    }

    public PhotoOptionsClickListener(PhotosViewerActivity photosViewerActivity) {
        this.activity = photosViewerActivity;
    }
}
