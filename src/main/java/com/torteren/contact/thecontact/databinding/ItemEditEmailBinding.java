/*
 * Holds typed references to the views of the item_edit_email layout so callers avoid repeated id
 * lookups. Both inflate overloads build the layout and pass its root to bind. bind finds eight
 * child views by id and wraps them with the root in a new instance. If any child is absent, it
 * throws a NullPointerException that names the first id it could not find. The RelativeLayout root
 * also serves as emailHolder, so both fields refer to one object, and every field is final and set
 * once in the private constructor.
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

public final class ItemEditEmailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText contactEmail;

  @NonNull
  public final TextView contactEmailType;

  @NonNull
  public final RelativeLayout emailHolder;

  @NonNull
  public final TextView idItem;

  @NonNull
  public final ImageView ivDeleteItem;

  @NonNull
  public final ImageView ivNextMail;

  @NonNull
  public final TextView typeItem;

  @NonNull
  public final View viewMail;

  @NonNull
  public final View viewMail2;

  /**
   * Private, so bind is the only way to get an instance, and each argument has already passed a
   * null check there.
   */
  private ItemEditEmailBinding(@NonNull RelativeLayout rootView, @NonNull EditText contactEmail,
      @NonNull TextView contactEmailType, @NonNull RelativeLayout emailHolder,
      @NonNull TextView idItem, @NonNull ImageView ivDeleteItem, @NonNull ImageView ivNextMail,
      @NonNull TextView typeItem, @NonNull View viewMail, @NonNull View viewMail2) {
    this.rootView = rootView;
    this.contactEmail = contactEmail;
    this.contactEmailType = contactEmailType;
    this.emailHolder = emailHolder;
    this.idItem = idItem;
    this.ivDeleteItem = ivDeleteItem;
    this.ivNextMail = ivNextMail;
    this.typeItem = typeItem;
    this.viewMail = viewMail;
    this.viewMail2 = viewMail2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEditEmailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and comes back
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEditEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Any parent given is used here only to build layout params. attachToRoot stays false so the
    // inflater returns the layout root itself rather than the parent.
    View root = inflater.inflate(R.layout.item_edit_email, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, so parent must then be non-null or this call
      // throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEditEmailBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Each id is stored before its lookup, so a break leaves id naming the view just missed. For
      // example, if contact_email is found and contact_email_type is not, id holds
      // R.id.contact_email_type when control leaves the block.
      id = R.id.contact_email;
      EditText contactEmail = ViewBindings.findChildViewById(rootView, id);
      if (contactEmail == null) {
        break missingId;
      }

      id = R.id.contact_email_type;
      TextView contactEmailType = ViewBindings.findChildViewById(rootView, id);
      if (contactEmailType == null) {
        break missingId;
      }

      // The holder is the root itself, not a looked-up child. This cast throws ClassCastException
      // if the layout root is some other view type.
      RelativeLayout emailHolder = (RelativeLayout) rootView;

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

      id = R.id.ivNextMail;
      ImageView ivNextMail = ViewBindings.findChildViewById(rootView, id);
      if (ivNextMail == null) {
        break missingId;
      }

      id = R.id.type_item;
      TextView typeItem = ViewBindings.findChildViewById(rootView, id);
      if (typeItem == null) {
        break missingId;
      }

      id = R.id.viewMail;
      View viewMail = ViewBindings.findChildViewById(rootView, id);
      if (viewMail == null) {
        break missingId;
      }

      id = R.id.viewMail2;
      View viewMail2 = ViewBindings.findChildViewById(rootView, id);
      if (viewMail2 == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned a view.
      return new ItemEditEmailBinding((RelativeLayout) rootView, contactEmail, contactEmailType,
          emailHolder, idItem, ivDeleteItem, ivNextMail, typeItem, viewMail, viewMail2);
    }
    // getResourceName turns the numeric id into a package:type/entry name, so the message ends in
    // something like id/contact_email_type rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
