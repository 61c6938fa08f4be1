/*
 * Radio-style selection over a list of status choices. When a row becomes checked, its text
 * becomes the profile's status, its position is recorded, and both the old and the new row are
 * redrawn.
 */
package app.ui.widgets;

import android.widget.CompoundButton;

public final class SelectionChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final ProfileState adapter;
    public final String value;
    public final int position;

    public SelectionChangeListener(ProfileState owner, String str, int i2) {
        this.adapter = owner;
        this.value = str;
        this.position = i2;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {

        ProfileState profileState = this.adapter;
        String str = this.value;
        int i2 = this.position;

        // Only the checked event matters. The old position is read before it is overwritten; for
        // example, moving from 2 to 5 refreshes rows 2 and 5.
        if (isChecked) {
            profileState.profile.statusText = str;
            int i3 = profileState.selectedPosition;
            profileState.selectedPosition = i2;
            profileState.notifyItemChanged(i3);
            profileState.notifyItemChanged(profileState.selectedPosition);
        }

    }
}
