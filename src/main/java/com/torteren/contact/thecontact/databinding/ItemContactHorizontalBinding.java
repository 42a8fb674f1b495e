/*
 * Wraps the item_contact_horizontal layout, a RelativeLayout row combining an avatar, name and
 * date text, an info button, remove and call-or-message images, and several LinearLayout
 * containers. bind looks up ten children by ID in a fixed order and stops at the first missing
 * one, throwing a NullPointerException that names it. Both inflate overloads produce the root and
 * hand it to bind, so every instance holds all eleven public view references.
 */
package com.torteren.contact.thecontact.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torteren.contact.thecontact.R;

import vn.com.solnevel.widget.AvatarView;

public final class ItemContactHorizontalBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Custom view from vn.com.solnevel.widget. The layout must declare this class or a subclass for
   * the lookup's cast to succeed.
   */
  @NonNull
  public final AvatarView avatar;

  @NonNull
  public final TextView date;

  @NonNull
  public final ImageView imagecallOrMess;

  @NonNull
  public final ImageButton info;

  @NonNull
  public final ImageView ivRemove;

  @NonNull
  public final LinearLayout llCenter;

  @NonNull
  public final LinearLayout log;

  @NonNull
  public final TextView name;

  @NonNull
  public final LinearLayout right;

  /**
   * rlAll is the root view itself, so it equals getRoot(); only the other ten fields are children.
   */
  @NonNull
  public final RelativeLayout rlAll;

  @NonNull
  public final LinearLayout typeLog;

  private ItemContactHorizontalBinding(@NonNull RelativeLayout rootView,
      @NonNull AvatarView avatar, @NonNull TextView date, @NonNull ImageView imagecallOrMess,
      @NonNull ImageButton info, @NonNull ImageView ivRemove, @NonNull LinearLayout llCenter,
      @NonNull LinearLayout log, @NonNull TextView name, @NonNull LinearLayout right,
      @NonNull RelativeLayout rlAll, @NonNull LinearLayout typeLog) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.date = date;
    this.imagecallOrMess = imagecallOrMess;
    this.info = info;
    this.ivRemove = ivRemove;
    this.llCenter = llCenter;
    this.log = log;
    this.name = name;
    this.right = right;
    this.rlAll = rlAll;
    this.typeLog = typeLog;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContactHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContactHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns this layout's root for bind. Attaching is done
    // afterwards with addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_contact_horizontal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContactHorizontalBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.avatar;
      AvatarView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.imagecallOrMess;
      ImageView imagecallOrMess = ViewBindings.findChildViewById(rootView, id);
      if (imagecallOrMess == null) {
        break missingId;
      }

      id = R.id.info;
      // info must be an ImageButton; a plain ImageView under this ID fails the cast at this
      // assignment instead of breaking out.
      ImageButton info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.ivRemove;
      ImageView ivRemove = ViewBindings.findChildViewById(rootView, id);
      if (ivRemove == null) {
        break missingId;
      }

      id = R.id.llCenter;
      LinearLayout llCenter = ViewBindings.findChildViewById(rootView, id);
      if (llCenter == null) {
        break missingId;
      }

      id = R.id.log;
      LinearLayout log = ViewBindings.findChildViewById(rootView, id);
      if (log == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.right;
      LinearLayout right = ViewBindings.findChildViewById(rootView, id);
      if (right == null) {
        break missingId;
      }

      // The root cast sits between the right and type_log lookups. A root that is not a
      // RelativeLayout therefore throws ClassCastException before type_log is checked, hiding a
      // missing type_log.
      RelativeLayout rlAll = (RelativeLayout) rootView;

      id = R.id.type_log;
      LinearLayout typeLog = ViewBindings.findChildViewById(rootView, id);
      if (typeLog == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order. date and name share a type,
      // as do several layout fields, so a swap would still compile and bind the wrong views.
      return new ItemContactHorizontalBinding((RelativeLayout) rootView, avatar, date,
          imagecallOrMess, info, ivRemove, llCenter, log, name, right, rlAll, typeLog);
    }
    // id holds the last ID tried, which is the missing one; for example an absent ivRemove gives a
    // message ending in id/ivRemove.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
