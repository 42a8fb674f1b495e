package vn.com.solnevel;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.Settings;

import com.android.providers.media.MediaProviderStub;

import org.robolectric.Robolectric;

import java.io.OutputStream;

/**
 * The device's media store as a phone ships it: the stand-in registered, with two built-in
 * ringtones, "Bell" (row 1) and "Chime" (row 2), on its internal volume, and Bell the phone's
 * ringtone; each tone's bytes are its title's.
 */
final class BuiltInRingtones {
    static final Uri BELL = Uri.parse("content://media/internal/audio/media/1");
    static final Uri CHIME = Uri.parse("content://media/internal/audio/media/2");

    static void install(Context context) throws Exception {
        Robolectric.setupContentProvider(MediaProviderStub.class, MediaStore.AUTHORITY);
        ContentResolver resolver = context.getContentResolver();
        for (String title : new String[]{"Bell", "Chime"}) {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Audio.Media.TITLE, title);
            values.put(MediaStore.Audio.Media.MIME_TYPE, "audio/ogg");
            values.put(MediaStore.Audio.Media.IS_RINGTONE, true);
            Uri tone = resolver.insert(MediaStore.Audio.Media.INTERNAL_CONTENT_URI, values);
            try (OutputStream out = resolver.openOutputStream(tone)) {
                out.write(title.getBytes());
            }
        }
        Settings.System.putString(resolver, Settings.System.RINGTONE, BELL.toString());
    }
}
