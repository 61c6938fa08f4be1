/*
 * Toggles outgoing audio in a voice call from a button whose selected state means audio is on. A
 * click flips the selection and swaps the icon and hint text, showing the hint only while audio is
 * off. It then mutes the engine to match the new state.
 */
package app.home.calls.listeners;

import android.view.View;

import com.brametix.app.R;
import com.brametix.app.home.calls.VoiceCallActivity;

public final class VoiceAudioToggleClickListener implements View.OnClickListener {
    public final VoiceCallActivity activity;

    public VoiceAudioToggleClickListener(VoiceCallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Selected means audio is currently on, so this branch turns it off.
        if (activity.audioToggleButton.isSelected()) {
            activity.audioToggleButton.setSelected(false);
            activity.audioToggleButton.setImageResource(R.drawable.ic_videocall_audio_off);
            activity.audioHintText.setText(R.string.video_chat_off);
            activity.audioHintText.setVisibility(View.VISIBLE);
        } else {
            activity.audioToggleButton.setSelected(true);
            activity.audioToggleButton.setImageResource(R.drawable.ic_videocall_audio_on);
            activity.audioHintText.setText(R.string.video_chat_on);
            activity.audioHintText.setVisibility(View.GONE);
        }
        // This reads the state after the flip: the engine is muted while the button shows audio off.
        activity.getRtcEngine().muteLocalAudioStream(!activity.audioToggleButton.isSelected());
    }
}
