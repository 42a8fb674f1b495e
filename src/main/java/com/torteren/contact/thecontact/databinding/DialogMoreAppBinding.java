/*
 * Binds the dialog_more_app layout into final, typed view references. The inflate overloads build
 * the tree and pass its root to bind. bind checks eight child ids in order, takes the root itself
 * as rlAll, and calls the private constructor only when every lookup succeeds; the first absent id
 * ends in a NullPointerException naming it.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.torteren.contact.thecontact.R;

/**
 * Binding for dialog_more_app. rlAll is the root RelativeLayout under another name; rlContent is
 * the card inside it. All eight child views are required.
 */
public final class DialogMoreAppBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * draweeThumbnail is a SimpleDraweeView and ivThumbnail a plain ImageView; both are required, so
   * the layout must contain both.
   */
  @NonNull
  public final SimpleDraweeView draweeThumbnail;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivThumbnail;

  /**
   * Set from the root by cast rather than by id, so it and getRoot return the same object.
   */
  @NonNull
  public final RelativeLayout rlAll;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvInstall;

  @NonNull
  public final TextView tvLabel;

  private DialogMoreAppBinding(@NonNull RelativeLayout rootView,
      @NonNull SimpleDraweeView draweeThumbnail, @NonNull ImageView ivClose,
      @NonNull ImageView ivIcon, @NonNull ImageView ivThumbnail, @NonNull RelativeLayout rlAll,
      @NonNull RelativeLayout rlContent, @NonNull TextView tvDes, @NonNull TextView tvInstall,
      @NonNull TextView tvLabel) {
    this.rootView = rootView;
    this.draweeThumbnail = draweeThumbnail;
    this.ivClose = ivClose;
    this.ivIcon = ivIcon;
    this.ivThumbnail = ivThumbnail;
    this.rlAll = rlAll;
    this.rlContent = rlContent;
    this.tvDes = tvDes;
    this.tvInstall = tvInstall;
    this.tvLabel = tvLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root is neither attached nor given layout params from a
   * parent.
   */
  @NonNull
  public static DialogMoreAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMoreAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. With attachToParent true it must be non-null
    // for the addView below.
    View root = inflater.inflate(R.layout.dialog_more_app, parent, false);
    // Attaching happens before bind, so a failed bind leaves the root in the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMoreAppBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // This is the first check. For a root that is not a ViewGroup every lookup returns null, so
      // this id is the one reported and the cast further down is never reached.
      id = R.id.draweeThumbnail;
      SimpleDraweeView draweeThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (draweeThumbnail == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ivThumbnail;
      ImageView ivThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (ivThumbnail == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here.
      RelativeLayout rlAll = (RelativeLayout) rootView;

      // Any failure from here on can only be a missing id, since the cast just above has already
      // checked the root type.
      id = R.id.rlContent;
      RelativeLayout rlContent = ViewBindings.findChildViewById(rootView, id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.tvDes;
      TextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tvInstall;
      TextView tvInstall = ViewBindings.findChildViewById(rootView, id);
      if (tvInstall == null) {
        break missingId;
      }

      id = R.id.tvLabel;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      // This second cast of the root, for the first argument, repeats one that already passed, so
      // it cannot throw.
      return new DialogMoreAppBinding((RelativeLayout) rootView, draweeThumbnail, ivClose, ivIcon,
          ivThumbnail, rlAll, rlContent, tvDes, tvInstall, tvLabel);
    }
    // id holds the id of the view found missing, converted here to its resource name; an id these
    // resources don't know makes getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
