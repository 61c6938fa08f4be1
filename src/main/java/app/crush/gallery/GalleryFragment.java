/*
 * The grid is built from a list that starts with two tiles tagged "camera" and "gallery", followed
 * by image file paths from MediaStore, newest first. Grid taps and activity results both end in
 * addSelected. addSelected appends a path to the hosting UploadsActivity's selectedFiles, skipping
 * duplicates, and refreshes its selection. A photo picked from the gallery is first copied into
 * the cache directory, so the selection holds file paths. A camera result reads photoUri, which
 * must already hold the photo's Uri when that result arrives.
 */
package app.crush.gallery;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brametix.app.R;
import com.brametix.app.home.uploads.UploadsActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

import app.chat.actions.AppUtils;
import app.ui.widgets.PhotoAdapter;
import app.user.data.OptionalText;

/**
 * The gallery tab of the uploads screen: a camera tile, a gallery tile, then the device's photos.
 * Picked photos go into the screen's selected files.
 */
public class GalleryFragment extends Fragment implements PhotoAdapter.PhotoViewHolder.PhotoSelectionHandler,
        PhotoAdapter.PhotoViewHolder.PhotoRemovalHandler {
    /**
     * Read only for request 1002; while null, a camera result is ignored.
     */
    public Uri photoUri;
    /**
     * Shared with the adapter; indexes 0 and 1 are always the two tiles.
     */
    public ArrayList<OptionalText> photos = new ArrayList<>();
    public PhotoAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_gallery, container, false);
        RecyclerView recyclerView = view.findViewById(R.id.gallery_photos);
        // Clearing first keeps a recreated view from adding the tiles and photos a second time to
        // the same list.
        photos.clear();
        photos.add(photo("camera"));
        photos.add(photo("gallery"));
        // Only the DATA column is asked for, so getString(0) below reads the file path; DATE_ADDED
        // DESC puts the newest photo right after the tiles.
        Cursor cursor = requireContext().getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
        // With a null cursor the grid shows just the two tiles.
        if (cursor != null) {
            while (cursor.moveToNext())
                photos.add(photo(cursor.getString(0)));
            cursor.close();
        }
        adapter = new PhotoAdapter(this, this, this, photos);
        // Three columns, so the camera and gallery tiles share the first row with the newest
        // photo.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        recyclerView.setAdapter(adapter);
        return view;
    }

    private static OptionalText photo(String path) {
        OptionalText photo = new OptionalText();
        photo.text = path;
        return photo;
    }

    /** Adds a photo tapped in the grid to the selection. */
    public void onPhotoSelected(OptionalText photo) {
        addSelected(photo.getTextOrNull());
    }

    private void addSelected(String path) {
        UploadsActivity activity = (UploadsActivity) getActivity();
        // Tapping the same photo twice adds it once; a null path or a detached fragment does
        // nothing. The cast throws if the host is not an UploadsActivity.
        if (activity != null && path != null && !activity.selectedFiles.contains(path)) {
            activity.selectedFiles.add(path);
            activity.refreshSelection();
        }
    }

    /** 1001: a photo picked from the gallery app; 1002: a photo taken with the camera. */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed result is dropped for both request codes.
        if (resultCode != Activity.RESULT_OK)
            return;
        if (requestCode == 1001 && data != null && data.getData() != null) {
            // A random 10-character name plus .jpg, so repeated picks of the same image make
            // separate copies.
            File copy = new File(requireContext().getCacheDir(), AppUtils.randomString(10) + ".jpg");
            try (InputStream in = requireContext().getContentResolver().openInputStream(data.getData());
                 OutputStream out = new FileOutputStream(copy)) {
                byte[] buffer = new byte[8192];
                // Copies in chunks of up to 8192 bytes and stops when read returns -1 at the end
                // of the stream.
                for (int n; (n = in.read(buffer)) > 0; )
                    out.write(buffer, 0, n);
                // Added only after the whole copy is written; try-with-resources closes both
                // streams on either path.
                addSelected(copy.getPath());
            } catch (IOException e) {
                AppUtils.showMessage(requireActivity(), getString(R.string.error_ocurred), true);
            }
        } else if (requestCode == 1002 && photoUri != null) {
            // The Uri's path component is stored as the selected file.
            addSelected(photoUri.getPath());
        }
    }
}
