/*
 * Gives typed access to the item_edit_group layout: a group label, a remove icon, and the
 * RelativeLayout root, which also serves as contactGroupHolder. Either inflate overload passes the
 * new root to bind. bind looks up the two children by id and throws a NullPointerException naming
 * the first one that is absent.
 */
package com.torteren.contact.thecontact.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torteren.contact.thecontact.R;

public final class ItemEditGroupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView contactGroup;

  @NonNull
  public final RelativeLayout contactGroupHolder;

  @NonNull
  public final ImageView contactGroupRemove;

  private ItemEditGroupBinding(@NonNull RelativeLayout rootView, @NonNull TextView contactGroup,
      @NonNull RelativeLayout contactGroupHolder, @NonNull ImageView contactGroupRemove) {
    this.rootView = rootView;
    this.contactGroup = contactGroup;
    this.contactGroupHolder = contactGroupHolder;
    this.contactGroupRemove = contactGroupRemove;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEditGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no layout params come from a container and the root stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEditGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root. Attaching is done separately
    // below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_edit_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEditGroupBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // The label is checked before the remove icon, so if both are missing the message names
      // contact_group.
      id = R.id.contact_group;
      TextView contactGroup = ViewBindings.findChildViewById(rootView, id);
      if (contactGroup == null) {
        break missingId;
      }

      // This is the same object as rootView, and the cast throws ClassCastException for a root of
      // another type.
      RelativeLayout contactGroupHolder = (RelativeLayout) rootView;

      id = R.id.contact_group_remove;
      ImageView contactGroupRemove = ViewBindings.findChildViewById(rootView, id);
      if (contactGroupRemove == null) {
        break missingId;
      }

      return new ItemEditGroupBinding((RelativeLayout) rootView, contactGroup, contactGroupHolder,
          contactGroupRemove);
    }
    // Converts the id kept at the break into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
