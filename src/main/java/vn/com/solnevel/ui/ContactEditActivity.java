/*
 * Shows an edit form for one contact that arrives as JSON in the "contact" intent extra, and
 * writes the edited contact back through ContactUtil.update. loadData copies the contact's phones,
 * emails, addresses, events, websites, social entries and related names into the activity's lists,
 * and loadDataContentTXT inflates one editable row per non-empty entry. Each row keeps its
 * database id and numeric type key in hidden TextViews, and a parallel Integer list per section
 * tracks the keys in use so that "add new" can choose an unused one. On save, every list is
 * cleared and rebuilt by reading the rows back, and a new Contact is assembled with the original
 * id and lookup key. A photo picked through the system chooser and a ringtone confirmed in the
 * ringtone dialog are added to the update.
 */
package vn.com.solnevel.ui;

import ads.BaseAdsPopupActivity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.Time;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.torteren.contact.thecontact.R;
import com.torteren.contact.thecontact.databinding.ActivityEditContactBinding;
import com.r0adkll.slidr.Slidr;
import com.r0adkll.slidr.model.SlidrConfig;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import vn.com.solnevel.App;
import vn.com.solnevel.WheelDatePicker;
import vn.com.solnevel.db.ContactHelper;
import vn.com.solnevel.model.contact.Address;
import vn.com.solnevel.model.contact.Birthday;
import vn.com.solnevel.model.contact.Contact;
import vn.com.solnevel.model.contact.EmailContact;
import vn.com.solnevel.model.contact.Organization;
import vn.com.solnevel.model.contact.PhoneNumber;
import vn.com.solnevel.model.contact.RelateName;
import vn.com.solnevel.model.contact.Social;
import vn.com.solnevel.model.contact.Website;
import vn.com.solnevel.ui.callback.EventListener;
import vn.com.solnevel.ui.main.DarkModeUtil;
import vn.com.solnevel.utils.AppSettings;
import vn.com.solnevel.utils.CacheFile;
import vn.com.solnevel.utils.CircleTransform;
import vn.com.solnevel.utils.ContactUtil;

/**
 * Form screen whose visible rows are the working copy of the contact's multi-valued fields; the
 * lists below are only snapshots, filled on load and rebuilt on save.
 */
public class ContactEditActivity extends BaseAdsPopupActivity {
    // Storage Permissions variables
    public static final int REQUEST_EXTERNAL_PERMISSION_CODE = 666;
    /**
     * Both storage permissions are requested together, and checkExternalStoragePermission passes
     * only when both are granted.
     */
    public static final String[]
            PERMISSIONS_EXTERNAL_STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    /**
     * Request code matched in onActivityResult to recognise the result of the image chooser
     * started by imageChooser.
     */
    int SELECT_PICTURE = 200;
    ActivityEditContactBinding binding;
    /**
     * Parsed from the "contact" extra; it stays null when the extra is missing or cannot be
     * parsed, and then loadData fills nothing and save stops with a toast.
     */
    Contact contact;
    /**
     * Set only by onActivityResult and handed to ContactUtil.update on save; null means no new
     * photo was picked.
     */
    Uri selectedImageUri;
    /**
     * Hold the contact's entries after loadData, then are cleared and refilled from the on-screen
     * rows each time save runs, so they never mix old and edited values.
     */
    List<EmailContact> emailContacts = new ArrayList<>();
    List<String> urlContact = new ArrayList<>();
    List<PhoneNumber> phoneNumbers = new ArrayList<>();
    List<Birthday> birthdayList = new ArrayList<>();
    List<RelateName> relateNameList = new ArrayList<>();
    List<Social> socialList = new ArrayList<>();
    List<Address> addressList = new ArrayList<>();
    List<Website> websiteList = new ArrayList<>();
    /**
     * Type keys of the rows currently shown in each section; getView* methods add a key per row,
     * delete buttons remove one occurrence, and the check*Exit methods search them for a free key.
     */
    List<Integer> emailContactsType = new ArrayList<>();
    List<Integer> urlContactType = new ArrayList<>();
    List<Integer> phoneNumbersType = new ArrayList<>();
    List<Integer> birthdayListType = new ArrayList<>();
    List<Integer> relateNameListType = new ArrayList<>();
    List<Integer> socialListType = new ArrayList<>();
    List<Integer> addressListType = new ArrayList<>();
    List<Integer> websiteListType = new ArrayList<>();
    AppSettings settings;
    /**
     * Ringtone URI string placed in the saved Contact; it stays null unless a ringtone is
     * confirmed in this screen's dialog.
     */
    String ringtone;
    /**
     * Title-to-URI map rebuilt by setupRingtoneSelection each time the dialog opens; dialog
     * indexes refer to its keySet order captured there.
     */
    Map<String, Uri> mRingtonesMap;
    /**
     * Preview player created on the first ringtone tap, reused with stop/reset for later taps, and
     * released when the dialog is closed or the activity is destroyed.
     */
    private MediaPlayer mMediaPlayer;
    /**
     * Last ringtone tapped in the dialog; the confirm handler stores it only when it is non-null,
     * so confirming without a tap keeps the previous choice.
     */
    private Uri mLastSelectedRingtone = null;
    private String mLastSelectedRingtoneName = "Default";

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        DarkModeUtil.applyTheme(ContactEditActivity.this);
        setFullScreen();
        Slidr.attach(this, new SlidrConfig.Builder().scrimStartAlpha(0.8F).sensitivity(7).scrimColor(Color.BLACK).scrimStartAlpha(0.2f).scrimEndAlpha(0.f).velocityThreshold(100f).distanceThreshold(0.25f).build());
        super.onCreate(savedInstanceState);
        userSetShowPopupAds(true);
        binding = ActivityEditContactBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Gson returns null for a null string, so a missing extra leaves contact null without
        // reaching the catch; malformed JSON lands in the catch and has the same outcome.
        Gson gson = App.getAppThis().getGson();
        String contactJson = getIntent().getStringExtra("contact");
        try {
            contact = gson.fromJson(contactJson, Contact.class);
        } catch (Exception e) {
            e.printStackTrace();
        }

        binding.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        //set dark mode
        DarkModeUtil.configDarkBG(ContactEditActivity.this, binding.contactWrapper);
        DarkModeUtil.configDarkGray(ContactEditActivity.this, binding.layoutName);

        DarkModeUtil.configDarkGray(ContactEditActivity.this, binding.contactNumbersAddNewHolder);
        DarkModeUtil.configDarkGray(ContactEditActivity.this, binding.contactAddressAddNewHolder);

        DarkModeUtil.configDarkGray(ContactEditActivity.this, binding.contactEmailsAddNewHolder);
        DarkModeUtil.configDarkGray(ContactEditActivity.this, binding.contactBirthdayAddNewHolder);

        DarkModeUtil.configDarkGray(ContactEditActivity.this, binding.contactRelatedNameAddNewHolder);
        DarkModeUtil.configDarkGray(ContactEditActivity.this, binding.contactSocialAddNewHolder);

        DarkModeUtil.configDarkGray(ContactEditActivity.this, binding.contactUrlAddNewHolder);
        DarkModeUtil.configDarkGray(ContactEditActivity.this, binding.contactNotes);

        DarkModeUtil.configDarkGray(ContactEditActivity.this, binding.ringtone);


        binding.tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clicks less than 600 ms after the previous recorded click are ignored, which
                // keeps a double tap from running the update twice; the timestamp is the static
                // BaseActivity.timeClick, so clicks on other screens count too.
                long clickTime = System.currentTimeMillis();
                if (clickTime - BaseActivity.timeClick < 600L) {
                    return;
                }

                BaseActivity.timeClick = clickTime;
                // Without a contact from the extra there is no record to update.
                if (contact == null) {
                    Toast.makeText(ContactEditActivity.this, "Update contact failed", Toast.LENGTH_SHORT).show();
                    return;
                }

                // Tells the app-wide object that data must be reloaded, set before the update so
                // whichever screen is shown next picks up the change.
                App.getAppThis().setRefreshData(true);
                // The lists still hold what loadData or an earlier save put in them; without
                // clearing, each getList* call would append duplicates of old entries.
                phoneNumbers.clear();
                emailContacts.clear();
                birthdayList.clear();
                relateNameList.clear();
                socialList.clear();
                websiteList.clear();
                addressList.clear();
                getListPhoneNumber();
                getListEmail();
                getListEvent();
                getListRelateName();
                getListSocial();
                getListWebsite();
                getListAddress();


                // The id and lookup key come from the loaded contact so the update targets the
                // same record; every other field comes from the form, except the ringtone, which
                // comes from the dialog.
                Contact mContact = new Contact(
                        contact.getId(),
                        contact.getLookupKey(),
                        ringtone,
                        binding.contactGiveName.getText().toString(),
                        binding.contactMiddleName.getText().toString(),
                        binding.contactFamilyName.getText().toString(),
                        phoneNumbers,
                        emailContacts,
                        birthdayList,
                        addressList,
                        relateNameList,
                        socialList,
                        new Organization(binding.companyName.getText().toString()),
                        websiteList,
                        binding.contactNotes.getText().toString()
                );

                // The edited contact is cached before the update starts; the original contact is
                // also passed so ContactUtil.update can compare old and new values.
                CacheFile.saveContactCache(ContactEditActivity.this, mContact);
                ContactUtil.update(ContactEditActivity.this, selectedImageUri, mContact, contact, new EventListener() {
                    @Override
                    public void onFinish() {
                        // The activity closes only when the update reports that it has finished,
                        // so a slow update keeps the form open until it is done.
                        finish();
                        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
                    }
                });


            }
        });

        binding.tvaddPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When permission is missing, the request is started and the chooser is not opened
                // here; onRequestPermissionsResult decides whether to open it.
                if (checkExternalStoragePermission(ContactEditActivity.this, REQUEST_EXTERNAL_PERMISSION_CODE)) {

                    imageChooser();
                }
            }
        });
        settings = AppSettings.getInstance();

        // Shows the name of the ringtone saved in app settings, not the ringtone of this contact.
        binding.tvTitleSong.setText(settings.getKeyRingtone());
        binding.ringtone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setupRingtoneSelection();
            }
        });


        binding.contactNumbersAddNewHolder.setOnClickListener(view -> {
            // Chooses the lowest phone type key not yet on screen, e.g. with keys [1, 2, 4] in use
            // it returns 3; the label shown for the new row comes from that key.
            int key = checkTypeExit();
            LayoutInflater layout = getLayoutInflater();

            // Id -1 marks a row that does not exist in storage yet; getListPhoneNumber reads it
            // back with parseInt, so the new PhoneNumber carries id -1.
            getViewPhoneNumber(layout, binding.contactNumbersHolder, -1, key, phoneNumbersType, ContactHelper.getLabelTypeOfPhone(key), null, true);
        });

        binding.contactEmailsAddNewHolder.setOnClickListener(view -> {
            int key = checkEmailExit();
            LayoutInflater layout = getLayoutInflater();

            getViewItem(layout, binding.contactEmailsHolder, -1, key, emailContactsType, ContactHelper.getEmailType(key), null, true);
        });

        binding.contactAddressAddNewHolder.setOnClickListener(view -> {
            int key = checkAdressExit();
            LayoutInflater layout = getLayoutInflater();

            // Address rows take no id here; the id field of a new row is left as the layout
            // provides it and is parsed again by getListAddress.
            getViewAddress(layout, binding.contactAddressHolder, key, null, null, true);
        });

        binding.contactUrlAddNewHolder.setOnClickListener(view -> {
            int key = checkWebsiteExit();
            LayoutInflater layout = getLayoutInflater();

            getViewItem(layout, binding.contactUrlHolder, -1, key, websiteListType, ContactHelper.getUrlType(key), null, true);
        });

        binding.contactBirthdayAddNewHolder.setOnClickListener(view -> {
            int key = checkEventExit();
            LayoutInflater layout = getLayoutInflater();

            // Because the holder is contactBirthdayHolder, getViewItem makes the text field open
            // the date picker instead of the keyboard.
            getViewItem(layout, binding.contactBirthdayHolder, -1, key, birthdayListType, ContactHelper.getEventType(key), null, true);
        });
        binding.contactDateAddNewHolder.setOnClickListener(view -> {
            View layout = getLayoutInflater().inflate(R.layout.item_edit_email, null);
            binding.contactDateHolder.addView(layout);
        });

        binding.contactRelatedNameAddNewHolder.setOnClickListener(view -> {
            int key = checkRelatenameExit();
            LayoutInflater layout = getLayoutInflater();

            getViewItem(layout, binding.contactRelatenameHolder, -1, key, relateNameListType, ContactHelper.getRelateType(key), null, true);
        });

        binding.contactSocialAddNewHolder.setOnClickListener(view -> {
            int key = checkSocialExit();
            LayoutInflater layout = getLayoutInflater();

            getViewItem(layout, binding.contactSocialHolder, -1, key, socialListType, ContactHelper.getSocialType(key), null, true);
        });

        binding.contactInstantAddNewHolder.setOnClickListener(view -> {
            View layout = getLayoutInflater().inflate(R.layout.item_edit_email, null);
            binding.contactInstantMessHolder.addView(layout);
        });

        loadData();
    }

    /**
     * Opens a bottom sheet with a wheel date picker that starts on today's date and writes each
     * change into editText as year-month-day with no zero padding, e.g. 7 March 2024 becomes
     * "2024-3-7".
     */
    private void chooseDate(EditText editText) {
        final BottomSheetDialog dialog = new BottomSheetDialog(this);
        @SuppressLint("InflateParams") View dialogView = getLayoutInflater().inflate(R.layout.dialog_time, null);
        dialog.setContentView(dialogView);
        // The peek height is 200dp converted to pixels for the current screen density, so the
        // collapsed sheet shows about the same physical height on every device.
        BottomSheetBehavior.from((View) dialogView.getParent()).setPeekHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 200, getResources().getDisplayMetrics()));
        dialog.show();
        WheelDatePicker picker = dialogView.findViewById(R.id.data_picter);

        Time mDate = new Time();
        mDate.set(System.currentTimeMillis());

        picker.setDay(mDate.monthDay);
        // Time.month counts from 0, while the picker expects months 1 to 12, hence the +1.
        picker.setMonth(mDate.month + 1);
        // Years outside 1970 to 2060 cannot be chosen; the current year must fall inside this
        // range for setYear to place the wheel on it.
        picker.setMinMaxYears(1970, 2060);
        picker.setYear(mDate.year);

        picker.setVisibleItems(5); // Change for visible items in one page

        picker.addDateChangedListener(new WheelDatePicker.IDateChangedListener() {
            @Override
            public void onChanged(final WheelDatePicker wheelPicker, final int oldDay, final int oldMonth, final int oldYear, final int newDay, final int newMonth, final int newYear) {
                // The text is rebuilt on every wheel movement, so the field always shows the
                // latest date even if the sheet is closed by swiping.
                editText.setText(newYear + "-" + newMonth + "-" + newDay);
                Log.i("WHEEL_APP", String.format("Selected date changed ! %02d.%02d.%04d -> %02d.%02d.%04d", oldDay, oldMonth, oldYear, newDay, newMonth, newYear));

            }
        });
    }


    /**
     * Adds one generic single-text row used by emails, events, websites, social entries and
     * related names; for new rows hint is the type label, while for loaded rows hint carries the
     * stored text and value carries the stored type label.
     */
    private void getViewItem(LayoutInflater inflater, LinearLayout linearLayout, int id, int key, List<Integer> lits, String hint, String value, boolean isNew) {
        View layout = inflater.inflate(R.layout.item_edit_email, null);
        DarkModeUtil.configDarkGray(ContactEditActivity.this, layout);

        TextView idTv = layout.findViewById(R.id.id_item);
        // The database id is kept as text in a hidden view so the matching getList* method can
        // parse it back; new rows get "-1".
        idTv.setText(id + "");
        EditText email = layout.findViewById(R.id.contact_email);
        TextView emailType = layout.findViewById(R.id.contact_email_type);
        emailType.setText(hint);

        TextView typeKey = layout.findViewById(R.id.type_item);
        // The type key is likewise kept as text; it is read back as the entry's label and is the
        // value removed from lits when the row is deleted.
        typeKey.setText(key + "");

        ImageView deleteItem = layout.findViewById(R.id.iv_delete_item);
        deleteItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                linearLayout.removeView(layout);
                // The cast to Integer selects List.remove(Object), which removes the first
                // occurrence of the key; remove(int) would instead treat the key as a list index.
                lits.remove((Integer) key);
            }
        });
        if (isNew) {
            emailType.setText(hint);
        } else {
            email.setText(hint);
            emailType.setText(value);
        }
        // Rows in the birthday section are not focusable; tapping one opens chooseDate, so dates
        // are only entered through the picker.
        if (linearLayout == binding.contactBirthdayHolder) {
            email.setFocusable(false);
            email.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    chooseDate(email);
                }
            });
        }

        email.setHint(hint);
        linearLayout.addView(layout);
        // The key is added only after the row is attached, so the type list and the visible rows
        // of this section stay in step.
        lits.add(key);
    }

    /**
     * Same pattern as getViewItem but with the phone row layout; for loaded rows hint carries the
     * number and value the type label.
     */
    private void getViewPhoneNumber(LayoutInflater inflater, LinearLayout linearLayout, int id, int key, List<Integer> lits, String hint, String value, boolean isNew) {
        View layout = inflater.inflate(R.layout.item_edit_phone_number, null);
        DarkModeUtil.configDarkGray(ContactEditActivity.this, layout);
        TextView idTv = layout.findViewById(R.id.id_item);

        idTv.setText(id + "");
        TextView phone = layout.findViewById(R.id.contact_number);
        TextView numberType = layout.findViewById(R.id.contact_number_type);
        TextView typeKey = layout.findViewById(R.id.type_item);
        ImageView deleteItem = layout.findViewById(R.id.iv_delete_item);
        deleteItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                linearLayout.removeView(layout);
                lits.remove((Integer) key);
            }
        });
        typeKey.setText(key + "");
        TextView tvdelete = layout.findViewById(R.id.tvdelete);
        if (isNew) {
            numberType.setText(hint);
        } else {
            phone.setText(hint);
            numberType.setText(value);
        }
        linearLayout.addView(layout);
        lits.add(key);
        phone.setHint(hint);
    }

    /**
     * Builds an address row whose type label always comes from ContactHelper.getAddressType(key);
     * for loaded rows the address must be non-null, because its fields are copied into the row.
     */
    private void getViewAddress(LayoutInflater inflater, LinearLayout linearContent, int key, Address address, String value,
                                boolean isNew) {
        View layout = inflater.inflate(R.layout.item_add_address, null);

        ImageView deleteItem = layout.findViewById(R.id.iv_delete_item);
        TextView typeKey = layout.findViewById(R.id.type_item);

        DarkModeUtil.configDarkGray(ContactEditActivity.this, layout);
        //Set type cho item add
        typeKey.setText(key + "");
        TextView addressType = layout.findViewById(R.id.contact_number_type);
        addressType.setText(ContactHelper.getAddressType(key));
        deleteItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.contactAddressHolder.removeView(layout);
                // The cast to Integer removes the first occurrence of this key from
                // addressListType, which frees the key for checkAdressExit.
                addressListType.remove((Integer) key);
            }
        });

        if (!isNew) {
            TextView id = layout.findViewById(R.id.etAddress_id);
            TextView street = layout.findViewById(R.id.etStreet);
            TextView province = layout.findViewById(R.id.etProvice);
            TextView city = layout.findViewById(R.id.et_city);
            TextView postcode = layout.findViewById(R.id.etpostcode);
            id.setText(address.getId() + "");
            street.setText(address.getStreet());
            // The province field shows the address's country value, and getListAddress reads it
            // back from that field into the same constructor position.
            province.setText(address.getCountry());
            city.setText(address.getCity());
            postcode.setText(address.getPostcode());
        }


        // The row is added to contactAddressHolder and its key to addressListType no matter which
        // layout the caller passed.
        binding.contactAddressHolder.addView(layout);
        addressListType.add(key);

    }

    /**
     * Walks the phone rows in on-screen order and appends a PhoneNumber for every row whose
     * trimmed number is not empty; blank rows are dropped, so clearing a number deletes it on
     * save.
     */
    public final List<PhoneNumber> getListPhoneNumber() {
        for (int i = 0; i < binding.contactNumbersHolder.getChildCount(); i++) {
            View view = binding.contactNumbersHolder.getChildAt(i);
            TextView idTv = view.findViewById(R.id.id_item);
            TextView etPhone = view.findViewById(R.id.contact_number);
            TextView type = view.findViewById(R.id.contact_number_type);
            TextView key = view.findViewById(R.id.type_item);
            String phone = etPhone.getText().toString().trim();
            //check not empty phone number in list.
            if (!TextUtils.isEmpty(phone)) {
                // The id and key texts were written by getViewPhoneNumber as numbers, so parseInt
                // turns them back into the stored id (or -1 for new rows) and the type key.
                PhoneNumber phoneNumber = new PhoneNumber(Integer.parseInt(idTv.getText().toString()), phone,
                        type.getText().toString(), Integer.parseInt(key.getText().toString()));
                phoneNumbers.add(phoneNumber);
            }
        }
        return phoneNumbers;
    }

    /**
     * Appends an EmailContact for each row with a non-empty trimmed address; the result is
     * appended to the emailContacts list, which the caller clears first.
     */
    public final List<EmailContact> getListEmail() {
        for (int i = 0; i < binding.contactEmailsHolder.getChildCount(); i++) {
            View view = binding.contactEmailsHolder.getChildAt(i);
            TextView idTv = view.findViewById(R.id.id_item);
            TextView etEmail = view.findViewById(R.id.contact_email);
            TextView type = view.findViewById(R.id.contact_email_type);
            TextView key = view.findViewById(R.id.type_item);
            String mail = etEmail.getText().toString().trim();
            //check not empty email in list.
            if (!TextUtils.isEmpty(mail)) {
                emailContacts.add(new EmailContact(Integer.parseInt(idTv.getText().toString()), mail,
                        type.getText().toString(), Integer.parseInt(key.getText().toString())));
            }
        }
        return emailContacts;
    }

    /**
     * Website rows reuse the email row layout, so the URL is read from the contact_email field and
     * its label from contact_email_type.
     */
    public final List<Website> getListWebsite() {
        for (int i = 0; i < binding.contactUrlHolder.getChildCount(); i++) {
            View view = binding.contactUrlHolder.getChildAt(i);
            TextView idTv = view.findViewById(R.id.id_item);
            TextView etUrl = view.findViewById(R.id.contact_email);
            TextView type = view.findViewById(R.id.contact_email_type);
            TextView key = view.findViewById(R.id.type_item);
            String url = etUrl.getText().toString().trim();
            //check not empty url in list.
            if (!TextUtils.isEmpty(url)) {
                websiteList.add(new Website(Integer.parseInt(idTv.getText().toString()), url,
                        type.getText().toString(), Integer.parseInt(key.getText().toString())));
            }
        }
        return websiteList;
    }

    /**
     * Reads event rows, whose text is the date string written by chooseDate or loaded from the
     * contact; rows with no date are skipped.
     */
    public final List<Birthday> getListEvent() {
        for (int i = 0; i < binding.contactBirthdayHolder.getChildCount(); i++) {
            View view = binding.contactBirthdayHolder.getChildAt(i);
            TextView idTv = view.findViewById(R.id.id_item);
            TextView etTitle = view.findViewById(R.id.contact_email);
            TextView type = view.findViewById(R.id.contact_email_type);
            TextView key = view.findViewById(R.id.type_item);
            String title = etTitle.getText().toString().trim();
            //check not empty event in list.
            if (!TextUtils.isEmpty(title)) {
                birthdayList.add(new Birthday(Integer.parseInt(idTv.getText().toString()), title,
                        type.getText().toString(), Integer.parseInt(key.getText().toString())));
            }
        }
        return birthdayList;
    }

    /**
     * Related-name rows also use the email row layout; a row is kept only when its trimmed text is
     * non-empty.
     */
    public final List<RelateName> getListRelateName() {
        for (int i = 0; i < binding.contactRelatenameHolder.getChildCount(); i++) {
            View view = binding.contactRelatenameHolder.getChildAt(i);
            TextView idTv = view.findViewById(R.id.id_item);
            TextView etTitle = view.findViewById(R.id.contact_email);
            TextView type = view.findViewById(R.id.contact_email_type);
            TextView key = view.findViewById(R.id.type_item);
            String title = etTitle.getText().toString().trim();
            //check not empty related name in list.
            if (!TextUtils.isEmpty(title)) {
                relateNameList.add(new RelateName(Integer.parseInt(idTv.getText().toString()), title,
                        type.getText().toString(), Integer.parseInt(key.getText().toString())));
            }
        }
        return relateNameList;
    }
    //Social

    public final List<Social> getListSocial() {
        // Social rows are read the same way as the other generic rows and appended to socialList.
        for (int i = 0; i < binding.contactSocialHolder.getChildCount(); i++) {
            View view = binding.contactSocialHolder.getChildAt(i);
            TextView idTv = view.findViewById(R.id.id_item);
            EditText etTitle = view.findViewById(R.id.contact_email);
            TextView type = view.findViewById(R.id.contact_email_type);
            TextView key = view.findViewById(R.id.type_item);
            String title = etTitle.getText().toString().trim();
            //check not empty social entry in list.
            if (!TextUtils.isEmpty(title)) {
                socialList.add(new Social(Integer.parseInt(idTv.getText().toString()), title,
                        type.getText().toString(), Integer.parseInt(key.getText().toString())));
            }
        }
        return socialList;
    }

    //Address
    public final List<Address> getListAddress() {
        // An address row is saved when at least one of street, province or city is non-empty; a
        // row with only a postcode is dropped, e.g. street "", province "", city "", postcode
        // "70000" produces no Address.
        for (int i = 0; i < binding.contactAddressHolder.getChildCount(); i++) {
            View view = binding.contactAddressHolder.getChildAt(i);
            TextView idTv = view.findViewById(R.id.etAddress_id);
            TextView etStreet = view.findViewById(R.id.etStreet);
            TextView etProvice = view.findViewById(R.id.etProvice);
            TextView et_city = view.findViewById(R.id.et_city);
            TextView etpostcode = view.findViewById(R.id.etpostcode);
            TextView key = view.findViewById(R.id.type_item);
            String id = idTv.getText().toString().trim();
            String street = etStreet.getText().toString().trim();
            String provice = etProvice.getText().toString().trim();
            String city = et_city.getText().toString().trim();

            if (!TextUtils.isEmpty(street) || !TextUtils.isEmpty(provice) || !TextUtils.isEmpty(city)) {
                // The id text comes from the hidden etAddress_id view filled for loaded rows;
                // parseInt requires it to hold a number.
                Address address = new Address(Integer.parseInt(id),
                        street,
                        provice,
                        city,
                        etpostcode.getText().toString(),
                        Integer.parseInt(key.getText().toString()));
                addressList.add(address);
            }
        }
        return addressList;
    }


    /**
     * Returns the smallest phone type key from 1 to 20 not found in phoneNumbersType, e.g. [1, 3]
     * gives 2; it returns -1 when all 20 are used or when the device runs below Android N, where
     * the stream API is not available.
     */
    int checkTypeExit() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            for (int i = 1; i < 21; i++) {
                int finalI = i;
                // Counting the matches of finalI across the list shows whether that key is taken;
                // a count of zero means the key is free.
                Long result = phoneNumbersType.stream().filter((number) -> {
                    // Both sides unbox to int here, so the comparison is by value and not by
                    // Integer identity.
                    return number == finalI;
                }).count();
                if (result == 0) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * Returns the first free email type key from 1 to 4, or -1 when all four are used or below
     * Android N.
     */
    int checkEmailExit() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            for (int i = 1; i < 5; i++) {
                int finalI = i;
                Long result = emailContactsType.stream().filter((number) -> {
                    return number == finalI;
                }).count();
                if (result == 0) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * Returns the first free event type key from 1 to 4, or -1 when all are used or below Android
     * N.
     */
    int checkEventExit() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            for (int i = 1; i < 5; i++) {
                int finalI = i;
                Long result = birthdayListType.stream().filter((number) -> {
                    return number == finalI;
                }).count();
                if (result == 0) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * Returns the first free related-name type key from 1 to 14, or -1 when all are used or below
     * Android N.
     */
    int checkRelatenameExit() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            for (int i = 1; i < 15; i++) {
                int finalI = i;
                Long result = relateNameListType.stream().filter((number) -> {
                    return number == finalI;
                }).count();
                if (result == 0) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * Returns the first free social type key from 1 to 9, or -1 when all are used or below Android
     * N.
     */
    int checkSocialExit() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            for (int i = 1; i < 10; i++) {
                int finalI = i;
                Long result = socialListType.stream().filter((number) -> {
                    return number == finalI;
                }).count();
                if (result == 0) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * Returns the first free address type key from 1 to 3, or -1 when all three are used or below
     * Android N.
     */
    int checkAdressExit() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            for (int i = 1; i < 4; i++) {
                int finalI = i;
                Long result = addressListType.stream().filter((number) -> {
                    return number == finalI;
                }).count();
                if (result == 0) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * Returns the first free website type key from 1 to 7, or -1 when all are used or below
     * Android N.
     */
    int checkWebsiteExit() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            for (int i = 1; i < 8; i++) {
                int finalI = i;
                Long result = websiteListType.stream().filter((number) -> {
                    return number == finalI;
                }).count();
                if (result == 0) {
                    return i;
                }
            }
        }
        return -1;
    }


    // this function is triggered when
    // the Select Image Button is clicked
    void imageChooser() {
        Intent i = new Intent();
        i.setType("image/*");
        i.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(Intent.createChooser(i, "Select Picture"), SELECT_PICTURE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the chooser's request code is handled; a null intent or a null URI leaves
        // selectedImageUri and the shown photo unchanged.
        if (requestCode == SELECT_PICTURE) {
            if (null != data) {

                selectedImageUri = data.getData();
                if (null != selectedImageUri) {
                    // The chosen image is drawn in a circle right away as a preview; it is stored
                    // only when save runs, through selectedImageUri.
                    Glide.with(this).load(selectedImageUri).transform(new CircleTransform(this)).into(binding.contactPhoto);
                }
            }
        }
    }

    /**
     * Returns true only when read and write storage are both granted; otherwise it starts a
     * request for both and returns false, and the answer arrives later in
     * onRequestPermissionsResult.
     */
    public boolean checkExternalStoragePermission(Activity activity, int requestCode) {
        int readPermissionResult = ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE);
        int writePermissionResult = ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        boolean result = readPermissionResult == PackageManager.PERMISSION_GRANTED && writePermissionResult == PackageManager.PERMISSION_GRANTED;

        if (!result) {
            requestPermissions(PERMISSIONS_EXTERNAL_STORAGE, requestCode);
        }

        return result;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == REQUEST_EXTERNAL_PERMISSION_CODE) {
            // The chooser opens from here based on the CAMERA self-check, not on grantResults.
            if (this.checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) imageChooser();
        }
    }


    private void setupRingtoneSelection() {
        // The map is rebuilt each time the dialog opens, and entries below is taken from its
        // keySet, so indexes from the dialog refer to this exact list.
        mRingtonesMap = ContactUtil.getRingtones(ContactEditActivity.this);
        binding.tvTitleSong.setText(AppSettings.getInstance().getKeyRingtone());
        // Get list of available Ringtone titles, and determine which one is
        // already selected if possible. (Otherwise dialog does not show any
        // selected item by default)
        final List<String> entries = new ArrayList<>(mRingtonesMap.keySet());
        // The saved URI is compared with each ringtone's URI, ignoring case, so that the dialog
        // can mark the current choice; it stays -1 when nothing matches.
        String saved = settings.geRingtoneUri();
        int selectedIndex = -1;
        for (int i = 0; i < entries.size(); i++) {
            if (mRingtonesMap.get(entries.get(i)).toString().equalsIgnoreCase(saved)) {
                selectedIndex = i;
                break;
            }
        }
        ContactUtil.getRingtonesDialog(this, entries, selectedIndex, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // which is an index into entries; the title and URI are kept so confirming can
                // store them, and the ringtone is played as a preview.
                String ringtoneTitle = entries.get(which);
                mLastSelectedRingtoneName = ringtoneTitle;
                mLastSelectedRingtone = mRingtonesMap.get(ringtoneTitle);
                try {
                    if (mMediaPlayer == null)
                        mMediaPlayer = new MediaPlayer();
                    else {
                        // A player that is already in use is stopped and reset so it can take a
                        // new data source; setDataSource on a player that is not reset would fail.
                        mMediaPlayer.stop();
                        mMediaPlayer.reset();
                    }
                    mMediaPlayer.setDataSource(ContactEditActivity.this, mLastSelectedRingtone);
                    mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                    mMediaPlayer.setLooping(false);
                    // prepare() runs synchronously, so the preview starts only after the file is
                    // loaded; an IOException while loading is caught, and then no preview plays.
                    mMediaPlayer.prepare();
                    mMediaPlayer.start();
                } catch (IOException e) {
                }
            }
        }, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Confirming releases the preview player and stores the choice both in the global
                // settings and in the ringtone field used on save. With no entry tapped there is
                // no choice, and nothing changes.
                if (mMediaPlayer != null) {
                    mMediaPlayer.stop();
                    mMediaPlayer.release();
                    mMediaPlayer = null;
                }
                if (mLastSelectedRingtone != null) {
                    settings.setRingtoneUri(mLastSelectedRingtone.toString());
                    ringtone = mLastSelectedRingtone.toString();
                    settings.setKeyRingtone(mLastSelectedRingtoneName);
                    binding.tvTitleSong.setText(settings.getKeyRingtone());
                }
                dialog.dismiss();
            }
        }, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Closing this way only stops and releases the preview; the ringtone field and the
                // settings stay as they were.
                if (mMediaPlayer != null) {
                    mMediaPlayer.stop();
                    mMediaPlayer.release();
                    mMediaPlayer = null;
                }
                dialog.dismiss();
            }
        });
    }

    /**
     * A preview still playing when the screen goes is stopped with it.
     */
    @Override
    protected void onDestroy() {
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        super.onDestroy();
    }

    /**
     * Does nothing when contact is null; otherwise fills the name, company and note fields, copies
     * each non-null list of entries, and then builds their rows.
     */
    private void loadData() {
        if (contact != null) {
            binding.contactGiveName.setText(contact.getGive_name());
            binding.contactMiddleName.setText(contact.getMiddle_name());
            binding.contactFamilyName.setText(contact.getFamily_name());
            // A contact without an organization shows an empty company field instead of failing on
            // the null.
            binding.companyName.setText(contact.getOrganization() != null ? contact.getOrganization().getCompany() : "");

            if (contact.getNumbers() != null) phoneNumbers.addAll(contact.getNumbers());
            if (contact.getEmailContacts() != null)
                emailContacts.addAll(contact.getEmailContacts());
            if (contact.getBirthdays() != null) birthdayList.addAll(contact.getBirthdays());
            if (contact.getRelateNames() != null) relateNameList.addAll(contact.getRelateNames());
            if (contact.getWebsites() != null) websiteList.addAll(contact.getWebsites());
            if (contact.getSocialList() != null) socialList.addAll(contact.getSocialList());
            if (contact.getAddress() != null) addressList.addAll(contact.getAddress());

            binding.contactNotes.setText(contact.getNote());

            // The rows must be built after the lists are filled, because loadDataContentTXT reads
            // from these lists and not from contact.
            loadDataContentTXT();

            // The first phone number, or "" when there is none, is passed to the avatar view
            // together with the photo and name.
            String number = "";
            if (contact.getNumbers() != null && contact.getNumbers().size() > 0)
                number = contact.getNumbers().get(0).getNumber();

            binding.contactPhoto.loadAvatar(contact.getPhoto(), contact.getName(), number);
        }
    }

    /**
     * Builds one row per stored entry whose main text is not blank, passing the stored text as
     * hint and the stored type as value to the getView* methods with isNew false; each row's key
     * is also recorded in that section's type list.
     */
    private void loadDataContentTXT() {
        //phone
        for (int i = 0; i < phoneNumbers.size(); i++) {
            // Entries with a blank number get no row, so on the next save getListPhoneNumber
            // rebuilds the list without them.
            if (TextUtils.isEmpty(phoneNumbers.get(i).getNumber().trim())) continue;
            int key = phoneNumbers.get(i).getLabel();
            PhoneNumber phoneNumber = phoneNumbers.get(i);
            LayoutInflater layout = getLayoutInflater();
            getViewPhoneNumber(layout, binding.contactNumbersHolder, phoneNumber.getId(), key, phoneNumbersType, phoneNumber.getNumber(), phoneNumber.getType(), false);
        }
        //email
        for (int i = 0; i < emailContacts.size(); i++) {
            if (TextUtils.isEmpty(emailContacts.get(i).getEmail().trim())) continue;
            EmailContact emailContact = emailContacts.get(i);
            int key = emailContact.getLable();
            LayoutInflater layout = getLayoutInflater();

            getViewItem(layout, binding.contactEmailsHolder, emailContact.getId(), key, emailContactsType, emailContact.getEmail(), emailContact.getType(), false);
        }


        //Address
        for (int i = 0; i < addressList.size(); i++) {
            // An address gets a row only if city, country or street is non-blank, the same test
            // getListAddress applies on save.
            if (TextUtils.isEmpty(addressList.get(i).getCity().trim()) && TextUtils.isEmpty(addressList.get(i).getCountry().trim()) && TextUtils.isEmpty(addressList.get(i).getStreet().trim()))
                continue;
            int key = addressList.get(i).getType();
            LayoutInflater layout = getLayoutInflater();
            // The label shown comes from the type key through getAddressType, not from any stored
            // label text.
            getViewAddress(layout, binding.contactAddressHolder, key, addressList.get(i), ContactHelper.getAddressType(key), false);

        }

//        event

        for (int i = 0; i < birthdayList.size(); i++) {
            if (TextUtils.isEmpty(birthdayList.get(i).getTitle().trim())) continue;
            Birthday birthday = birthdayList.get(i);
            int key = birthday.getLabel();
            LayoutInflater layout = getLayoutInflater();
            // Event rows built here get the date-picker behaviour because getViewItem checks for
            // the birthday holder.
            getViewItem(layout, binding.contactBirthdayHolder, birthday.getId(), key, birthdayListType, birthday.getTitle(), birthday.getType(), false);
        }

//        Url

        for (int i = 0; i < websiteList.size(); i++) {
            if (TextUtils.isEmpty(websiteList.get(i).getTitle().trim())) continue;
            Website website = websiteList.get(i);
            int key = website.getLabel();
            LayoutInflater layout = getLayoutInflater();
            getViewItem(layout, binding.contactUrlHolder, website.getId(), key, websiteListType, website.getTitle(), website.getType(), false);
        }
//social
        for (int i = 0; i < socialList.size(); i++) {
            if (TextUtils.isEmpty(socialList.get(i).getTitle().trim())) continue;
            Social social = socialList.get(i);
            int key = social.getLabel();
            LayoutInflater layout = getLayoutInflater();
            getViewItem(layout, binding.contactSocialHolder, social.getId(), key, socialListType, social.getTitle(), social.getType(), false);
        }

//        relate name
        for (int i = 0; i < relateNameList.size(); i++) {
            if (TextUtils.isEmpty(relateNameList.get(i).getTitle().trim())) continue;
            RelateName relateName = relateNameList.get(i);
            int key = relateName.getLabel();
            LayoutInflater layout = getLayoutInflater();
            getViewItem(layout, binding.contactRelatenameHolder, relateName.getId(), key, relateNameListType, relateName.getTitle(), relateName.getType(), false);
        }


    }

}
