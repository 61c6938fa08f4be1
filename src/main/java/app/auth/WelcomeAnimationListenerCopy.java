/*
 * When the welcome animation finishes, hides the animated view and launches the signup activity
 * for a result. It passes a Parse login config with the app logo and sign-in button text as intent
 * extras.
 */
package app.auth;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.animation.Animation;

import com.brametix.app.R;
import com.brametix.app.auth.WelcomeActivity;
import com.brametix.app.authUtils.AngopapoSignupActivity;
import com.parse.ui.login.ParseLoginConfig;

public class WelcomeAnimationListenerCopy implements Animation.AnimationListener {
    public final WelcomeActivity activity;

    public WelcomeAnimationListenerCopy(WelcomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animation animation){
        activity.animatedView.setVisibility(View.INVISIBLE);
        Context context = activity;

        ParseLoginConfig config = new ParseLoginConfig();
        config.setAppLogo(R.mipmap.ic_launcher);
        config.setParseLoginButtonText(context.getString(R.string.sign_in));
        Intent intent = new Intent(context, AngopapoSignupActivity.class);
        intent.putExtras(config.toBundle());
        // Request code 0 identifies this launch when the welcome activity receives the result.
        activity.startActivityForResult(intent, 0);
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation){
    }
}
