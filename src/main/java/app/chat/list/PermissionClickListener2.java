/*
 * On a click, asks for the record audio, write external storage and camera permissions through
 * Permissions.Manager, handing it a CallPermissionCallback built from the owning NearbyAdapter's
 * fragment and activity and the captured user.
 */
package app.chat.list;

import android.app.Activity;
import android.view.View;

import app.model2.AppUser;
import app.hangout.spot.CallPermissionCallback;
import app.hangout.spot.HangoutSpotFragment;
import app.utils.Permissions;

public final class PermissionClickListener2 implements View.OnClickListener {
   public final NearbyAdapter owner;
   public final AppUser user;

   @Override
   public final void onClick(View it) {
      // Both are read from the owner at click time, not when the listener is created.
      HangoutSpotFragment fragment = owner.fragment;
      Activity activity = owner.activity;
      Permissions.Manager.request(new CallPermissionCallback(fragment, activity, user), new String[]{"android.permission.RECORD_AUDIO", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA"});
   }

   public PermissionClickListener2(NearbyAdapter owner, AppUser user) {
      this.owner = owner;
      this.user = user;
   }
}
