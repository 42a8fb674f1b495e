/*
 * Stands in for the device's media store (authority media), which a JVM host lacks: the audio rows
 * of its internal and external volumes (internal|external/audio/media and .../#) kept in an
 * in-memory SQLite database, as far as RingtoneManager and the ringtone screen use them. Query
 * honours the projection, selection, arguments and order; insert stores the values (a title gets
 * its title_key) and returns the new row's URI; what is written to a row's URI can be read back
 * from it, and its type is the row's mime_type. It holds no rows of its own: the device's built-in
 * ringtones are put into its internal volume by the start example and the tests that need them.
 * Registered the way the device has it: Robolectric.setupContentProvider(MediaProviderStub.class, "media").
 */
package com.android.providers.media;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileNotFoundException;

public class MediaProviderStub extends ContentProvider {
    private static final int MEDIA = 1, MEDIA_ID = 2;
    private static final UriMatcher MATCHER = new UriMatcher(UriMatcher.NO_MATCH);

    static {
        for (String volume : new String[]{"internal", "external"}) {
            MATCHER.addURI(MediaStore.AUTHORITY, volume + "/audio/media", MEDIA);
            MATCHER.addURI(MediaStore.AUTHORITY, volume + "/audio/media/#", MEDIA_ID);
        }
    }

    private SQLiteDatabase db;

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        // One table per volume, named after it.
        for (String volume : new String[]{"internal", "external"}) {
            db.execSQL("CREATE TABLE " + volume + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, title TEXT,"
                    + " title_key TEXT, _display_name TEXT, relative_path TEXT, _data TEXT, mime_type TEXT,"
                    + " _size INTEGER, artist TEXT, is_ringtone INTEGER DEFAULT 0,"
                    + " is_notification INTEGER DEFAULT 0, is_alarm INTEGER DEFAULT 0, is_music INTEGER DEFAULT 0)");
        }
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        if (MATCHER.match(uri) == MEDIA_ID) {
            selection = DatabaseUtils.concatenateWhere(selection, "_id = ?");
            selectionArgs = DatabaseUtils.appendSelectionArgs(selectionArgs, new String[]{uri.getLastPathSegment()});
        }
        return db.query(volumeOf(uri), projection, selection, selectionArgs, null, null, sortOrder);
    }

    @Override
    public String getType(Uri uri) {
        if (MATCHER.match(uri) != MEDIA_ID) {
            return null;
        }
        try (Cursor cursor = query(uri, new String[]{MediaStore.MediaColumns.MIME_TYPE}, null, null, null)) {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        }
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        if (MATCHER.match(uri) != MEDIA) {
            throw new IllegalArgumentException("Unknown URI " + uri);
        }
        ContentValues row = new ContentValues(values);
        if (!row.containsKey(MediaStore.Audio.Media.TITLE_KEY) && row.getAsString(MediaStore.Audio.Media.TITLE) != null) {
            row.put(MediaStore.Audio.Media.TITLE_KEY, row.getAsString(MediaStore.Audio.Media.TITLE).toLowerCase());
        }
        return ContentUris.withAppendedId(uri, db.insertOrThrow(volumeOf(uri), null, row));
    }

    /**
     * The app neither deletes nor changes media rows.
     */
    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("delete " + uri);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("update " + uri);
    }

    /**
     * The bytes of a row (.../audio/media/#), in a file of the app's own per volume and id.
     */
    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        if (MATCHER.match(uri) != MEDIA_ID) {
            throw new FileNotFoundException(uri.toString());
        }
        File file = new File(getContext().getFilesDir(), "media/" + volumeOf(uri) + "-" + uri.getLastPathSegment());
        file.getParentFile().mkdirs();
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode));
    }

    /**
     * The volume, and so the table, of a URI that the stand-in serves.
     */
    private static String volumeOf(Uri uri) {
        if (MATCHER.match(uri) == UriMatcher.NO_MATCH) {
            throw new IllegalArgumentException("Unknown URI " + uri);
        }
        return uri.getPathSegments().get(0);
    }
}
