/*
 * Ties the permission request and its answer together through one request code and one permission
 * pair, so results with any other code fall through untouched. On the answer path, a grant of both
 * calls readContact. A denial goes to onNeverAskAgainContact when the system would no longer show
 * a rationale, and to onPermissionContactDenied otherwise.
 */
package vn.com.solnevel.ui.main;

import android.Manifest;

import androidx.fragment.app.FragmentActivity;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

/**
 * Contact permission flow for ContactFragmentNew. If already granted, readContact runs. If a
 * rationale is due, showRationale gets a request object. Otherwise the permission is requested
 * with code 0.
 */
final class ContactFragmentPermissionsDispatcher {
    private static final int REQUEST_READCONTACT = 0;

    /**
     * The two permissions are asked for and checked as a pair; holding only one counts as not
     * granted.
     */
    private static final String[] PERMISSION_READCONTACT = new String[]{Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS};

    /**
     * The class has static helpers only and is never instantiated.
     */
    private ContactFragmentPermissionsDispatcher() {
    }

    static void readContactWithCheck(ContactFragmentNew target) {
        FragmentActivity activity = target.getActivity();
        if (PermissionUtils.hasSelfPermissions(activity, PERMISSION_READCONTACT)) {
            target.readContact();
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_READCONTACT)) {
            target.showRationale(new ReadContactPermissionRequest(target));
        } else {
            target.requestPermissions(
                    PERMISSION_READCONTACT,
                    REQUEST_READCONTACT
            );
        }
    }

    static void onRequestPermissionsResult(ContactFragmentNew target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_READCONTACT:
                // True only when every result in the array is a grant.
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.readContact();
                } else {
                    // After a denial, no rationale due means the user chose not to be asked again,
                    // so another request would show no dialog.
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_READCONTACT)) {
                        target.onNeverAskAgainContact();
                    } else {
                        target.onPermissionContactDenied();
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * The fragment is held weakly, so a kept request does not keep it alive; once the fragment is
     * collected, proceed and cancel do nothing.
     */
    private static final class ReadContactPermissionRequest implements PermissionRequest {
        private final WeakReference<ContactFragmentNew> weakTarget;

        private ReadContactPermissionRequest(ContactFragmentNew target) {
            this.weakTarget = new WeakReference<ContactFragmentNew>(target);
        }

        @Override
        public void proceed() {
            ContactFragmentNew target = weakTarget.get();
            if (target == null) return;
            target.requestPermissions(
                    PERMISSION_READCONTACT,
                    REQUEST_READCONTACT
            );
        }

        @Override
        public void cancel() {
            ContactFragmentNew target = weakTarget.get();
            if (target == null) return;
            target.onPermissionContactDenied();
        }
    }
}
