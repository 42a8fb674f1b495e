/*
 * Lists contacts under section headers so the user can pick one to mark as a favourite. Tapping a
 * contact with at least one phone number opens a full-screen confirm dialog; tapping one with none
 * shows a toast. Confirming sets the contact's favourite flag in memory and through ContactHelper,
 * then calls onClickFav so the host can refresh. setFilter swaps the shown entries in place.
 */
package vn.com.solnevel.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.torteren.contact.thecontact.R;

import java.util.List;

import vn.com.solnevel.adapter.listener.OnClickFav;
import vn.com.solnevel.adapter.viewholder.ContactViewHolder;
import vn.com.solnevel.db.ContactHelper;
import vn.com.solnevel.model.contact.Contact;
import vn.com.solnevel.model.contact.PhoneNumber;
import vn.com.solnevel.ui.main.ContactSectionEntity;
import vn.com.solnevel.ui.main.DarkModeUtil;

public class ContactFavAdapter extends BaseSectionQuickAdapter<ContactSectionEntity, ContactViewHolder> {

    /**
     * Same list instance passed to the base adapter in the constructor; setFilter edits it in
     * place.
     */
    private List<ContactSectionEntity> data;
    private OnClickContactListener onClickContactListener;
    Fragment fragment;
    OnClickFav onClickFav;

    public ContactFavAdapter(List<ContactSectionEntity> data, Fragment fragment, OnClickContactListener onClickContactListener, OnClickFav onClickFav) {
        super(R.layout.item_contact, R.layout.item_header_contact, data);
        this.data = data;
        this.onClickContactListener = onClickContactListener;
        this.fragment = fragment;
        this.onClickFav = onClickFav;
    }

    @Override
    protected void convertHead(ContactViewHolder helper, ContactSectionEntity item) {
        helper.setText(R.id.header, item.header);
    }

    @Override
    protected void convert(final ContactViewHolder holder, ContactSectionEntity entity) {
        final Contact contact = entity.t;
        // The list is read again when the row is tapped, so its size at that moment decides
        // between the dialog and the toast.
        final List<PhoneNumber> phoneNumbers = contact.getNumbers();
        /*Add name*/
        holder.name.setText(contact.getName());
        DarkModeUtil.configDark(mContext, holder.root);
        holder.root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (phoneNumbers.size() > 0) {
                    showAddDialog(mContext, contact, phoneNumbers.get(0).getNumber(), contact.getPhoto());
                } else {
                    Toast.makeText(mContext, mContext.getString(R.string.add_phone_number), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    public void showAddDialog(final Context context, final Contact contact, String phoneNumberAdd, String photo) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated with no parent, so the dialog's window supplies the layout parameters.
        final View subView = inflater.inflate(R.layout.custom_dialog_favorite, null);
        final AlertDialog addDialog = new AlertDialog.Builder(context).create();
        // A transparent window with a MATCH_PARENT layout lets the custom layout fill the
        // screen, so rlAll acts as a backdrop.
        addDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        addDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        addDialog.setView(subView);
        // Tapping rlAll dismisses with no change, as cancel does.
        subView.findViewById(R.id.rlAll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addDialog.dismiss();
            }
        });


        DarkModeUtil.configDarkBackgroundDetail(context,subView.findViewById(R.id.txt_cancel_dialog));
        DarkModeUtil.configDarkBackgroundDetail(context,subView.findViewById(R.id.tvAdd));

        subView.findViewById(R.id.tvAdd).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Writing only when the flag is off skips a second save for a contact already
                // marked; onClickFav still fires either way.
                if (!contact.isFavorite()) {
                    contact.setFavorite(true);
                    ContactHelper.setFavorite(context, contact.getId());
                }
                if (onClickFav != null)
                    onClickFav.update();
                addDialog.dismiss();

            }
        });
        subView.findViewById(R.id.txt_cancel_dialog).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addDialog.dismiss();
            }
        });
        // Shown last, so all listeners are in place before the user can tap.
        addDialog.show();
    }

    /**
     * Clears and then refills the constructor's list. Passing that same list would empty it before
     * addAll, leaving no rows.
     */
    public void setFilter(List<ContactSectionEntity> contactSectionEntities) {
        data.clear();
        data.addAll(contactSectionEntities);
        // A full refresh rather than a diff, so every visible row rebinds.
        notifyDataSetChanged();
    }

}
