/*
 * Lists three ringtone choices: two bundled raw resources and a "default" entry. When one is
 * chosen, the activity stores it, previews it in a MediaPlayer and tries to make it the phone
 * ringtone. A bundled tone is copied to a file under external storage, registered in the media
 * store and set as the default ringtone through RingtoneManager. The default entry instead
 * restores a system ringtone URI remembered in preferences when the screen opened. Missing
 * notification-policy or write-settings access sends the user to the matching settings screen. The
 * preview player is released before each new preview and on pause and destroy.
 */
package vn.com.solnevel.ui;

import android.app.NotificationManager;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.FileUtils;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torteren.contact.thecontact.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import vn.com.solnevel.adapter.SongApdater;
import vn.com.solnevel.adapter.SongIos;
import vn.com.solnevel.ui.main.DarkModeUtil;
import vn.com.solnevel.utils.SharedPreferencesGlobalUtil;
import vn.demo.base.util.Log;

public class SoundActivity extends BaseActivity implements SongApdater.Update {

    RecyclerView recyclerView;
    SongApdater songApdater;
    /**
     * Index 2 is the "default" entry, which onUpdate treats specially. The url of each other entry
     * is a resource path such as "raw/ringtone_original".
     */
    List<SongIos> list;
    /**
     * Holds the current preview player, or null before the first selection. Each preview replaces
     * it with a new instance after clearMediaPlayer releases the old one.
     */
    MediaPlayer mediaPlayer = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DarkModeUtil.applyTheme(this);
        setFullScreen();

        setContentView(R.layout.activity_sound);
        recyclerView = findViewById(R.id.recycleView);
        list = new ArrayList<>();
        list.add(new SongIos("original", "raw/ringtone_original"));
        list.add(new SongIos("reflection", "raw/ringtone_reflection_gain"));
        list.add(new SongIos("default", "default"));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The activity is passed as the adapter's Update callback, so a chosen row comes back
        // through onUpdate with its position.
        songApdater = new SongApdater(list,this,this);
        recyclerView.setAdapter(songApdater);
        Log.w(SharedPreferencesGlobalUtil.getdefaultNameSong(getApplicationContext())+" ------");
        try {
            // If the stored ringtone URI is still "default", the first system ringtone is
            // remembered in its place so the default entry has something to restore. When there
            // are no system ringtones, getFirstRingtoneUri returns null and toString throws. The
            // catch then leaves the preference unchanged.
            if(SharedPreferencesGlobalUtil.getUriDeffault(getApplicationContext()).equals("default")) SharedPreferencesGlobalUtil.setUriDeffault(getApplicationContext(),getFirstRingtoneUri().toString());

        }catch (Exception e){}
        DarkModeUtil.configDarkSearch(SoundActivity.this, recyclerView);
        DarkModeUtil.configDark(SoundActivity.this, findViewById(R.id.root));
        findViewById(R.id.ivBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        // Opens the system sound settings. The catch covers devices with no activity for that
        // action.
        findViewById(R.id.ivSettings).setOnClickListener(view ->{
            try{
                Intent intent = new Intent(Settings.ACTION_SOUND_SETTINGS);
                startActivity(intent);
            }catch (Exception e){

            }
        });

    }

    private void clearMediaPlayer(MediaPlayer mMediaPlayer) {
        // The null check covers the first selection, when no player exists yet.
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
        }
    }

    /**
     * Returns the URI of the first row in the system ringtone list, or null when the list is empty
     * or the query throws. The loop body returns on its first pass, so at most one row is read.
     */
    private Uri getFirstRingtoneUri() {
        try {
            RingtoneManager manager = new RingtoneManager(this);
            manager.setType(RingtoneManager.TYPE_RINGTONE);
            Cursor cursor = manager.getCursor();

            while (cursor.moveToNext()) {
                String notificationTitle = cursor.getString(RingtoneManager.TITLE_COLUMN_INDEX);
                Uri ringstoneUri = manager.getRingtoneUri(cursor.getPosition());
                return ringstoneUri;
            }
        } catch (Exception e) {

        }
        return null;

    }

    @Override
    public void onUpdate(int position) {
        // The chosen URL and name are stored first because setRingtone reads the URL back from
        // preferences. Storing them here means it copies this same selection.
        SharedPreferencesGlobalUtil.setdefaultUriSong(this, list.get(position).getUrl());
        SharedPreferencesGlobalUtil.setdefaultNameSong(this, list.get(position).getName());
        // The default entry sets the remembered system ringtone back as the phone ringtone and
        // plays it. It returns before reaching the copy-and-register path used for bundled tones.
        if (position == 2) {
            // When the device has no system ringtones at all, nothing is set or played.
            if (getFirstRingtoneUri() == null) return;
            Uri uri = null;
            try {
                uri = Uri.parse(SharedPreferencesGlobalUtil.getUriDeffault(getApplicationContext()));
                // When canWriteSettings returns false, its settings screen has already opened and
                // only the preview below runs.
                if (canWriteSettings()) RingtoneManager.setActualDefaultRingtoneUri(this, RingtoneManager.TYPE_RINGTONE, uri);

            } catch (Exception e) {

            }

            clearMediaPlayer(mediaPlayer);
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);

            try {
                // Preview errors are swallowed. If uri is still null because parsing failed,
                // setDataSource throws and nothing plays.
                mediaPlayer.setDataSource(this, uri);
                mediaPlayer.prepare();
                mediaPlayer.start();

            } catch (Exception e){}
            return;
        }
        // Writing the ringtone needs notification policy access and the right to modify system
        // settings. Without one, its settings screen opens instead, but the preview below still
        // plays.
        NotificationManager permissionsManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Notification policy access is checked first. setRingtone runs only when both checks
        // pass. Otherwise at most one settings screen opens per call: the policy screen, or the
        // write-settings screen opened by canWriteSettings.
        if (!permissionsManager.isNotificationPolicyAccessGranted()) {
            try {
                Intent intent = new Intent(Settings.ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS);
                startActivity(intent);
            }catch (Exception ex){

            }
        } else if (canWriteSettings()) {

            setRingtone(position);
        }

        Uri uri = Uri.parse("android.resource://" + getPackageName() + "/" + list.get(position).url);

        clearMediaPlayer(mediaPlayer);
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        try {
            mediaPlayer.setDataSource(this, uri);
            mediaPlayer.prepare();
            mediaPlayer.start();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * The phone's ringtone is a system setting. Without the right to modify system settings, this
     * opens the screen that grants it and returns false.
     */
    private boolean canWriteSettings() {
        // After the user grants the right, nothing retries, so the row has to be chosen again.
        if (Settings.System.canWrite(this)) return true;
        try {
            startActivity(new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS, Uri.parse("package:" + getPackageName())));
        } catch (Exception ex) {
        }
        return false;
    }

    /**
     * Maps a path's extension through the platform's MIME table. For example, ".../original.mp3"
     * yields "mp3" and then "audio/mpeg". An unknown or missing extension gives null.
     */
    public static String getMIMEType(String url) {
        String type = null;
        String extension = MimeTypeMap.getFileExtensionFromUrl(url);
        if (extension != null) {
            MimeTypeMap mime = MimeTypeMap.getSingleton();
            type = mime.getMimeTypeFromExtension(extension);
        }
        return type;
    }

    /**
     * Copies the selected bundled tone to a file and registers that file in the media store,
     * unless a row for its path already exists. It then sets the row as the default ringtone. A
     * Toast reports success, or failure when anything in the registration step throws.
     */
    private void setRingtone(int position) {
        ContentValues values = new ContentValues();
        // API 30 and above use the Ringtones folder; older versions use Downloads.
        String folder = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R ? Environment.DIRECTORY_RINGTONES : Environment.DIRECTORY_DOWNLOADS;
        values.put(MediaStore.Audio.AudioColumns.IS_RINGTONE, true);
        values.put(MediaStore.Audio.AudioColumns.IS_MUSIC, false);
        try {
            AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
            // The ringer is switched to normal mode so the new tone can sound. Any failure here is
            // ignored, and the rest of the method still runs.
            audioManager.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
        } catch (Exception e) {
        }
        // The file name is the lowercase row name plus ".mp3". On API 30 and above, the
        // "reflection" row becomes <external storage>/Ringtones/reflection.mp3.
        File ringtoneFile = new File(Environment.getExternalStorageDirectory().getPath() + "/" + folder + "/" + list.get(position).getName().toLowerCase() + ".mp3");

        if (!ringtoneFile.getParentFile().exists()) {
            ringtoneFile.getParentFile().mkdirs();
        } else {
            ringtoneFile.getParentFile().delete();
            ringtoneFile.getParentFile().mkdirs();
        }


        if (!ringtoneFile.exists()) {
            try {
                ringtoneFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            ContentValues content = new ContentValues();
            ContentResolver mCr = getContentResolver();
            Uri uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
        }
        // The source comes from the URL stored in preferences, which onUpdate saved just before
        // this call, not from the position argument.
        Uri sourceUri = Uri.parse("android.resource://" + getPackageName() + "/" + SharedPreferencesGlobalUtil.getdefaultUriSong(this));
        AssetFileDescriptor soundFile = null;
        ContentResolver contentResolver = getContentResolver();

        try {
            soundFile = contentResolver.openAssetFileDescriptor(sourceUri, "r");
        } catch (FileNotFoundException e) {
        }

        try {
            // Copies in 1024-byte chunks, writing only the i bytes each read returned, until read
            // returns -1 at end of stream.
            byte[] readData = new byte[1024];
            try (FileInputStream fis = soundFile.createInputStream();
                 FileOutputStream fos = new FileOutputStream(ringtoneFile)) {
                int i = fis.read(readData);

                while (i != -1) {
                    fos.write(readData, 0, i);
                    i = fis.read(readData);
                }
            }
        } catch (IOException io) {
            io.printStackTrace();
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // From Android 10 the media store takes a folder and a name and refuses a file path.
            values.put(MediaStore.MediaColumns.RELATIVE_PATH, folder);
            values.put(MediaStore.MediaColumns.DISPLAY_NAME, ringtoneFile.getName());
        } else {
            values.put(MediaStore.MediaColumns.DATA, ringtoneFile.getAbsolutePath());
        }
        // Every row registered here gets the title "Phone" and the app's package name as artist.
        values.put(MediaStore.MediaColumns.TITLE, "Phone");
        values.put(MediaStore.MediaColumns.MIME_TYPE, getMIMEType(ringtoneFile.getAbsolutePath()));
        values.put(MediaStore.MediaColumns.SIZE, ringtoneFile.length());
        values.put(MediaStore.Audio.Media.ARTIST, getPackageName());
        try {
            // checkData looks for an existing row whose DATA matches this path. A result of 0
            // means none was found and a new row is inserted. Otherwise the existing id is
            // appended to the content URI and that row is reused.
            Uri uri = MediaStore.Audio.Media.getContentUriForPath(ringtoneFile.getAbsolutePath());
            long id = checkData(uri, ringtoneFile.getAbsolutePath(), getContentResolver());
            if (id == 0) {
                Uri ringtoneUri = getContentResolver().insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values);
                // From Android 10 the new row has a file of its own, so the tone is written into it.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    try (InputStream in = getContentResolver().openInputStream(sourceUri);
                         OutputStream out = getContentResolver().openOutputStream(ringtoneUri)) {
                        FileUtils.copy(in, out);
                    }
                }

                // The URI returned by insert becomes the phone's default ringtone.
                RingtoneManager.setActualDefaultRingtoneUri(this, RingtoneManager.TYPE_RINGTONE, ringtoneUri);
                Toast.makeText(this, "Ringtone set successfully", Toast.LENGTH_LONG).show();
            } else {
                Uri ringtoneUri = ContentUris.withAppendedId(uri, id);
                RingtoneManager.setActualDefaultRingtoneUri(this, RingtoneManager.TYPE_RINGTONE, ringtoneUri);
                Toast.makeText(this, "Ringtone set successfully", Toast.LENGTH_LONG).show();
            }

        } catch (Throwable t) {
            Toast.makeText(this, "Ringtone feature is not working", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Returns the _ID of the first row whose DATA column matches path through LIKE. It returns 0
     * when no row matches or the query throws. The finally block closes the cursor on every path.
     */
    public long checkData(Uri uri, String path, ContentResolver resolver) {
        Cursor cursor = null;
        String[] idProjection = {MediaStore.Audio.Media._ID};
        long id = 0;
        try {
            cursor = resolver.query(uri, idProjection, MediaStore.Audio.Media.DATA + " LIKE ?", new String[]{path}, null);
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                int idIdx = cursor.getColumnIndex(MediaStore.Audio.Media._ID);
                id = cursor.getLong(idIdx);
            }
            return id;
        } catch (Exception e) {
            e.printStackTrace();
            return id;
        } finally {
            if (cursor != null)
                cursor.close();
        }
    }

    /**
     * Same status bar rule as the theme. In auto mode the system night mode picks black or white;
     * otherwise the stored dark flag does. The white bar also gets the light-status-bar flag so
     * its icons draw dark.
     */
    @Override
    public void setFullScreen() {

        Window w = getWindow();
        if (w != null) {
            w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            if (SharedPreferencesGlobalUtil.getAutoMode(getApplicationContext())) {
                if (DarkModeUtil.isNightMode(getApplicationContext())) {
                    w.setStatusBarColor(getResources().getColor(vn.demo.base.R.color.black));
                } else {
                    w.setStatusBarColor(getResources().getColor(vn.demo.base.R.color.white));
                    getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                }
            } else {
                if (SharedPreferencesGlobalUtil.getConfigDark(getApplicationContext())) {
                    w.setStatusBarColor(getResources().getColor(vn.demo.base.R.color.black));
                } else {
                    getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                    w.setStatusBarColor(getResources().getColor(vn.demo.base.R.color.white));
                }
            }
        }
    }

    @Override
    public void onPause() {
        // Releasing here stops a playing preview when the screen is left. That includes when a
        // settings screen opened by onUpdate comes to the front.
        clearMediaPlayer(mediaPlayer);
        super.onPause();
    }

    @Override
    public void onDestroy() {
        clearMediaPlayer(mediaPlayer);
        super.onDestroy();
    }
}
