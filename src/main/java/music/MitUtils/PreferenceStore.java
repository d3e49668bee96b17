/*
 * Wraps the app's default SharedPreferences in one process-wide instance. Each call looks the
 * preferences up through AppController's instance, so it works only after the Application's
 * onCreate has run.
 */
package music.MitUtils;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import run.photo.editor.beach.MitUtils.AdsGridServiceUtils.AppController;

/**
 * Values kept in the app's default SharedPreferences, reached through the Application.
 */
public class PreferenceStore {

    public static final PreferenceStore instance = new PreferenceStore();

    public static PreferenceStore getInstance() {
        return instance;
    }

    public SharedPreferences preferences() {
        // Looked up on every call rather than held, so the static instance needs no context when
        // it is created.
        return PreferenceManager.getDefaultSharedPreferences(AppController.getInstance());
    }

    public void putBoolean(String key, boolean value) {
        // apply() updates memory at once and writes to disk in the background, so a following read
        // sees the value.
        preferences().edit().putBoolean(key, value).apply();
    }

    public boolean getBoolean(String key) {
        // A missing key reads as false.
        return preferences().getBoolean(key, false);
    }

    public void putLong(String key, long value) {
        preferences().edit().putLong(key, value).apply();
    }

    public long getLong(String key, long defaultValue) {
        return preferences().getLong(key, defaultValue);
    }
}
