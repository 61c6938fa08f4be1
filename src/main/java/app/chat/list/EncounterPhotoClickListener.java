/*
 * Handles a tap on one photo of an encounter card. It takes the fragment from the adapter, picks
 * the user at the card stack's current top position, and opens that user's photos starting at this
 * listener's fixed index.
 */
package app.chat.list;

import android.view.View;

import app.chat.actions.AppUtils;
import app.crush.listeners.ChatFragment;

/**
 * Opens the photos of the top card's user at the tapped photo.
 */
public final class EncounterPhotoClickListener implements View.OnClickListener {
    public final EncounterPhotosAdapter adapter;
    public final int position;

    public EncounterPhotoClickListener(EncounterPhotosAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        ChatFragment fragment = adapter.view;
        // The user is looked up at click time, so it is whichever card is on top then.
        AppUtils.openPhotos(fragment.getActivity(), fragment.people.get(fragment.layoutManager.state.topPosition), position);
    }
}
