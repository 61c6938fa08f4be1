package app.model2;

import com.parse.FindCallback;
import com.parse.ParseClassName;
import com.parse.ParseObject;
import com.parse.ParseQuery;
import com.parse.SaveCallback;

@ParseClassName("Encounters")
public class Encounter extends ParseObject {
  public static final int DEFAULT_CODE = 0;

  public interface LikeListener {
  }

  public interface MatchListener {
  }

  /**
   * Records a swipe from fromUser to toUser. liked is stored as the string YES or NO, and queries
   * compare against those strings.
   */
  public static void create(AppUser fromUser, AppUser toUser, boolean isLiked,
      boolean isSeen, SaveCallback callback) {
    Encounter encounter = new Encounter();  //  To Encounters coll
    encounter.put("from_user", fromUser);
    encounter.put("to_user", toUser);
    if (isLiked) {
      encounter.put("liked", "YES");
    } else {
      encounter.put("liked", "NO");
    }
    encounter.put("seen", isSeen);
    encounter.saveInBackground(callback);
  }

  /**
   * Loads the encounters the user created, with both user pointers included so getFromUser and
   * getToUser need no fetch.
   */
  public static void findByUser(AppUser currentAppUser, FindCallback<Encounter> callback) {
    ParseQuery<Encounter> query = Encounter.getQuery();
    query.whereEqualTo("from_user", currentAppUser);
    query.include("to_user");
    query.include("from_user");
    query.setLimit(1000000);
    query.findInBackground(callback);
  }

  public static ParseQuery<Encounter> getQuery() {
    return new ParseQuery<>(Encounter.class);
  }

  public AppUser getFromUser() {
    return (AppUser) getParseObject("from_user");
  }

  public AppUser getToUser() {
    return (AppUser) getParseObject("to_user");
  }

  public void setSeen(boolean isSeen) {
    put("seen", isSeen);
  }

  /** Values the encounter queries were tagged with; nothing reads them. */
  public static final int DEFAULT_STATUS = 0;
  public static final int DEFAULT_VALUE = 0;

  /** The user the encounter is from: who liked or disliked. */
  public AppUser getUser() {
    return getFromUser();
  }

  /**
   * Whether user liked the current user: if so it is a match, and MatchCallback opens the match
   * screen.
   */
  public static void checkMatch(AppUser user, MatchListener listener) {
    ParseQuery<Encounter> query = getQuery();
    query.whereEqualTo("from_user", user);
    query.whereEqualTo("to_user", AppUser.currentFetched());
    query.whereEqualTo("liked", "YES");
    query.getFirstInBackground(new MatchCallback(listener, user));
  }

  /** The unseen likes addressed to the user. */
  public static void countLikes(AppUser user, com.parse.CountCallback callback) {
    ParseQuery<Encounter> query = getQuery();
    query.whereEqualTo("to_user", user);
    query.whereEqualTo("liked", "YES");
    query.whereEqualTo("seen", false);
    query.countInBackground(callback);
  }
}
