/*
 * Click handler for the popularity area of MyProfileFragment. It opens PopularityActivity and uses
 * the fragment's host activity, looked up at tap time, as the context.
 */
package app.profile.listeners;

import android.view.View;

import com.brametix.app.home.popularity.PopularityActivity;

import app.chat.actions.AppUtils;

public final class PopularityClickListener implements View.OnClickListener {
    public final MyProfileFragment fragment;

    public PopularityClickListener(MyProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        AppUtils.openActivity(this.fragment.getActivity(), PopularityActivity.class);
    }
}
