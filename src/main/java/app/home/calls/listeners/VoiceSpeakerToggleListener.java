/*
 * Toggles the speakerphone from the speaker button, whose selected state decides the icon, the
 * label and the engine setting.
 */
package app.home.calls.listeners;

import android.view.View;

import com.brametix.app.R;
import com.brametix.app.home.calls.VoiceCallActivity;

public final class VoiceSpeakerToggleListener implements View.OnClickListener {
    public final VoiceCallActivity activity;
    public VoiceSpeakerToggleListener(VoiceCallActivity activity) {
        this.activity = activity;
    }
    @Override
    public final void onClick(View view) {
            // Selected means the speaker is on: turning it off shows the off icon and a visible
            // off label, while turning it on shows the on icon and hides the label.
            if (activity.speakerButton.isSelected()) {
                activity.speakerButton.setSelected(false);
                activity.speakerButton.setImageResource(R.drawable.ic_videocall_speaker_off);
                activity.speakerLabel.setText(R.string.video_chat_off);
                activity.speakerLabel.setVisibility(View.VISIBLE);
            } else {
                activity.speakerButton.setSelected(true);
                activity.speakerButton.setImageResource(R.drawable.ic_videocall_speaker_on);
                activity.speakerLabel.setText(R.string.video_chat_on);
                activity.speakerLabel.setVisibility(View.GONE);
            }
            // isSelected is read after the flip, so a button that was off becomes selected and the
            // engine receives true.
            activity.getRtcEngine().setEnableSpeakerphone(activity.speakerButton.isSelected());
    }
}
