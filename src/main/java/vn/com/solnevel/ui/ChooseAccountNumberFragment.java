/*
 * Dialog that lists a contact's account numbers under a title. Callers build it through
 * newInstance, which stores the title and list in the arguments. onCreate reads them back.
 * onCreateView inflates the binding once and keeps it across view rebuilds. A tap on a row either
 * goes to the OnChooseNumberListener, when one was set before the first view was built, or opens
 * the dialer with that number and closes the dialog.
 */
package vn.com.solnevel.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torteren.contact.thecontact.R;
import com.torteren.contact.thecontact.databinding.DialogFragmentChooseNumberToSendSmsBinding;

import java.util.ArrayList;
import java.util.List;

import vn.com.solnevel.model.contact.ContactAccount;
import vn.com.solnevel.ui.main.DarkModeUtil;

public class ChooseAccountNumberFragment extends BaseDialogFragment {
    /**
     * Argument keys; newInstance and onCreate must use the same strings.
     */
    private static final String EXTEA_TITLE = "title";
    private static final String EXTRA_NUMBERS = "numbers";
    private String mTitle;
    private List<ContactAccount> mContactAccounts;
    private OnChooseNumberListener mOnChooseNumberListener;
    private DialogFragmentChooseNumberToSendSmsBinding binding;
    private FrameLayout frame;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() must be non-null, so the fragment has to come from newInstance; a bare
        // constructor call fails here.
        mTitle = getArguments().getString(EXTEA_TITLE);
        mContactAccounts = getArguments().getParcelableArrayList(EXTRA_NUMBERS);
        // A missing list becomes empty, so the adapter and the dial handler never read a null
        // list.
        if (mContactAccounts == null) {
            mContactAccounts = new ArrayList<>();
        }

    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        super.onDismiss(dialogInterface);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The cached binding root may still sit in the previous frame. Emptying that frame
        // detaches it, because addView below throws if the view already has a parent.
        if (frame != null) {
            frame.removeAllViews();
            frame = null;
        }
        frame = new FrameLayout(getActivity());
        // The adapter and click handler are made only on the first view build, so a listener set
        // after that is never passed to the adapter.
        if (binding == null) {

            // attachToRoot is false because the root is added to the new frame, not to the
            // container.
            binding = DialogFragmentChooseNumberToSendSmsBinding.inflate(inflater, container, false);
            DarkModeUtil.configDarkGray(getContext(),binding.llAll);
            binding.title.setText(mTitle);
            binding.numbers.setAdapter(new ContactAccountAdapter(getContext(), mContactAccounts, mOnChooseNumberListener));
            binding.numbers.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    try {
                        Intent callIntent = new Intent(Intent.ACTION_DIAL);
                        // For example, an account name of 123 becomes tel:123. ACTION_DIAL only
                        // opens the dialer with the number filled in, so no call permission is
                        // needed.
                        callIntent.setData(Uri.parse("tel:" + mContactAccounts.get(position).getAccountName()));
                        startActivity(callIntent);
                    } catch (Exception e) {
                        // no dialer available; just close the dialog
                    }
                    // Runs whether or not startActivity threw, so the dialog always closes after a
                    // tap.
                    dismiss();
                }
            });
        }
        frame.addView(binding.getRoot());
        return frame;
    }

    public static ChooseAccountNumberFragment newInstance(String title, List<ContactAccount> numbers) {
        Bundle bundle = new Bundle();
        bundle.putString(EXTEA_TITLE, title);
        // The cast requires the caller to pass an actual ArrayList; any other List implementation
        // throws ClassCastException here.
        bundle.putParcelableArrayList(EXTRA_NUMBERS, (ArrayList<ContactAccount>) numbers);
        ChooseAccountNumberFragment fragment = new ChooseAccountNumberFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    public void setOnChooseNumberListener(OnChooseNumberListener onChooseNumberListener) {
        mOnChooseNumberListener = onChooseNumberListener;
    }

    static class ContactAccountAdapter extends ArrayAdapter<ContactAccount> {
        private OnChooseNumberListener onChooseNumberListener;

        public ContactAccountAdapter(Context context, List<ContactAccount> objects, OnChooseNumberListener onChooseNumberListener) {
            super(context, R.layout.sub_item_phone_number, objects);
            this.onChooseNumberListener = onChooseNumberListener;
        }

        @NonNull
        @Override
        public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
            ContactAccountViewHolder holder;
            // A row is inflated and its holder stored as a tag only when there is no recycled
            // view; recycled rows reuse the holder's cached views.
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.sub_item_phone_number, parent, false);
                holder = new ContactAccountViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ContactAccountViewHolder) convertView.getTag();
            }
            // Final, so the click listener created below captures the item this row shows now.
            final ContactAccount contactAccount = getItem(position);
            holder.number.setText(contactAccount.getAccountName());
            // The click listener is set again on every bind, so a recycled row reports the item it
            // currently shows. Without a listener the row stays unclickable, so that a tap reaches
            // the list's item click, which dials.
            if (onChooseNumberListener != null) convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onChooseNumberListener != null) {
                        onChooseNumberListener.onChooseContactAccount(contactAccount);
                    }
                }
            });
            return convertView;
        }


        /**
         * Caches the row's views once per inflated row; the SMS view is hidden in every row built
         * here.
         */
        static class ContactAccountViewHolder {
            TextView number;
            TextView typeNumber;
            View sms;


            public ContactAccountViewHolder(View view) {
                number = view.findViewById(R.id.number);
                typeNumber = view.findViewById(R.id.type_number);
                sms = view.findViewById(R.id.sms);
                sms.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Receives the account the user picked when a row is tapped.
     */
    public interface OnChooseNumberListener {
        void onChooseContactAccount(ContactAccount contactAccount);
    }
}
