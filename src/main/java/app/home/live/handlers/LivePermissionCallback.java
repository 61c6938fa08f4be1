/*
 * Permission callback for starting a broadcast from the favorites fragment. It shows a rationale
 * prompt when asked. When results arrive, it opens LiveActivity only if every requested permission
 * was granted, and otherwise shows the permission-required message.
 */
package app.home.live.handlers;

import com.brametix.app.R;
import com.brametix.app.home.live.LiveActivity;

import app.chat.actions.AppUtils;
import app.utils.Permissions.Manager;
import app.utils.Permissions.Callback;
import app.utils.Permissions.Request;
import app.utils.Permissions.Result;

public class LivePermissionCallback implements Callback {

    public final FavoritesFragment fragment;

    public LivePermissionCallback(FavoritesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRationale(final Request request, String... permissions) {
        // The two null arguments are passed through to showRationale unchanged, together with the
        // permission-required message and the original request.
        Manager.showRationale(null, fragment.getString(R.string.msg_permission_required),
                null, request);
    }

    @Override
    public void onResult(final Result result) {
        if (result.allGranted()) {
            AppUtils.launchActivity(fragment.getActivity(), LiveActivity.class);
        } else {
            AppUtils.showMessage(fragment.getActivity(),
                    fragment.getActivity().getString(R.string.msg_permission_required),
                    true);
        }
    }
}
