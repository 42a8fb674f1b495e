/*
 * Runs the app's launcher activity under Robolectric against an in-memory contacts provider seeded
 * with four contacts, waits for the contact list to fill, prints the names it shows and, when
 * native graphics is on, saves a PNG of the screen. The test method registers the provider,
 * installs ringtones, grants permissions and writes every contact before the activity is built, so
 * the list's first load already sees them. addContact writes each contact as one batch of three
 * inserts, whose data rows point back at the raw contact created first in that batch.
 */
package vn.com.solnevel;

import android.Manifest;
import android.app.Application;
import android.content.ContentProviderOperation;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.provider.ContactsContract;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import com.android.contacts.ContactsProviderStub;
import com.torteren.contact.thecontact.R;
import com.torteren.contact.thecontact.databinding.FragmentContactNewBinding;
import com.torteren.contact.thecontact.databinding.ItemContactNewBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;

import vn.com.solnevel.ui.main.ContactFragmentNew;
import vn.com.solnevel.ui.main.MainActivity;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start (README): a phone whose Contacts provider holds a few contacts, and whose media
 * store its built-in ringtones, opens the launcher activity; the contacts it shows are printed and
 * the screen is written to target/start.png where Robolectric's native graphics runs (the pom's
 * start-picture profile, on Linux x86_64).
 * Run it with: mvn -B test -Dtest=StartExample
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class StartExample {

    @Test
    public void start() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        // Registering under ContactsContract.AUTHORITY makes every resolver call on a contacts URI
        // reach the stub; it must come before addContact, whose applyBatch would otherwise find no
        // provider.
        Robolectric.setupContentProvider(ContactsProviderStub.class, ContactsContract.AUTHORITY);
        BuiltInRingtones.install(app);
        // The shadow application reports both contacts permissions as granted, so permission
        // checks made through this context pass.
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS);
        addContact(app, "Bob", "Stone", "0912 345 678");
        addContact(app, "Anna", "Bell", "+84 24 3333 4444");
        addContact(app, "Ánh", "Nguyễn", "0987 654 321");
        addContact(app, "Carla", "Diaz", "0901 111 222");

        // setup() runs create, start, post-create, resume and visible, so the fragment in the
        // container is attached and laid out before its binding is read.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The cast assumes the fragment in R.id.container is a ContactFragmentNew, and the test
        // reads its binding field directly.
        FragmentContactNewBinding list = ((ContactFragmentNew) activity.getSupportFragmentManager()
                .findFragmentById(R.id.container)).binding;
        // The list loads on a background thread and shows its result on the main thread.
        for (int i = 0; i < 100 && list.rcView.getChildCount() < 4; i++) {
            // Sleeping in real time lets the background load run, and idleFor then runs what it
            // posted to the main looper. The loop stops once four rows exist or after 100 rounds
            // of 50 ms, about 5 seconds; with fewer rows it goes on and prints whatever is there.
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }

        System.out.println("Contacts on screen:");
        // getChildCount counts the row views the RecyclerView has laid out, not the adapter's
        // items.
        for (int i = 0; i < list.rcView.getChildCount(); i++) {
            System.out.println("  " + ItemContactNewBinding.bind(list.rcView.getChildAt(i)).tvName.getText());
        }
        // Without native graphics, drawing gives no real pixels, so the test ends after printing.
        if (!"NATIVE".equals(System.getProperty("robolectric.graphicsMode"))) {
            System.out.println("No picture written: Robolectric's native graphics is not on this machine");
            return;
        }
        View screen = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size, which the w360dp-h640dp qualifiers
        // decide.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (OutputStream out = new FileOutputStream("target/start.png")) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen written to target/start.png");
    }

    /** Stores a contact the way a phone's own contacts app does: a raw contact, its name, its number. */
    private static void addContact(Application app, String given, String family, String number) throws Exception {
        ArrayList<ContentProviderOperation> ops = new ArrayList<>();
        // A raw contact with null account type and name is a local contact tied to no account; its
        // result is index 0 of this batch.
        ops.add(ContentProviderOperation.newInsert(ContactsContract.RawContacts.CONTENT_URI)
                .withValue(ContactsContract.RawContacts.ACCOUNT_TYPE, null)
                .withValue(ContactsContract.RawContacts.ACCOUNT_NAME, null).build());
        // The back reference puts the id from result 0's URI into RAW_CONTACT_ID, so this name row
        // belongs to the raw contact inserted just above.
        ops.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, 0)
                .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE)
                .withValue(ContactsContract.CommonDataKinds.StructuredName.DISPLAY_NAME, given + " " + family)
                .withValue(ContactsContract.CommonDataKinds.StructuredName.GIVEN_NAME, given)
                .withValue(ContactsContract.CommonDataKinds.StructuredName.FAMILY_NAME, family).build());
        // Phone.NUMBER and Phone.TYPE are stored in the generic data1 and data2 columns, with TYPE
        // marking the number as mobile.
        ops.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, 0)
                .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE)
                .withValue(ContactsContract.CommonDataKinds.Phone.NUMBER, number)
                .withValue(ContactsContract.CommonDataKinds.Phone.TYPE, ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE)
                .build());
        // All three inserts go to the provider in one call, so the stub's applyBatch wraps them in
        // a single transaction.
        app.getContentResolver().applyBatch(ContactsContract.AUTHORITY, ops);
    }
}
