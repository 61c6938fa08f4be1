/*
 * Parse subclass for Calls rows, holding a duration string, a voice flag and an accepted flag.
 * isAnswered and isCompleted both report acceptance, and isVoice repeats isVoiceCall.
 */
package app.model2;

import com.parse.ParseClassName;
import com.parse.ParseException;
import com.parse.ParseObject;

@ParseClassName("Calls")
public class Call extends ParseObject {
  public String getDuration() {
    return getString("duration");
  }

  public boolean isAccepted() {
    try {
      // Fetches the row when only a pointer is held, which runs on the calling thread; a failed
      // fetch is printed and counts as not accepted.
      return fetchIfNeeded().getBoolean("accepted");
    } catch (ParseException e) {
      e.printStackTrace();
    }
    return false;
  }

  public boolean isVoiceCall() {
    return getBoolean("isVoiceCall");
  }

  public boolean isAnswered() {
    return isAccepted();
  }

  public boolean isVoice() {
    return isVoiceCall();
  }

  public boolean isCompleted() {
    return isAccepted();
  }
}
