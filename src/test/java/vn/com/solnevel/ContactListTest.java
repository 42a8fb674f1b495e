/*
 * Robolectric tests of the contact list that MainActivity shows in its container fragment, run
 * against contacts written through ContactUtil into a provider registered under the
 * "com.android.contacts" authority. Each test starts MainActivity, takes the ContactFragmentNew
 * binding, and reads the RecyclerView's laid-out rows as strings with rows(). waitFor polls those
 * strings while it moves real time and the main looper's clock forward, so background loads and
 * delayed search updates can finish. The tests cover letter headers, the fast-scroll index, search
 * by name and by number, the permission overlay, and opening ContactDetailActivity from a row or
 * from a tel: link.
 */
package vn.com.solnevel;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.test.core.app.ApplicationProvider;

import com.android.contacts.ContactsProviderStub;
import com.torteren.contact.thecontact.R;
import com.torteren.contact.thecontact.databinding.FragmentContactNewBinding;
import com.torteren.contact.thecontact.databinding.ItemContactNewBinding;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import rx.plugins.RxJavaHooks;
import rx.schedulers.TestScheduler;
import vn.com.solnevel.model.contact.Contact;
import vn.com.solnevel.model.contact.PhoneNumber;
import vn.com.solnevel.ui.ContactDetailActivity;
import vn.com.solnevel.ui.main.ContactFragmentNew;
import vn.com.solnevel.ui.main.MainActivity;
import vn.com.solnevel.utils.ContactUtil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The contact list from the app's start, with "Bob Stone", "anna Bell" and "Ánh Nguyễn" in the
 * Contacts stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class ContactListTest {
    /**
     * Both contacts permissions, granted in setUp and denied in the permission test; that test
     * grants back only what the activity asks for.
     */
    private static final String[] CONTACTS = {Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS};
    /**
     * Set fresh by setUp before each test; add() and the permission shadows use it.
     */
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = ApplicationProvider.getApplicationContext();
        // The provider has to be registered before add() writes anything, since
        // ContactUtil.addContact stores through the resolver under this authority.
        Robolectric.setupContentProvider(ContactsProviderStub.class, "com.android.contacts");
        shadowOf(app).grantPermissions(CONTACTS);
        // These three contacts are the ones ALL expects, so any test that compares with ALL relies
        // on exactly this set.
        add("Bob", "Stone", "0912 345 678");
        add("anna", "Bell", "+84 24 3333 4444");
        add("Ánh", "Nguyễn", "0987 654 321");
    }

    private void add(String given, String family, String number) throws Exception {
        // The given name is the fourth constructor argument and the family name the sixth, and the
        // contact gets a single "mobile" number. The callback is empty, so nothing here waits on
        // it.
        ContactUtil.addContact(app, null, new Contact(null, null, null, given, null, family,
                Collections.singletonList(new PhoneNumber(-1, number, "mobile", 2)),
                null, null, null, null, null, null, null, null), () -> { });
    }

    private MainActivity start(Intent intent) {
        // setup() runs the activity through create, start and resume, so the fragment and its
        // binding exist once this returns. The intent lets a test pass a tel: link.
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    private static FragmentContactNewBinding list(MainActivity activity) {
        // Throws a ClassCastException if the container holds some other fragment, for example
        // after settings has been opened.
        return ((ContactFragmentNew) activity.getSupportFragmentManager()
                .findFragmentById(R.id.container)).binding;
    }

    /** Lets the background load, the search timer and the layout run until the check holds. */
    private static void waitFor(BooleanSupplier check) throws InterruptedException {
        // At most 100 rounds. Each round sleeps 50 ms of real time so background threads can make
        // progress, then advances the paused main looper 50 ms so delayed posts run. That gives
        // roughly 5 s of each before the final assert fails the test.
        for (int i = 0; i < 100 && !check.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertTrue(check.getAsBoolean());
    }

    /** The rows on screen, as name, number when shown, and header when shown. */
    private static List<String> rows(FragmentContactNewBinding list) {
        List<String> rows = new ArrayList<>();
        // Reads only the views that are currently attached, not the adapter, so rows scrolled out
        // of view are not counted.
        for (int i = 0; i < list.rcView.getChildCount(); i++) {
            ItemContactNewBinding row = ItemContactNewBinding.bind(list.rcView.getChildAt(i));
            // A visible header is put in front of the name with ":" and a visible number is
            // appended after "/". "Bob Stone" with header "B" and a hidden number gives "B:Bob
            // Stone". A visible but empty number leaves a trailing "/", as in "A:Abe Bell/".
            rows.add((row.rlHeader.getVisibility() == View.VISIBLE ? row.tvHeader.getText() + ":" : "")
                    + row.tvName.getText()
                    + (row.tvPhoneNumber.getVisibility() == View.VISIBLE ? "/" + row.tvPhoneNumber.getText() : ""));
        }
        return rows;
    }

    private static void assertDetailOf(String name, Intent intent) {
        assertEquals(ContactDetailActivity.class.getName(), intent.getComponent().getClassName());
        // The "contact" extra is a JSON string, parsed back with the app's own Gson before its
        // name is compared.
        assertEquals(name, App.getAppThis().getGson()
                .fromJson(intent.getStringExtra("contact"), Contact.class).getName());
    }

    /**
     * Only the first row of each letter group shows its header. "Ánh Nguyễn" and "anna Bell" both
     * sit under "A" despite the accent and the lowercase letter, and numbers are hidden outside
     * search.
     */
    private static final List<String> ALL = Arrays.asList("A:Ánh Nguyễn", "anna Bell", "B:Bob Stone");

    @Test
    public void listShowsContactsSortedUnderLetterHeaders() throws Exception {
        FragmentContactNewBinding list = list(start(new Intent()));
        waitFor(() -> rows(list).equals(ALL));
        assertEquals(View.GONE, list.rlPermission.getVisibility());
        // Index child 0 is not checked; the letters start at child 1.
        assertEquals("A", ((TextView) list.fastScrollView.getChildAt(1)).getText().toString());
        assertEquals("B", ((TextView) list.fastScrollView.getChildAt(2)).getText().toString());
    }

    @Test
    public void laterStartShowsTheCachedContactsAtOnceThenTheFullLoad() throws Exception {
        FragmentContactNewBinding first = list(start(new Intent()));
        waitFor(() -> rows(first).equals(ALL));
        // Carla is written after the first list has loaded, so only a fresh full load can show
        // her.
        add("Carla", "Diaz", "0901 111 222");
        // The full load waits until the scheduler is let run.
        TestScheduler load = new TestScheduler();
        // Every Schedulers.newThread() request now gets this TestScheduler, whose queued work runs
        // only when triggerActions is called.
        RxJavaHooks.setOnNewThreadScheduler(scheduler -> load);
        try {
            FragmentContactNewBinding later = list(start(new Intent()));
            // The held load cannot have produced these three rows yet, so they come from the path
            // the test names as cached.
            waitFor(() -> rows(later).equals(ALL));
            load.triggerActions();
            waitFor(() -> rows(later).equals(Arrays.asList("A:Ánh Nguyễn", "anna Bell", "B:Bob Stone", "C:Carla Diaz")));
        } finally {
            // Restores the normal schedulers so later tests do not queue work on a scheduler that
            // never runs.
            RxJavaHooks.reset();
        }
    }

    @Test
    public void searchFiltersByNameAndNumberAndCancelAndDeleteClearIt() throws Exception {
        FragmentContactNewBinding list = list(start(new Intent()));
        waitFor(() -> rows(list).equals(ALL));
        list.etSearch.requestFocus();
        list.etSearch.setText("anh");
        // "anh" matches "Ánh" despite the accent but not "anna" (a-n-n-a). Search rows also show
        // the number.
        waitFor(() -> rows(list).equals(Collections.singletonList("A:Ánh Nguyễn/0987 654 321")));
        // "0912" is matched against the numbers, not the names.
        list.etSearch.setText("0912");
        waitFor(() -> rows(list).equals(Collections.singletonList("B:Bob Stone/0912 345 678")));
        assertEquals(View.VISIBLE, list.tvCancel.getVisibility());
        list.tvCancel.performClick();
        // Cancel brings back the full list with numbers hidden again.
        waitFor(() -> rows(list).equals(ALL));
        list.etSearch.setText("bell");
        // The delete icon is checked only once its visibility has updated after the text change.
        waitFor(() -> list.ivDelete.getVisibility() == View.VISIBLE);
        list.ivDelete.performClick();
        assertEquals("", list.etSearch.getText().toString());
    }

    @Test
    public void searchRowOfAContactWithoutNumbersShowsNoNumberOfAnEarlierRow() throws Exception {
        // A contact with an empty number list, which becomes a fourth row at "A".
        ContactUtil.addContact(app, null, new Contact(null, null, null, "Abe", null, "Bell", Collections.emptyList(),
                null, null, null, null, null, null, null, null), () -> { });
        FragmentContactNewBinding list = list(start(new Intent()));
        waitFor(() -> rows(list).size() == 4);
        // Searching by number first puts Bob's number on screen, so the next search shows whether
        // that number stays on a reused row.
        list.etSearch.setText("0912");
        waitFor(() -> rows(list).equals(Collections.singletonList("B:Bob Stone/0912 345 678")));
        list.etSearch.setText("bell");
        // Abe Bell's number part is empty rather than "0912 345 678", and Abe sorts before anna.
        waitFor(() -> rows(list).equals(Arrays.asList("A:Abe Bell/", "anna Bell/+84 24 3333 4444")));
    }

    @Test
    public void tappingIndexLetterBringsItsFirstContactToTop() throws Exception {
        // Adds 2 contacts for each of the 18 letters C through T, which gives 39 contacts in all.
        for (char c = 'C'; c <= 'T'; c++) {
            add(c + "user1", null, "0100");
            add(c + "user2", null, "0200");
        }
        FragmentContactNewBinding list = list(start(new Intent()));
        // 20 letters A–T plus the extra child at index 0 makes 21. The wait also requires the last
        // child to have a height, so the letter positions are laid out before y is computed.
        waitFor(() -> list.fastScrollView.getChildCount() == 21 && list.fastScrollView.getChildAt(20).getHeight() > 0);
        TextView letter = null;
        for (int i = 0; i < list.fastScrollView.getChildCount(); i++) {
            TextView row = (TextView) list.fastScrollView.getChildAt(i);
            if (row.getText().toString().equals("K")) {
                letter = row;
            }
        }
        // The centre of the "K" entry in the index's own coordinates, which is what
        // dispatchTouchEvent on that view expects.
        float y = letter.getTop() + letter.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // Only ACTION_DOWN is sent; the jump has to happen on the touch itself.
        list.fastScrollView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, y, 0));
        LinearLayoutManager layout = (LinearLayoutManager) list.rcView.getLayoutManager();
        // Position 0 is Ánh, so a first visible position above 0 means the list has scrolled.
        waitFor(() -> layout.findFirstVisibleItemPosition() > 0);
        // The family name is null and numbers are hidden, so the row is just the header and
        // "Kuser1".
        assertEquals("K:Kuser1", rows(list).get(0));
    }

    @Test
    public void withoutPermissionOverlayAsksThroughDispatcherThenListLoads() throws Exception {
        shadowOf(app).denyPermissions(CONTACTS);
        MainActivity activity = start(new Intent());
        FragmentContactNewBinding list = list(activity);
        assertEquals(View.VISIBLE, list.rlPermission.getVisibility());
        // The click has to go through the activity's permission request; the shadow records it
        // instead of showing a dialog.
        list.tvGrantPermission.performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        String[] asked = request.requestedPermissions;
        // Robolectric does not answer the request itself, so the test grants exactly the asked
        // permissions and hands the result back with the same request code.
        shadowOf(app).grantPermissions(asked);
        int[] granted = new int[asked.length];
        Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
        activity.onRequestPermissionsResult(request.requestCode, asked, granted);
        waitFor(() -> rows(list).equals(ALL));
        assertEquals(View.GONE, list.rlPermission.getVisibility());
    }

    @Test
    public void telLinkOpensDetailOfContactWithThatNumber() throws Exception {
        // %2B is a percent-encoded '+', so the link carries +842433334444, which is anna Bell's
        // number without its spaces.
        MainActivity activity = start(new Intent(Intent.ACTION_VIEW, Uri.parse("tel:%2B842433334444")));
        // peek leaves the intent queued so that getNextStartedActivity below can take it.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertDetailOf("anna Bell", shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void tappingRowOpensThatContactsDetail() throws Exception {
        MainActivity activity = start(new Intent());
        FragmentContactNewBinding list = list(activity);
        waitFor(() -> rows(list).equals(ALL));
        // Row 1 is "anna Bell" in ALL order.
        list.rcView.getChildAt(1).performClick();
        assertDetailOf("anna Bell", shadowOf(activity).getNextStartedActivity());
    }
}
