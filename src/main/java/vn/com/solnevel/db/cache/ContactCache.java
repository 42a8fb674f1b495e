package vn.com.solnevel.db.cache;

import java.util.List;

import vn.com.solnevel.App;
import vn.com.solnevel.model.contact.Contact;
import vn.com.solnevel.utils.CacheFile;

/**
 * The contacts of the last load, which the list shows at once, also after a restart, while the
 * full load runs. They live in CacheFile's file.
 */
public class ContactCache {

    /**
     * The cached contacts, a new list on each call; empty when there are none.
     */
    public static List<Contact> getContacts() {
        return CacheFile.readContactCache(App.getAppThis());
    }
}
