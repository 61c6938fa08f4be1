package app.home.nearby.location;

import android.widget.Toast;

import com.brametix.app.R;

/**
 * Runnable that reports a missing location permission with a long toast. It then hides the
 * fragment's content and sets the placeholder to the location icon, the permission alert title and
 * the location-permission text, all reached through the helper's fragment.
 */
public final class PermissionToastRunnable implements Runnable {
    public final NearbyFragmentHelper fragmentHolder;

    public PermissionToastRunnable(NearbyFragmentHelper fragmentHolder) {
        this.fragmentHolder = fragmentHolder;
    }

    @Override
    public final void run() {
        Toast.makeText(fragmentHolder.fragment.getActivity(), fragmentHolder.fragment.getString(R.string.msg_permission_required),
                Toast.LENGTH_LONG).show();

        fragmentHolder.fragment.setContentVisible(false);

        fragmentHolder.fragment.imageView.setImageResource(R.drawable.ic_location);
        fragmentHolder.fragment.titleText.setText(R.string.permission_alert);
        fragmentHolder.fragment.briefText.setText(R.string.permissin_in_location);
    }
}
