/*
 * When run, puts the hangout fragment into its permission-needed state. It shows a toast with the
 * permission-required message, hides the content with showContent(false), and switches the image,
 * title and brief text to the location permission alert. The fragment is reached through the
 * PermissionCallback holder.
 */
package app.hangout.spot;

import android.widget.Toast;

import com.brametix.app.R;

public final class PermissionDeniedRunnable implements Runnable {

  private final PermissionCallback holder;

  public PermissionDeniedRunnable(PermissionCallback holder) {
    this.holder = holder;
  }

  @Override
  public final void run() {
    Toast.makeText(holder.fragment.getActivity(),
        holder.fragment.getString(R.string.msg_permission_required), Toast.LENGTH_LONG)
        .show();
    holder.fragment.showContent(false);
    holder.fragment.imageView.setImageResource(R.drawable.ic_location);
    holder.fragment.titleText.setText(R.string.permission_alert);
    holder.fragment.briefText.setText(R.string.permissin_in_location);
  }
}
