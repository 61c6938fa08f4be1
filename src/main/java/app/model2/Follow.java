/*
 * Parse subclass for the Follow class, whose rows point from a from_author to a to_author.
 * checkFollow asks whether the signed-in user follows the given user. It hands the first match to
 * FollowQueryCallback, which answers through FollowListener.
 */
package app.model2;

import com.parse.ParseClassName;
import com.parse.ParseException;
import com.parse.ParseObject;
import com.parse.ParseQuery;
import com.parse.ParseUser;

@ParseClassName("Follow")
public class Follow extends ParseObject {
  public interface FollowListener {
    void onResult(boolean isFollowing);

    void onError(ParseException e);
  }

  public static ParseQuery<Follow> getQuery() {
    return ParseQuery.getQuery(Follow.class);
  }

  public static void checkFollow(AppUser user, FollowListener listener) {
    ParseQuery<Follow> query = getQuery();
    query.whereEqualTo("from_author", (AppUser) ParseUser.getCurrentUser());
    query.whereEqualTo("to_author", user);
    query.getFirstInBackground(new FollowQueryCallback(listener));
  }
}
