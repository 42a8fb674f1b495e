/*
 * Drives the contact list adapters under Robolectric. Each test builds contacts with contact and
 * sections, then show puts the adapter in a RecyclerView on a plain Activity and lays it out so
 * the rows exist as children. The test then checks the bound text, the started Intent, a toast, or
 * the dialog and what it wrote to ContactsProviderStub. The last test inflates every generated
 * binding class by reflection and checks that each view field was filled. JUnit makes a new
 * instance for each test, so the only shared state, the activity field, is fresh every time.
 */
package vn.com.solnevel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.provider.ContactsContract;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.MeasureSpec;
import android.widget.TextView;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import androidx.viewbinding.ViewBinding;

import com.android.contacts.ContactsProviderStub;
import com.torteren.contact.thecontact.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import vn.com.solnevel.adapter.ContactAdapter;
import vn.com.solnevel.adapter.ContactAdapterNew;
import vn.com.solnevel.adapter.ContactFavAdapter;
import vn.com.solnevel.adapter.viewholder.ContactViewHolder;
import vn.com.solnevel.db.ContactHelper;
import vn.com.solnevel.model.contact.Contact;
import vn.com.solnevel.model.contact.PhoneNumber;
import vn.com.solnevel.ui.ContactDetailActivity;
import vn.com.solnevel.ui.main.ContactSectionEntity;

@RunWith(RobolectricTestRunner.class)
public class AdaptersTest {
    /**
     * setup() takes the Activity to resumed, so setContentView and startActivity work on it, and
     * its shadow records started intents.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /**
     * Each extra number becomes a PhoneNumber with first argument 1, type "Mobile" and label 2.
     * The lookup key, ringtone, middle name and note are empty, the organization is null and the
     * other lists are empty, so the shown name is just given plus family, as in "Anna Bell".
     */
    private static Contact contact(String id, String give, String family, String... numbers) {
        List<PhoneNumber> list = new ArrayList<>();
        for (String n : numbers) list.add(new PhoneNumber(1, n, "Mobile", 2));
        return new Contact(id, "", "", give, "", family, list, new ArrayList<>(), new ArrayList<>(),
                new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), null, new ArrayList<>(), "");
    }

    /**
     * Header A, Anna, header B, Bob: the contact rows land at adapter positions 1 and 3, which the
     * tests index by. It is wrapped in an ArrayList, so the list is mutable, unlike the fixed-size
     * Arrays.asList view.
     */
    private static List<ContactSectionEntity> sections(Contact anna, Contact bob) {
        return new ArrayList<>(Arrays.asList(new ContactSectionEntity(true, "A"), new ContactSectionEntity(anna),
                new ContactSectionEntity(true, "B"), new ContactSectionEntity(bob)));
    }

    /** Shows the adapter in a RecyclerView on the screen and lays it out. */
    private RecyclerView show(RecyclerView.Adapter<?> adapter) {
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        // Attaching the list to the window lets its rows take clicks and start activities.
        activity.setContentView(list);
        layout(list);
        return list;
    }

    private static void layout(RecyclerView list) {
        // Runs work already posted to the main looper, such as adapter notifications, before the
        // pass below.
        shadowOf(Looper.getMainLooper()).idle();
        // A measure and layout at a fixed 480 by 800 makes the RecyclerView create and bind its
        // rows. The tests expect every row to fit, so getChildAt(i) is adapter position i.
        list.measure(MeasureSpec.makeMeasureSpec(480, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(800, MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
    }

    private static String text(View row, int id) {
        // If the id is missing or is not a TextView, the test fails with an exception here rather
        // than an assertion.
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void contactAdapterShowsHeadersAndContactsInDataOrder() {
        // Expects one child per section entry in data order: the headers in R.id.header and the
        // contacts in R.id.name.
        RecyclerView list = show(new ContactAdapter(sections(contact("1", "Anna", "Bell"), contact("2", "Bob", "Stone")), null));
        assertEquals(4, list.getChildCount());
        assertEquals("A", text(list.getChildAt(0), R.id.header));
        assertEquals("Anna Bell", text(list.getChildAt(1), R.id.name));
        assertEquals("B", text(list.getChildAt(2), R.id.header));
        assertEquals("Bob Stone", text(list.getChildAt(3), R.id.name));
    }

    @Test
    public void contactAdapterTapOpensDetailOfThatContact() {
        RecyclerView list = show(new ContactAdapter(sections(contact("1", "Anna", "Bell"), contact("2", "Bob", "Stone")), null));
        // Bob is position 3. The contact travels as a JSON string under "contact" and is decoded
        // with the app's own Gson.
        list.getChildAt(3).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ContactDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Bob Stone", App.getAppThis().getGson().fromJson(next.getStringExtra("contact"), Contact.class).getName());
    }

    @Test
    public void contactAdapterWithSearchTextShowsTheMatchingNumber() {
        // With "0912" as the search text, Bob's second number is the one that matches. The row is
        // expected to show that number and not his first, "0123 456".
        ContactAdapter adapter = new ContactAdapter(sections(contact("1", "Anna", "Bell"),
                contact("2", "Bob", "Stone", "0123 456", "0912 345 678")), "0912", null);
        RecyclerView list = show(adapter);
        TextView number = list.getChildAt(3).findViewById(R.id.phoneNumber);
        assertEquals(View.VISIBLE, number.getVisibility());
        assertEquals("0912 345 678", number.getText().toString());
        // Bob's row recycled for Anna, who has no numbers.
        adapter.onBindViewHolder((ContactViewHolder) list.getChildViewHolder(list.getChildAt(3)), 1);
        // The same TextView must end up cleared for Anna and must not keep Bob's number.
        assertEquals("", number.getText().toString());
    }

    @Test
    public void favAdapterAddStarsContactInProviderAndCallsUpdate() {
        // Registers ContactsProviderStub under the Contacts authority, so the app's
        // ContentResolver calls reach it.
        Robolectric.setupContentProvider(ContactsProviderStub.class, "com.android.contacts");
        Context app = ApplicationProvider.getApplicationContext();
        // One empty raw contact gives the provider a contact row. Bob takes its _ID, so starring
        // him changes a row that exists.
        app.getContentResolver().insert(ContactsContract.RawContacts.CONTENT_URI, new ContentValues());
        String id = contactColumn(ContactsContract.Contacts._ID);
        Contact bob = contact(id, "Bob", "Stone", "0912");
        // A one-element array works as a counter, because a lambda can only capture effectively
        // final locals.
        int[] updates = {0};
        RecyclerView list = show(new ContactFavAdapter(sections(contact("1", "Anna", "Bell"), bob), null, null, () -> updates[0]++));
        list.getChildAt(3).performClick();
        // Tapping Bob opens a dialog. Its tvAdd is expected to mark him favorite in memory, write
        // STARRED "1" to the provider and call the callback once.
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tvAdd).performClick();
        assertEquals(1, updates[0]);
        assertTrue(bob.isFavorite());
        assertEquals("1", contactColumn(ContactsContract.Contacts.STARRED));
        // getListContact returns an observable, and toBlocking().first() waits for its first list.
        assertTrue(ContactHelper.getListContact(app).toBlocking().first().get(0).isFavorite());
    }

    /** The column of the only contact in the Contacts provider. */
    private static String contactColumn(String column) {
        // The projection has one column, so index 0 is it. try-with-resources closes the cursor,
        // and the moveToFirst assertion fails when the provider has no contact.
        try (Cursor c = ApplicationProvider.getApplicationContext().getContentResolver()
                .query(ContactsContract.Contacts.CONTENT_URI, new String[]{column}, null, null, null)) {
            assertTrue(c.moveToFirst());
            return c.getString(0);
        }
    }

    @Test
    public void favAdapterTapOnContactWithoutNumbersAsksForANumber() {
        // Here Bob has no numbers, so the tap is expected only to toast the add_phone_number text.
        RecyclerView list = show(new ContactFavAdapter(sections(contact("1", "Anna", "Bell"), contact("2", "Bob", "Stone")), null, null, null));
        list.getChildAt(3).performClick();
        assertEquals(activity.getString(R.string.add_phone_number), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void contactAdapterNewSetDataRebindsChangedRowsInPlaceWithTheirHeaders() {
        // This adapter starts empty and receives its contacts through setData.
        ContactAdapterNew adapter = new ContactAdapterNew(activity, null);
        RecyclerView list = show(adapter);
        adapter.setData(Arrays.asList(contact("1", "Anna", "Bell"), contact("2", "Bob", "Stone"),
                contact("3", "Carla", "Diaz"), contact("4", "Cora", "Fox")));
        layout(list);
        // Bob is at position 1 of the first data. His View is kept to check, after the second
        // setData, whether the adapter reused it.
        View bob = list.getChildAt(1);
        // The second data puts Alex first, removes Carla, keeps Anna and Cora, and renames Bob to
        // Bobby under the same id 2.
        adapter.setData(Arrays.asList(contact("5", "Alex", "King"), contact("1", "Anna", "Bell"),
                contact("2", "Bobby", "Stone"), contact("4", "Cora", "Fox")));
        layout(list);
        // The same View object at position 2 shows that the change came out as a move and a rebind
        // of Bob's existing row, not as a new row.
        assertSame(bob, list.getLayoutManager().findViewByPosition(2));
        List<String> rows = new ArrayList<>();
        // A header shows only on the first row of each letter: A on Alex, none on Anna, B on
        // Bobby, and C now on Cora, since Carla is gone.
        for (int i = 0; i < 4; i++) {
            View row = list.getLayoutManager().findViewByPosition(i);
            rows.add((row.findViewById(R.id.rlHeader).getVisibility() == View.VISIBLE ? text(row, R.id.tvHeader) + " " : "")
                    + text(row, R.id.tvName));
        }
        assertEquals(Arrays.asList("A Alex King", "Anna Bell", "B Bobby Stone", "C Cora Fox"), rows);
    }

    @Test
    public void everyBindingClassInflatesWithAllItsViews() throws Exception {
        // Inflating under the app's BaseTheme lets the theme attributes that the layouts use
        // resolve.
        LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(activity, R.style.BaseTheme));
        String pkg = "com.torteren.contact.thecontact.databinding";
        // Lists the class files of the databinding package on the test classpath. new File(URI)
        // needs a file: URI, so this works only when the classes sit in a directory.
        String[] files = new File(getClass().getClassLoader().getResource(pkg.replace('.', '/')).toURI()).list();
        // File.list has no set order, so sorting keeps the inflate order and the first failure
        // stable from run to run.
        Arrays.sort(files);
        int count = 0;
        for (String file : files) {
            if (!file.endsWith("Binding.class")) continue;
            Class<?> type = Class.forName(pkg + "." + file.replace(".class", ""));
            ViewBinding binding;
            try {
                // Calls the static inflate(LayoutInflater) that each binding class has. Reflection
                // wraps its exceptions, so the cause is unwrapped below under the class name.
                binding = (ViewBinding) type.getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
            } catch (InvocationTargetException e) {
                throw new AssertionError(type.getSimpleName(), e.getCause());
            }
            assertNotNull(type.getSimpleName(), binding.getRoot());
            // getFields gives the public fields, and the non-static ones are the bound views. A
            // null one means its id was not found in the inflated layout.
            for (Field field : type.getFields()) {
                if (!Modifier.isStatic(field.getModifiers())) assertNotNull(type.getSimpleName() + "." + field.getName(), field.get(binding));
            }
            count++;
        }
        // The count of binding classes found. It must change whenever the number of generated
        // binding classes changes.
        assertEquals(28, count);
    }
}
