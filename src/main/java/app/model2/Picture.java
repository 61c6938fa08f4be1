/*
 * Parse subclass for Picture rows, each holding an uploaded file with its type, review status and
 * role, plus an author stored as a pointer and an id.
 */
package app.model2;

import android.util.Log;

import app.startup.AdConstants;

import com.parse.ParseClassName;
import com.parse.ParseException;
import com.parse.ParseFile;
import com.parse.ParseObject;

@ParseClassName("Picture")
public class Picture extends ParseObject {
  public static final int DEFAULT_CODE = 0;

  public ParseFile getFile() {
    try {
      // Fetches the row when only a pointer is held; a failure is logged under AdConstants.TAG and
      // yields null.
      return fetchIfNeeded().getParseFile("file");
    } catch (ParseException e) {
      Log.v(AdConstants.TAG, e.toString());
      e.printStackTrace();
    }
    return null;
  }

  public boolean isApproved() {
    String status = getString("fileStatus");
    return status.equals("approved");
  }

  /** A selfie counts as verified once its status is approved. */
  public boolean isVerified() {
    // With the constant first, an unset fileStatus gives false.
    return "approved".equals(getString("fileStatus"));
  }

  public void setAuthor(AppUser author) {
    put("author", author);
    // author must be non-null, because its object id is read here.
    put("authorId", author.getObjectId());
  }

  public void setFileInfo(ParseFile parseFile, String type, String fileStatus, String role) {
    put("file", parseFile);
    put("fileType", type);
    put("fileStatus", fileStatus);
    put("fileRole", role);
  }
}
