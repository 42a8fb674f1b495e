/*
 * Writes contacts with ContactUtil.addContact and update into ContactsProviderStub and reads them
 * back with ContactHelper.getListContact. The tests check that every value, type and label returns
 * on the right field, and that a custom ringtone is stored and then replaced. setUp registers the
 * provider before each test, and loadOne insists on exactly one contact after each add.
 */
package vn.com.solnevel;

import android.app.Application;

import androidx.test.core.app.ApplicationProvider;

import com.android.contacts.ContactsProviderStub;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import vn.com.solnevel.db.ContactHelper;
import vn.com.solnevel.model.contact.Address;
import vn.com.solnevel.model.contact.Birthday;
import vn.com.solnevel.model.contact.Contact;
import vn.com.solnevel.model.contact.EmailContact;
import vn.com.solnevel.model.contact.Organization;
import vn.com.solnevel.model.contact.PhoneNumber;
import vn.com.solnevel.model.contact.RelateName;
import vn.com.solnevel.model.contact.Social;
import vn.com.solnevel.model.contact.Website;
import vn.com.solnevel.utils.ContactUtil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Contacts written by ContactUtil into the Contacts stand-in and read back by ContactHelper.
 */
@RunWith(RobolectricTestRunner.class)
public class ContactDataTest {
    /**
     * A ringtone URI that is only stored and read back as text; no media store is registered in
     * these tests.
     */
    private static final String TONE = "content://media/internal/audio/media/7";
    private Application app;
    /**
     * Set by the completion callback. The test asserts it right after addContact returns, so it
     * expects the callback to have run before that return.
     */
    private boolean finished;

    @Before
    public void setUp() {
        app = ApplicationProvider.getApplicationContext();
        Robolectric.setupContentProvider(ContactsProviderStub.class, "com.android.contacts");
    }

    private void addAnna(String ringtone) throws Exception {
        // The id and lookup key are null and each item id is -1, as for a new contact. Each item
        // uses a different type and label, so a mix-up between fields shows in the strings
        // compared below.
        Contact anna = new Contact(null, null, ringtone, "Anna", "", "Bell",
                Arrays.asList(new PhoneNumber(-1, "0912 345 678", "mobile", 2),
                        new PhoneNumber(-1, "024 3333 4444", "work", 3)),
                list(new EmailContact(-1, "anna@bell.com", "home", 1)),
                list(new Birthday(-1, "1990-5-17", "birthday", 3)),
                list(new Address(-1, "1 Main St", "Hanoi", "Ba Dinh", "10000", 2)),
                list(new RelateName(-1, "Carl", "brother", 2)),
                list(new Social(-1, "anna.bell", "Skype", 4)),
                new Organization("Acme"),
                list(new Website(-1, "bell.com", "blog", 2)), "Likes tea");
        ContactUtil.addContact(app, null, anna, () -> finished = true);
    }

    private static <T> List<T> list(T item) {
        // A mutable one-element list, since Collections.singletonList alone cannot be changed.
        return new ArrayList<>(Collections.singletonList(item));
    }

    private List<Contact> load() {
        // Waits for the first list that the observable emits.
        return ContactHelper.getListContact(app).toBlocking().first();
    }

    private Contact loadOne() {
        List<Contact> contacts = load();
        assertEquals(1, contacts.size());
        return contacts.get(0);
    }

    @Test
    public void addedContactLoadsBackWithEveryValueAndType() throws Exception {
        addAnna(null);
        assertTrue(finished);
        Contact c = loadOne();
        assertEquals("Anna Bell", c.getName());
        assertEquals(2, c.getNumbers().size());
        // The numbers are expected back in the order they were added: mobile first, then work.
        PhoneNumber n = c.getNumbers().get(1);
        assertEquals("0912 345 678/mobile/2", c.getNumbers().get(0).getNumber() + "/"
                + c.getNumbers().get(0).getType() + "/" + c.getNumbers().get(0).getLabel());
        assertEquals("024 3333 4444/work/3", n.getNumber() + "/" + n.getType() + "/" + n.getLabel());
        EmailContact e = c.getEmailContacts().get(0);
        assertEquals("anna@bell.com/home/1", e.getEmail() + "/" + e.getType() + "/" + e.getLable());
        Address a = c.getAddress().get(0);
        // The Address constructor's second and third strings come back as country and city, so
        // "Hanoi" is read by getCountry and "Ba Dinh" by getCity.
        assertEquals("1 Main St/Hanoi/Ba Dinh/10000/2", a.getStreet() + "/" + a.getCountry() + "/"
                + a.getCity() + "/" + a.getPostcode() + "/" + a.getType());
        Birthday b = c.getBirthdays().get(0);
        assertEquals("1990-5-17/birthday/3", b.getTitle() + "/" + b.getType() + "/" + b.getLabel());
        Website w = c.getWebsites().get(0);
        assertEquals("bell.com/blog/2", w.getTitle() + "/" + w.getType() + "/" + w.getLabel());
        RelateName r = c.getRelateNames().get(0);
        assertEquals("Carl/brother/2", r.getTitle() + "/" + r.getType() + "/" + r.getLabel());
        Social s = c.getSocialList().get(0);
        assertEquals("anna.bell/Skype/4", s.getTitle() + "/" + s.getType() + "/" + s.getLabel());
        assertEquals("Likes tea", c.getNote());
        assertEquals("Acme", c.getOrganization().getCompany());
        assertFalse(c.isFavorite());
        // The edit screen gets the contact as JSON.
        Contact copy = App.getAppThis().getGson().fromJson(App.getAppThis().getGson().toJson(c), Contact.class);
        // A Gson round trip must keep the ids the provider gave the numbers.
        assertEquals(c.getNumbers().get(1).getId(), copy.getNumbers().get(1).getId());
    }

    @Test
    public void pickedRingtoneIsTheCustomRingtone() throws Exception {
        addAnna(TONE);
        Contact old = loadOne();
        assertEquals(TONE, old.getRingtone());
        String other = "content://media/internal/audio/media/9";
        // Copies everything from the loaded contact, including its id and lookup key, and changes
        // only the ringtone to media row 9.
        Contact edited = new Contact(old.getId(), old.getLookupKey(), other, "Anna", "", "Bell",
                old.getNumbers(), old.getEmailContacts(), old.getBirthdays(), old.getAddress(),
                old.getRelateNames(), old.getSocialList(), old.getOrganization(), old.getWebsites(), old.getNote());
        // update gets both the edited and the loaded contact.
        ContactUtil.update(app, null, edited, old, () -> finished = true);
        // The provider now holds the new URI in place of TONE.
        assertEquals(other, loadOne().getRingtone());
    }
}
