/*
 * Fills ContactAddActivity and ContactEditActivity as a user reaches them, through their view
 * bindings: add rows, typed text, the wheel date picker, the photo chooser result and the ringtone
 * dialog. It then saves with tvSave and compares what ContactHelper reads back from
 * ContactsProviderStub, usually condensed by summary into one string. setUp registers the Contacts
 * provider and the BuiltInRingtones media store, grants four permissions and clears
 * BaseActivity.timeClick before each test. Other tests cover saves that must fail: no name or no
 * number, a provider that refuses every batch, the edit screen without a contact, and a side swipe
 * that closes a form without saving.
 */
package vn.com.solnevel;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentProviderOperation;
import android.content.ContentProviderResult;
import android.content.Intent;
import android.content.OperationApplicationException;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.android.contacts.ContactsProviderStub;
import com.torteren.contact.thecontact.R;
import com.torteren.contact.thecontact.databinding.ActivityAddContactBinding;
import com.torteren.contact.thecontact.databinding.ActivityEditContactBinding;
import com.torteren.contact.thecontact.databinding.FragmentContactNewBinding;
import com.torteren.contact.thecontact.databinding.ItemContactNewBinding;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;

import vn.com.solnevel.db.ContactHelper;
import vn.com.solnevel.model.contact.Address;
import vn.com.solnevel.model.contact.Birthday;
import vn.com.solnevel.model.contact.Contact;
import vn.com.solnevel.model.contact.EmailContact;
import vn.com.solnevel.model.contact.PhoneNumber;
import vn.com.solnevel.model.contact.Website;
import vn.com.solnevel.ui.BaseActivity;
import vn.com.solnevel.ui.ContactAddActivity;
import vn.com.solnevel.ui.ContactDetailActivity;
import vn.com.solnevel.ui.ContactEditActivity;
import vn.com.solnevel.ui.main.ContactFragmentNew;
import vn.com.solnevel.ui.main.MainActivity;
import vn.com.solnevel.utils.ContactUtil;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The add and edit forms as a user reaches them (the list's add icon, the detail screen's Edit),
 * with the Contacts and media-store stand-ins.
 */
@RunWith(RobolectricTestRunner.class)
public class ContactFormTest {
    private Application app;
    /**
     * Set by openAdd and kept, so a test can bring the list back after a save and check its row.
     */
    private ActivityController<MainActivity> main;

    @Before
    public void setUp() throws Exception {
        app = ApplicationProvider.getApplicationContext();
        Robolectric.setupContentProvider(ContactsProviderStub.class, "com.android.contacts");
        // Adds the media store with Bell and Chime, which the ringtone dialog lists.
        BuiltInRingtones.install(app);
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // timeClick is static and outlives each test, so a click time left by an earlier test
        // could otherwise make a Save tap be ignored.
        BaseActivity.timeClick = 0;
    }

    private static FragmentContactNewBinding list(MainActivity main) {
        return ((ContactFragmentNew) main.getSupportFragmentManager().findFragmentById(R.id.container)).binding;
    }

    private ActivityAddContactBinding openAdd() {
        // The list's add icon must start the add screen. The form is bound from contact_wrapper of
        // the activity built from that Intent.
        main = Robolectric.buildActivity(MainActivity.class).setup();
        list(main.get()).ivAdd.performClick();
        Intent intent = shadowOf(main.get()).getNextStartedActivity();
        Activity add = Robolectric.buildActivity(ContactAddActivity.class, intent).setup().get();
        return ActivityAddContactBinding.bind(add.findViewById(R.id.contact_wrapper));
    }

    private ActivityEditContactBinding openEdit(Contact contact) {
        Activity host = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A MainActivity is used only as the host for launch. The detail screen built from that
        // Intent then gives, through its Edit tap, the Intent for the form.
        ContactDetailActivity.launch(host, contact);
        host = Robolectric.buildActivity(ContactDetailActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        host.findViewById(R.id.edit).performClick();
        Activity form = Robolectric.buildActivity(ContactEditActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        // Save ignores a tap within 600 ms of the list's add tap (BaseActivity.timeClick).
        BaseActivity.timeClick = 0;
        return ActivityEditContactBinding.bind(form.findViewById(R.id.contact_wrapper));
    }

    /** The add form with the least that saves: a given name and a number. */
    private ActivityAddContactBinding carlaForm() {
        ActivityAddContactBinding b = openAdd();
        b.contactGiveName.setText("Carla");
        // The number row is needed because a save without one only toasts "Please fill in more".
        addRow(b.contactNumbersAddNewHolder, b.contactNumbersHolder, R.id.contact_number, "0901 111 222");
        return b;
    }

    /** Taps an add row and types into the new row's field. */
    private static View addRow(View add, LinearLayout holder, int field, String text) {
        add.performClick();
        // A new row is appended last in its holder, so the text goes into the row just added.
        View row = holder.getChildAt(holder.getChildCount() - 1);
        ((TextView) row.findViewById(field)).setText(text);
        return row;
    }

    private static Activity activityOf(View view) {
        // The cast expects the view's context to be the form's Activity itself.
        return (Activity) view.getContext();
    }

    private static void waitFor(BooleanSupplier check) throws InterruptedException {
        for (int i = 0; i < 100 && !check.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertTrue(check.getAsBoolean());
    }

    /**
     * A down, one move to the end point and an up 100 ms after the start: one swipe as the view
     * receives it.
     */
    private static void drag(View view, float fromX, float fromY, float toX, float toY) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, fromY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, toX, toY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, toX, toY, 0));
    }

    private List<Contact> stored() {
        return ContactHelper.getListContact(app).toBlocking().first();
    }

    /**
     * Name, then each number with its label, the emails, the address street and city, the date
     * titles, the websites and the note, joined with "|". A contact with one number and no note
     * gives "Carla Diaz|tel 0901 111 222 1|note ".
     */
    private static String summary(Contact c) {
        StringBuilder s = new StringBuilder(c.getName());
        for (PhoneNumber n : c.getNumbers()) s.append("|tel ").append(n.getNumber()).append(" ").append(n.getLabel());
        for (EmailContact e : c.getEmailContacts()) s.append("|mail ").append(e.getEmail());
        for (Address a : c.getAddress()) s.append("|adr ").append(a.getStreet()).append(", ").append(a.getCity());
        for (Birthday b : c.getBirthdays()) s.append("|date ").append(b.getTitle());
        for (Website w : c.getWebsites()) s.append("|url ").append(w.getTitle());
        return s.append("|note ").append(c.getNote()).toString();
    }

    private Contact storeCarla() throws Exception {
        // Stores Carla directly through ContactUtil and returns her as read back, so the edit form
        // gets the provider's ids.
        ContactUtil.addContact(app, null, new Contact(null, null, null, "Carla", "", "Diaz",
                Arrays.asList(new PhoneNumber(-1, "0901 111 222", "home", 1), new PhoneNumber(-1, "0902 333 444", "mobile", 2)),
                Arrays.asList(new EmailContact(-1, "carla@mail.com", "home", 1)),
                Arrays.asList(new Birthday(-1, "1990-3-5", "anniversary", 1)),
                Arrays.asList(new Address(-1, "1 Main St", "", "Lisbon", "", 1)),
                null, null, null, null, "Met in Lisbon"), () -> { });
        return stored().get(0);
    }

    @Test
    public void addScreenSavesEveryValueAndListShowsTheContact() throws Exception {
        ActivityAddContactBinding b = openAdd();
        b.contactGiveName.setText("Carla");
        b.contactFamilyName.setText("Diaz");
        addRow(b.contactNumbersAddNewHolder, b.contactNumbersHolder, R.id.contact_number, "0901 111 222");
        addRow(b.contactNumbersAddNewHolder, b.contactNumbersHolder, R.id.contact_number, "0902 333 444");
        addRow(b.contactEmailsAddNewHolder, b.contactEmailsHolder, R.id.contact_email, "carla@mail.com");
        addRow(b.contactAddressAddNewHolder, b.contactAddressHolder, R.id.etStreet, "1 Main St");
        ((TextView) b.contactAddressHolder.getChildAt(0).findViewById(R.id.et_city)).setText("Lisbon");
        b.contactBirthdayAddNewHolder.performClick();
        // The date row's text field uses the contact_email id.
        TextView date = b.contactBirthdayHolder.getChildAt(0).findViewById(R.id.contact_email);
        date.performClick();
        // Lets the date dialog that the tap opened be shown.
        shadowOf(Looper.getMainLooper()).idle();
        // The year wheel is turned up by one row.
        View years = ((WheelDatePicker) ShadowDialog.getLatestDialog().findViewById(R.id.data_picter)).getChildAt(2);
        // Drags from 60% to 40% of the year wheel's height, one fifth of it upward, which is
        // expected to move the year by exactly one.
        drag(years, 10, years.getHeight() * 0.6f, 10, years.getHeight() * 0.4f);
        Calendar next = Calendar.getInstance();
        next.add(Calendar.YEAR, 1);
        // The expected text is year, month counted from 1, and day, with no leading zeros.
        String picked = next.get(Calendar.YEAR) + "-" + (next.get(Calendar.MONTH) + 1) + "-" + next.get(Calendar.DAY_OF_MONTH);
        assertEquals(picked, date.getText().toString());
        b.contactNotes.setText("Met in Lisbon");
        b.tvSave.performClick();

        assertTrue(activityOf(b.tvSave).isFinishing());
        // Pausing and resuming the list makes it load again, and waitFor then expects Carla's
        // single row.
        main.pause().resume();
        RecyclerView rows = list(main.get()).rcView;
        waitFor(() -> rows.getChildCount() == 1
                && ItemContactNewBinding.bind(rows.getChildAt(0)).tvName.getText().toString().equals("Carla Diaz"));
        // The two number rows are expected to be saved with labels 1 and 2.
        assertEquals("Carla Diaz|tel 0901 111 222 1|tel 0902 333 444 2|mail carla@mail.com|adr 1 Main St, Lisbon|date "
                + picked + "|note Met in Lisbon", summary(stored().get(0)));
    }

    @Test
    public void deletedRowIsLeftOutAndNoNameOrNoNumberStoresNothing() throws Exception {
        ActivityAddContactBinding b = openAdd();
        b.contactFamilyName.setText("Diaz");
        View first = addRow(b.contactNumbersAddNewHolder, b.contactNumbersHolder, R.id.contact_number, "0901 111 222");
        // Only a family name and a number so far: the save is refused.
        b.tvSave.performClick();
        assertEquals("Please fill in more", ShadowToast.getTextOfLatestToast());
        b.contactGiveName.setText("Carla");
        // Now there is a given name, but deleting the only number row leaves no number.
        first.findViewById(R.id.iv_delete_item).performClick();
        // Cleared so the assertion below sees the second refusal and not the toast left by the
        // first.
        ShadowToast.reset();
        b.tvSave.performClick();
        assertEquals("Please fill in more", ShadowToast.getTextOfLatestToast());
        assertTrue(stored().isEmpty());

        addRow(b.contactNumbersAddNewHolder, b.contactNumbersHolder, R.id.contact_number, "0901 111 222");
        // An email row is added and deleted at once. The saved contact below has no mail, and its
        // one number has label 1.
        addRow(b.contactEmailsAddNewHolder, b.contactEmailsHolder, R.id.contact_email, "carla@mail.com")
                .findViewById(R.id.iv_delete_item).performClick();
        b.tvSave.performClick();
        assertEquals("Carla Diaz|tel 0901 111 222 1|note ", summary(stored().get(0)));
    }

    /** Taps the photo link and answers the chooser with the picture; the form shows it round. */
    private static void pickPhoto(TextView link, ImageView photo, File png) throws Exception {
        link.performClick();
        ShadowActivity form = shadowOf(activityOf(link));
        // The photo link must start a chooser for a result.
        ShadowActivity.IntentForResult chooser = form.getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_CHOOSER, chooser.intent.getAction());
        // The photo is cleared first, so waitFor only passes once the picked image has been
        // loaded.
        photo.setImageDrawable(null);
        // Answers the chooser as if the file had been picked.
        form.receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        waitFor(() -> photo.getDrawable() instanceof BitmapDrawable);
        // The 4 x 2 picture is cropped to the square around the circle (a plain fit would be 2:1).
        Bitmap shown = ((BitmapDrawable) photo.getDrawable()).getBitmap();
        assertEquals(shown.getWidth(), shown.getHeight());
    }

    /** The photo of the stored contact (the stream stays open: closing it needs java.io opened). */
    private byte[] storedPhoto() throws Exception {
        // The contact's photo is a URI string, opened through the ContentResolver.
        return ContactUtil.getBytes(app.getContentResolver().openInputStream(Uri.parse(stored().get(0).getPhoto())));
    }

    @Test
    public void photoPickedThroughChooserShowsRoundAndIsSavedOnEitherScreen() throws Exception {
        File png = new File(app.getCacheDir(), "photo.png");
        ImageIO.write(new BufferedImage(4, 2, BufferedImage.TYPE_INT_RGB), "png", png);
        ActivityAddContactBinding b = carlaForm();
        pickPhoto(b.tvaddPhoto, b.contactPhoto, png);
        b.tvSave.performClick();
        // The stored bytes must equal the file's, so the full picture is saved and not the square
        // shown in the form.
        assertArrayEquals(Files.readAllBytes(png.toPath()), storedPhoto());

        // Rewritten as ARGB, which gives different PNG bytes, so the next check shows that the
        // edit really replaced the photo.
        ImageIO.write(new BufferedImage(4, 2, BufferedImage.TYPE_INT_ARGB), "png", png);
        ActivityEditContactBinding e = openEdit(stored().get(0));
        pickPhoto(e.tvaddPhoto, e.contactPhoto, png);
        e.tvSave.performClick();
        assertArrayEquals(Files.readAllBytes(png.toPath()), storedPhoto());
    }

    private static void okWithoutAPick(View ringtoneRow) {
        ringtoneRow.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void ringtonePickedFromDeviceListIsSavedAndOkWithoutAPickChangesNothing() throws Exception {
        // Gives ShadowMediaPlayer a 1000 ms entry for Chime, so picking it can play a preview
        // under Robolectric.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, BuiltInRingtones.CHIME), new ShadowMediaPlayer.MediaInfo(1000, 0));
        ActivityAddContactBinding b = carlaForm();
        // OK with no pick comes first. The form must still save Chime, and not a default, once
        // Chime is picked.
        okWithoutAPick(b.ringtone);
        b.ringtone.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView list = dialog.getListView();
        List<Object> titles = new ArrayList<>();
        for (int i = 0; i < list.getCount(); i++) titles.add(list.getItemAtPosition(i));
        // The default row comes first, then the media store's tones in row order.
        assertEquals(Arrays.asList("Set to Default", "Bell", "Chime"), titles);
        // Position 2 is Chime.
        list.performItemClick(null, 2, 2);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Chime", b.tvTitleSong.getText().toString());
        b.tvSave.performClick();
        assertEquals(BuiltInRingtones.CHIME.toString(), stored().get(0).getRingtone());

        ActivityEditContactBinding e = openEdit(stored().get(0));
        // On the edit form, OK with no pick must leave the stored Chime as it is.
        okWithoutAPick(e.ringtone);
        e.tvSave.performClick();
        assertEquals(BuiltInRingtones.CHIME.toString(), stored().get(0).getRingtone());
    }

    /** A Contacts provider that refuses every batch. */
    public static class RefusingProvider extends ContactsProviderStub {
        @Override
        public ContentProviderResult[] applyBatch(ArrayList<ContentProviderOperation> operations)
                throws OperationApplicationException {
            // Every batch fails with OperationApplicationException.
            throw new OperationApplicationException("refused");
        }
    }

    @Test
    public void saveThatCannotBeDoneSaysSoAndKeepsTheFormOpen() {
        ActivityAddContactBinding b = carlaForm();
        // The provider is swapped only after the form is open, so only the save meets the refusal.
        Robolectric.setupContentProvider(RefusingProvider.class, "com.android.contacts");
        b.tvSave.performClick();
        assertEquals("Create contact failed", ShadowToast.getTextOfLatestToast());
        assertFalse(activityOf(b.tvSave).isFinishing());

        // The edit screen opened without a contact has none to update.
        Activity edit = Robolectric.buildActivity(ContactEditActivity.class).setup().get();
        ActivityEditContactBinding e = ActivityEditContactBinding.bind(edit.findViewById(R.id.contact_wrapper));
        e.contactGiveName.setText("Carla");
        // The form just opened, so the click time is cleared to let Save be handled.
        BaseActivity.timeClick = 0;
        e.tvSave.performClick();
        assertEquals("Update contact failed", ShadowToast.getTextOfLatestToast());
        assertFalse(edit.isFinishing());
    }

    @Test
    public void editScreenShowsStoredValuesAndSavesTheChanges() throws Exception {
        ActivityEditContactBinding b = openEdit(storeCarla());
        // Save writes what the rows show, so the unchanged values below were in their rows.
        assertEquals("0902 333 444", ((TextView) b.contactNumbersHolder.getChildAt(1).findViewById(R.id.contact_number)).getText().toString());
        assertEquals("Met in Lisbon", b.contactNotes.getText().toString());

        // Deletes the second number and adds a website row, whose field also uses the
        // contact_email id.
        b.contactNumbersHolder.getChildAt(1).findViewById(R.id.iv_delete_item).performClick();
        addRow(b.contactUrlAddNewHolder, b.contactUrlHolder, R.id.contact_email, "carla.example.com");
        b.contactNotes.setText("Moved to Porto");
        b.tvSave.performClick();
        assertTrue(activityOf(b.tvSave).isFinishing());
        // Expects the second number gone, the website added, the new note, and the email, address
        // and date kept.
        assertEquals("Carla Diaz|tel 0901 111 222 1|mail carla@mail.com|adr 1 Main St, Lisbon|date 1990-3-5"
                + "|url carla.example.com|note Moved to Porto", summary(stored().get(0)));
    }

    private static boolean swipeCloses(Activity form) {
        View screen = form.getWindow().getDecorView();
        // A drag at y 300 from x 5, the left edge, to 60% of the screen width. The result is
        // whether the form began to finish.
        drag(screen, 5, 300, screen.getWidth() * 0.6f, 300);
        return form.isFinishing();
    }

    @Test
    public void swipeToTheSideClosesEitherScreenWithoutSaving() throws Exception {
        assertTrue(swipeCloses(activityOf(carlaForm().tvSave)));
        // Closing the add form by swipe stored nothing.
        assertTrue(stored().isEmpty());
        ActivityEditContactBinding edit = openEdit(storeCarla());
        edit.contactNotes.setText("Moved to Porto");
        assertTrue(swipeCloses(activityOf(edit.tvSave)));
        // The swipe dropped the edited note, so the stored one is unchanged.
        assertEquals("Met in Lisbon", stored().get(0).getNote());
    }
}
