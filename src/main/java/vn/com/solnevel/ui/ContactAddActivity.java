/*
 * Lets the user fill in a new contact and save it: name fields, repeatable rows for phones,
 * emails, addresses, URLs, events, related names and social entries, plus a company, notes, a
 * photo and a ringtone. Each add-row handler inflates a row and gives it the lowest unused type
 * number from the matching check method. It writes that number into the row's type_item text and
 * records it in the matching type list; the row's delete button removes both. On save, the getList
 * methods walk each holder's rows and parse them back into model objects. The name fields, those
 * lists, the ringtone string and the picked image Uri then go to ContactUtil.addContact. The photo
 * goes through a storage permission check, a system content chooser and onActivityResult; the
 * ringtone goes through a dialog that previews entries with one MediaPlayer, released when the
 * dialog closes or the screen is destroyed.
 */
package vn.com.solnevel.ui;

import ads.BaseAdsPopupActivity;

import android.Manifest;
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
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.torteren.contact.thecontact.R;
import com.torteren.contact.thecontact.databinding.ActivityAddContactBinding;
import com.r0adkll.slidr.Slidr;
import com.r0adkll.slidr.model.SlidrConfig;

import java.io.FileNotFoundException;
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
import vn.com.solnevel.utils.CircleTransform;
import vn.com.solnevel.utils.ContactUtil;

/**
 * Form screen for a new contact. The row views in the layout are the only source of entered data,
 * because the model lists are rebuilt from them on each save tap.
 */
public class ContactAddActivity extends BaseAdsPopupActivity {
    /**
     * Generated view binding for the add-contact layout. Every handler and getList method reaches
     * its holders and fields through it, so it must be set in onCreate before any listener runs.
     */
    ActivityAddContactBinding binding;
    /**
     * Request code passed to requestPermissions from checkExternalStoragePermission;
     * onRequestPermissionsResult matches the result by this value.
     */
    public static final int REQUEST_EXTERNAL_PERMISSION_CODE = 666;
    /**
     * Single preview player shared by all taps in the ringtone dialog. It is null when nothing is
     * playing, so each close path and onDestroy check it before releasing it.
     */
    private MediaPlayer mMediaPlayer;
    /**
     * Request code for the image chooser; onActivityResult ignores results whose code differs from
     * it.
     */
    int SELECT_PICTURE = 200;
    /**
     * Content Uri of the picked photo. It stays null until a pick returns data and is passed as it
     * stands to ContactUtil.addContact, so null means the contact is saved without a photo from
     * this screen.
     */
    Uri selectedImageUri;
    /**
     * Both storage permissions, asked for together; checkExternalStoragePermission treats the pair
     * as granted only when each one is.
     */
    public static final String[] PERMISSIONS_EXTERNAL_STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * Value lists, cleared and refilled by the getList methods on every save tap. Because they are
     * cleared first, pressing save several times never duplicates entries.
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
     * Type lists, one per row kind. Each holds the type numbers of the rows currently on screen,
     * and the check methods read them to find a free number. A row adds its number when created
     * and removes one matching entry when deleted.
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
     * Title-to-Uri map from ContactUtil.getRingtones, reloaded each time the ringtone dialog
     * opens; the dialog's index numbers refer to the title list built from its keys.
     */
    Map<String, Uri> mRingtonesMap;
    /**
     * Last entry tapped in the ringtone dialog. It is null until a tap, which is how the store
     * listener tells that no choice was made.
     */
    private Uri mLastSelectedRingtone = null;
    /**
     * Title shown for the last tapped entry, written to AppSettings together with the Uri when the
     * choice is stored.
     */
    private String mLastSelectedRingtoneName = "Default";
    /**
     * Uri string of the ringtone stored for this contact. It stays null unless the user confirms a
     * choice, and is passed into the Contact constructor.
     */
    String ringtone;

    /**
     * Sets up the screen and wires every click handler. Nothing is saved here; all data is
     * collected only when tvSave is tapped.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        DarkModeUtil.applyTheme(this);
        setFullScreen();
        // Attaches a swipe-to-dismiss gesture to the activity, so dragging the screen closes it
        // like Cancel does, with nothing saved.
        Slidr.attach(this, new SlidrConfig.Builder()
                .scrimStartAlpha(0.8f)
                .sensitivity(7f)
                .scrimColor(Color.BLACK)
                .scrimStartAlpha(0.2f)
                .scrimEndAlpha(0f)
                .velocityThreshold(100f)
                .distanceThreshold(0.25f)
                .build());
        super.onCreate(savedInstanceState);
        userSetShowPopupAds(true);

        binding = ActivityAddContactBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Cancel closes the screen without reading the form, so every entered value and picked
        // photo is dropped.
        binding.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        DarkModeUtil.configDarkBG(this, binding.contactWrapper);
        DarkModeUtil.configDarkGray(this, binding.layoutName);
        DarkModeUtil.configDarkGray(this, binding.contactNumbersAddNewHolder);
        DarkModeUtil.configDarkGray(this, binding.contactAddressAddNewHolder);
        DarkModeUtil.configDarkGray(this, binding.contactEmailsAddNewHolder);
        DarkModeUtil.configDarkGray(this, binding.contactBirthdayAddNewHolder);
        DarkModeUtil.configDarkGray(this, binding.contactRelatedNameAddNewHolder);
        DarkModeUtil.configDarkGray(this, binding.contactSocialAddNewHolder);
        DarkModeUtil.configDarkGray(this, binding.contactUrlAddNewHolder);
        DarkModeUtil.configDarkGray(this, binding.contactNotes);
        DarkModeUtil.configDarkGray(this, binding.ringtone);

        // Save flow: rebuild every value list from the rows on screen, check the minimum input,
        // build the Contact and hand it to ContactUtil.addContact.
        binding.tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                App.getAppThis().setRefreshData(true);
                // Each getList call overwrites its field list, and the Contact constructor below
                // reads those fields. So these calls must stay before the constructor, or the
                // contact would carry the lists from an earlier tap.
                getListPhoneNumber();
                getListEmail();
                getListEvent();
                getListRelateName();
                getListSocial();
                getListAddress();
                getListWebsite();
                // A contact needs a non-empty given name and at least one non-blank phone. For
                // example, a given name with a single phone row left blank fails, because
                // getListPhoneNumber skips blank rows and leaves phoneNumbers empty.
                if (binding.contactGiveName.getText().length() > 0 && phoneNumbers.size() > 0) {
                    try {
                        // The name, company and notes text are taken as typed, without trimming;
                        // the two leading arguments are passed as null.
                        Contact contact = new Contact(null, null, ringtone,
                                binding.contactGiveName.getText().toString()
                                , binding.contactMiddleName.getText().toString(),
                                binding.contactFamilyName.getText().toString(),
                                phoneNumbers, emailContacts,
                                birthdayList, addressList,
                                relateNameList, socialList,
                                new Organization(binding.companyName.getText().toString()),
                                websiteList, binding.contactNotes.getText().toString());
                        // The screen closes only through onFinish. A photo that can't be opened
                        // saves nothing; the form says so and stays open.
                        ContactUtil.addContact(ContactAddActivity.this, selectedImageUri, contact, new EventListener() {
                            @Override
                            public void onFinish() {
                                finish();
                            }
                        });
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                        // Only FileNotFoundException is caught here; the screen stays open, so the
                        // user can pick another photo and tap save again.
                        Toast.makeText(ContactAddActivity.this, "The photo could not be opened", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(ContactAddActivity.this, "Please fill in more", Toast.LENGTH_SHORT).show();
                }
            }
        });
        binding.tvaddPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When permission is missing, the check starts a request and returns false; the
                // chooser is then opened from onRequestPermissionsResult instead of here.
                if (checkExternalStoragePermission(ContactAddActivity.this, REQUEST_EXTERNAL_PERMISSION_CODE)) {
                    imageChooser();
                }
            }
        });
        settings = AppSettings.getInstance();
        // The label starts from the ringtone title last stored in AppSettings, while the contact's
        // own ringtone field stays null until a choice is confirmed on this screen.
        binding.tvTitleSong.setText(settings.getKeyRingtone());
        binding.ringtone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setupRingtoneSelection();
            }
        });
        // Adds one phone row. The chosen type number drives both the visible label and the number
        // stored in type_item, which getListPhoneNumber parses back on save.
        binding.contactNumbersAddNewHolder.setOnClickListener(v -> {
            View itemView = getLayoutInflater().inflate(R.layout.item_edit_phone_number, null);
            DarkModeUtil.configDarkGray(this, itemView);
            // The type is read before the row is added to phoneNumbersType. So with types 1 and 2
            // in use this returns 3, and a later delete of the type-1 row makes 1 the next choice.
            int type = checkAddPhoneExit();
            TextView etNumber = itemView.findViewById(R.id.contact_number);
            TextView tvNumberType = itemView.findViewById(R.id.contact_number_type);
            TextView typeText = itemView.findViewById(R.id.type_item);
            ImageView ivDelete = itemView.findViewById(R.id.iv_delete_item);
            ivDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    binding.contactNumbersHolder.removeView(itemView);
                    // Integer.valueOf makes this call List.remove(Object), which drops the first
                    // entry equal to the type. A plain int would pick remove(int) and remove by
                    // position instead, which fails or removes the wrong entry.
                    phoneNumbersType.remove(Integer.valueOf(type));
                }
            });
            TextView tvdelete = itemView.findViewById(R.id.tvdelete);
            // Stores the type as decimal text, for example 3 becomes "3", which Integer.parseInt
            // turns back into 3 on save.
            typeText.setText(type + "");
            etNumber.requestFocus();
            // The label text in contact_number_type is read back by getListPhoneNumber as the
            // phone's label string, so the label shown is the label saved.
            tvNumberType.setText(ContactHelper.getLabelTypeOfPhone(type));
            binding.contactNumbersHolder.addView(itemView);
            // Recorded only after the row is in the holder, so the type list and the rows on
            // screen grow together.
            phoneNumbersType.add(type);
            etNumber.setHint(ContactHelper.getLabelTypeOfPhone(type));
        });
        // Adds one email row with the lowest free email type; the value is typed into
        // contact_email and the type label goes into contact_email_type.
        binding.contactEmailsAddNewHolder.setOnClickListener(v -> {
            View itemView = getLayoutInflater().inflate(R.layout.item_edit_email, null);
            int type = checkEmailExit();
            DarkModeUtil.configDarkGray(this, itemView);
            TextView etEmial = itemView.findViewById(R.id.contact_email);
            etEmial.requestFocus();
            TextView tvEmailType = itemView.findViewById(R.id.contact_email_type);
            TextView typeText = itemView.findViewById(R.id.type_item);
            ImageView ivDelete = itemView.findViewById(R.id.iv_delete_item);
            ivDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    binding.contactEmailsHolder.removeView(itemView);
                    emailContactsType.remove(Integer.valueOf(type));
                }
            });
            tvEmailType.setText(ContactHelper.getEmailType(type));
            typeText.setText(type + "");
            etEmial.setHint(ContactHelper.getEmailType(type));
            binding.contactEmailsHolder.addView(itemView);
            emailContactsType.add(type);
        });
        // Adds one address row. The type list allows three types, so a fourth row gets -1 from
        // checkAdressExit and keeps it in type_item.
        binding.contactAddressAddNewHolder.setOnClickListener(v -> {
            int type = checkAdressExit();
            View itemView = getLayoutInflater().inflate(R.layout.item_add_address, null);
            DarkModeUtil.configDarkGray(this, itemView);
            ImageView closeButton = itemView.findViewById(R.id.iv_delete_item);
            TextView tv_type_item = itemView.findViewById(R.id.type_item);
            tv_type_item.setText(type + "");
            closeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    binding.contactAddressHolder.removeView(itemView);
                    addressListType.remove(Integer.valueOf(type));
                }
            });
            TextView tvType = itemView.findViewById(R.id.contact_number_type);
            tvType.setText(ContactHelper.getAddressType(type));
            binding.contactAddressHolder.addView(itemView);
            addressListType.add(type);
        });
        // Adds one URL row with the lowest free website type; deleting it frees that type for the
        // next row.
        binding.contactUrlAddNewHolder.setOnClickListener(v -> {
            int type = checkWebsiteExit();
            // URL rows reuse the email row layout, so getListWebsite reads the value from
            // R.id.contact_email.
            View itemView = getLayoutInflater().inflate(R.layout.item_edit_email, null);
            DarkModeUtil.configDarkGray(this, itemView);
            TextView etWebsite = itemView.findViewById(R.id.contact_email);
            etWebsite.requestFocus();
            TextView tvType = itemView.findViewById(R.id.contact_email_type);
            TextView tv_type_item = itemView.findViewById(R.id.type_item);
            tv_type_item.setText(type + "");
            ImageView closeButton = itemView.findViewById(R.id.iv_delete_item);
            closeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    binding.contactUrlHolder.removeView(itemView);
                    websiteListType.remove(Integer.valueOf(type));
                }
            });
            // Unlike the other kinds, the URL value field gets a fixed hint, and
            // contact_email_type is not set here.
            etWebsite.setHint("Url");
            urlContact.add("");
            binding.contactUrlHolder.addView(itemView);
            websiteListType.add(type);
        });
        // Adds one event row. Its value comes only from the date picker, never from typing, and
        // getListEvent stores that text as the event value.
        binding.contactBirthdayAddNewHolder.setOnClickListener(v -> {
            int type = checkEventExit();
            View itemView = getLayoutInflater().inflate(R.layout.item_edit_email, null);
            DarkModeUtil.configDarkGray(this, itemView);
            EditText etName = itemView.findViewById(R.id.contact_email);
            etName.requestFocus();
            TextView tvType = itemView.findViewById(R.id.contact_email_type);
            tvType.setText(ContactHelper.getEventType(type));
            TextView tv_type_item = itemView.findViewById(R.id.type_item);
            tv_type_item.setText(type + "");
            ImageView closeButton = itemView.findViewById(R.id.iv_delete_item);
            closeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    binding.contactBirthdayHolder.removeView(itemView);
                    birthdayListType.remove(Integer.valueOf(type));
                }
            });
            // With focus turned off the keyboard does not open, so a tap goes to the click
            // listener and the picker sets the text.
            etName.setFocusable(false);
            etName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    chooseDate(etName);
                }
            });
            etName.setHint(ContactHelper.getEventType(type));
            binding.contactBirthdayHolder.addView(itemView);
            birthdayListType.add(type);
        });
        binding.contactDateAddNewHolder.setOnClickListener(v -> {
            View itemView = getLayoutInflater().inflate(R.layout.item_edit_email, null);
            binding.contactDateHolder.addView(itemView);
        });
        // Adds one related-name row with the lowest free relation type among 14; the hint is set
        // to the relation label.
        binding.contactRelatedNameAddNewHolder.setOnClickListener(v -> {
            int type = checkRelatenameExit();
            View itemView = getLayoutInflater().inflate(R.layout.item_edit_email, null);
            DarkModeUtil.configDarkGray(this, itemView);
            TextView etName = itemView.findViewById(R.id.contact_email);
            TextView tvType = itemView.findViewById(R.id.contact_email_type);
            tvType.setText(ContactHelper.getRelateType(type));
            TextView tv_type_item = itemView.findViewById(R.id.type_item);
            tv_type_item.setText(type + "");
            etName.setHint(ContactHelper.getRelateType(type));
            ImageView closeButton = itemView.findViewById(R.id.iv_delete_item);
            closeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    binding.contactRelatenameHolder.removeView(itemView);
                    relateNameListType.remove(Integer.valueOf(type));
                }
            });
            etName.requestFocus();
            etName.setHint(ContactHelper.getRelateType(type));
            binding.contactRelatenameHolder.addView(itemView);
            relateNameListType.add(type);
        });
        // Adds one social row with the lowest free social type among 9; the typed value is read
        // back by getListSocial from contact_email.
        binding.contactSocialAddNewHolder.setOnClickListener(v -> {
            View itemView = getLayoutInflater().inflate(R.layout.item_edit_email, null);
            DarkModeUtil.configDarkGray(this, itemView);
            int type = checkSocialExit();
            TextView etName = itemView.findViewById(R.id.contact_email);
            TextView tvType = itemView.findViewById(R.id.contact_email_type);
            tvType.setText(ContactHelper.getSocialType(type));
            TextView tv_type_item = itemView.findViewById(R.id.type_item);
            tv_type_item.setText(type + "");
            ImageView ivDelete = itemView.findViewById(R.id.iv_delete_item);
            ivDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    binding.contactSocialHolder.removeView(itemView);
                    socialListType.remove(Integer.valueOf(type));
                }
            });
            etName.setHint(ContactHelper.getSocialType(type));
            binding.contactSocialHolder.addView(itemView);
            socialListType.add(type);
        });
        binding.contactInstantAddNewHolder.setOnClickListener(v -> {
            View itemView = getLayoutInflater().inflate(R.layout.item_edit_email, null);
            binding.contactInstantMessHolder.addView(itemView);
        });
    }

    /**
     * Shows a bottom sheet with a wheel date picker started on today's date. Each change writes
     * the chosen date straight into the given field; nothing else has to be confirmed.
     */
    private void chooseDate(EditText editText) {
        final BottomSheetDialog mBottomSheetDialog = new BottomSheetDialog(this);
        View sheetView = getLayoutInflater().inflate(R.layout.dialog_time, null);
        mBottomSheetDialog.setContentView(sheetView);
        BottomSheetBehavior<View> mBottomSheetBehavior = BottomSheetBehavior.from((View) sheetView.getParent());
        // Converts 200 dp to pixels for the collapsed sheet height; for example, on a screen with
        // density 2.0 it becomes 400 pixels.
        mBottomSheetBehavior.setPeekHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 200, getResources().getDisplayMetrics()));
        mBottomSheetDialog.show();
        WheelDatePicker datePicker = sheetView.findViewById(R.id.data_picter);
        Time mDate = new Time();
        // Time stores month as 0 to 11 and monthDay as 1 to 31, so only the month needs the +1 to
        // match the picker's 1-based months.
        mDate.set(System.currentTimeMillis());
        datePicker.setDay(mDate.monthDay);
        datePicker.setMonth(mDate.month + 1);
        datePicker.setMinMaxYears(1970, 2060);
        datePicker.setYear(mDate.year);
        datePicker.setVisibleItems(5);
        // The listener is added after the initial day, month and year are set, so those calls
        // never reach it. If the user opens the sheet and changes nothing, the field stays empty
        // and the row is skipped on save.
        datePicker.addDateChangedListener(new WheelDatePicker.IDateChangedListener() {
            @Override
            public void onChanged(WheelDatePicker picker, int oldDay, int oldMonth, int oldYear, int newDay, int newMonth, int newYear) {
                // Year, month and day are joined with hyphens and no zero padding, so single-digit
                // months and days stay one digit in the saved text.
                editText.setText(newYear + "-" + newMonth + "-" + newDay);
                Log.i("WHEEL_APP", String.format("Selected date changed ! %02d.%02d.%04d -> %02d.%02d.%04d", oldDay, oldMonth, oldYear, newDay, newMonth, newYear));
            }
        });
    }

    /**
     * Rebuilds phoneNumbers from the rows in the phone holder, in screen order. The result is the
     * field itself, which the save handler also reads directly.
     */
    public final List<PhoneNumber> getListPhoneNumber() {
        phoneNumbers.clear();
        for (int i = 0; i < binding.contactNumbersHolder.getChildCount(); i++) {
            View child = binding.contactNumbersHolder.getChildAt(i);
            TextView tvIdItem = child.findViewById(R.id.id_item);
            TextView tvNumber = child.findViewById(R.id.contact_number);
            TextView tvNumberType = child.findViewById(R.id.contact_number_type);
            TextView tvTypeItem = child.findViewById(R.id.type_item);
            String number = tvNumber.getText().toString().trim();
            // Blank and whitespace-only numbers are dropped, so an empty row neither saves nor
            // counts toward the one-phone minimum.
            if (!TextUtils.isEmpty(number)) {
                // The id and type come from the row's id_item and type_item texts through
                // Integer.parseInt; text that is not a decimal integer throws
                // NumberFormatException.
                PhoneNumber phoneNumber = new PhoneNumber(Integer.parseInt(tvIdItem.getText().toString()), number, tvNumberType.getText().toString(), Integer.parseInt(tvTypeItem.getText().toString()));
                phoneNumbers.add(phoneNumber);
            }
        }
        return phoneNumbers;
    }

    /**
     * Rebuilds emailContacts from the email rows, keeping only non-blank trimmed values together
     * with their label text and parsed type.
     */
    public final List<EmailContact> getListEmail() {
        emailContacts.clear();
        for (int i = 0; i < binding.contactEmailsHolder.getChildCount(); i++) {
            View child = binding.contactEmailsHolder.getChildAt(i);
            TextView tvIdItem = child.findViewById(R.id.id_item);
            TextView tvValue = child.findViewById(R.id.contact_email);
            TextView tvType = child.findViewById(R.id.contact_email_type);
            TextView tv_type_item = child.findViewById(R.id.type_item);
            String value = tvValue.getText().toString().trim();
            if (!TextUtils.isEmpty(value)) {
                EmailContact emailContact = new EmailContact(Integer.parseInt(tvIdItem.getText().toString()), value, tvType.getText().toString(), Integer.parseInt(tv_type_item.getText().toString()));
                emailContacts.add(emailContact);
            }
        }
        return emailContacts;
    }

    /**
     * Rebuilds websiteList from the URL rows. Values are trimmed and blanks dropped, the same way
     * as for emails.
     */
    public final List<Website> getListWebsite() {
        websiteList.clear();
        for (int i = 0; i < binding.contactUrlHolder.getChildCount(); i++) {
            View child = binding.contactUrlHolder.getChildAt(i);
            TextView tvIdItem = child.findViewById(R.id.id_item);
            TextView tvValue = child.findViewById(R.id.contact_email);
            TextView tvType = child.findViewById(R.id.contact_email_type);
            TextView tv_type_item = child.findViewById(R.id.type_item);
            String value = tvValue.getText().toString().trim();
            if (!TextUtils.isEmpty(value)) {
                Website website = new Website(Integer.parseInt(tvIdItem.getText().toString()), value, tvType.getText().toString(), Integer.parseInt(tv_type_item.getText().toString()));
                websiteList.add(website);
            }
        }
        return websiteList;
    }

    /**
     * Rebuilds birthdayList from the event rows. Each value is the hyphen-joined text written by
     * chooseDate, and rows the picker never changed are skipped.
     */
    public final List<Birthday> getListEvent() {
        birthdayList.clear();
        for (int i = 0; i < binding.contactBirthdayHolder.getChildCount(); i++) {
            View child = binding.contactBirthdayHolder.getChildAt(i);
            TextView tvIdItem = child.findViewById(R.id.id_item);
            TextView tvValue = child.findViewById(R.id.contact_email);
            TextView tvType = child.findViewById(R.id.contact_email_type);
            TextView tv_type_item = child.findViewById(R.id.type_item);
            String value = tvValue.getText().toString().trim();
            if (!TextUtils.isEmpty(value)) {
                Birthday birthday = new Birthday(Integer.parseInt(tvIdItem.getText().toString()), value, tvType.getText().toString(), Integer.parseInt(tv_type_item.getText().toString()));
                birthdayList.add(birthday);
            }
        }
        return birthdayList;
    }

    /**
     * Rebuilds relateNameList from the related-name rows, trimming names and skipping blank ones.
     */
    public final List<RelateName> getListRelateName() {
        relateNameList.clear();
        for (int i = 0; i < binding.contactRelatenameHolder.getChildCount(); i++) {
            View child = binding.contactRelatenameHolder.getChildAt(i);
            TextView tvIdItem = child.findViewById(R.id.id_item);
            TextView tvValue = child.findViewById(R.id.contact_email);
            TextView tvtype = child.findViewById(R.id.contact_email_type);
            TextView tv_type_item = child.findViewById(R.id.type_item);
            String value = tvValue.getText().toString().trim();
            if (!TextUtils.isEmpty(value)) {
                RelateName relateName = new RelateName(Integer.parseInt(tvIdItem.getText().toString()), value, tvtype.getText().toString(), Integer.parseInt(tv_type_item.getText().toString()));
                relateNameList.add(relateName);
            }
        }
        return relateNameList;
    }

    /**
     * Rebuilds socialList from the social rows, trimming values and skipping blank ones.
     */
    public final List<Social> getListSocial() {
        socialList.clear();
        for (int i = 0; i < binding.contactSocialHolder.getChildCount(); i++) {
            View child = binding.contactSocialHolder.getChildAt(i);
            TextView tvIdItem = child.findViewById(R.id.id_item);
            EditText tvValue = child.findViewById(R.id.contact_email);
            TextView tvtype = child.findViewById(R.id.contact_email_type);
            TextView tv_type_item = child.findViewById(R.id.type_item);
            String value = tvValue.getText().toString().trim();
            if (!TextUtils.isEmpty(value)) {
                Social social = new Social(Integer.parseInt(tvIdItem.getText().toString()), value, tvtype.getText().toString(), Integer.parseInt(tv_type_item.getText().toString()));
                socialList.add(social);
            }
        }
        return socialList;
    }

    /**
     * Rebuilds addressList from the address rows. Its id comes from etAddress_id rather than
     * id_item, because address rows use their own layout.
     */
    public final List<Address> getListAddress() {
        addressList.clear();
        for (int i = 0; i < binding.contactAddressHolder.getChildCount(); i++) {
            View child = binding.contactAddressHolder.getChildAt(i);
            TextView tvIdItem = child.findViewById(R.id.etAddress_id);
            TextView tvStreet = child.findViewById(R.id.etStreet);
            TextView etProvice = child.findViewById(R.id.etProvice);
            TextView etCity = child.findViewById(R.id.et_city);
            TextView et_postcode = child.findViewById(R.id.etpostcode);
            TextView tv_type_item = child.findViewById(R.id.type_item);
            String idStr = tvIdItem.getText().toString().trim();
            String street = tvStreet.getText().toString().trim();
            String province = etProvice.getText().toString().trim();
            String city = etCity.getText().toString().trim();
            // A row is kept when street, province or city is non-blank. A postcode alone does not
            // keep it, and the postcode is saved untrimmed.
            if (!TextUtils.isEmpty(street) || !TextUtils.isEmpty(province) || !TextUtils.isEmpty(city)) {
                Address address = new Address(Integer.parseInt(idStr), street, province, city,
                        et_postcode.getText().toString(), Integer.parseInt(tv_type_item.getText().toString()));
                addressList.add(address);
            }
        }
        return addressList;
    }

    // Returns the first type number not yet used by a phone row, or -1 if none is free
    int checkAddPhoneExit() {
        // Below API level N the stream-based search is not run, and every call returns -1.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Tries types 1 to 20 in order. For example, with phoneNumbersType [1, 2, 4], 1 and 2
            // have a count above zero, so 3 is returned.
            for (int i = 1; i < 21; i++) {
                int item = i;
                // x is an Integer and item an int, so == unboxes x and compares the numbers rather
                // than object identity.
                int count = (int) phoneNumbersType.stream().filter(x -> x == item).count();
                if (count == 0) {
                    return i;
                }
            }
            return -1;
        } else {
            return -1;
        }
    }


    /**
     * Same search over email types 1 to 4; once four email rows exist, a fifth gets -1.
     */
    int checkEmailExit() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            for (int i = 1; i < 5; i++) {
                int item = i;
                int count = (int) emailContactsType.stream().filter(x -> x == item).count();
                if (count == 0) {
                    return i;
                }
            }
            return -1;
        } else {
            return -1;
        }
    }

    /**
     * Same search over event types 1 to 4, read from birthdayListType.
     */
    int checkEventExit() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            for (int i = 1; i < 5; i++) {
                int item = i;
                int count = (int) birthdayListType.stream().filter(x -> x == item).count();
                if (count == 0) {
                    return i;
                }
            }
            return -1;
        } else {
            return -1;
        }
    }

    /**
     * Same search over related-name types 1 to 14, read from relateNameListType.
     */
    int checkRelatenameExit() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            for (int i = 1; i < 15; i++) {
                int item = i;
                int count = (int) relateNameListType.stream().filter(x -> x == item).count();
                if (count == 0) {
                    return i;
                }
            }
            return -1;
        } else {
            return -1;
        }
    }

    /**
     * Same search over social types 1 to 9, read from socialListType.
     */
    int checkSocialExit() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            for (int i = 1; i < 10; i++) {
                int item = i;
                int count = (int) socialListType.stream().filter(x -> x == item).count();
                if (count == 0) {
                    return i;
                }
            }
            return -1;
        } else {
            return -1;
        }
    }

    /**
     * Same search over address types 1 to 3, read from addressListType.
     */
    int checkAdressExit() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            for (int i = 1; i < 4; i++) {
                int item = i;
                int count = (int) addressListType.stream().filter(x -> x == item).count();
                if (count == 0) {
                    return i;
                }
            }
            return -1;
        } else {
            return -1;
        }
    }

    /**
     * Same search over website types 1 to 7, read from websiteListType.
     */
    int checkWebsiteExit() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            for (int i = 1; i < 8; i++) {
                int item = i;
                int count = (int) websiteListType.stream().filter(x -> x == item).count();
                if (count == 0) {
                    return i;
                }
            }
            return -1;
        } else {
            return -1;
        }
    }

    /**
     * Opens the system chooser for any image type; the result comes back in onActivityResult
     * tagged with SELECT_PICTURE.
     */
    void imageChooser() {
        // create an instance of the
        // intent of the type image
        Intent i = new Intent();
        i.setType("image/*");
        // ACTION_GET_CONTENT returns a content Uri to an existing item, which is stored and passed
        // on at save time.
        i.setAction(Intent.ACTION_GET_CONTENT);

        // pass the constant to compare it
        // with the returned requestCode
        startActivityForResult(Intent.createChooser(i, "Select Picture"), SELECT_PICTURE);
    }

    // this function is triggered when user
    // selects the image from the imageChooser
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // resultCode is not checked; a cancelled chooser is told apart only by data or its Uri
        // being null, in which case the preview is not changed.
        super.onActivityResult(requestCode, resultCode, data);
        // compare the requestCode with the
        // SELECT_PICTURE constant
        if (requestCode == SELECT_PICTURE) {
            // Get the url of the image from data
            if (data != null) {
                // A later pick replaces the earlier Uri, so only the last photo picked before save
                // is used.
                selectedImageUri = data.getData();
                if (selectedImageUri != null) {
                    // update the preview image in the layout
                    Glide.with(this).load(selectedImageUri)
                            .transform(new CircleTransform(this)).into(binding.contactPhoto);
                }
            }
        }
    }

    /**
     * This returns true only when both read and write storage are granted. Otherwise it starts a
     * request with requestCode and returns false, so the caller does not open the
     * chooser yet.
     */
    public boolean checkExternalStoragePermission(Activity activity, int requestCode) {
        // ContextCompat.checkSelfPermission works on every API level, which is why it is used for
        // both checks.
        int readStoragePermission = ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE);
        int writeStoragePermission = ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (readStoragePermission != PackageManager.PERMISSION_GRANTED || writeStoragePermission != PackageManager.PERMISSION_GRANTED) {
            // Uses the activity's own requestPermissions, which exists from API level 23, and asks
            // for both permissions in one request.
            this.requestPermissions(PERMISSIONS_EXTERNAL_STORAGE, requestCode);
            return false;
        } else {
            return true;
        }
    }

    /**
     * Receives the result of the storage request. Only results carrying
     * REQUEST_EXTERNAL_PERMISSION_CODE are handled here; others only reach the superclass.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_EXTERNAL_PERMISSION_CODE) {
            if (checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                imageChooser();
            }
        }
    }

    /**
     * Loads the ringtone titles and opens a dialog with the stored ringtone pre-selected. Three
     * listeners handle it: one previews each tapped entry, one stores the last tapped entry, one
     * discards the preview.
     */
    private void setupRingtoneSelection() {
        mRingtonesMap = ContactUtil.getRingtones(this);
        binding.tvTitleSong.setText(AppSettings.getInstance().getKeyRingtone());
        // Titles are listed in the map's key order, and every index passed back by the dialog is
        // resolved against this same list.
        final List<String> ringtoneTitles = new ArrayList<>(mRingtonesMap.keySet());
        int savedRingtoneIndex = -1;
        // The stored Uri string is matched case-insensitively against each entry. If none matches,
        // the index stays -1 and that is what goes to the dialog.
        String savedRingtoneUri = settings.geRingtoneUri();
        for (int i = 0; i < ringtoneTitles.size(); i++) {
            String title = ringtoneTitles.get(i);
            Uri uri = mRingtonesMap.get(title);
            if (uri.toString().equalsIgnoreCase(savedRingtoneUri)) {
                savedRingtoneIndex = i;
                break;
            }
        }
        ContactUtil.getRingtonesDialog(this, ringtoneTitles, savedRingtoneIndex, (dialog, which) -> {
            // Name and Uri are saved before playback starts, so an entry whose sound fails to load
            // can still be stored as the choice.
            mLastSelectedRingtoneName = ringtoneTitles.get(which);
            mLastSelectedRingtone = mRingtonesMap.get(ringtoneTitles.get(which));
            try {
                // One player is reused. stop and reset return it to the idle state, which
                // setDataSource requires on a player that has already played.
                if (mMediaPlayer == null) {
                    mMediaPlayer = new MediaPlayer();
                } else {
                    mMediaPlayer.stop();
                    mMediaPlayer.reset();
                }
                // prepare runs synchronously before start. If it or setDataSource throws
                // IOException the preview is silently skipped, and the choice made above still
                // stands.
                mMediaPlayer.setDataSource(ContactAddActivity.this, mLastSelectedRingtone);
                mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                mMediaPlayer.setLooping(false);
                mMediaPlayer.prepare();
                mMediaPlayer.start();
            } catch (IOException e) {
            }
        }, (dialog, which) -> {
            // Stores the choice: playback is stopped and the player released first, then the Uri
            // and title are written to AppSettings and to this contact's ringtone.
            if (mMediaPlayer != null) {
                mMediaPlayer.stop();
                mMediaPlayer.release();
                mMediaPlayer = null;
            }
            // The choice is written to the shared AppSettings as well as to this contact. It
            // therefore becomes the pre-selected entry and the label the next time the dialog
            // opens. With no entry tapped there is no choice, and nothing changes.
            if (mLastSelectedRingtone != null) {
                settings.setRingtoneUri(mLastSelectedRingtone.toString());
                ringtone = mLastSelectedRingtone.toString();
                settings.setKeyRingtone(mLastSelectedRingtoneName);
                binding.tvTitleSong.setText(settings.getKeyRingtone());
            }
            dialog.dismiss();
        }, (dialog, which) -> {
            // Discards the preview only. The player is released, and neither AppSettings nor the
            // contact's ringtone is changed by this path.
            if (mMediaPlayer != null) {
                mMediaPlayer.stop();
                mMediaPlayer.release();
                mMediaPlayer = null;
            }
            dialog.dismiss();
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

}
