/*
 * Stands in for the device's media store (authority media), which a JVM host lacks, as far as
 * RingtoneManager reads it for the contact forms' ringtone list: the device's built-in ringtones
 * on internal storage, none on external storage. A query of audio/media gives those rows in title
 * order with the columns asked for (_id, title, title_key; others null), whatever the selection.
 * Registered the way the device has it: Robolectric.setupContentProvider(MediaProviderStub.class, "media").
 */
package com.android.providers.media;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;

public class MediaProviderStub extends ContentProvider {
    private static final String[] RINGTONES = {"Bell", "Chime", "Marimba"};

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        MatrixCursor cursor = new MatrixCursor(projection);
        if (!MediaStore.Audio.Media.INTERNAL_CONTENT_URI.equals(uri)) {
            return cursor;
        }
        for (int i = 0; i < RINGTONES.length; i++) {
            Object[] row = new Object[projection.length];
            for (int c = 0; c < projection.length; c++) {
                if (projection[c].equals(MediaStore.Audio.Media._ID)) {
                    row[c] = i + 1;
                } else if (projection[c].equals(MediaStore.Audio.Media.TITLE)) {
                    row[c] = RINGTONES[i];
                } else if (projection[c].equals(MediaStore.Audio.Media.TITLE_KEY)) {
                    row[c] = RINGTONES[i].toLowerCase();
                }
            }
            cursor.addRow(row);
        }
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
