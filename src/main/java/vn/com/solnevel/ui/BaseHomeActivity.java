/*
 * Base for home-style activities, layered on the library's BaseHomeActivity. It follows the same
 * rules as the app's BaseActivity: portrait lock except on API 26, a locale-wrapped base context,
 * and status-bar colouring from the saved theme settings.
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

public abstract class BaseHomeActivity extends vn.demo.base.activity.BaseHomeActivity {



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // API 26 alone keeps an unspecified orientation; all other levels are forced to portrait.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        }
    }

    /**
     * Auto mode defers to DarkModeUtil's night check; manual mode reads the stored dark flag. A
     * black bar results in either dark case and a white bar otherwise. The draw-system-bar flag
     * must be set for the colour call to take effect.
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

                    // This single-flag call overwrites any other system UI visibility flags
                    // already on the decor view.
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
        // The locale is applied before super attaches the context, so resources fetched later in
        // this activity resolve in that locale.
        super.attachBaseContext(LocaleHelper.updateContextLocale(newBase));
    }

}
