/*
 * Holds typed, final references to every view of the edit form, so the rest of the app reaches
 * them without its own lookups. Both inflate overloads build the tree from activity_edit_contact
 * and hand its root to bind, the only path to the private constructor. bind queries each required
 * id in a fixed order and constructs the binding only when all of them resolve. A missing view
 * ends in a NullPointerException carrying that view's resource name, and a root of any type other
 * than LinearLayout ends in ClassCastException.
 */
package com.torteren.contact.thecontact.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torteren.contact.thecontact.R;

import vn.com.solnevel.widget.AvatarView;

/**
 * Binding for activity_edit_contact, the edit form. It has the same views as the add form;
 * ContactEditActivity fills them from the contact before the user changes them.
 */
public final class ActivityEditContactBinding implements ViewBinding {
  /**
   * The tree's top view; getRoot returns it, and contactWrapper refers to this same object.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The EditTexts hold the typed-in values; this class only finds them and never reads or writes
   * their text.
   */
  @NonNull
  public final EditText companyName;

  /**
   * Every section has an add-new TextView and a LinearLayout holder; both are required, so a
   * layout that drops either one fails bind.
   */
  @NonNull
  public final TextView contactAddressAddNewHolder;

  @NonNull
  public final LinearLayout contactAddressHolder;

  @NonNull
  public final TextView contactBirthdayAddNewHolder;

  @NonNull
  public final LinearLayout contactBirthdayHolder;

  @NonNull
  public final TextView contactDateAddNewHolder;

  @NonNull
  public final LinearLayout contactDateHolder;

  @NonNull
  public final TextView contactEmailsAddNewHolder;

  @NonNull
  public final LinearLayout contactEmailsHolder;

  /**
   * The three name inputs are separate fields; contactGiveName keeps the spelling of its id,
   * contact_give_name.
   */
  @NonNull
  public final EditText contactFamilyName;

  @NonNull
  public final EditText contactGiveName;

  @NonNull
  public final TextView contactInstantAddNewHolder;

  @NonNull
  public final LinearLayout contactInstantMessHolder;

  /**
   * contactMiddleName is checked later than the other two name fields, after the instant-message
   * pair.
   */
  @NonNull
  public final EditText contactMiddleName;

  @NonNull
  public final EditText contactNotes;

  @NonNull
  public final TextView contactNumbersAddNewHolder;

  @NonNull
  public final LinearLayout contactNumbersHolder;

  /**
   * The view in the layout must be an AvatarView or a subclass of it, since the field type is not
   * a general ImageView.
   */
  @NonNull
  public final AvatarView contactPhoto;

  @NonNull
  public final TextView contactRelatedNameAddNewHolder;

  /**
   * Named after contact_relatename_holder, which is spelled differently from the add-new id
   * contact_related_name_add_new_holder above it.
   */
  @NonNull
  public final LinearLayout contactRelatenameHolder;

  @NonNull
  public final TextView contactSocialAddNewHolder;

  @NonNull
  public final LinearLayout contactSocialHolder;

  @NonNull
  public final TextView contactUrlAddNewHolder;

  @NonNull
  public final LinearLayout contactUrlHolder;

  /**
   * Filled from the root rather than from a child id, so it is always identical to rootView.
   */
  @NonNull
  public final LinearLayout contactWrapper;

  /**
   * layoutName is a LinearLayout container found by id; the name EditTexts are looked up on their
   * own from the root, not through it.
   */
  @NonNull
  public final LinearLayout layoutName;

  /**
   * A LinearLayout rather than a text view; this class reads nothing from what it contains.
   */
  @NonNull
  public final LinearLayout ringtone;

  /**
   * tvCancel, tvSave and tvaddPhoto are TextViews found by id; this class attaches no listeners to
   * them.
   */
  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvTitleSong;

  @NonNull
  public final TextView tvaddPhoto;

  /**
   * Reached only from bind, which has already confirmed that each view is present; the constructor
   * copies the references with no further checks.
   */
  private ActivityEditContactBinding(@NonNull LinearLayout rootView, @NonNull EditText companyName,
      @NonNull TextView contactAddressAddNewHolder, @NonNull LinearLayout contactAddressHolder,
      @NonNull TextView contactBirthdayAddNewHolder, @NonNull LinearLayout contactBirthdayHolder,
      @NonNull TextView contactDateAddNewHolder, @NonNull LinearLayout contactDateHolder,
      @NonNull TextView contactEmailsAddNewHolder, @NonNull LinearLayout contactEmailsHolder,
      @NonNull EditText contactFamilyName, @NonNull EditText contactGiveName,
      @NonNull TextView contactInstantAddNewHolder, @NonNull LinearLayout contactInstantMessHolder,
      @NonNull EditText contactMiddleName, @NonNull EditText contactNotes,
      @NonNull TextView contactNumbersAddNewHolder, @NonNull LinearLayout contactNumbersHolder,
      @NonNull AvatarView contactPhoto, @NonNull TextView contactRelatedNameAddNewHolder,
      @NonNull LinearLayout contactRelatenameHolder, @NonNull TextView contactSocialAddNewHolder,
      @NonNull LinearLayout contactSocialHolder, @NonNull TextView contactUrlAddNewHolder,
      @NonNull LinearLayout contactUrlHolder, @NonNull LinearLayout contactWrapper,
      @NonNull LinearLayout layoutName, @NonNull LinearLayout ringtone, @NonNull TextView tvCancel,
      @NonNull TextView tvSave, @NonNull TextView tvTitleSong, @NonNull TextView tvaddPhoto) {
    // The assignments follow the parameter order, and bind's argument list has to match that order
    // field for field.
    this.rootView = rootView;
    this.companyName = companyName;
    this.contactAddressAddNewHolder = contactAddressAddNewHolder;
    this.contactAddressHolder = contactAddressHolder;
    this.contactBirthdayAddNewHolder = contactBirthdayAddNewHolder;
    this.contactBirthdayHolder = contactBirthdayHolder;
    this.contactDateAddNewHolder = contactDateAddNewHolder;
    this.contactDateHolder = contactDateHolder;
    this.contactEmailsAddNewHolder = contactEmailsAddNewHolder;
    this.contactEmailsHolder = contactEmailsHolder;
    this.contactFamilyName = contactFamilyName;
    this.contactGiveName = contactGiveName;
    this.contactInstantAddNewHolder = contactInstantAddNewHolder;
    this.contactInstantMessHolder = contactInstantMessHolder;
    this.contactMiddleName = contactMiddleName;
    this.contactNotes = contactNotes;
    this.contactNumbersAddNewHolder = contactNumbersAddNewHolder;
    this.contactNumbersHolder = contactNumbersHolder;
    this.contactPhoto = contactPhoto;
    this.contactRelatedNameAddNewHolder = contactRelatedNameAddNewHolder;
    this.contactRelatenameHolder = contactRelatenameHolder;
    this.contactSocialAddNewHolder = contactSocialAddNewHolder;
    this.contactSocialHolder = contactSocialHolder;
    this.contactUrlAddNewHolder = contactUrlAddNewHolder;
    this.contactUrlHolder = contactUrlHolder;
    this.contactWrapper = contactWrapper;
    this.layoutName = layoutName;
    this.ringtone = ringtone;
    this.tvCancel = tvCancel;
    this.tvSave = tvSave;
    this.tvTitleSong = tvTitleSong;
    this.tvaddPhoto = tvaddPhoto;
  }

  /**
   * Narrowed to LinearLayout from the View that ViewBinding declares, so callers get the root's
   * real type without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument form with a null parent and attachToParent false: nothing
   * is attached and no parent layout params apply.
   */
  @NonNull
  public static ActivityEditContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent true with a null parent fails at addView with NullPointerException;
   * false accepts either a parent or null.
   */
  @NonNull
  public static ActivityEditContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the root is added to it separately, so bind
    // always receives the layout root.
    View root = inflater.inflate(R.layout.activity_edit_contact, parent, false);
    // Attachment happens before bind, so a bind failure leaves the new root already inside the
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree whose descendants carry these ids. Checks stop at the first absent one: if
   * company_name and tv_cancel are both absent, only company_name is reported, since it is checked
   * first.
   */
  @NonNull
  public static ActivityEditContactBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.company_name;
      // Returns null when no descendant of the root has the id, and also for a root that is not a
      // ViewGroup. The assignment casts the found view to EditText, so a different view class
      // under this id throws ClassCastException.
      EditText companyName = ViewBindings.findChildViewById(rootView, id);
      if (companyName == null) {
        break missingId;
      }

      id = R.id.contact_address_add_new_holder;
      TextView contactAddressAddNewHolder = ViewBindings.findChildViewById(rootView, id);
      if (contactAddressAddNewHolder == null) {
        break missingId;
      }

      id = R.id.contact_address_holder;
      LinearLayout contactAddressHolder = ViewBindings.findChildViewById(rootView, id);
      if (contactAddressHolder == null) {
        break missingId;
      }

      id = R.id.contact_birthday_add_new_holder;
      TextView contactBirthdayAddNewHolder = ViewBindings.findChildViewById(rootView, id);
      if (contactBirthdayAddNewHolder == null) {
        break missingId;
      }

      id = R.id.contact_birthday_holder;
      LinearLayout contactBirthdayHolder = ViewBindings.findChildViewById(rootView, id);
      if (contactBirthdayHolder == null) {
        break missingId;
      }

      id = R.id.contact_date_add_new_holder;
      TextView contactDateAddNewHolder = ViewBindings.findChildViewById(rootView, id);
      if (contactDateAddNewHolder == null) {
        break missingId;
      }

      id = R.id.contact_date_holder;
      LinearLayout contactDateHolder = ViewBindings.findChildViewById(rootView, id);
      if (contactDateHolder == null) {
        break missingId;
      }

      id = R.id.contact_emails_add_new_holder;
      TextView contactEmailsAddNewHolder = ViewBindings.findChildViewById(rootView, id);
      if (contactEmailsAddNewHolder == null) {
        break missingId;
      }

      id = R.id.contact_emails_holder;
      LinearLayout contactEmailsHolder = ViewBindings.findChildViewById(rootView, id);
      if (contactEmailsHolder == null) {
        break missingId;
      }

      id = R.id.contact_family_name;
      EditText contactFamilyName = ViewBindings.findChildViewById(rootView, id);
      if (contactFamilyName == null) {
        break missingId;
      }

      id = R.id.contact_give_name;
      EditText contactGiveName = ViewBindings.findChildViewById(rootView, id);
      if (contactGiveName == null) {
        break missingId;
      }

      id = R.id.contact_instant_add_new_holder;
      TextView contactInstantAddNewHolder = ViewBindings.findChildViewById(rootView, id);
      if (contactInstantAddNewHolder == null) {
        break missingId;
      }

      id = R.id.contact_instant_mess_holder;
      LinearLayout contactInstantMessHolder = ViewBindings.findChildViewById(rootView, id);
      if (contactInstantMessHolder == null) {
        break missingId;
      }

      id = R.id.contact_middle_name;
      EditText contactMiddleName = ViewBindings.findChildViewById(rootView, id);
      if (contactMiddleName == null) {
        break missingId;
      }

      id = R.id.contact_notes;
      EditText contactNotes = ViewBindings.findChildViewById(rootView, id);
      if (contactNotes == null) {
        break missingId;
      }

      id = R.id.contact_numbers_add_new_holder;
      TextView contactNumbersAddNewHolder = ViewBindings.findChildViewById(rootView, id);
      if (contactNumbersAddNewHolder == null) {
        break missingId;
      }

      id = R.id.contact_numbers_holder;
      LinearLayout contactNumbersHolder = ViewBindings.findChildViewById(rootView, id);
      if (contactNumbersHolder == null) {
        break missingId;
      }

      id = R.id.contact_photo;
      // This is the first lookup typed to a class outside the Android framework; the view under
      // contact_photo must really be an AvatarView.
      AvatarView contactPhoto = ViewBindings.findChildViewById(rootView, id);
      if (contactPhoto == null) {
        break missingId;
      }

      id = R.id.contact_related_name_add_new_holder;
      TextView contactRelatedNameAddNewHolder = ViewBindings.findChildViewById(rootView, id);
      if (contactRelatedNameAddNewHolder == null) {
        break missingId;
      }

      id = R.id.contact_relatename_holder;
      LinearLayout contactRelatenameHolder = ViewBindings.findChildViewById(rootView, id);
      if (contactRelatenameHolder == null) {
        break missingId;
      }

      id = R.id.contact_social_add_new_holder;
      TextView contactSocialAddNewHolder = ViewBindings.findChildViewById(rootView, id);
      if (contactSocialAddNewHolder == null) {
        break missingId;
      }

      id = R.id.contact_social_holder;
      LinearLayout contactSocialHolder = ViewBindings.findChildViewById(rootView, id);
      if (contactSocialHolder == null) {
        break missingId;
      }

      id = R.id.contact_url_add_new_holder;
      TextView contactUrlAddNewHolder = ViewBindings.findChildViewById(rootView, id);
      if (contactUrlAddNewHolder == null) {
        break missingId;
      }

      id = R.id.contact_url_holder;
      LinearLayout contactUrlHolder = ViewBindings.findChildViewById(rootView, id);
      // This is the last lookup before the root cast, so each of the checks above reports a
      // missing id ahead of any wrong root type.
      if (contactUrlHolder == null) {
        break missingId;
      }

      // Taken by cast, not looked up: the top element must be a LinearLayout.
      LinearLayout contactWrapper = (LinearLayout) rootView;

      // id lookups resume after the cast; from here down, only missing-view failures remain
      // possible.
      id = R.id.layout_name;
      LinearLayout layoutName = ViewBindings.findChildViewById(rootView, id);
      if (layoutName == null) {
        break missingId;
      }

      id = R.id.ringtone;
      LinearLayout ringtone = ViewBindings.findChildViewById(rootView, id);
      if (ringtone == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_title_song;
      TextView tvTitleSong = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleSong == null) {
        break missingId;
      }

      // The final check; once it passes, every required reference is non-null.
      id = R.id.tvadd_photo;
      TextView tvaddPhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvaddPhoto == null) {
        break missingId;
      }

      // The root is cast again for the first argument, which cannot fail after the cast to
      // contactWrapper succeeded.
      return new ActivityEditContactBinding((LinearLayout) rootView, companyName,
          contactAddressAddNewHolder, contactAddressHolder, contactBirthdayAddNewHolder,
          contactBirthdayHolder, contactDateAddNewHolder, contactDateHolder,
          contactEmailsAddNewHolder, contactEmailsHolder, contactFamilyName, contactGiveName,
          contactInstantAddNewHolder, contactInstantMessHolder, contactMiddleName, contactNotes,
          contactNumbersAddNewHolder, contactNumbersHolder, contactPhoto,
          contactRelatedNameAddNewHolder, contactRelatenameHolder, contactSocialAddNewHolder,
          contactSocialHolder, contactUrlAddNewHolder, contactUrlHolder, contactWrapper, layoutName,
          ringtone, tvCancel, tvSave, tvTitleSong, tvaddPhoto);
    }
    // Reached only by a break, so id holds the last id tried, which is the absent one.
    // getResourceName gives its package:type/name form, or throws Resources.NotFoundException if
    // these resources lack it.
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins the fixed prefix with that resource name; when tv_save is the absent view,
    // for example, it ends in id/tv_save.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
