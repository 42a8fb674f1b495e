/*
 * Shows a flat contact list in which each row carries its own letter header. The header is visible
 * only when the row's first character differs from the row above. setData diffs the new list
 * against the current one, dispatches the changes, then replaces the contents of the list that
 * binding and clicks read. A partial bind whose Bundle has a "name" key redoes the full row
 * update; other keys change nothing. qValue, set from outside, decides whether a matching phone
 * number is shown. Tapping a row hides the keyboard through the listener and opens the contact's
 * detail screen.
 */
package vn.com.solnevel.adapter;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.torteren.contact.thecontact.databinding.ItemContactNewBinding;

import java.util.ArrayList;
import java.util.List;

import vn.com.solnevel.model.contact.Contact;
import vn.com.solnevel.model.contact.PhoneNumber;
import vn.com.solnevel.ui.ContactDetailActivity;
import vn.com.solnevel.ui.callback.MyDiffUtilCallback;
import vn.com.solnevel.ui.main.DarkModeUtil;

public class ContactAdapterNew extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private OnClickContactListener onClickContactListener;
    /**
     * Public and refilled in place by setData; adapter positions index straight into it.
     */
    public ArrayList<Contact> list = new ArrayList<>();
    /**
     * Read only at bind time, so a change reaches rows as they are next bound, not rows already on
     * screen.
     */
    public String qValue = "";
    private Context context;

    public ContactAdapterNew(Context context, OnClickContactListener onClickContactListener) {
        this.onClickContactListener = onClickContactListener;
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each row is a view-binding instance kept in the holder, so bind code reaches views
        // without lookups.
        return new ViewHolder(ItemContactNewBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        // An empty payload list means a full bind, which the base class routes to the two-argument
        // overload below.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads);
        } else {
            // Only the first payload is read, and it must be a Bundle. Bundle keys are unique, so
            // the rebind below runs at most once.
            for (String key : ((Bundle) payloads.get(0)).keySet()) {
                if (key.equals("name")) {
                    ViewHolder vh = (ViewHolder) holder;
                    Contact contact = list.get(position);
                    if (TextUtils.isEmpty(contact.getName())) {
                        vh.binding.tvHeader.setText("");
                    } else {
                        vh.binding.tvHeader.setText(contact.getFirstChar());
                    }

                    // A name containing ZZZZZ hides rlAll, yet the row still counts in
                    // getItemCount.
                    if(contact.getName().contains("ZZZZZ")){
                        vh.binding.rlAll.setVisibility(View.GONE);
                    } else {
                        vh.binding.rlAll.setVisibility(View.VISIBLE);
                    }

                    // Headers show at position 0 and wherever the first character changes. For
                    // names Anna, Alex, Bob the header shows on rows 0 and 2 only.
                    if (position == 0) {
                        vh.binding.rlHeader.setVisibility(View.VISIBLE);
                    } else {
                        if(list.get(position - 1).getFirstChar().equals(contact.getFirstChar())){
                            vh.binding.rlHeader.setVisibility(View.GONE);
                        } else {
                            vh.binding.rlHeader.setVisibility(View.VISIBLE);
                        }
                    }

                    vh.binding.tvName.setText(contact.getName());
                    vh.binding.tvPhoneNumber.setText("");
                    if (!TextUtils.isEmpty(qValue)) {
                        vh.binding.tvPhoneNumber.setVisibility(View.VISIBLE);
                        if (contact.getNumbers().size() > 0) {
                            vh.binding.tvPhoneNumber.setText(contact.getNumbers().get(0).getNumber());
                            for (final PhoneNumber number : contact.getNumbers()) {
                                if (number.getNumberSearch().contains(qValue)) {
                                    vh.binding.tvPhoneNumber.setText(number.getNumber());
                                    break;
                                }
                            }
                        }
                    } else {
                        vh.binding.tvPhoneNumber.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder vh = (ViewHolder) holder;
        Contact contact = list.get(position);
        // Names must be non-null, because contains is called on them below; an empty name just
        // leaves the header blank.
        if (TextUtils.isEmpty(contact.getName())) {
            vh.binding.tvHeader.setText("");
        } else {
            vh.binding.tvHeader.setText(contact.getFirstChar());
        }

        if(contact.getName().contains("ZZZZZ")){
            vh.binding.rlAll.setVisibility(View.GONE);
        } else {
            vh.binding.rlAll.setVisibility(View.VISIBLE);
        }

        if (position == 0) {
            vh.binding.rlHeader.setVisibility(View.VISIBLE);
        } else {
            if(list.get(position - 1).getFirstChar().equals(contact.getFirstChar())){
                vh.binding.rlHeader.setVisibility(View.GONE);
            } else {
                vh.binding.rlHeader.setVisibility(View.VISIBLE);
            }
        }

        vh.binding.tvName.setText(contact.getName());
        // Cleared first, as in the payload path, so a recycled row shows no earlier number.
        vh.binding.tvPhoneNumber.setText("");
        if (!TextUtils.isEmpty(qValue)) {
            vh.binding.tvPhoneNumber.setVisibility(View.VISIBLE);
            if (contact.getNumbers().size() > 0) {
                vh.binding.tvPhoneNumber.setText(contact.getNumbers().get(0).getNumber());
                for (final PhoneNumber number : contact.getNumbers()) {
                    if (number.getNumberSearch().contains(qValue)) {
                        vh.binding.tvPhoneNumber.setText(number.getNumber());
                        break;
                    }
                }
            }
        } else {
            vh.binding.tvPhoneNumber.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private ItemContactNewBinding binding;

        private ViewHolder(ItemContactNewBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getBindingAdapterPosition is -1 while the row is not bound or an update is
                    // pending, and the list may have shrunk since binding, so both bounds are
                    // checked before indexing.
                    if(getBindingAdapterPosition() >= 0 && getBindingAdapterPosition() < list.size()) {
                        if (onClickContactListener != null)
                            onClickContactListener.hideKeyboard();

                        ContactDetailActivity.launch(context, list.get(getBindingAdapterPosition()));
                    }
                }
            });
            // Dark-mode styling runs once per holder at creation, not on each bind.
            DarkModeUtil.configDark(context,binding.rlAll);
        }
    }

    public void setData(List<Contact> newList) {
        // The diff runs on the calling thread, comparing newList with list while list still holds
        // the old contents.
        MyDiffUtilCallback callback = new MyDiffUtilCallback(newList, list);
        DiffUtil.DiffResult result = DiffUtil.calculateDiff(callback);
        // Changes are dispatched before the contents are swapped; list stays the same instance,
        // cleared and refilled from newList.
        result.dispatchUpdatesTo(this);
        list.clear();
        list.addAll(newList);
    }
}
