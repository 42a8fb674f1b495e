/*
 * Maps the user's appearance settings to an activity theme and to background drawables for single
 * views, so all screens share one rule for light versus dark. applyTheme swaps the whole theme
 * and, like any setTheme call, must run before the activity inflates its views. Each config method
 * instead sets one view's background from its own pair of drawables, using the same two-step
 * check.
 */
package vn.com.solnevel.ui.main;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.view.View;

import com.torteren.contact.thecontact.R;

import vn.com.solnevel.utils.SharedPreferencesGlobalUtil;

/**
 * Each config method picks a dark or light drawable. When getAutoMode is true, the system night
 * mode decides; otherwise getConfigDark decides. context.getDrawable needs API 21.
 */
public class DarkModeUtil {

    /**
     * Package-level flag that isIsDarkMode reads as its fallback.
     */
    static boolean isDarkMode;

    /**
     * uiMode packs several fields into one value; the mask keeps only the night bits, so only
     * UI_MODE_NIGHT_YES counts as night, and NO or UNDEFINED count as day.
     */
    public static boolean isNightMode(Context c) {
        return (c.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
    }

    /**
     * Returns true whenever the stored dark setting is on, whether or not auto mode is on; it
     * never consults the system night mode.
     */
    public static boolean isIsDarkMode(Context context) {
        if (SharedPreferencesGlobalUtil.getConfigDark(context)) {
            return true;
        }
        return isDarkMode;
    }

    public static void applyTheme(Activity activity) {
        // Example: with auto mode on and the system in night mode, lightMode is false and
        // DarkTheme is applied. With auto mode off and the dark setting off, BaseTheme is applied.
        boolean lightMode = SharedPreferencesGlobalUtil.getAutoMode(activity) ?!isNightMode(activity) : !SharedPreferencesGlobalUtil.getConfigDark(activity);
        activity.setTheme(lightMode ? R.style.BaseTheme : R.style.DarkTheme);
    }

    /**
     * Row background: background_row_dark when dark, background_row when light.
     */
    public static void configDark(Context context, View view) {
        if (SharedPreferencesGlobalUtil.getAutoMode(context)) {
            if (isNightMode(context)) {
                view.setBackground(context.getDrawable(R.drawable.background_row_dark));
            } else {
                view.setBackground(context.getDrawable(R.drawable.background_row));
            }
        } else {
            if (SharedPreferencesGlobalUtil.getConfigDark(context)) {
                view.setBackground(context.getDrawable(R.drawable.background_row_dark));
            } else {
                view.setBackground(context.getDrawable(R.drawable.background_row));
            }
        }
    }

    /**
     * Applies the same pair of drawables as configDark.
     */
    public static void configDark1(Context context, View view) {
        if (SharedPreferencesGlobalUtil.getAutoMode(context)) {
            if (isNightMode(context)) {
                view.setBackground(context.getDrawable(R.drawable.background_row_dark));
            } else {
                view.setBackground(context.getDrawable(R.drawable.background_row));
            }
        } else {
            if (SharedPreferencesGlobalUtil.getConfigDark(context)) {
                view.setBackground(context.getDrawable(R.drawable.background_row_dark));
            } else {
                view.setBackground(context.getDrawable(R.drawable.background_row));
            }
        }
    }

    /**
     * Screen background pair: background_bg_dark when dark, background_bg_light when light.
     */
    public static void configDarkBG(Context context, View view) {
        if (SharedPreferencesGlobalUtil.getAutoMode(context)) {
            if (isNightMode(context)) {
                view.setBackground(context.getDrawable(R.drawable.background_bg_dark));
            } else {
                view.setBackground(context.getDrawable(R.drawable.background_bg_light));
            }
        } else {
            if (SharedPreferencesGlobalUtil.getConfigDark(context)) {
                view.setBackground(context.getDrawable(R.drawable.background_bg_dark));
            } else {
                view.setBackground(context.getDrawable(R.drawable.background_bg_light));
            }
        }
    }

    /**
     * Dark uses background_gray, while light shares background_row with configDark, so only the
     * dark look differs.
     */
    public static void configDarkGray(Context context, View view) {
        if (SharedPreferencesGlobalUtil.getAutoMode(context)) {
            if (isNightMode(context)) {
                view.setBackground(context.getDrawable(R.drawable.background_gray));
            } else {
                view.setBackground(context.getDrawable(R.drawable.background_row));
            }
        } else {
            if (SharedPreferencesGlobalUtil.getConfigDark(context)) {
                view.setBackground(context.getDrawable(R.drawable.background_gray));
            } else {
                view.setBackground(context.getDrawable(R.drawable.background_row));
            }
        }
    }

    /**
     * Passcode button pair: the plain drawable for light and the _dark one for dark.
     */
    public static void configDarkBackground(Context context, View view) {
        if (SharedPreferencesGlobalUtil.getAutoMode(context)) {
            if (isNightMode(context)) {
                view.setBackground(context.getDrawable(R.drawable.background_button_passcode_dark));
            } else {
                view.setBackground(context.getDrawable(R.drawable.background_button_passcode));
            }
        } else {
            if (SharedPreferencesGlobalUtil.getConfigDark(context)) {
                view.setBackground(context.getDrawable(R.drawable.background_button_passcode_dark));
            } else {
                view.setBackground(context.getDrawable(R.drawable.background_button_passcode));
            }
        }
    }

    /**
     * Light gives bg_touchbar and dark gives bg_touchbar1.
     */
    public static void configDarkBackgroundDetail(Context context, View view) {
        if (SharedPreferencesGlobalUtil.getAutoMode(context)) {
            if (isNightMode(context)) {
                view.setBackground(context.getDrawable(R.drawable.bg_touchbar1));
            } else {
                view.setBackground(context.getDrawable(R.drawable.bg_touchbar));
            }
        } else {
            if (SharedPreferencesGlobalUtil.getConfigDark(context)) {
                view.setBackground(context.getDrawable(R.drawable.bg_touchbar1));
            } else {
                view.setBackground(context.getDrawable(R.drawable.bg_touchbar));
            }
        }
    }

    /**
     * Dark gives bg_touchbar1, the same as configDarkBackgroundDetail, but light uses
     * bg_touchbar3.
     */
    public static void configDarkSearch(Context context, View view) {
        if (SharedPreferencesGlobalUtil.getAutoMode(context)) {
            if (isNightMode(context)) {
                view.setBackground(context.getDrawable(R.drawable.bg_touchbar1));
            } else {
                view.setBackground(context.getDrawable(R.drawable.bg_touchbar3));
            }
        } else {
            if (SharedPreferencesGlobalUtil.getConfigDark(context)) {
                view.setBackground(context.getDrawable(R.drawable.bg_touchbar1));
            } else {
                view.setBackground(context.getDrawable(R.drawable.bg_touchbar3));
            }
        }
    }
}
