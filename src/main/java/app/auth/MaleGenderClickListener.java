/*
 * Stores "male" under "gender" in the "application_preferences" store, applied in the background.
 * It then slides the gender container out to the left over 400 ms, with WelcomeAnimationListener
 * receiving the animation events.
 */
package app.auth;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.animation.Animation;

import com.brametix.app.R;
import com.brametix.app.auth.WelcomeActivity;

public final class MaleGenderClickListener implements android.view.View.OnClickListener {
    public final WelcomeActivity activity;

    public MaleGenderClickListener(WelcomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(android.view.View v) {
        SharedPreferences.Editor editor = activity.getSharedPreferences("application_preferences", Context.MODE_PRIVATE).edit();
        editor.putString("gender", "male");
        editor.apply();

        // The duration set on the next line overrides the one in the animation resource.
        Animation animation = android.view.animation.AnimationUtils.loadAnimation(activity, R.anim.exit_to_left);
        animation.setDuration(400);
        activity.genderContainer.startAnimation(animation);
        animation.setAnimationListener(new WelcomeAnimationListener(activity));
    }
}
