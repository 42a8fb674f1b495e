/*
 * Settings screen for the app's dark theme: an auto switch that follows the system night mode, and
 * a pair of dark and light radio buttons for a fixed choice. Each choice is saved through
 * SharedPreferencesGlobalUtil, and the screen then restarts so that the theme applied in onCreate
 * takes effect. setFullScreen reads the same two preferences to colour the status bar, checking
 * the auto flag first and then the stored dark flag. Back returns to MainActivity and asks for the
 * task to be cleared, rather than going to the previous screen.
 */
package vn.com.solnevel.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.Switch;

import com.torteren.contact.thecontact.R;

import vn.com.solnevel.ui.main.DarkModeUtil;
import vn.com.solnevel.ui.main.MainActivity;
import vn.com.solnevel.utils.SharedPreferencesGlobalUtil;

public class DarkActivity extends BaseActivity {
    Switch aSwitch;
    RadioButton dark_mode, light_mode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme is applied before setContentView so the views inflated below pick it up. If it
        // ran after inflation, the layout would keep the old theme until the next restart.
        DarkModeUtil.applyTheme(this);
        setFullScreen();
        setContentView(R.layout.activity_dark);
        aSwitch = findViewById(R.id.auto_mode);
        dark_mode = findViewById(R.id.dark_mode);
        light_mode = findViewById(R.id.light_mode);
        findViewById(R.id.ivBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        // Choosing dark stores the flag as true, then finishes and relaunches this same intent
        // without animation, so the new theme shows at once. The light button's listener below
        // does the same with the flag set to false.
        dark_mode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Acts only when the click leaves this button checked. The other button is
                // unchecked by hand because the two are not linked through a shared group here.
                if (dark_mode.isChecked()) {
                    light_mode.setChecked(false);

                    SharedPreferencesGlobalUtil.setConfigdark(getApplicationContext(), true);
                    finish();
                    getIntent().addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    startActivity(getIntent());
                }
            }
        });
        light_mode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (light_mode.isChecked()) {
                    SharedPreferencesGlobalUtil.setConfigdark(getApplicationContext(), false);
                    dark_mode.setChecked(false);
                    finish();
                    getIntent().addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    startActivity(getIntent());
                }
            }
        });
        // In auto mode both buttons are disabled and neither is checked here. Their text colour
        // follows the current system night mode: white at night, black otherwise.
        if (SharedPreferencesGlobalUtil.getAutoMode(getApplicationContext())) {
            dark_mode.setEnabled(false);
            dark_mode.setTextColor(Color.BLACK);
            light_mode.setTextColor(Color.BLACK);
            light_mode.setEnabled(false);
            if (DarkModeUtil.isNightMode(getApplicationContext())) {
                dark_mode.setTextColor(Color.WHITE);
                light_mode.setTextColor(Color.WHITE);
            }
        } else {
            // In manual mode the stored dark flag sets both the checked button and the text
            // colour. True gives dark checked with white text; false gives light checked with
            // black text.
            if (SharedPreferencesGlobalUtil.getConfigDark(getApplicationContext())) {
                dark_mode.setChecked(true);
                light_mode.setChecked(false);
                dark_mode.setTextColor(Color.WHITE);
                light_mode.setTextColor(Color.WHITE);
            } else {
                light_mode.setChecked(true);
                dark_mode.setChecked(false);
                dark_mode.setTextColor(Color.BLACK);
                light_mode.setTextColor(Color.BLACK);
            }
        }

        // The switch is set from the preference before its listener is attached. That way this
        // initial setChecked does not call the listener and trigger a recreate.
        aSwitch.setChecked(SharedPreferencesGlobalUtil.getAutoMode(getApplicationContext()));
        aSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    dark_mode.setEnabled(false);
                    light_mode.setEnabled(false);
                } else {
                    dark_mode.setEnabled(true);
                    light_mode.setEnabled(true);
                }
                // Flipping the switch stores the auto flag, reapplies the theme and recreates the
                // activity. onCreate then runs again and rebuilds the button states from the saved
                // preferences, so the enable toggling just above is only seen briefly.
                SharedPreferencesGlobalUtil.setAutoMode(getApplicationContext(), isChecked);
                DarkModeUtil.applyTheme(DarkActivity.this);

                recreate();
            }
        });
        DarkModeUtil.configDark(DarkActivity.this, findViewById(R.id.root));
    }

    /**
     * The status bar uses the same rule as the theme. In auto mode the system night mode picks
     * black or white; otherwise the stored dark flag does. For the white bar the light-status-bar
     * flag is also set so the icons draw dark; the black branches do not set it.
     */
    @Override
    public void setFullScreen() {

        Window w = getWindow();
        if (w != null) {
            w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            if (SharedPreferencesGlobalUtil.getAutoMode(getApplicationContext())) {
                if (DarkModeUtil.isNightMode(getApplicationContext())) {
                    w.setStatusBarColor(getResources().getColor(vn.demo.base.R.color.black));
                } else {
                    w.setStatusBarColor(getResources().getColor(vn.demo.base.R.color.white));
                    getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                }
            } else {
                if (SharedPreferencesGlobalUtil.getConfigDark(getApplicationContext())) {
                    w.setStatusBarColor(getResources().getColor(vn.demo.base.R.color.black));
                } else {
                    getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                    w.setStatusBarColor(getResources().getColor(vn.demo.base.R.color.white));
                }
            }
        }
    }

    /**
     * Back always starts MainActivity with CLEAR_TOP and CLEAR_TASK instead of returning to the
     * previous screen. overridePendingTransition(0, 0) asks for no transition animation.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(DarkActivity.this, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        overridePendingTransition(0, 0);
        startActivity(intent);
        finish();
        super.onBackPressed();
    }
}
