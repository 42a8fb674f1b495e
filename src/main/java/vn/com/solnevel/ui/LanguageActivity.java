/*
 * Lets the user pick the app language from a spinner of fixed entries. The chosen code is stored
 * through SharedPreferencesGlobalUtil, and MainActivity is then started with flags that clear the
 * task. The spinner starts on the entry matching the stored code. A touch flag keeps that
 * programmatic selection, and any selection reported before the user touches the spinner, from
 * counting as a choice. setFullScreen colours the status bar from the same theme preferences used
 * by the other settings screens.
 */
package vn.com.solnevel.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import com.torteren.contact.thecontact.R;

import java.util.ArrayList;

import vn.com.solnevel.model.Language;
import vn.com.solnevel.ui.main.DarkModeUtil;
import vn.com.solnevel.ui.main.MainActivity;
import vn.com.solnevel.utils.SharedPreferencesGlobalUtil;
import vn.com.solnevel.widget.CustomSpiner;

public class LanguageActivity extends BaseActivity implements View.OnTouchListener {
    ArrayList<Language> languages = new ArrayList<>();
  /**
   * Set to true by the first touch on the spinner and never reset. Until then, onItemSelected
   * ignores every callback.
   */
  private   boolean isTouch;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        DarkModeUtil.applyTheme(this);
        setFullScreen();
        setContentView(R.layout.activity_language);

        Spinner spinner = findViewById(R.id.spinner1);
        findViewById(R.id.ivBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
         languages = loadLanguage();
        // The adapter gets its own list from a second loadLanguage call. It holds the same entries
        // in the same order as languages, so a spinner position indexes languages correctly.
        ArrayAdapter<Language> adapter = new CustomSpiner(getApplicationContext(), R.layout.item_spinner, loadLanguage());
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        DarkModeUtil.configDark(LanguageActivity.this, findViewById(R.id.root));
        spinner.setAdapter(adapter);
        spinner.setOnTouchListener(this);
        // Selects the entry whose code contains the stored code. There is no break, so a later
        // match overrides an earlier one. With no match the spinner stays on position 0, English.
        for (int i = 0; i < languages.size(); i++) {
            if (languages.get(i).getCode().contains(SharedPreferencesGlobalUtil.getLanguage(getApplicationContext()))) {
                spinner.setSelection(i);
            }
        }

        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {
                // The spinner reports the selection made by setSelection above through this
                // callback too. Without this check, opening the screen would immediately store a
                // language and leave for MainActivity.
                if (!isTouch) return;
                setLocale(LanguageActivity.this, languages.get(position).getCode());
                // The stored value is the short code from loadLanguage, for example "pt" for the
                // Portuguese entry at position 3.
                SharedPreferencesGlobalUtil.setLanguage(getApplicationContext(), languages.get(position).getCode());
                Intent in = new Intent(LanguageActivity.this, MainActivity.class);
                // CLEAR_TOP with CLEAR_TASK asks for the screens opened under the previous
                // language to be dropped.
                in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(in);
                finish();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

    }

    /**
     * Builds a new list on each call. Index order here is the spinner order, from English at 0 to
     * German at 7. Each code, such as "en" or "in", is the value saved as the language preference.
     */
    public static final ArrayList<Language> loadLanguage() {

        ArrayList<Language> list = new ArrayList<>();
        list.add(new Language(R.drawable.anh, "English", "en"));
        list.add(new Language(R.drawable.th, "Thailand", "th"));
        list.add(new Language(R.drawable.es, "Spanish", "es"));
        list.add(new Language(R.drawable.pt, "Portuguese", "pt"));
        list.add(new Language(R.drawable.vi, "Vietnamese", "vi"));
        list.add(new Language(R.drawable.in, "Indonesian", "in"));
        list.add(new Language(R.drawable.ms, "Malaysian", "ms"));
        list.add(new Language(R.drawable.de, "German","de"));


        return list;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar home button only finishes. The ivBack icon instead goes through
            // onBackPressed.
            case android.R.id.home:
                finish();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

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

    private static void setLocale(Activity activity, String languageCode) {
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Only records that a touch happened. Returning false leaves the touch to the spinner so
        // it can still open its dropdown.
        isTouch = true;
        return false;
    }
}
