/*
 * Base activity for the app's screens. On creation it locks the screen to portrait, except on API
 * 26 where orientation is left unspecified. Before attaching, it passes its base context through
 * LocaleHelper. Subclasses can call setFullScreen to paint the status bar black or white from the
 * saved theme preferences.
 */
package vn.com.solnevel.ui;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import vn.com.solnevel.ui.main.DarkModeUtil;
import vn.com.solnevel.utils.LocaleHelper;
import vn.com.solnevel.utils.SharedPreferencesGlobalUtil;
import vn.demo.base.R;

public abstract class BaseActivity extends vn.demo.base.activity.BaseActivity {
    /**
     * Static, so one value is shared by every activity instance in the process rather than held
     * per screen.
     */
    public static long timeClick;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only an exact match on API 26 takes the unspecified branch; every lower or higher level
        // is locked to portrait.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        }
    }

    /**
     * When auto mode is on, the choice follows DarkModeUtil's night-mode check; otherwise it
     * follows the stored dark setting. A white bar gets the light-status-bar flag so its icons
     * draw dark. The window flag is added first because setStatusBarColor has no effect without
     * it.
     */
    public void setFullScreen() {
        Window window = getWindow();
        if (window != null) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            if (SharedPreferencesGlobalUtil.getAutoMode(getApplicationContext())) {
                if (DarkModeUtil.isNightMode(getApplicationContext())) {
                    window.setStatusBarColor(getResources().getColor(R.color.black));

                } else {
                    window.setStatusBarColor(getResources().getColor(R.color.white));

                    // setSystemUiVisibility replaces the whole flag set, so any other system UI
                    // flags on the decor view are cleared.
                    getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                }
            } else {
                if (SharedPreferencesGlobalUtil.getConfigDark(getApplicationContext())) {

                    window.setStatusBarColor(getResources().getColor(R.color.black));

                } else {
                    getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

                    window.setStatusBarColor(getResources().getColor(R.color.white));
                }
            }
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the context before super receives it makes every resource lookup in this
        // activity use the locale LocaleHelper sets.
        super.attachBaseContext(LocaleHelper.updateContextLocale(newBase));
    }
}
