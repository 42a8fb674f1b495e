package vn.com.solnevel.ui.main;

import android.os.Bundle;

import com.torteren.contact.thecontact.R;

import vn.com.solnevel.ui.BaseHomeActivity;

/**
 * The launcher: holds the contact list in the container, where the settings screen is added on
 * top of it. It also opens tel: links, which the list reads from this activity's intent.
 */
public class MainActivity extends BaseHomeActivity {
    private static final String TAG_CONTACTS = "contacts";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme has to be applied before setContentView inflates the layout.
        DarkModeUtil.applyTheme(this);
        setFullScreen();
        setContentView(R.layout.activity_main);
        // A recreated activity gets its fragments back from the saved state.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.container, new ContactFragmentNew(), TAG_CONTACTS).commit();
        }
    }

    /**
     * Called by the list's permission overlay. The list asks for the permission itself, so the
     * result goes back to it and it loads once the permission is granted.
     */
    public void requestContactPermission() {
        ContactFragmentPermissionsDispatcher.readContactWithCheck(
                (ContactFragmentNew) getSupportFragmentManager().findFragmentByTag(TAG_CONTACTS));
    }
}
