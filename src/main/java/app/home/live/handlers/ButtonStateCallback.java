/*
 * Turns the answer of a follow check into a change of one button on the live screen. A true result
 * posts FollowingButtonRunnable and a false result posts FollowButtonUpdater for that button. An
 * error posts HideButtonRunnable.
 */
package app.home.live.handlers;

import androidx.appcompat.widget.AppCompatButton;

import com.brametix.app.home.live.LiveStreamingActivity;
import com.parse.ParseException;

import app.model2.Follow;

public class ButtonStateCallback implements Follow.FollowListener {

    public final LiveStreamingActivity activity;
    public final AppCompatButton button;

    public ButtonStateCallback(LiveStreamingActivity activity, AppCompatButton button) {
        this.activity = activity;
        this.button = button;
    }

    /**
     * The button is only touched inside runnables passed to runOnUiThread, so this callback may be
     * invoked from any thread.
     */
    @Override
    public void onResult(boolean result) {
        if (result) {
            activity.runOnUiThread(new FollowingButtonRunnable(this, button));
        } else {
            activity.runOnUiThread(new FollowButtonUpdater(this, button));
        }
    }

    @Override
    public void onError(ParseException error) {
        activity.runOnUiThread(new HideButtonRunnable(button));
    }
}
