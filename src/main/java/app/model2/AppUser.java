/*
 * Typed accessors over the Parse _User object. Getters read named fields and fill in defaults, so
 * every String getter returns a value rather than null, and several numbers fall back to fixed
 * values. Setters and credit methods only change the local object until it is saved. Seven getters
 * (the three name getters, avatar, installation, last online and email) call fetchIfNeeded first,
 * which can wait on a fetch, and they turn a ParseException into an empty or null result.
 * currentFetched hands out the logged-in user and starts an asynchronous refresh, and the alias
 * block at the end maps the names used by profile screens onto these getters.
 */
package app.model2;

import android.util.Log;

import app.startup.AdConstants;

import com.parse.ParseClassName;
import com.parse.ParseException;
import com.parse.ParseFile;
import com.parse.ParseGeoPoint;
import com.parse.ParseInstallation;
import com.parse.ParseQuery;
import com.parse.ParseUser;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Binds this subclass to Parse's built-in _User class, which is what lets the result of
 * getCurrentUser be cast to AppUser once the subclass is registered with Parse.
 */
@ParseClassName("_User")
public class AppUser extends ParseUser {

  /**
   * Returns the cached logged-in user at once, or null when no one is logged in. The background
   * fetch only fills in data that is not yet available, and it finishes later, so fields read
   * right after this call may still be missing.
   */
  public static AppUser currentFetched() {
    AppUser appUser = (AppUser) ParseUser.getCurrentUser();
    if(appUser != null)
      appUser.fetchIfNeededInBackground();
    return appUser;
  }

  public static ParseQuery<AppUser> getUserQuery(){
    return ParseQuery.getQuery(AppUser.class);
  }
  
  /**
   * Like the other setters, put only changes the local object; the value reaches the server when
   * the user is saved.
   */
  public void setLastOnline(Date date) {
    put("lastOnline", date);
  }

  public void setHangoutsApproved(boolean report) {
    put("hangouts_approved", report);
  }

  public void setHangoutsReviewed(boolean reviewed) {
    put("hangouts_reviewed", reviewed);
  }

  public Date getBirthday() {
    return getDate("birthday");
  }

  /**
   * Returns null when showOnline is unset; the x3popular, moveToTop, extraShows, getMoreVisits and
   * premium date getters follow the same pattern.
   */
  public Date getShowOnlineDate() {
    if(getDate("showOnline") != null) {
      return getDate("showOnline");
    } else {
      return null;
    }
  }

  public Date getX3PopularDate() {
    if(getDate("x3popular") != null) {
      return getDate("x3popular");
    } else {
      return null;
    }
  }

  public int getPopularity() {
    return getInt("popularity");
  }

  /** Popularity as a level from 0 (lowest) to 4 (highest). */
  public int getPopularityLevel() {
    // Each 20 points is one level: popularity 45 gives 2, 80 or more gives 4, and a negative value
    // is raised to 0 first, giving 0.
    return Math.min(Math.max(getPopularity(), 0) / 20, 4);
  }

  public int getTokens() {
    return getInt("tokens");
  }

  public void setHasGeopoint(boolean hasGeopoint) {
    put("hasGeopoint", hasGeopoint);
  }

  public ParseGeoPoint getGeoPoint() {
    return (ParseGeoPoint) get("geopoint");
  }

  public void setPopularity(int popularity) {
    put("popularity", popularity);
  }

  public Date getMoveToTopDate() {
    if(getDate("moveToTop") != null) {
      return getDate("moveToTop");
    } else {
      return null;
    }
  }

  public Date getExtraShowsDate() {
    if(getDate("extraShows") != null) {
      return getDate("extraShows");
    } else {
      return null;
    }
  }

  public String getPhoneNumber() {
    if(getString("phone_number") != null) {
      return getString("phone_number");
    } else {
      return "";
    }
  }

  public AppUser() {
    super();
  }
 

  /**
   * If the user's data is not yet available, fetchIfNeeded loads it synchronously, so this call
   * can wait on the network. A failed fetch is logged and yields an empty string, and so does an
   * unset last_name; getFirstName and getName work the same way.
   */
  public String getLastName() {
    String name = "";
    try {
      name = fetchIfNeeded().getString("last_name");
    } catch (ParseException e) {
      Log.v(AdConstants.TAG, e.toString());
      e.printStackTrace();
      return "";
    }
    return name != null ? name : "";
  }

  public String getFirstName() {
    String name = "";
    try {
      name = fetchIfNeeded().getString("first_name");
    } catch (ParseException e) {
      Log.v(AdConstants.TAG, e.toString());
      e.printStackTrace();
      return "";
    }
    if(name != null) {
      return name;
    } else {
      return "";
    }
  }

  /**
   * @return Returns the users full-name or empty string.
   * Never returns null.
   */
  public String getName() {
    String name = "";
    try {
      name = fetchIfNeeded().getString("name");
    } catch (ParseException e) {
      Log.v(AdConstants.TAG, e.toString());
      e.printStackTrace();
      return "";
    }
    if(name != null) {
      return name;
    } else {
      return "";
    }
  }

  /**
   * increment changes the local value now and is applied atomically on the server at save time; a
   * negative credit lowers the balance.
   */
  public void addCredit(int credit) {
    increment("credit",credit);
  }

  /**
   * The privacy settings store the inverse of their "show" switches: privacyShow... is true when the
   * user hides it. Parse reads a missing boolean as false, so an unset privacy flag means shown.
   */
  public boolean isDistanceShown() {
    return !getBoolean("privacyShowDistance");
  }

  public boolean isOnlineStatusShown() {
    return !getBoolean("privacyShowOnlineStatus");
  }

  public int getCredit() {
    return getInt("credit");
  }

  /**
   * Adds the negated amount, so subtracting 5 from 12 leaves 7; the result is not clamped, so
   * subtracting 8 from 5 gives -3.
   */
  public void subtractCredit(int credit) { increment("credit",-credit); }

  public Date getMoreVisitsDate() {
    if(getDate("getMoreVisits") != null) {
      return getDate("getMoreVisits");
    } else {
      return null;
    }
  }

  public void setAge(int age) {
    put("age", age);
  }

  public Date getPremiumDate() {
    if(getDate("premium") != null) {
      return getDate("premium");
    } else {
      return null;
    }
  }

  /**
   * getList returns null when blockedUsers is unset.
   */
  public List<AppUser> getBlockedUsers() {
    return getList("blockedUsers");
  }

  /**
   * A premium date later than now gives true, for example a date one day ahead; a past or missing
   * date falls through to the lifetime flag, which reads false when unset.
   */
  public boolean isPremium() {
    if(getDate("premium") != null) {
      if(new Date().before(getDate("premium"))) {
        return true;
      }
    }
    return getBoolean("premium_lifetime");
  }

  public void setDistanceFilter(int filter) {
    put("distanceFilter", filter);
  }

  /**
   * An unset, zero or negative distanceFilter reads as 1000; a stored 50 is returned as it is.
   */
  public int getDistanceFilter() {
    if(getInt("distanceFilter") > 0) {
      return getInt("distanceFilter");
    } else {
      return 1000;
    }
  }

  public void setUid(int uid) {
    put("uid", uid);
  }

  public int getUid() {
    return getInt("uid");
  }

  public void setHasPassword(boolean report) {
    put("has_password", report);
  }

  /**
   * Fetches first, like the name getters; returns null both when the fetch fails and when no
   * avatar is set.
   */
  public ParseFile getAvatar() {
    try {
      return fetchIfNeeded().getParseFile("avatar");
    } catch (ParseException e) {
      Log.v(AdConstants.TAG, e.toString());
      e.printStackTrace();
      return null;
    }
  }
   

  public boolean isPhotoVerified() {
    return getBoolean("photo_verified");
  }

  public boolean isPrefLocationType() {
    return getBoolean("prefLocationType");
  }

  /** True when the device's location is the user's, false for a place picked by hand. */
  public void setAutoLocation(boolean autoLocation) {
    put("prefLocationType", autoLocation);
  }

  public boolean isActivated() {
    return getBoolean("activationStatus");
  }

  public String getBotyType() {
    if(getString("profile_boty_type") != null) {
      return getString("profile_boty_type");
    } else {
      return "";
    }
  }

  /**
   * A stored age of 17 or less, including an unset value read as 0, falls back to 80 here and to
   * 18 in getPrefMinAge; a stored 25 is returned unchanged by either getter.
   */
  public int getPrefMaxAge() {
    if(getInt("prefMaxAge") > 17) {
      return getInt("prefMaxAge");
    } else {
      return 80;
    }
  }

  public int getPrefMinAge() {
    if(getInt("prefMinAge") > 17) {
      return getInt("prefMinAge");
    } else {
      return 18;
    }
  }

  /**
   * Writes the same prefLocationType key as setAutoLocation, so whichever setter ran last decides
   * what isPrefLocationType returns.
   */
  public void setPrefLocationType(boolean location) {
    put("prefLocationType", location);
  }

  public String getPrefStatus() {
    if(getString("prefStatus") != null) {
      return getString("prefStatus");
    } else {
      // Without a stored prefStatus the filter defaults to "all".
      return "all";
    }
  }

  public int getAdsCredit() {
    return getInt("ads_credit");
  }

  public void subtractAdsCredit(int adsCredit) {
    increment("ads_credit",-adsCredit);
  }

  public void addAdsCredit(int adsCredit) {
    increment("ads_credit",adsCredit);
  }


  public void setInstallation(ParseInstallation installation) {
    put("installation",installation);
  }

  /**
   * Returns null when the fetch fails, and it does not log the exception as the other fetching
   * getters do; an unset installation also gives null.
   */
  public ParseInstallation getInstallation() {
    try {
      if(fetchIfNeeded().get("installation") != null) {
        return (ParseInstallation) get("installation");
      }
    } catch (ParseException e) {
      return null;
    }
    return null;
  }

  public void setPrefMaxAge(int age) {
    put("prefMaxAge", age);
  }

  public void setPrefMinAge(int age) {
    put("prefMinAge", age);
  }

  public ParseQuery<Picture> getAvatarsQuery(){
    // Builds an unexecuted query over the avatars relation; the caller runs it, and only pictures
    // whose fileRole equals "normal" match.
    ParseQuery<Picture> pictureRelation = this.<Picture>getRelation("avatars").getQuery();
    pictureRelation.whereEqualTo("fileRole","normal");
    return pictureRelation;
  }

  public Date getLastOnline() {
    try {
      return fetchIfNeeded().getDate("lastOnline");
    } catch (ParseException e) {
      Log.v(AdConstants.TAG, e.toString());
      e.printStackTrace();
      return null;
    }
  }

  public List<String> getHangouts(){
    // A missing or empty hangouts field gives a fresh empty ArrayList, so the result is never
    // null.
    List<String> hangouts = new ArrayList<>();
    if(getList("hangouts") != null && getList("hangouts").size() > 0) {
      hangouts = getList("hangouts");
    }
    return hangouts;
  }

  public String getHangoutsExpectations() {
    if(getString("hangouts_expectations") != null && !getString("hangouts_expectations").isEmpty()) {
      return getString("hangouts_expectations");
    } else {
      return "";
    }
  }

  public String getAboutMe() {
    if(getString("aboutMe") != null) {
      return getString("aboutMe");
    } else {
      return "";
    }
  }

  /**
   * The photo the user sent for verification; null until one was sent.
   */
  public ParseFile getVerification() {
    return getParseFile("photo_verified_file");
  }

  public String getLanguage() {
    if(getString("profile_language") != null) {
      return getString("profile_language");
    } else {
      return "";
    }
  }

  public String getHonestlyWant() {
    if(getString("profile_honestly_want") != null) {
      return getString("profile_honestly_want");
    } else {
      return "";
    }
  }

  public String getDrinking() {
    if(getString("profile_drinking") != null) {
      return getString("profile_drinking");
    } else {
      return "";
    }
  }

  public String getKids() {
    if(getString("profile_kids") != null) {
      return getString("profile_kids");
    } else {
      return "";
    }
  }

  public String getLiving() {
    if(getString("profile_living") != null) {
      return getString("profile_living");
    } else {
      return "";
    }
  }

  /**
   * With no stored preference, the default is derived from gender: "male" gives "female", "female"
   * gives "male", and any other value, including the empty string getGender returns for a missing
   * gender, gives "both".
   */
  public String getPrefGender() {
    if(getString("prefGender") != null) {
      return getString("prefGender");
    } else {
      if(getGender().equals("male")) {
        return "female";
      } else if (getGender().equals("female")){
        return "male";
      } else {
        return "both";
      }
    }
  }

  public String getProfileRelationship() {
    if(getString("profile_relationship") != null) {
      return getString("profile_relationship");
    } else {
      return "";
    }
  }

  public String getProfileSexuality() {
    if(getString("profile_sexuality") != null) {
      return getString("profile_sexuality");
    } else {
      return "";
    }
  }

  public String getProfileSmoking() {
    if(getString("profile_smoking") != null) {
      return getString("profile_smoking");
    } else {
      return "";
    }
  }

  public int getBodyHeight() {
    // An unset height reads as 0.
    return getInt("profile_body_height");
  }

  public String getLocation() {
    if(getString("location") != null) {
      return getString("location");
    } else {
      return "";
    }
  }

  public String getGender() {
    String gender = getString("gender");
    if (gender != null) {
      return gender;
    } else {
      return "";
    }
  }

  public String getEmailAddress() {
    try {
      // Fetches first; an unset or empty email and a failed fetch all give an empty string.
      String email = fetchIfNeeded().getString("email");
      if(email != null && !email.isEmpty()) {
        return email;
      }
    } catch (ParseException e) {
      return "";
    }
    return "";
  }

  public String getFullPhoneNumber() {
    if(getString("phone_number_full") != null) {
      return getString("phone_number_full");
    } else {
      return "";
    }
  }

  // --- names the profile screens use for the fields above ---

  public String getWhatIWant() {
    return getHonestlyWant();
  }

  public String getSmoking() {
    return getProfileSmoking();
  }

  public String getBodyType() {
    return getBotyType();
  }

  public String getChildren() {
    return getKids();
  }

  public String getRelationship() {
    return getProfileRelationship();
  }

  public String getSexuality() {
    return getProfileSexuality();
  }

  public int getHeight() {
    return getBodyHeight();
  }

  /**
   * Goes through getName, so this call may fetch the user, and it returns an empty string rather
   * than null.
   */
  public String getDisplayName() {
    return getName();
  }

  public String getPhoneNumberDisplay() {
    // Prefers phone_number_full and falls back to phone_number when that is empty; both give an
    // empty string when unset, so the result is at worst empty.
    return getFullPhoneNumber().isEmpty() ? getPhoneNumber() : getFullPhoneNumber();
  }

  public boolean isVerified() {
    return isPhotoVerified();
  }

  /** All pictures of the avatars relation, approved or not. */
  public ParseQuery<Picture> getPhotosQuery() {
    // No fileRole filter is applied here, in contrast with getAvatarsQuery.
    return this.<Picture>getRelation("avatars").getQuery();
  }
}
