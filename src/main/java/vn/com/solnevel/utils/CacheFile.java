package vn.com.solnevel.utils;

import android.content.Context;

import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import vn.com.solnevel.App;
import vn.com.solnevel.model.contact.Contact;

/**
 * The file behind ContactCache: the last loaded contacts as JSON in the app's files folder.
 */
public class CacheFile {
    private static final String FILE_NAME = "contacts_cache.json";

    /**
     * Puts contact in place of the cached contact with its id and writes the cache out.
     */
    public static void saveContactCache(Context context, Contact contact) {
        List<Contact> list = readContactCache(context);
        for (int i = 0; i < list.size(); i++) {
            if (contact.getId().equals(list.get(i).getId())) {
                list.set(i, contact);
            }
        }
        saveContacts(context, list);
    }

    /**
     * Makes list the cache.
     */
    public static void saveContacts(Context context, List<Contact> list) {
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(
                new File(context.getFilesDir(), FILE_NAME)), StandardCharsets.UTF_8)) {
            App.getAppThis().getGson().toJson(list, writer);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The contacts of the file; an empty list when there is no file or it cannot be read.
     */
    public static List<Contact> readContactCache(Context context) {
        File file = new File(context.getFilesDir(), FILE_NAME);
        if (file.exists()) {
            try (Reader reader = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
                List<Contact> list = App.getAppThis().getGson().fromJson(reader,
                        new TypeToken<List<Contact>>() {
                        }.getType());
                if (list != null) {
                    return list;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return new ArrayList<>();
    }
}
