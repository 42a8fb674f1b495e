/*
 * Binds the item_edit_phone_number layout to typed fields for an editable number, its type label,
 * an id label, delete and next icons, a delete text, and two plain Views. Both inflate overloads
 * funnel into bind. bind performs nine child lookups in a fixed order and stops at the first one
 * that returns null, reporting that id in a NullPointerException. The RelativeLayout root doubles
 * as contactNumberHolder, so getRoot and that field return the same object.
 */
package com.torteren.contact.thecontact.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torteren.contact.thecontact.R;

public final class ItemEditPhoneNumberBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText contactNumber;

  @NonNull
  public final RelativeLayout contactNumberHolder;

  @NonNull
  public final TextView contactNumberType;

  @NonNull
  public final TextView idItem;

  @NonNull
  public final ImageView ivDeleteItem;

  @NonNull
  public final ImageView ivNextNumber;

  @NonNull
  public final TextView tvdelete;

  @NonNull
  public final TextView typeItem;

  @NonNull
  public final View viewNumber;

  @NonNull
  public final View viewNumber3;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private ItemEditPhoneNumberBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText contactNumber, @NonNull RelativeLayout contactNumberHolder,
      @NonNull TextView contactNumberType, @NonNull TextView idItem,
      @NonNull ImageView ivDeleteItem, @NonNull ImageView ivNextNumber, @NonNull TextView tvdelete,
      @NonNull TextView typeItem, @NonNull View viewNumber, @NonNull View viewNumber3) {
    this.rootView = rootView;
    this.contactNumber = contactNumber;
    this.contactNumberHolder = contactNumberHolder;
    this.contactNumberType = contactNumberType;
    this.idItem = idItem;
    this.ivDeleteItem = ivDeleteItem;
    this.ivNextNumber = ivNextNumber;
    this.tvdelete = tvdelete;
    this.typeItem = typeItem;
    this.viewNumber = viewNumber;
    this.viewNumber3 = viewNumber3;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEditPhoneNumberBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so container layout params are not applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEditPhoneNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so it returns the layout root. The parent
    // only supplies layout params.
    View root = inflater.inflate(R.layout.item_edit_phone_number, parent, false);
    if (attachToParent) {
      // parent is dereferenced only on this branch, so passing null with attachToParent true
      // throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEditPhoneNumberBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookup order fixes which id is reported. If both contact_number_type and tvdelete are
      // missing, the message names contact_number_type, because it is checked earlier.
      id = R.id.contact_number;
      EditText contactNumber = ViewBindings.findChildViewById(rootView, id);
      if (contactNumber == null) {
        break missingId;
      }

      // The holder is the cast root, not a child. A root that is not a RelativeLayout fails here
      // with ClassCastException, after contact_number was already found.
      RelativeLayout contactNumberHolder = (RelativeLayout) rootView;

      id = R.id.contact_number_type;
      TextView contactNumberType = ViewBindings.findChildViewById(rootView, id);
      if (contactNumberType == null) {
        break missingId;
      }

      id = R.id.id_item;
      TextView idItem = ViewBindings.findChildViewById(rootView, id);
      if (idItem == null) {
        break missingId;
      }

      id = R.id.iv_delete_item;
      ImageView ivDeleteItem = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteItem == null) {
        break missingId;
      }

      id = R.id.ivNextNumber;
      ImageView ivNextNumber = ViewBindings.findChildViewById(rootView, id);
      if (ivNextNumber == null) {
        break missingId;
      }

      id = R.id.tvdelete;
      TextView tvdelete = ViewBindings.findChildViewById(rootView, id);
      if (tvdelete == null) {
        break missingId;
      }

      id = R.id.type_item;
      TextView typeItem = ViewBindings.findChildViewById(rootView, id);
      if (typeItem == null) {
        break missingId;
      }

      id = R.id.viewNumber;
      View viewNumber = ViewBindings.findChildViewById(rootView, id);
      if (viewNumber == null) {
        break missingId;
      }

      id = R.id.viewNumber3;
      View viewNumber3 = ViewBindings.findChildViewById(rootView, id);
      if (viewNumber3 == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded.
      return new ItemEditPhoneNumberBinding((RelativeLayout) rootView, contactNumber,
          contactNumberHolder, contactNumberType, idItem, ivDeleteItem, ivNextNumber, tvdelete,
          typeItem, viewNumber, viewNumber3);
    }
    // At this point id holds the last id assigned before the break, which is the first missing
    // view. getResourceName renders it as package:type/entry text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
