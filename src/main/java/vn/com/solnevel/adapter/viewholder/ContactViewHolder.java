package vn.com.solnevel.adapter.viewholder;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.torteren.contact.thecontact.R;

/**
 * Row holder of the section adapters. On an item_contact row it holds the name, the number line and
 * the row itself; on a header row name and tvPhoneNumber are null.
 */
public class ContactViewHolder extends BaseViewHolder {

    public TextView name;
    public TextView tvPhoneNumber;
    public View root;

    public ContactViewHolder(View view) {
        super(view);
        name = view.findViewById(R.id.name);
        tvPhoneNumber = view.findViewById(R.id.phoneNumber);
        root = view;
    }
}
