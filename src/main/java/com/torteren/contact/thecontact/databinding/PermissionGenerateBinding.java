/*
 * Binds the permission_generate layout to a Button, a description TextView, and the RelativeLayout
 * root, which is exposed again as rootMain. Both inflate overloads route through bind. bind casts
 * the root first, then finds the two children by id, throwing a NullPointerException that names
 * the first one missing.
 */
package com.torteren.contact.thecontact.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torteren.contact.thecontact.R;

public final class PermissionGenerateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rootMain;

  @NonNull
  public final Button storageTvAgree;

  @NonNull
  public final TextView tvDsc;

  private PermissionGenerateBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rootMain, @NonNull Button storageTvAgree, @NonNull TextView tvDsc) {
    this.rootView = rootView;
    this.rootMain = rootMain;
    this.storageTvAgree = storageTvAgree;
    this.tvDsc = tvDsc;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PermissionGenerateBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no container layout params are applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PermissionGenerateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. The view is attached on the next branch, which needs
    // parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.permission_generate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PermissionGenerateBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // This cast runs before any id is assigned, so a root that is not a RelativeLayout fails
      // with ClassCastException before either lookup.
      RelativeLayout rootMain = (RelativeLayout) rootView;

      // The Button is checked before the TextView, so if both are missing the message names
      // storageTvAgree.
      id = R.id.storageTvAgree;
      Button storageTvAgree = ViewBindings.findChildViewById(rootView, id);
      if (storageTvAgree == null) {
        break missingId;
      }

      id = R.id.tv_dsc;
      TextView tvDsc = ViewBindings.findChildViewById(rootView, id);
      if (tvDsc == null) {
        break missingId;
      }

      return new PermissionGenerateBinding((RelativeLayout) rootView, rootMain, storageTvAgree,
          tvDsc);
    }
    // Converts the id left at the break into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
