/*
 * Records the female choice under "gender" in the "application_preferences" store, then slides the
 * gender container out to the left over 400 ms. WelcomeAnimationListenerCopy receives the
 * animation's events.
 */
package app.auth;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.animation.Animation;

import com.brametix.app.R;
import com.brametix.app.auth.WelcomeActivity;

public final class FemaleGenderClickListener implements android.view.View.OnClickListener {
    public final WelcomeActivity activity;

    public FemaleGenderClickListener(WelcomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(android.view.View v) {
        SharedPreferences.Editor editor = activity.getSharedPreferences("application_preferences", Context.MODE_PRIVATE).edit();
        editor.putString("gender", "female");
        // apply writes to disk in the background, so the click handler does not wait on storage.
        editor.apply();

        Animation animation = android.view.animation.AnimationUtils.loadAnimation(activity.getApplicationContext(), R.anim.exit_to_left);
        animation.setDuration(400);
        activity.genderContainer.startAnimation(animation);
        animation.setAnimationListener(new WelcomeAnimationListenerCopy(activity));
    }
}
