/*
 * Shows one contact as an avatar, a name and a block of labelled text lines, with buttons to edit
 * it and to call it. launch encodes the contact with Gson, and onCreate decodes it again. Edit
 * passes the contact on in the same encoded form, and Call lists its numbers in
 * ChooseAccountNumberFragment. show redraws every view from the contact field, and line builds
 * each text row. When the app's refresh flag is set, onResume reloads the whole contact list,
 * swaps in the entry with the same id and calls show again.
 */
package vn.com.solnevel.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.torteren.contact.thecontact.R;

import java.util.ArrayList;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import vn.com.solnevel.App;
import vn.com.solnevel.db.ContactHelper;
import vn.com.solnevel.model.contact.Address;
import vn.com.solnevel.model.contact.Birthday;
import vn.com.solnevel.model.contact.Contact;
import vn.com.solnevel.model.contact.ContactAccount;
import vn.com.solnevel.model.contact.EmailContact;
import vn.com.solnevel.model.contact.PhoneNumber;
import vn.com.solnevel.model.contact.RelateName;
import vn.com.solnevel.model.contact.Social;
import vn.com.solnevel.model.contact.Website;
import vn.com.solnevel.ui.main.DarkModeUtil;
import vn.com.solnevel.widget.AvatarView;

/**
 * One contact, passed as JSON in the extra "contact" (as ContactEditActivity reads it), with Edit
 * and Call.
 */
public class ContactDetailActivity extends BaseActivity {
    private Contact contact;

    public static void launch(Context context, Contact contact) {
        context.startActivity(new Intent(context, ContactDetailActivity.class)
                .putExtra("contact", App.getAppThis().getGson().toJson(contact)));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme has to be applied before setContentView inflates the layout.
        DarkModeUtil.applyTheme(this);
        setFullScreen();
        setContentView(R.layout.activity_contact_detail);
        // The decoded contact is a separate object, so it only changes when onResume reloads it.
        contact = App.getAppThis().getGson().fromJson(getIntent().getStringExtra("contact"), Contact.class);
        // The lambda reads the contact field at click time, so after a reload it passes the
        // refreshed contact.
        findViewById(R.id.edit).setOnClickListener(v -> startActivity(new Intent(this, ContactEditActivity.class)
                .putExtra("contact", App.getAppThis().getGson().toJson(contact))));
        findViewById(R.id.call).setOnClickListener(v -> {
            ArrayList<ContactAccount> numbers = new ArrayList<>();
            // Adds one ContactAccount per stored number, in the contact's order; a contact without
            // numbers gives an empty list.
            for (PhoneNumber number : contact.getNumbers()) numbers.add(new ContactAccount(number.getNumber()));
            ChooseAccountNumberFragment.newInstance(contact.getName(), numbers).show(getSupportFragmentManager(), null);
        });
        show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A save on the edit screen sets the flag (the list clears it once it has reloaded): read
        // this contact again from the provider.
        if (App.getAppThis().isRefreshData()) {
            // The full list is read on a new thread, and the result comes back on the main thread,
            // where views can be touched.
            ContactHelper.getListContact(this).subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(list -> {
                        for (Contact c : list) {
                            // isDestroyed stops the update if the activity closed while the load
                            // ran, and TextUtils.equals does not throw on a null id.
                            if (!isDestroyed() && TextUtils.equals(c.getId(), contact.getId())) {
                                contact = c;
                                show();
                            }
                        }
                    });
        }
    }

    private void show() {
        // The first number only seeds the avatar's colour; "" is used when the contact has no
        // numbers.
        String number = contact.getNumbers().isEmpty() ? "" : contact.getNumbers().get(0).getNumber();
        ((AvatarView) findViewById(R.id.avatar)).loadAvatar(contact.getPhoto(), contact.getName(), number);
        ((TextView) findViewById(R.id.name)).setText(contact.getName());
        // Rows are appended with a trailing newline, and the final trim removes the last one
        // before display.
        StringBuilder text = new StringBuilder();
        for (PhoneNumber item : contact.getNumbers()) line(text, item.getType(), item.getNumber());
        for (EmailContact item : contact.getEmailContacts()) line(text, item.getType(), item.getEmail());
        // Empty parts leave double spaces, which line folds into one: "Main St", "" and "Hanoi"
        // give "Main St Hanoi".
        for (Address item : contact.getAddress()) line(text, ContactHelper.getAddressType(item.getType()),
                item.getStreet() + " " + item.getCity() + " " + item.getPostcode() + " " + item.getCountry());
        for (Birthday item : contact.getBirthdays()) line(text, item.getType(), item.getTitle());
        for (RelateName item : contact.getRelateNames()) line(text, item.getType(), item.getTitle());
        for (Social item : contact.getSocialList()) line(text, item.getType(), item.getTitle());
        for (Website item : contact.getWebsites()) line(text, item.getType(), item.getTitle());
        // A contact may have no organization, so the company row is skipped when it is null.
        if (contact.getOrganization() != null) line(text, getString(R.string.company), contact.getOrganization().getCompany());
        line(text, getString(R.string.detail_note), contact.getNote());
        ((TextView) findViewById(R.id.details)).setText(text.toString().trim());
    }

    /**
     * Appends "label  value" as one row, with the value trimmed and runs of whitespace folded to a
     * single space. A null or blank value adds nothing, so empty fields take no row. For example,
     * "Mobile" with " 0912\n345 " gives "Mobile  0912 345".
     */
    private static void line(StringBuilder text, String label, String value) {
        value = value == null ? "" : value.trim().replaceAll("\\s+", " ");
        if (!value.isEmpty()) text.append(label).append("  ").append(value).append('\n');
    }
}
