package vn.com.solnevel.ui.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torteren.contact.thecontact.R;

import vn.com.solnevel.ui.BaseFragment;
import vn.com.solnevel.ui.DarkActivity;
import vn.com.solnevel.ui.LanguageActivity;
import vn.com.solnevel.ui.SoundActivity;

/**
 * The settings screen, laid over the contact list: one row each for dark mode, language and
 * ringtone, each opening its screen. Back pops it off the back stack, back to the list.
 */
public class SettingFragment extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_setting, container, false);
        view.findViewById(R.id.ivBack).setOnClickListener(v -> getParentFragmentManager().popBackStack());
        openOnClick(view.findViewById(R.id.rowDark), DarkActivity.class);
        openOnClick(view.findViewById(R.id.rowLanguage), LanguageActivity.class);
        openOnClick(view.findViewById(R.id.rowSound), SoundActivity.class);
        return view;
    }

    private void openOnClick(View row, Class<?> screen) {
        DarkModeUtil.configDark(getContext(), row);
        row.setOnClickListener(v -> startActivity(new Intent(getActivity(), screen)));
    }
}
