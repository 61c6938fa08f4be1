/*
 * Tap handler for the promo badge in MyProfileFragment. It opens UploadsActivity, using the
 * fragment's host activity at tap time as the context.
 */
package app.profile.listeners;

import android.view.View;

import com.brametix.app.home.uploads.UploadsActivity;

import app.chat.actions.AppUtils;

public final class UploadsClickListener implements View.OnClickListener {
    public final MyProfileFragment fragment;

    public UploadsClickListener(MyProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        AppUtils.openActivity(this.fragment.getActivity(), UploadsActivity.class);
    }
}
