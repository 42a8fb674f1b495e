/*
 * Wraps the item_contact layout: a LinearLayout row holding two TextViews, name and phoneNumber.
 * bind finds both children by ID and exposes the root twice, as getRoot() and as the public root
 * field.
 */
package com.torteren.contact.thecontact.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torteren.contact.thecontact.R;

public final class ItemContactBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView phoneNumber;

  /**
   * Holds the same object as rootView, not a child, so reading root and calling getRoot() give one
   * view.
   */
  @NonNull
  public final LinearLayout root;

  private ItemContactBinding(@NonNull LinearLayout rootView, @NonNull TextView name,
      @NonNull TextView phoneNumber, @NonNull LinearLayout root) {
    this.rootView = rootView;
    this.name = name;
    this.phoneNumber = phoneNumber;
    this.root = root;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the layout root because attachToRoot is false. parent only supplies
    // layout parameters here and must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.item_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContactBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.phoneNumber;
      TextView phoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumber == null) {
        break missingId;
      }

      // The root cast comes after both lookups, so a layout missing name reports that ID even if
      // its root is not a LinearLayout.
      LinearLayout root = (LinearLayout) rootView;

      return new ItemContactBinding((LinearLayout) rootView, name, phoneNumber, root);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
