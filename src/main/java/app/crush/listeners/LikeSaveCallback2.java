/*
 * Runs after a like has been saved. On success, hangout mode sends a hangout invite message to the
 * liked user, and otherwise a push notification is sent instead. In both success cases it then
 * hands off to ActivityNavigator.onLikeSent. A failure is only logged.
 */
package app.crush.listeners;

import app.chat.actions.ActivityNavigator;
import app.chat.actions.HangoutInviteCallback;
import app.model2.AppUser;
import app.model2.Message;

import android.util.Log;

import com.parse.ParseException;
import com.parse.SaveCallback;

public final class LikeSaveCallback2 implements SaveCallback {
  
  private final ChatFragment fragment;
  private final AppUser user;

  public LikeSaveCallback2(ChatFragment fragment, AppUser user) {
    this.fragment = fragment;
    this.user = user;
  }

  @Override
  public final void done(ParseException e) {
    if (e == null) {
      if (fragment.hangoutMode) {
        // The invite carries the fragment's hangoutMessage text, both user pointers and their
        // object ids, and read and deleted flags set to false. HangoutInviteCallback receives the
        // message to handle the save result.
        final Message message = new Message();
        message.put("message", fragment.hangoutMessage);
        message.put("messageType", "HANGOUT");
        message.put("fromUser", fragment.currentUser);
        message.put("fromUserId", fragment.currentUser.getObjectId());
        message.put("toUser", user);
        message.put("toUserId", user.getObjectId());
        message.setRead(false);
        message.setDeleted(false);
        message.saveInBackground(new HangoutInviteCallback(message));
      } else {
        app.utils.AppHelpers.sendPush(fragment.currentUser, user, "LIKED_YOU", null);
      }
      // This runs right after the message save or push is started, without waiting for either to
      // finish.
      ActivityNavigator.onLikeSent(user, fragment.getActivity());
    } else {
      // On failure there is no navigation, no push and no message.
      Log.e("LikeSaveCallback2", "Saving like failed", e);
    }
  }
}
