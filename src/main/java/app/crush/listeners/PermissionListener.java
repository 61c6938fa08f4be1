/*
 * Drives ChatFragment's location permission request. A rationale request shows the
 * permission-required message and passes the request object on so the flow can continue. When
 * every requested permission is granted, the fragment fetches its last location. Otherwise it
 * shows a toast, disables location and switches the fragment's image and texts to the permission
 * alert.
 */
package app.crush.listeners;

import android.widget.Toast;

import com.brametix.app.R;
import com.brametix.app.app.Application;

public class PermissionListener implements app.utils.Permissions.Callback {

  private final ChatFragment fragment;

  public PermissionListener(ChatFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onRationale(app.utils.Permissions.Request callback, String... permissions) {

    app.utils.Permissions.Manager.showRationale(null, Application.getInstance()
        .getBaseContext().getString(R.string.msg_permission_required), null, callback);
  }

  @Override
  public void onResult(app.utils.Permissions.Result result) {

    // allGranted means a single denied permission is enough to take the else branch.
    if (result.allGranted()) {
      fragment.fetchLastLocation();
    } else {
      Toast.makeText(fragment.getActivity(), Application.getInstance()
          .getBaseContext().getString(R.string.msg_permission_required), Toast.LENGTH_LONG).show();
      // This puts the fragment into its permission-needed state: location off, the location icon,
      // the alert title and the explanation text.
      fragment.setLocationEnabled(false);
      fragment.imageView.setImageResource(R.drawable.ic_location);
      fragment.titleText.setText(R.string.permission_alert);
      fragment.briefText.setText(R.string.permissin_in_location);
    }
  }
}
