/*
 * Wraps the item_contact_new layout, a RelativeLayout row with a header section holding tvHeader
 * and a LinearLayout holding the name and phone number TextViews. bind resolves five children by
 * ID and throws a NullPointerException naming the first that is missing. Both inflate overloads
 * delegate to bind.
 */
package com.torteren.contact.thecontact.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torteren.contact.thecontact.R;

public final class ItemContactNewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This field is a LinearLayout, found under ID rlAll; the cast in bind fails if the layout
   * changes that view's class.
   */
  @NonNull
  public final LinearLayout rlAll;

  @NonNull
  public final RelativeLayout rlHeader;

  /**
   * The root view itself, equal to getRoot(), not a child view.
   */
  @NonNull
  public final RelativeLayout rlRootAll;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhoneNumber;

  private ItemContactNewBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout rlAll,
      @NonNull RelativeLayout rlHeader, @NonNull RelativeLayout rlRootAll,
      @NonNull TextView tvHeader, @NonNull TextView tvName, @NonNull TextView tvPhoneNumber) {
    this.rootView = rootView;
    this.rlAll = rlAll;
    this.rlHeader = rlHeader;
    this.rlRootAll = rlRootAll;
    this.tvHeader = tvHeader;
    this.tvName = tvName;
    this.tvPhoneNumber = tvPhoneNumber;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContactNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContactNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root is returned for bind. parent, when given, supplies
    // layout parameters, and attachToParent true requires it to be non-null.
    View root = inflater.inflate(R.layout.item_contact_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContactNewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rlAll;
      LinearLayout rlAll = ViewBindings.findChildViewById(rootView, id);
      if (rlAll == null) {
        break missingId;
      }

      id = R.id.rlHeader;
      RelativeLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlHeader == null) {
        break missingId;
      }

      // The root is cast after rlAll and rlHeader are found but before the text views. A wrong
      // root class therefore throws ClassCastException ahead of any missing tvHeader, tvName or
      // tvPhoneNumber.
      RelativeLayout rlRootAll = (RelativeLayout) rootView;

      id = R.id.tvHeader;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPhoneNumber;
      TextView tvPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNumber == null) {
        break missingId;
      }

      return new ItemContactNewBinding((RelativeLayout) rootView, rlAll, rlHeader, rlRootAll,
          tvHeader, tvName, tvPhoneNumber);
    }
    // For example, a layout without tvPhoneNumber passes four checks, then id holds that ID and
    // the message ends in id/tvPhoneNumber.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
