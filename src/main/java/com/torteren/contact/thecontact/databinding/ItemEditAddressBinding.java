/*
 * Wraps the item_edit_address layout, a RelativeLayout root holding one EditText with ID
 * contact_address. bind finds that child and reuses the root as the holder field. When the child
 * is absent, bind fails with a NullPointerException naming the ID.
 */
package com.torteren.contact.thecontact.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torteren.contact.thecontact.R;

public final class ItemEditAddressBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText contactAddress;

  /**
   * Same object as the root returned by getRoot(), not a separate child.
   */
  @NonNull
  public final RelativeLayout contactAddressHolder;

  private ItemEditAddressBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText contactAddress, @NonNull RelativeLayout contactAddressHolder) {
    this.rootView = rootView;
    this.contactAddress = contactAddress;
    this.contactAddressHolder = contactAddressHolder;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEditAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEditAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root comes back for bind. Attaching happens afterwards
    // via addView, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_edit_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEditAddressBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.contact_address;
      EditText contactAddress = ViewBindings.findChildViewById(rootView, id);
      if (contactAddress == null) {
        break missingId;
      }

      // Only reached after contact_address is found; a root that is not a RelativeLayout throws
      // ClassCastException here.
      RelativeLayout contactAddressHolder = (RelativeLayout) rootView;

      return new ItemEditAddressBinding((RelativeLayout) rootView, contactAddress,
          contactAddressHolder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
