/*
 * Wraps the head_recents_layout_contact_detail layout and yields an object holding its
 * RelativeLayout root and the TextView with ID text. Both inflate overloads end in bind, which
 * needs no labelled block because it looks up only one child. If that child is absent, bind throws
 * a NullPointerException that names the ID, for example ending in id/text.
 */
package com.torteren.contact.thecontact.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torteren.contact.thecontact.R;

public final class HeadRecentsLayoutContactDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout recents;

  @NonNull
  public final TextView text;

  private HeadRecentsLayoutContactDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout recents, @NonNull TextView text) {
    this.rootView = rootView;
    this.recents = recents;
    this.text = text;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeadRecentsLayoutContactDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeadRecentsLayoutContactDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's own root for bind rather than
    // parent. When attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.head_recents_layout_contact_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeadRecentsLayoutContactDetailBinding bind(@NonNull View rootView) {
    // recents is the root itself, so recents and getRoot() return the same view. A root that is
    // not a RelativeLayout throws ClassCastException here.
    RelativeLayout recents = (RelativeLayout) rootView;

    TextView text = ViewBindings.findChildViewById(rootView, R.id.text);
    if (text == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.text);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new HeadRecentsLayoutContactDetailBinding((RelativeLayout) rootView, recents, text);
  }
}
