/*
 * Binds contacts grouped under section headers into a sectioned list. Each contact row shows the
 * name and gets dark-mode styling. When a search query is set, the row also shows a matching phone
 * number. Tapping a row asks the listener to hide the keyboard and then opens that contact's
 * detail screen. getPositionForSection finds where a letter starts in a plain contact list.
 */
package vn.com.solnevel.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.torteren.contact.thecontact.R;

import java.util.List;

import vn.com.solnevel.adapter.viewholder.ContactViewHolder;
import vn.com.solnevel.model.contact.Contact;
import vn.com.solnevel.model.contact.PhoneNumber;
import vn.com.solnevel.ui.ContactDetailActivity;
import vn.com.solnevel.ui.main.ContactSectionEntity;
import vn.com.solnevel.ui.main.DarkModeUtil;

public class ContactAdapter extends BaseSectionQuickAdapter<ContactSectionEntity, ContactViewHolder> {

    private List<ContactSectionEntity> data;
    private OnClickContactListener onClickContactListener;
    /**
     * Search text fixed at construction; the empty default from the first constructor hides the
     * phone number line on every row.
     */
    private String qValue = "";

    public ContactAdapter(List<ContactSectionEntity> data, OnClickContactListener onClickContactListener) {
        // Contact rows use the first layout and header rows use the second.
        super(R.layout.item_contact, R.layout.item_header_contact, data);
        this.data = data;
        this.onClickContactListener = onClickContactListener;
    }

    public ContactAdapter(List<ContactSectionEntity> data, String qValue, OnClickContactListener onClickContactListener) {
        super(R.layout.item_contact, R.layout.item_header_contact, data);
        this.data = data;
        this.onClickContactListener = onClickContactListener;
        this.qValue = qValue;
    }

    @Override
    protected void convertHead(ContactViewHolder helper, ContactSectionEntity item) {
        // Header rows show only the section label held in the entity.
        helper.setText(R.id.header, item.header);
    }

    @Override
    protected void convert(final ContactViewHolder holder, ContactSectionEntity entity) {

        final Contact contact = entity.t;
        holder.name.setText(contact.getName());
        DarkModeUtil.configDark(mContext, holder.root);
        // The listener is reset on each bind, so a recycled row opens the contact it now shows,
        // which the final local captures.
        holder.root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null listener skips only the keyboard step; the detail screen still opens.
                if (onClickContactListener != null)
                    onClickContactListener.hideKeyboard();
                goDetailContact(mContext, contact);
            }
        });

        // Shows the first number, then switches to the first number whose search form contains
        // qValue. For example, qValue "45" with numbers "111" and "2456" shows "2456". A contact with
        // no numbers shows none, not one left from a recycled row.
        holder.tvPhoneNumber.setText("");
        // Visibility is set on both branches, so a recycled row never keeps the state of its
        // previous contact.
        if (!TextUtils.isEmpty(qValue)) {
            holder.tvPhoneNumber.setVisibility(View.VISIBLE);
            if (contact.getNumbers().size() > 0) {
                holder.tvPhoneNumber.setText(contact.getNumbers().get(0).getNumber());
                for (final PhoneNumber number : contact.getNumbers()) {
                    if (number.getNumberSearch().contains(qValue)) {
                        holder.tvPhoneNumber.setText(number.getNumber());
                        break;
                    }
                }
            }
        } else {
            holder.tvPhoneNumber.setVisibility(View.GONE);
        }
    }


    /**
     * Opens the detail screen with the context passed in, which convert takes from the base
     * adapter.
     */
    private void goDetailContact(Context context, Contact contact) {
        ContactDetailActivity.launch(context, contact);
    }


    /**
     * Returns the index of the first contact whose upper-cased first character equals section as a
     * char code, or -1 if none does. Every name must be non-empty, because charAt(0) is read.
     */
    public int getPositionForSection(int section, List<Contact> contactList) {
        for (int i = 0; i < contactList.size(); i++) {
            Contact contact = contactList.get(i);
            String name = contact.getName();
            // The char is compared with the int section. For section 66 ('B') and names "anna",
            // "bob", the result is 1, because 'b' upper-cases to 'B'.
            if (name.toUpperCase().charAt(0) == section) {
                return i;
            }
        }
        return -1;
    }
}
