/*
 * Wraps a single private SharedPreferences file called "application_preferences". Reads fall back
 * to a default when a key is absent, and writes use apply.
 */
package app.preferences;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's own stored values (flags and counters), kept in one shared preferences file.
 */
public class AppPreferences {

    private final SharedPreferences preferences;

    public AppPreferences(Context context) {
        preferences = context.getSharedPreferences("application_preferences", Context.MODE_PRIVATE);
    }

    public int getInt(String key) {
        // A key that was never stored reads as 0.
        return preferences.getInt(key, 0);
    }

    public int getInt(String key, int defaultValue) {
        return preferences.getInt(key, defaultValue);
    }

    public void putInt(String key, int value) {
        // apply updates the in-memory values at once and writes the file asynchronously, so a
        // following get already sees the new value.
        preferences.edit().putInt(key, value).apply();
    }

    /**
     * setInt and setBoolean are only aliases of the put methods.
     */
    public void setInt(String key, int value) {
        putInt(key, value);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public void setBoolean(String key, boolean value) {
        putBoolean(key, value);
    }
}
