/*
 * Reads the device contacts into Contact objects and maps the provider's type keys to display
 * labels. getListContact defers readContacts until subscription; readContacts first builds one
 * Contact per row of the Contacts table, keyed by _ID, and then walks every Data row, using
 * readData to attach each row to its contact by MIME type. The label methods share one lookup that
 * treats keys as 1-based indexes into fixed arrays. setFavorite writes the star back to the
 * provider.
 */
package vn.com.solnevel.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import vn.com.solnevel.model.contact.Address;
import vn.com.solnevel.model.contact.Birthday;
import vn.com.solnevel.model.contact.Contact;
import vn.com.solnevel.model.contact.EmailContact;
import vn.com.solnevel.model.contact.Organization;
import vn.com.solnevel.model.contact.PhoneNumber;
import vn.com.solnevel.model.contact.RelateName;
import vn.com.solnevel.model.contact.Social;
import vn.com.solnevel.model.contact.Website;
import vn.com.solnevel.utils.CacheFile;

/**
 * Reads the contacts from the Contacts provider, each value from the column that ContactUtil
 * writes it to, and gives the label of each type key that the forms hand out. The type keys are
 * the provider's own TYPE values of each kind.
 */
public class ContactHelper {
    /**
     * Index key - 1 gives the label, so key 2 (the provider's mobile type) gives "mobile".
     */
    private static final String[] PHONE_TYPES = {"home", "mobile", "work", "work fax", "home fax",
            "pager", "other", "callback", "car", "company main", "ISDN", "main", "other fax", "radio",
            "telex", "TTY TDD", "work mobile", "work pager", "assistant", "MMS"};
    /**
     * Keys 1 to 4; any other key, including 0, becomes "other".
     */
    private static final String[] EMAIL_TYPES = {"home", "work", "other", "mobile"};
    // Event types 1 to 3 are the provider's; 4 has no type there and is shown as a custom date.
    private static final String[] EVENT_TYPES = {"anniversary", "other", "birthday", "custom"};
    private static final String[] RELATE_TYPES = {"assistant", "brother", "child", "domestic partner",
            "father", "friend", "manager", "mother", "parent", "partner", "referred by", "relative",
            "sister", "spouse"};
    // The IM protocols of the provider, AIM (0) to NetMeeting (8), as keys 1 to 9.
    private static final String[] SOCIAL_TYPES = {"AIM", "Windows Live", "Yahoo", "Skype", "QQ",
            "Hangouts", "ICQ", "Jabber", "NetMeeting"};
    private static final String[] ADDRESS_TYPES = {"home", "work", "other"};
    private static final String[] URL_TYPES = {"homepage", "blog", "profile", "home", "work", "FTP",
            "other"};

    /**
     * Loads every contact when subscribed, and keeps the result as the cache (ContactCache).
     */
    public static Observable<List<Contact>> getListContact(final Context context) {
        // Each subscription queries the provider again and rewrites the cache; an exception from
        // the query or the file write reaches the subscriber's onError instead of being thrown.
        return Observable.fromCallable(() -> {
            List<Contact> list = readContacts(context);
            // The cache is written before the list is emitted, so a later ContactCache read sees
            // at least this load.
            CacheFile.saveContacts(context, list);
            return list;
        });
    }

    private static List<Contact> readContacts(Context context) {
        // A LinkedHashMap keeps the order of the Contacts query and lets each Data row find its
        // contact by the same _ID string.
        Map<String, Contact> contacts = new LinkedHashMap<>();
        Cursor c = context.getContentResolver().query(ContactsContract.Contacts.CONTENT_URI,
                new String[]{ContactsContract.Contacts._ID, ContactsContract.Contacts.LOOKUP_KEY,
                        ContactsContract.Contacts.CUSTOM_RINGTONE, ContactsContract.Contacts.STARRED,
                        ContactsContract.Contacts.PHOTO_URI}, null, null, null);
        // A null cursor gives an empty list, and that empty list is then cached.
        if (c == null) {
            return new ArrayList<>();
        }
        while (c.moveToNext()) {
            // Names start as "" and the lists start empty and mutable, so readData can fill them;
            // organization stays null for a contact with no organization row.
            Contact contact = new Contact(c.getString(0), c.getString(1), c.getString(2), "", "", "",
                    new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), new ArrayList<>(),
                    new ArrayList<>(), new ArrayList<>(), null, new ArrayList<>(), "");
            // STARRED is 1 for a starred contact.
            contact.setFavorite(c.getInt(3) == 1);
            contact.setPhoto(c.getString(4));
            contacts.put(contact.getId(), contact);
        }
        c.close();

        // One pass over all data rows; in _ID order, so the items of a kind keep the order in
        // which they were written.
        c = context.getContentResolver().query(ContactsContract.Data.CONTENT_URI, null, null, null,
                ContactsContract.Data._ID);
        if (c != null) {
            while (c.moveToNext()) {
                // Rows whose CONTACT_ID was not in the first query, such as a contact added
                // between the two queries, are skipped.
                Contact contact = contacts.get(get(c, ContactsContract.Data.CONTACT_ID));
                if (contact != null) {
                    readData(c, contact);
                }
            }
            c.close();
        }
        return new ArrayList<>(contacts.values());
    }

    private static void readData(Cursor c, Contact contact) {
        // The data row's own _ID is kept in each item so that an edit can target that exact row.
        int id = c.getInt(c.getColumnIndexOrThrow(ContactsContract.Data._ID));
        // Every kind stores its type key in TYPE (data2) and its label text in LABEL (data3).
        int key = c.getInt(c.getColumnIndexOrThrow(CommonDataKinds.Phone.TYPE));
        String label = get(c, CommonDataKinds.Phone.LABEL);
        // A switch on a null String would throw; because get returns "", a row without a MIME type
        // matches no case and is ignored.
        switch (get(c, ContactsContract.Data.MIMETYPE)) {
            case CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE:
                // When a contact has several name rows, each later one in _ID order replaces the
                // earlier; the same holds for organization and note.
                contact.setGive_name(get(c, CommonDataKinds.StructuredName.GIVEN_NAME));
                contact.setMiddle_name(get(c, CommonDataKinds.StructuredName.MIDDLE_NAME));
                contact.setFamily_name(get(c, CommonDataKinds.StructuredName.FAMILY_NAME));
                break;
            case CommonDataKinds.Phone.CONTENT_ITEM_TYPE:
                contact.getNumbers().add(new PhoneNumber(id, get(c, CommonDataKinds.Phone.NUMBER), label, key));
                break;
            case CommonDataKinds.Email.CONTENT_ITEM_TYPE:
                contact.getEmailContacts().add(new EmailContact(id, get(c, CommonDataKinds.Email.ADDRESS), label, key));
                break;
            case CommonDataKinds.Website.CONTENT_ITEM_TYPE:
                contact.getWebsites().add(new Website(id, get(c, CommonDataKinds.Website.URL), label, key));
                break;
            case CommonDataKinds.Relation.CONTENT_ITEM_TYPE:
                contact.getRelateNames().add(new RelateName(id, get(c, CommonDataKinds.Relation.NAME), label, key));
                break;
            case CommonDataKinds.Im.CONTENT_ITEM_TYPE:
                // ContactUtil writes the profile into the PROTOCOL column.
                contact.getSocialList().add(new Social(id, get(c, CommonDataKinds.Im.PROTOCOL), label, key));
                break;
            case CommonDataKinds.Event.CONTENT_ITEM_TYPE:
                contact.getBirthdays().add(new Birthday(id, get(c, CommonDataKinds.Event.START_DATE), label, key));
                break;
            case CommonDataKinds.StructuredPostal.CONTENT_ITEM_TYPE:
                // The columns map to the Address constructor's order of street, country, city and
                // postcode, and the label text is not kept for addresses.
                contact.getAddress().add(new Address(id, get(c, CommonDataKinds.StructuredPostal.STREET),
                        get(c, CommonDataKinds.StructuredPostal.COUNTRY), get(c, CommonDataKinds.StructuredPostal.CITY),
                        get(c, CommonDataKinds.StructuredPostal.POSTCODE), key));
                break;
            case CommonDataKinds.Organization.CONTENT_ITEM_TYPE:
                // Only the company name is read; other organization columns are dropped.
                contact.setOrganization(new Organization(get(c, CommonDataKinds.Organization.COMPANY)));
                break;
            case CommonDataKinds.Note.CONTENT_ITEM_TYPE:
                contact.setNote(get(c, CommonDataKinds.Note.NOTE));
                break;
        }
    }

    /**
     * The text of a column, "" for null, so that the forms may trim every value.
     */
    private static String get(Cursor c, String column) {
        String value = c.getString(c.getColumnIndexOrThrow(column));
        return value == null ? "" : value;
    }

    private static String label(String[] labels, int key) {
        // Keys are 1-based. For example, key 4 in EMAIL_TYPES gives "mobile", while 0, a negative
        // key or a key past the end gives "other".
        return key >= 1 && key <= labels.length ? labels[key - 1] : "other";
    }

    public static String getLabelTypeOfPhone(int key) {
        return label(PHONE_TYPES, key);
    }

    public static String getEmailType(int key) {
        return label(EMAIL_TYPES, key);
    }

    public static String getAddressType(int key) {
        return label(ADDRESS_TYPES, key);
    }

    public static String getEventType(int key) {
        return label(EVENT_TYPES, key);
    }

    public static String getRelateType(int key) {
        return label(RELATE_TYPES, key);
    }

    public static String getSocialType(int key) {
        return label(SOCIAL_TYPES, key);
    }

    public static String getUrlType(int key) {
        return label(URL_TYPES, key);
    }

    /**
     * Stars the contact in the Contacts provider.
     */
    public static void setFavorite(Context context, String contactId) {
        ContentValues values = new ContentValues();
        values.put(ContactsContract.Contacts.STARRED, 1);
        // Only STARRED is written, so other contact columns are left as they are; the count of
        // updated rows is not used.
        context.getContentResolver().update(ContactsContract.Contacts.CONTENT_URI, values,
                ContactsContract.Contacts._ID + " = ?", new String[]{contactId});
    }
}
