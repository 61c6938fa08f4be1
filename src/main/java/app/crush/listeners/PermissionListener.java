package app.crush.listeners;

import android.widget.Toast;

import com.brametix.app.R;
import com.brametix.app.app.Application;

public class PermissionListener implements c.h.a.a_2.b_2 {

  private final ChatFragment fragment;

  public PermissionListener(ChatFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void a(c.h.a.a_2.c_2 callback, String... permissions) {

    c.h.a.a_2.a.f(null, Application.getInstance()
        .getBaseContext().getString(R.string.msg_permission_required), null, callback);
  }

  @Override
  public void b(c.h.a.a_2.f_2 result) {

    if (result.a()) {
      fragment.fetchLastLocation();
    } else {
      Toast.makeText(fragment.getActivity(), Application.getInstance()
          .getBaseContext().getString(R.string.msg_permission_required), Toast.LENGTH_LONG).show();
      fragment.setLocationEnabled(false);
      fragment.imageView.setImageResource(R.drawable.ic_location);
      fragment.titleText.setText(R.string.permission_alert);
      fragment.briefText.setText(R.string.permissin_in_location);
    }
  }
}
