/*
 * Stands in for the device's Contacts provider (authority com.android.contacts), which a JVM host
 * lacks: contacts, raw contacts and data rows kept in an in-memory SQLite database, with the URIs,
 * columns and selections that the app uses (ContactUtil writes, ContactHelper reads). Each raw
 * contact gets a contact of its own; data rows carry their CONTACT_ID, queries of data rows also
 * give their contact's columns, and photos are files behind contacts/#/photo. Registered the way
 * the device has it: Robolectric.setupContentProvider(ContactsProviderStub.class, "com.android.contacts").
 */
package com.android.contacts;

import android.content.ContentProvider;
import android.content.ContentProviderOperation;
import android.content.ContentProviderResult;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.OperationApplicationException;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.ContactsContract;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.UUID;

public class ContactsProviderStub extends ContentProvider {
    private static final int CONTACTS = 1, CONTACT = 2, CONTACT_PHOTO = 3, RAW_CONTACTS = 4,
            RAW_CONTACT_DATA = 5, RAW_CONTACT_PHOTO = 6, DATA = 7;
    private static final UriMatcher MATCHER = new UriMatcher(UriMatcher.NO_MATCH);

    static {
        MATCHER.addURI(ContactsContract.AUTHORITY, "contacts", CONTACTS);
        MATCHER.addURI(ContactsContract.AUTHORITY, "contacts/#", CONTACT);
        MATCHER.addURI(ContactsContract.AUTHORITY, "contacts/#/photo", CONTACT_PHOTO);
        MATCHER.addURI(ContactsContract.AUTHORITY, "raw_contacts", RAW_CONTACTS);
        MATCHER.addURI(ContactsContract.AUTHORITY, "raw_contacts/#/data", RAW_CONTACT_DATA);
        MATCHER.addURI(ContactsContract.AUTHORITY, "raw_contacts/#/display_photo", RAW_CONTACT_PHOTO);
        MATCHER.addURI(ContactsContract.AUTHORITY, "data", DATA);
    }

    private SQLiteDatabase db;

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        // Contact rows here carry only id, lookup key, starred, ringtone and photo URI, while the
        // device's contacts also give display names and other columns.
        db.execSQL("CREATE TABLE contacts (_id INTEGER PRIMARY KEY AUTOINCREMENT, lookup TEXT,"
                + " starred INTEGER DEFAULT 0, custom_ringtone TEXT, photo_uri TEXT)");
        db.execSQL("CREATE TABLE raw_contacts (_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + " contact_id INTEGER, account_type TEXT, account_name TEXT)");
        // Untyped data columns keep each value as it was given (numbers, text, the photo's bytes).
        db.execSQL("CREATE TABLE data (_id INTEGER PRIMARY KEY AUTOINCREMENT, raw_contact_id INTEGER,"
                + " contact_id INTEGER, mimetype TEXT, is_primary INTEGER DEFAULT 0,"
                + " is_super_primary INTEGER DEFAULT 0, data1, data2, data3, data4, data5, data6, data7,"
                + " data8, data9, data10, data11, data12, data13, data14, data15)");
        db.execSQL("CREATE VIEW view_data AS SELECT data.*, lookup, starred, custom_ringtone, photo_uri"
                + " FROM data JOIN contacts ON data.contact_id = contacts._id");
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
                        String sortOrder) {
        String table;
        // A single contact URI (contacts/#) cannot be queried here and throws, whereas the
        // device's provider answers it.
        switch (MATCHER.match(uri)) {
            case CONTACTS:
                table = "contacts";
                break;
            case RAW_CONTACTS:
                table = "raw_contacts";
                break;
            case RAW_CONTACT_DATA:
                selection = DatabaseUtils.concatenateWhere(selection, "raw_contact_id = ?");
                selectionArgs = DatabaseUtils.appendSelectionArgs(selectionArgs,
                        new String[]{uri.getPathSegments().get(1)});
            case DATA:
                table = "view_data";
                break;
            default:
                throw new IllegalArgumentException("Unknown URI " + uri);
        }
        return db.query(table, projection, selection, selectionArgs, null, null, sortOrder);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        switch (MATCHER.match(uri)) {
            case RAW_CONTACTS: {
                ContentValues contact = new ContentValues();
                contact.put("lookup", UUID.randomUUID().toString());
                ContentValues raw = new ContentValues(values);
                // Each raw contact gets a new contact of its own here, whereas the device's
                // provider may join it to an existing contact by aggregation.
                raw.put("contact_id", db.insertOrThrow("contacts", null, contact));
                return ContentUris.withAppendedId(uri, db.insertOrThrow("raw_contacts", null, raw));
            }
            case DATA: {
                ContentValues row = new ContentValues(values);
                long contactId = contactIdOf(values.getAsString(ContactsContract.Data.RAW_CONTACT_ID));
                row.put("contact_id", contactId);
                byte[] photo = row.getAsByteArray(ContactsContract.CommonDataKinds.Photo.PHOTO);
                if (ContactsContract.CommonDataKinds.Photo.CONTENT_ITEM_TYPE.equals(row.getAsString("mimetype"))
                        && photo != null) {
                    try (FileOutputStream out = new FileOutputStream(photoFile(contactId))) {
                        out.write(photo);
                    } catch (IOException e) {
                        throw new IllegalStateException(e);
                    }
                    setPhotoUri(contactId);
                }
                return ContentUris.withAppendedId(uri, db.insertOrThrow("data", null, row));
            }
            default:
                throw new IllegalArgumentException("Unknown URI " + uri);
        }
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        switch (MATCHER.match(uri)) {
            case CONTACT:
                selection = DatabaseUtils.concatenateWhere(selection, "_id = ?");
                selectionArgs = DatabaseUtils.appendSelectionArgs(selectionArgs,
                        new String[]{uri.getLastPathSegment()});
            case CONTACTS: {
                // Only the contact's own options are written; other keys (ContactUtil also sends
                // RAW_CONTACT_ID) are left out, as the device does.
                ContentValues options = new ContentValues();
                for (String key : new String[]{ContactsContract.Contacts.STARRED,
                        ContactsContract.Contacts.CUSTOM_RINGTONE}) {
                    if (values.containsKey(key)) {
                        options.put(key, values.getAsString(key));
                    }
                }
                return db.update("contacts", options, selection, selectionArgs);
            }
            case DATA:
                return db.update("data", values, selection, selectionArgs);
            default:
                throw new IllegalArgumentException("Unknown URI " + uri);
        }
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        // Only data rows can be deleted here, whereas the device's provider also deletes contacts
        // and raw contacts through their URIs.
        if (MATCHER.match(uri) != DATA) {
            throw new IllegalArgumentException("Unknown URI " + uri);
        }
        return db.delete("data", selection, selectionArgs);
    }

    /**
     * One transaction per batch: a failing operation leaves nothing of its batch written.
     */
    @Override
    public ContentProviderResult[] applyBatch(ArrayList<ContentProviderOperation> operations)
            throws OperationApplicationException {
        db.beginTransaction();
        try {
            ContentProviderResult[] results = super.applyBatch(operations);
            db.setTransactionSuccessful();
            return results;
        } finally {
            db.endTransaction();
        }
    }

    /**
     * The photo of a contact (contacts/#/photo, read) or of a raw contact
     * (raw_contacts/#/display_photo, read or written); writing it sets the contact's PHOTO_URI.
     */
    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        long contactId;
        switch (MATCHER.match(uri)) {
            case CONTACT_PHOTO:
                contactId = Long.parseLong(uri.getPathSegments().get(1));
                break;
            case RAW_CONTACT_PHOTO:
                contactId = contactIdOf(uri.getPathSegments().get(1));
                break;
            default:
                throw new FileNotFoundException(uri.toString());
        }
        File file = photoFile(contactId);
        if (mode.contains("w")) {
            setPhotoUri(contactId);
        }
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode));
    }

    @Override
    public String getType(Uri uri) {
        // This stub returns null, unlike the device's provider, which gives a MIME type for its
        // contact and data URIs.
        return null;
    }

    private long contactIdOf(String rawContactId) {
        return DatabaseUtils.longForQuery(db, "SELECT contact_id FROM raw_contacts WHERE _id = ?",
                new String[]{rawContactId});
    }

    private File photoFile(long contactId) {
        File dir = new File(getContext().getFilesDir(), "contacts_provider_photos");
        dir.mkdirs();
        return new File(dir, String.valueOf(contactId));
    }

    private void setPhotoUri(long contactId) {
        ContentValues values = new ContentValues();
        values.put(ContactsContract.Contacts.PHOTO_URI, Uri.withAppendedPath(ContentUris.withAppendedId(
                ContactsContract.Contacts.CONTENT_URI, contactId), "photo").toString());
        db.update("contacts", values, "_id = ?", new String[]{String.valueOf(contactId)});
    }
}
