/*
 * Base fragment whose four startActivity and startActivityForResult overloads all add
 * FLAG_ACTIVITY_NO_ANIMATION before passing to super, so screens launched from subclasses open
 * with no transition animation.
 */
package vn.com.solnevel.ui;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

public class BaseFragment extends Fragment {

    @Override
    public void startActivity(Intent intent, Bundle options) {
        // addFlags ORs into the existing flags, so the caller's own flags survive. The caller's
        // Intent object itself is changed and keeps the flag afterwards.
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        super.startActivity(intent, options);
    }

    @Override
    public void startActivity(Intent intent) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        super.startActivity(intent);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        super.startActivityForResult(intent, requestCode);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode, @Nullable Bundle options) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        super.startActivityForResult(intent, requestCode, options);
    }
}
