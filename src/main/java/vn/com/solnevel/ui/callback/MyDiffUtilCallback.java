package vn.com.solnevel.ui.callback;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.DiffUtil;

import java.util.List;

import vn.com.solnevel.model.contact.Contact;
import vn.com.solnevel.model.contact.PhoneNumber;

/**
 * Diff of two contact lists for ContactAdapterNew.setData. A contact is the same item when its id
 * is the same, and its row is unchanged when its header, name and numbers are; a changed row gets
 * the payload Bundle with the key "name", on which the adapter rebinds it in place.
 */
public class MyDiffUtilCallback extends DiffUtil.Callback {
    private final List<Contact> newList;
    private final List<Contact> oldList;

    public MyDiffUtilCallback(List<Contact> newList, List<Contact> oldList) {
        this.newList = newList;
        this.oldList = oldList;
    }

    @Override
    public int getOldListSize() {
        return oldList.size();
    }

    @Override
    public int getNewListSize() {
        return newList.size();
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        return TextUtils.equals(oldList.get(oldItemPosition).getId(), newList.get(newItemPosition).getId());
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        return shown(oldList, oldItemPosition).equals(shown(newList, newItemPosition));
    }

    @Override
    public Object getChangePayload(int oldItemPosition, int newItemPosition) {
        Bundle payload = new Bundle();
        payload.putString("name", newList.get(newItemPosition).getName());
        return payload;
    }

    /**
     * What a row shows of a contact: whether it has a header (the first row, or an initial other
     * than the row above's), its name and its numbers.
     */
    private static String shown(List<Contact> list, int position) {
        Contact contact = list.get(position);
        boolean header = position == 0 || !list.get(position - 1).getFirstChar().equals(contact.getFirstChar());
        StringBuilder text = new StringBuilder(header + contact.getName());
        for (PhoneNumber number : contact.getNumbers()) {
            text.append('\n').append(number.getNumber());
        }
        return text.toString();
    }
}
