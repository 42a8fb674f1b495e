package vn.com.solnevel.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Locale;

/**
 * The app's settings in one preferences file: automatic dark mode, the manual dark choice, the
 * language code, the chosen ringtone's name and resource path, and the system default ringtone's
 * URI ("default" until it is read).
 */
public class SharedPreferencesGlobalUtil {
    private static final String PREFS = "global_settings";
    private static final String KEY_AUTO = "auto_mode";
    private static final String KEY_DARK = "config_dark";
    private static final String KEY_LANGUAGE = "language";
    private static final String KEY_SONG_NAME = "default_name_song";
    private static final String KEY_SONG_URI = "default_uri_song";
    private static final String KEY_URI_DEFAULT = "uri_default";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static boolean getAutoMode(Context context) {
        return prefs(context).getBoolean(KEY_AUTO, false);
    }

    public static void setAutoMode(Context context, boolean auto) {
        prefs(context).edit().putBoolean(KEY_AUTO, auto).apply();
    }

    public static boolean getConfigDark(Context context) {
        return prefs(context).getBoolean(KEY_DARK, false);
    }

    public static void setConfigdark(Context context, boolean dark) {
        prefs(context).edit().putBoolean(KEY_DARK, dark).apply();
    }

    /**
     * Unset, it is the device's language, so the app starts in it.
     */
    public static String getLanguage(Context context) {
        return prefs(context).getString(KEY_LANGUAGE, Locale.getDefault().getLanguage());
    }

    public static void setLanguage(Context context, String code) {
        prefs(context).edit().putString(KEY_LANGUAGE, code).apply();
    }

    /**
     * Unset, the system default ringtone is the chosen one.
     */
    public static String getdefaultNameSong(Context context) {
        return prefs(context).getString(KEY_SONG_NAME, "default");
    }

    public static void setdefaultNameSong(Context context, String name) {
        prefs(context).edit().putString(KEY_SONG_NAME, name).apply();
    }

    public static String getdefaultUriSong(Context context) {
        return prefs(context).getString(KEY_SONG_URI, "default");
    }

    public static void setdefaultUriSong(Context context, String uri) {
        prefs(context).edit().putString(KEY_SONG_URI, uri).apply();
    }

    public static String getUriDeffault(Context context) {
        return prefs(context).getString(KEY_URI_DEFAULT, "default");
    }

    public static void setUriDeffault(Context context, String uri) {
        prefs(context).edit().putString(KEY_URI_DEFAULT, uri).apply();
    }
}
