/*
 * Runs the detail screen through the app's real flow. setUp stores "anna Bell" with two numbers,
 * starts MainActivity, waits until the list shows its one row, taps it, and builds
 * ContactDetailActivity from the Intent that the tap started. The tests check the shown name,
 * initials and numbers, the call chooser's dial Intent, and that a save in ContactEditActivity
 * reaches both the detail screen and the list after each is restarted. An activity is paused and
 * stopped when the next one opens, as Android does, so that it can be restarted later.
 */
package vn.com.solnevel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.test.core.app.ApplicationProvider;

import com.android.contacts.ContactsProviderStub;
import com.torteren.contact.thecontact.R;
import com.torteren.contact.thecontact.databinding.ActivityEditContactBinding;
import com.torteren.contact.thecontact.databinding.FragmentContactNewBinding;
import com.torteren.contact.thecontact.databinding.ItemContactNewBinding;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import vn.com.solnevel.model.contact.Contact;
import vn.com.solnevel.model.contact.PhoneNumber;
import vn.com.solnevel.ui.BaseActivity;
import vn.com.solnevel.ui.ContactDetailActivity;
import vn.com.solnevel.ui.ContactEditActivity;
import vn.com.solnevel.ui.main.ContactFragmentNew;
import vn.com.solnevel.ui.main.MainActivity;
import vn.com.solnevel.utils.ContactUtil;
import vn.com.solnevel.widget.AvatarView;

/** The detail screen, opened by a tap on "anna Bell" in the list. */
@RunWith(RobolectricTestRunner.class)
public class ContactDetailTest {
    private ActivityController<MainActivity> main;
    private ActivityController<ContactDetailActivity> detail;

    @Before
    public void setUp() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        Robolectric.setupContentProvider(ContactsProviderStub.class, "com.android.contacts");
        // Both permissions are granted, so the screens read and write contacts without asking
        // first.
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS);
        // The given name is lower case on purpose: it is shown as stored, while the avatar's
        // initials come out upper case. The work number is listed first.
        ContactUtil.addContact(app, null, new Contact(null, null, null, "anna", null, "Bell",
                Arrays.asList(new PhoneNumber(-1, "+84 24 3333 4444", "work", 3), new PhoneNumber(-1, "0903 000 111", "mobile", 2)),
                null, null, null, null, null, null, null, null), () -> { });
        main = Robolectric.buildActivity(MainActivity.class).setup();
        FragmentContactNewBinding list = list();
        // The list fills asynchronously, so this polls until exactly one row is shown.
        waitFor(() -> list.rcView.getChildCount() == 1);
        list.rcView.getChildAt(0).performClick();
        main.pause().stop();
        detail = Robolectric.buildActivity(ContactDetailActivity.class, shadowOf(main.get()).getNextStartedActivity()).setup();
    }

    private FragmentContactNewBinding list() {
        // Reads the public binding field of the fragment held in R.id.container.
        return ((ContactFragmentNew) main.get().getSupportFragmentManager().findFragmentById(R.id.container)).binding;
    }

    /**
     * Tries up to 100 times, about 5 s in all. Each round sleeps 50 ms of real time for background
     * threads and then advances the paused main looper 50 ms so their posted results run. The
     * final assertion turns a timeout into a failure.
     */
    private static void waitFor(BooleanSupplier check) throws InterruptedException {
        for (int i = 0; i < 100 && !check.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertTrue(check.getAsBoolean());
    }

    private String text(int id) {
        return ((TextView) detail.get().findViewById(id)).getText().toString();
    }

    private ActivityEditContactBinding openEdit() {
        detail.get().findViewById(R.id.edit).performClick();
        // The Edit tap must start ContactEditActivity. Its form is bound from the contact_wrapper
        // view of the activity built from that Intent.
        Intent intent = shadowOf(detail.get()).getNextStartedActivity();
        assertEquals(ContactEditActivity.class.getName(), intent.getComponent().getClassName());
        detail.pause().stop();
        return ActivityEditContactBinding.bind(Robolectric.buildActivity(ContactEditActivity.class, intent)
                .setup().get().findViewById(R.id.contact_wrapper));
    }

    @Test
    public void showsNameInitialsAndBothNumbers() {
        assertEquals("anna Bell", text(R.id.name));
        StringBuilder drawn = new StringBuilder();
        ((AvatarView) detail.get().findViewById(R.id.avatar)).draw(new Canvas() {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                drawn.append(text);
            }
        });
        assertEquals("AB", drawn.toString());
        // One line per number in stored order, each as type, two spaces, number.
        assertEquals("work  +84 24 3333 4444\nmobile  0903 000 111", text(R.id.details));
    }

    @Test
    public void callListsBothNumbersAndTapOnSecondDialsIt() {
        detail.get().findViewById(R.id.call).performClick();
        // Lets the fragment transaction that shows the chooser run. It is then the only fragment,
        // hence get(0).
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment chooser = (DialogFragment) detail.get().getSupportFragmentManager().getFragments().get(0);
        ListView numbers = chooser.requireView().findViewById(R.id.numbers);
        assertEquals(2, numbers.getChildCount());
        assertEquals("+84 24 3333 4444", ((TextView) numbers.getChildAt(0).findViewById(R.id.number)).getText().toString());
        // A finger tap on the second row, as the list receives it.
        View row = numbers.getChildAt(1);
        // The middle of the second row in the list's coordinates.
        float x = numbers.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // A down and then an up 50 ms later at the same point: a tap that goes through the list's
        // own touch handling.
        numbers.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        numbers.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Advancing the looper a second runs the click work the list posts after the touch.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent dial = shadowOf(detail.get()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The dial URI keeps the number exactly as stored, spaces included.
        assertEquals(Uri.parse("tel:0903 000 111"), dial.getData());
    }

    @Test
    public void savedEditShowsOnDetailAndInList() throws Exception {
        ActivityEditContactBinding form = openEdit();
        form.contactFamilyName.setText("Smith");
        // Resetting the static click time keeps the Save tap from being taken as too soon after
        // the Edit tap.
        BaseActivity.timeClick = 0;
        form.tvSave.performClick();
        // Bringing the detail screen back as if returning from the form, then waiting for it to
        // show the new family name.
        detail.restart().resume();
        waitFor(() -> text(R.id.name).equals("anna Smith"));
        detail.get().finish();
        // The list screen comes back the same way and must show the edited name in its row.
        main.restart().resume();
        FragmentContactNewBinding list = list();
        waitFor(() -> ItemContactNewBinding.bind(list.rcView.getChildAt(0)).tvName.getText().toString().equals("anna Smith"));
    }
}
