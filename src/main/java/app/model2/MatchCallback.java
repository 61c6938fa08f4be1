/*
 * Runs after checkMatch looks for a YES encounter from the other user to the signed-in user. When
 * one is found, it marks that encounter seen and saves a MATCHED MESSAGE connection from the
 * signed-in user to the card's user. It then logs a MATCHES event and opens
 * MutualAttractionActivity if an activity is attached. Finally it marks the signed-in user's own
 * YES encounter toward user as seen. The listener must be an EncounterCardListener, whose activity
 * and user fields drive the screen and the connection.
 */
package app.model2;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import analytics.AnalyticsLogger;
import app.chat.actions.EncounterCardListener;

import com.brametix.app.home.encounters.MutualAttractionActivity;
import com.parse.GetCallback;
import com.parse.ParseException;
import com.parse.ParseObject;
import com.parse.ParseQuery;
import com.parse.ParseUser;

public final class MatchCallback implements GetCallback<Encounter> {

  public final Encounter.MatchListener listener;
  /**
   * The other party passed to checkMatch; it is used only in the final seen update, while the
   * connection uses the card listener's user.
   */
  public final AppUser user;

  public MatchCallback(Encounter.MatchListener listener, AppUser user) {
    this.listener = listener;
    this.user = user;
  }

  @Override public void done(Encounter encounter, ParseException e) {
    if (encounter != null) {
      Log.d("myapp", String.format("encountersModel %s",
          TextUtils.equals(encounter.getString("liked"), "YES")));

      EncounterCardListener cardListener = (EncounterCardListener) listener;
      Log.v("CardStackView", "It's a Match");
      // saveEventually queues the write, so the seen flag is stored once the device has a network
      // connection.
      encounter.setSeen(true);
      encounter.saveEventually();

      // Create the MESSAGE connection that marks the match between both users
      ParseObject fromUser = AppUser.currentFetched();
      ParseObject toUser = cardListener.user;
      Connection connection = new Connection();
      connection.put("type", "MESSAGE");
      // Incrementing an unset field on a new object makes count 1 when it is saved.
      connection.increment("count");
      connection.setRead(false);
      connection.put("fromUser", fromUser);
      connection.put("fromUserId", fromUser.getObjectId());
      connection.put("fromUserId", fromUser.getObjectId());
      connection.put("toUser", toUser);
      connection.put("toUserId", toUser.getObjectId());
      connection.put("toUserId", toUser.getObjectId());
      connection.put("text", "MATCHED");
      connection.put("messageType", "MATCHED");
      connection.saveEventually();
      AnalyticsLogger.logEvent(AppUser.currentFetched(), cardListener.user, "MATCHES", null);

      Activity activity = cardListener.activity;
      AppUser matchedUser = cardListener.user;
      // The match screen opens only when an activity is attached.
      if (activity != null) {
        Intent intent = new Intent(activity, MutualAttractionActivity.class);
        intent.putExtra("user_object", matchedUser);
        activity.startActivity(intent);
      }

      // Looks up the reverse like, from the signed-in user to user, so both sides of the match end
      // up seen; SeenUpdateCallback does nothing on a miss.
      ParseQuery<Encounter> queryIsMatched = Encounter.getQuery();
      queryIsMatched.whereEqualTo("from_user", (AppUser) ParseUser.getCurrentUser());
      queryIsMatched.whereEqualTo("to_user", user);
      queryIsMatched.whereEqualTo("liked", "YES");
      queryIsMatched.getFirstInBackground(SeenUpdateCallback.INSTANCE);
    } else {
      Log.d("myapp", "encountersModel is null");
    }
  }
}
