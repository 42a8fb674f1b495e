/*
 * Robolectric tests of the settings screens opened from MainActivity: a fragment whose three rows
 * start DarkActivity, LanguageActivity and SoundActivity. follow() consumes the intent an activity
 * started, starts that activity the way the system would, and checks its class, so one test can
 * walk across screens. Choices persist through preferences and apply to activities built later:
 * theme colours, the app language after a restart, and the phone ringtone. The ringtone tests
 * grant or deny notification policy access and the write-settings app op, and check which system
 * settings page opens when access is missing.
 */
package vn.com.solnevel;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Looper;
import android.os.Process;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.torteren.contact.thecontact.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import vn.com.solnevel.ui.DarkActivity;
import vn.com.solnevel.ui.LanguageActivity;
import vn.com.solnevel.ui.SoundActivity;
import vn.com.solnevel.ui.main.MainActivity;
import vn.com.solnevel.ui.main.SettingFragment;
import vn.com.solnevel.utils.SharedPreferencesGlobalUtil;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    private final Context app = ApplicationProvider.getApplicationContext();
    /**
     * URIs of the two bundled raw tones; bytesOf reads them and assertRingtoneIs compares against
     * them.
     */
    private final Uri original = Uri.parse("android.resource://" + app.getPackageName() + "/raw/ringtone_original");
    private final Uri reflection = Uri.parse("android.resource://" + app.getPackageName() + "/raw/ringtone_reflection_gain");

    /** Starts what the last activity started, as the system would. */
    private static <T extends Activity> T follow(Activity from, Class<T> expected) {
        // getNextStartedActivity removes the intent from the shadow's queue, so a second follow on
        // the same activity sees the next one.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        T activity = Robolectric.buildActivity(expected, next).setup().get();
        // Runs work the new activity posted during setup before the test reads its views.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Before
    public void bundledTonesArePlayable() {
        for (Uri tone : new Uri[]{original, reflection}) {
            // Registers a 500 ms duration with no preparation delay for each tone, so the shadow
            // player can prepare and start these data sources.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, tone), new ShadowMediaPlayer.MediaInfo(500, 0));
        }
    }

    private byte[] bytesOf(Uri uri) throws Exception {
        // The resolver opens both android.resource URIs and media store content URIs, so the same
        // helper reads both sides of a comparison.
        try (InputStream in = app.getContentResolver().openInputStream(uri)) {
            return in.readAllBytes();
        }
    }

    private static int colorOf(View view) {
        // Assumes the view's background is a GradientDrawable with a colour set; getDefaultColor
        // reads that colour.
        return ((GradientDrawable) view.getBackground()).getColor().getDefaultColor();
    }

    @Test
    public void settingIconOpensThreeRowsEachOpeningItsScreenAndBackReturnsToList() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.ivSetting).performClick();
        // Runs the pending fragment transaction so the container holds SettingFragment.
        shadowOf(Looper.getMainLooper()).idle();
        SettingFragment settings = (SettingFragment) main.getSupportFragmentManager().findFragmentById(R.id.container);
        assertNotNull(settings);
        Class<?>[] screens = {DarkActivity.class, LanguageActivity.class, SoundActivity.class};
        int[] rows = {R.id.rowDark, R.id.rowLanguage, R.id.rowSound};
        for (int i = 0; i < rows.length; i++) {
            settings.requireView().findViewById(rows[i]).performClick();
            // Each click is checked right away, because the next click queues another intent.
            assertEquals(screens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
        settings.requireView().findViewById(R.id.ivBack).performClick();
        // The back click's removal is committed only when the looper runs.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(settings.isAdded());
    }

    @Test
    public void darkAndLightMakeTheScreenAndThenTheListDarkOrLight() {
        DarkActivity dark = Robolectric.buildActivity(DarkActivity.class).setup().get();
        dark.findViewById(R.id.dark_mode).performClick();
        // Choosing dark starts DarkActivity again, and follow builds that new instance so its
        // colours can be read.
        dark = follow(dark, DarkActivity.class);
        assertEquals(0xFF1C1C1E, colorOf(dark.findViewById(R.id.root)));
        dark.onBackPressed();
        // Back from the theme screen starts MainActivity, whose search bar shows the chosen theme.
        MainActivity main = follow(dark, MainActivity.class);
        assertEquals(0xFF2C2C2E, colorOf(main.findViewById(R.id.rlSearch)));

        DarkActivity light = Robolectric.buildActivity(DarkActivity.class).setup().get();
        light.findViewById(R.id.light_mode).performClick();
        light = follow(light, DarkActivity.class);
        assertEquals(0xFFFFFFFF, colorOf(light.findViewById(R.id.root)));
        light.onBackPressed();
        main = follow(light, MainActivity.class);
        assertEquals(0xFFE5E5EA, colorOf(main.findViewById(R.id.rlSearch)));
    }

    @Test
    public void automaticDisablesTheRadiosAndFollowsTheSystemNightMode() {
        // Starts with the flag that setConfigdark writes set to true.
        SharedPreferencesGlobalUtil.setConfigdark(app, true);
        DarkActivity activity = Robolectric.buildActivity(DarkActivity.class).setup().get();
        ((Switch) activity.findViewById(R.id.auto_mode)).performClick();
        // A new instance reads the saved automatic choice: both radios are disabled and the colour
        // comes from the configuration.
        DarkActivity day = Robolectric.buildActivity(DarkActivity.class).setup().get();
        assertFalse(day.findViewById(R.id.dark_mode).isEnabled());
        assertFalse(day.findViewById(R.id.light_mode).isEnabled());
        assertEquals(0xFFFFFFFF, colorOf(day.findViewById(R.id.root)));
        // Switches the configuration to night, so an activity built afterwards takes the dark root
        // colour.
        RuntimeEnvironment.setQualifiers("+night");
        assertEquals(0xFF1C1C1E, colorOf(Robolectric.buildActivity(DarkActivity.class).setup().get().findViewById(R.id.root)));
    }

    @Test
    public void choosingVietnameseRestartsTheAppInVietnameseAndStaysSelected() {
        LanguageActivity activity = Robolectric.buildActivity(LanguageActivity.class).setup().get();
        Spinner spinner = activity.findViewById(R.id.spinner1);
        // A touch comes before the selection, as it would in a user's tap.
        spinner.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        spinner.setSelection(4);
        shadowOf(Looper.getMainLooper()).idle();
        Intent restart = shadowOf(activity).peekNextStartedActivity();
        // Masks out every flag except FLAG_ACTIVITY_CLEAR_TASK before comparing.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK, restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK);
        MainActivity main = follow(activity, MainActivity.class);
        // The new MainActivity's hint shows that resources now resolve in Vietnamese.
        assertEquals("Tìm kiếm", ((TextView) main.findViewById(R.id.etSearch)).getHint().toString());
        LanguageActivity again = Robolectric.buildActivity(LanguageActivity.class).setup().get();
        // A fresh LanguageActivity still selects position 4, so the choice was saved.
        assertEquals(4, ((Spinner) again.findViewById(R.id.spinner1)).getSelectedItemPosition());
    }

    /** The phone's ringtone is a row of the media store whose bytes are the tone's. */
    private void assertRingtoneIs(Uri tone) throws Exception {
        Uri ringtone = RingtoneManager.getActualDefaultRingtoneUri(app, RingtoneManager.TYPE_RINGTONE);
        // The ringtone must be a new media store entry, not the android.resource URI itself; byte
        // equality then shows the right tone was copied.
        assertEquals(MediaStore.AUTHORITY, ringtone.getAuthority());
        assertArrayEquals(bytesOf(tone), bytesOf(ringtone));
    }

    @Test
    public void tappingATonePreviewsItMarksItAndMakesItThePhoneRingtone() throws Exception {
        BuiltInRingtones.install(app);
        // Notification policy access is granted up front, so the tap goes on to set the ringtone.
        shadowOf(app.getSystemService(NotificationManager.class)).setNotificationPolicyAccessGranted(true);
        List<ShadowMediaPlayer> players = new ArrayList<>();
        // Collects the shadow of each MediaPlayer created, so the last one is the preview of the
        // last tap.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        SoundActivity activity = Robolectric.buildActivity(SoundActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycleView);
        String[] names = {"original", "reflection", "default"};
        for (int i = 0; i < names.length; i++) {
            View row = list.getChildAt(i);
            assertEquals(names[i], ((TextView) row.findViewById(R.id.tv_title_song)).getText().toString());
            // Only the third row ("default") is marked at first.
            assertEquals(i == 2, row.findViewById(R.id.check).getVisibility() == View.VISIBLE);
        }
        list.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The chosen name is saved under getdefaultNameSong.
        assertEquals("reflection", SharedPreferencesGlobalUtil.getdefaultNameSong(app));
        assertEquals(View.VISIBLE, list.getChildAt(1).findViewById(R.id.check).getVisibility());
        assertEquals(View.INVISIBLE, list.getChildAt(2).findViewById(R.id.check).getVisibility());
        // The newest player is the preview started by this tap.
        assertEquals(ShadowMediaPlayer.State.STARTED, players.get(players.size() - 1).getState());
        assertRingtoneIs(reflection);
        list.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertRingtoneIs(original);
        list.getChildAt(2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Choosing "default" sets the ringtone to BuiltInRingtones.BELL instead of a copied tone.
        assertEquals(BuiltInRingtones.BELL, RingtoneManager.getActualDefaultRingtoneUri(app, RingtoneManager.TYPE_RINGTONE));
    }

    @Test
    public void withoutAnAccessThatSettingTheRingtoneNeedsATapOpensItsPageAndKeepsTheRingtone() throws Exception {
        BuiltInRingtones.install(app);
        SoundActivity activity = Robolectric.buildActivity(SoundActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycleView);
        list.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Without notification policy access, the first tap opens that access page.
        assertEquals(Settings.ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
        // Notification policy access, but not the right to modify system settings.
        shadowOf(app.getSystemService(NotificationManager.class)).setNotificationPolicyAccessGranted(true);
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS,
                Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ERRORED);
        // Both a bundled tone and "default" need the write-settings right, so each tap opens its
        // page.
        for (int row : new int[]{1, 2}) {
            list.getChildAt(row).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
        }
        // No tap changed the ringtone; it is still BuiltInRingtones.BELL.
        assertEquals(BuiltInRingtones.BELL, RingtoneManager.getActualDefaultRingtoneUri(app, RingtoneManager.TYPE_RINGTONE));
    }
}
