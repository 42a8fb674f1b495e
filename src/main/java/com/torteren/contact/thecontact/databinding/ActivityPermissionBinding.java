/*
 * Binds the views of layout activity_permission: it either inflates that layout or takes a view
 * that is already inflated, finds 27 required child views by id, and keeps them in final fields
 * next to the root. Both inflate overloads end in bind, and bind is the only caller of the private
 * constructor, so every instance has all fields set. bind looks the children up in a fixed order
 * and stops at the first one that is absent, throwing a NullPointerException that names that id.
 * The root of the layout must be a RelativeLayout, because bind casts it without searching.
 */
package com.torteren.contact.thecontact.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torteren.contact.thecontact.R;

public final class ActivityPermissionBinding implements ViewBinding {
  /**
   * The layout's top-level view, passed in to bind and returned by getRoot; it is the same object
   * as the public root field.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btContinue;

  @NonNull
  public final TextView defaultTvMsg;

  @NonNull
  public final TextView defaultTvSet;

  @NonNull
  public final TextView defaultTvTitle;

  @NonNull
  public final TextView disturbTvAgree;

  @NonNull
  public final TextView disturbTvMsg;

  @NonNull
  public final TextView disturbTvTitle;

  @NonNull
  public final ImageView ivSplash;

  @NonNull
  public final TextView lockScreenTvMsg;

  @NonNull
  public final TextView lockScreenTvSet;

  @NonNull
  public final TextView lockScreenTvTitle;

  @NonNull
  public final TextView notificationTvMsg;

  @NonNull
  public final TextView notificationTvSet;

  @NonNull
  public final TextView notificationTvTitle;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final RelativeLayout rlDefault;

  @NonNull
  public final RelativeLayout rlDisturb;

  @NonNull
  public final RelativeLayout rlLockScreen;

  @NonNull
  public final RelativeLayout rlNotification;

  @NonNull
  public final RelativeLayout rlStorage;

  @NonNull
  public final RelativeLayout rlSystem;

  /**
   * Not a child lookup: bind fills this by casting rootView, so root and getRoot() always return
   * the same RelativeLayout.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TextView storageTvAgree;

  @NonNull
  public final TextView storageTvMsg;

  @NonNull
  public final TextView storageTvTitle;

  @NonNull
  public final TextView systemTvAgree;

  @NonNull
  public final TextView systemTvMsg;

  @NonNull
  public final TextView systemTvTitle;

  /**
   * Private so that instances come only from bind, which passes a non-null view for each
   * parameter; the parameters follow the same order as the fields, with rootView first.
   */
  private ActivityPermissionBinding(@NonNull RelativeLayout rootView, @NonNull Button btContinue,
      @NonNull TextView defaultTvMsg, @NonNull TextView defaultTvSet,
      @NonNull TextView defaultTvTitle, @NonNull TextView disturbTvAgree,
      @NonNull TextView disturbTvMsg, @NonNull TextView disturbTvTitle,
      @NonNull ImageView ivSplash, @NonNull TextView lockScreenTvMsg,
      @NonNull TextView lockScreenTvSet, @NonNull TextView lockScreenTvTitle,
      @NonNull TextView notificationTvMsg, @NonNull TextView notificationTvSet,
      @NonNull TextView notificationTvTitle, @NonNull ProgressBar pbLoading,
      @NonNull RelativeLayout rlDefault, @NonNull RelativeLayout rlDisturb,
      @NonNull RelativeLayout rlLockScreen, @NonNull RelativeLayout rlNotification,
      @NonNull RelativeLayout rlStorage, @NonNull RelativeLayout rlSystem,
      @NonNull RelativeLayout root, @NonNull TextView storageTvAgree,
      @NonNull TextView storageTvMsg, @NonNull TextView storageTvTitle,
      @NonNull TextView systemTvAgree, @NonNull TextView systemTvMsg,
      @NonNull TextView systemTvTitle) {
    this.rootView = rootView;
    this.btContinue = btContinue;
    this.defaultTvMsg = defaultTvMsg;
    this.defaultTvSet = defaultTvSet;
    this.defaultTvTitle = defaultTvTitle;
    this.disturbTvAgree = disturbTvAgree;
    this.disturbTvMsg = disturbTvMsg;
    this.disturbTvTitle = disturbTvTitle;
    this.ivSplash = ivSplash;
    this.lockScreenTvMsg = lockScreenTvMsg;
    this.lockScreenTvSet = lockScreenTvSet;
    this.lockScreenTvTitle = lockScreenTvTitle;
    this.notificationTvMsg = notificationTvMsg;
    this.notificationTvSet = notificationTvSet;
    this.notificationTvTitle = notificationTvTitle;
    this.pbLoading = pbLoading;
    this.rlDefault = rlDefault;
    this.rlDisturb = rlDisturb;
    this.rlLockScreen = rlLockScreen;
    this.rlNotification = rlNotification;
    this.rlStorage = rlStorage;
    this.rlSystem = rlSystem;
    this.root = root;
    this.storageTvAgree = storageTvAgree;
    this.storageTvMsg = storageTvMsg;
    this.storageTvTitle = storageTvTitle;
    this.systemTvAgree = systemTvAgree;
    this.systemTvMsg = systemTvMsg;
    this.systemTvTitle = systemTvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Callers such as an activity hand this to setContentView; it is the view that bind received,
    // not a copy.
    return rootView;
  }

  @NonNull
  public static ActivityPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root's layout parameters are not resolved against any container, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent only supplies layout parameters for the root;
    // attaching is done separately below, which lets bind run the same way in both cases.
    View root = inflater.inflate(R.layout.activity_permission, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException before any binding happens.
    if (attachToParent) {
      parent.addView(root);
    }
    // If any required child is missing from the inflated layout, bind throws and no binding is
    // returned, even when the root was already added to parent.
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds all 27 ids; a lookup that fails jumps out of the labeled
   * block to the throw at its end, and a lookup that finds a view of another type fails on the
   * implicit cast with a ClassCastException.
   */
  @NonNull
  public static ActivityPermissionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes id before searching, so after a break id holds the first missing view's id;
    // normal completion leaves the block only through the return, never by falling through.
    missingId: {
      // The order of these lookups decides what is reported: if btContinue and systemTvTitle are
      // both absent, the message names btContinue, because the block stops at the first failure.
      id = R.id.btContinue;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null when no descendant has this id.
      Button btContinue = ViewBindings.findChildViewById(rootView, id);
      if (btContinue == null) {
        break missingId;
      }

      id = R.id.defaultTvMsg;
      TextView defaultTvMsg = ViewBindings.findChildViewById(rootView, id);
      if (defaultTvMsg == null) {
        break missingId;
      }

      id = R.id.defaultTvSet;
      TextView defaultTvSet = ViewBindings.findChildViewById(rootView, id);
      if (defaultTvSet == null) {
        break missingId;
      }

      id = R.id.defaultTvTitle;
      TextView defaultTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (defaultTvTitle == null) {
        break missingId;
      }

      id = R.id.disturbTvAgree;
      TextView disturbTvAgree = ViewBindings.findChildViewById(rootView, id);
      if (disturbTvAgree == null) {
        break missingId;
      }

      id = R.id.disturbTvMsg;
      TextView disturbTvMsg = ViewBindings.findChildViewById(rootView, id);
      if (disturbTvMsg == null) {
        break missingId;
      }

      id = R.id.disturbTvTitle;
      TextView disturbTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (disturbTvTitle == null) {
        break missingId;
      }

      id = R.id.ivSplash;
      ImageView ivSplash = ViewBindings.findChildViewById(rootView, id);
      if (ivSplash == null) {
        break missingId;
      }

      id = R.id.lockScreenTvMsg;
      TextView lockScreenTvMsg = ViewBindings.findChildViewById(rootView, id);
      if (lockScreenTvMsg == null) {
        break missingId;
      }

      id = R.id.lockScreenTvSet;
      TextView lockScreenTvSet = ViewBindings.findChildViewById(rootView, id);
      if (lockScreenTvSet == null) {
        break missingId;
      }

      id = R.id.lockScreenTvTitle;
      TextView lockScreenTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (lockScreenTvTitle == null) {
        break missingId;
      }

      id = R.id.notificationTvMsg;
      TextView notificationTvMsg = ViewBindings.findChildViewById(rootView, id);
      if (notificationTvMsg == null) {
        break missingId;
      }

      id = R.id.notificationTvSet;
      TextView notificationTvSet = ViewBindings.findChildViewById(rootView, id);
      if (notificationTvSet == null) {
        break missingId;
      }

      id = R.id.notificationTvTitle;
      TextView notificationTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (notificationTvTitle == null) {
        break missingId;
      }

      id = R.id.pbLoading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.rlDefault;
      RelativeLayout rlDefault = ViewBindings.findChildViewById(rootView, id);
      if (rlDefault == null) {
        break missingId;
      }

      id = R.id.rlDisturb;
      RelativeLayout rlDisturb = ViewBindings.findChildViewById(rootView, id);
      if (rlDisturb == null) {
        break missingId;
      }

      id = R.id.rlLockScreen;
      RelativeLayout rlLockScreen = ViewBindings.findChildViewById(rootView, id);
      if (rlLockScreen == null) {
        break missingId;
      }

      id = R.id.rlNotification;
      RelativeLayout rlNotification = ViewBindings.findChildViewById(rootView, id);
      if (rlNotification == null) {
        break missingId;
      }

      id = R.id.rlStorage;
      RelativeLayout rlStorage = ViewBindings.findChildViewById(rootView, id);
      if (rlStorage == null) {
        break missingId;
      }

      id = R.id.rlSystem;
      RelativeLayout rlSystem = ViewBindings.findChildViewById(rootView, id);
      if (rlSystem == null) {
        break missingId;
      }

      // The root is cast, not searched, and id is not updated, so a root of the wrong type throws
      // ClassCastException here instead of the missing-id error; this happens only if the 21
      // lookups above succeeded.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.storageTvAgree;
      TextView storageTvAgree = ViewBindings.findChildViewById(rootView, id);
      if (storageTvAgree == null) {
        break missingId;
      }

      id = R.id.storageTvMsg;
      TextView storageTvMsg = ViewBindings.findChildViewById(rootView, id);
      if (storageTvMsg == null) {
        break missingId;
      }

      id = R.id.storageTvTitle;
      TextView storageTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (storageTvTitle == null) {
        break missingId;
      }

      id = R.id.systemTvAgree;
      TextView systemTvAgree = ViewBindings.findChildViewById(rootView, id);
      if (systemTvAgree == null) {
        break missingId;
      }

      id = R.id.systemTvMsg;
      TextView systemTvMsg = ViewBindings.findChildViewById(rootView, id);
      if (systemTvMsg == null) {
        break missingId;
      }

      id = R.id.systemTvTitle;
      TextView systemTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (systemTvTitle == null) {
        break missingId;
      }

      // Reached only after all 27 lookups found a view; rootView is passed twice in effect, once
      // as the private root and once as the public root field.
      return new ActivityPermissionBinding((RelativeLayout) rootView, btContinue, defaultTvMsg,
          defaultTvSet, defaultTvTitle, disturbTvAgree, disturbTvMsg, disturbTvTitle, ivSplash,
          lockScreenTvMsg, lockScreenTvSet, lockScreenTvTitle, notificationTvMsg, notificationTvSet,
          notificationTvTitle, pbLoading, rlDefault, rlDisturb, rlLockScreen, rlNotification,
          rlStorage, rlSystem, root, storageTvAgree, storageTvMsg, storageTvTitle, systemTvAgree,
          systemTvMsg, systemTvTitle);
    }
    // getResourceName returns the full "package:id/entry" name, so a missing rlStorage produces a
    // message ending in ":id/rlStorage".
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown instead of returning a partial binding, so callers never
    // see null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
