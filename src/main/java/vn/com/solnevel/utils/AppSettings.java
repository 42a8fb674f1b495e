package vn.com.solnevel.utils;

import android.content.Context;
import android.content.SharedPreferences;

import vn.com.solnevel.App;

/**
 * The ringtone last picked on a contact form: its title (shown on the form's ringtone row) and its
 * URI (checked when the ringtone list opens again). Kept in SharedPreferences across restarts.
 */
public class AppSettings {
    private static final String KEY_RINGTONE = "key_ringtone";
    private static final String KEY_RINGTONE_URI = "ringtone_uri";
    private static final AppSettings INSTANCE = new AppSettings();

    public static AppSettings getInstance() {
        return INSTANCE;
    }

    private SharedPreferences prefs() {
        return App.getAppThis().getSharedPreferences("app_settings", Context.MODE_PRIVATE);
    }

    /**
     * The title, "Default" until one is picked.
     */
    public String getKeyRingtone() {
        return prefs().getString(KEY_RINGTONE, "Default");
    }

    public void setKeyRingtone(String title) {
        prefs().edit().putString(KEY_RINGTONE, title).apply();
    }

    /**
     * The URI as text, null until one is picked.
     */
    public String geRingtoneUri() {
        return prefs().getString(KEY_RINGTONE_URI, null);
    }

    public void setRingtoneUri(String uri) {
        prefs().edit().putString(KEY_RINGTONE_URI, uri).apply();
    }
}
