/*
 * Wraps the line_horizontal_detail_contact layout, which binds no child views. The root is kept as
 * a plain View, so any root type is accepted. bind only rejects a null root, and both inflate
 * overloads end in bind.
 */
package com.torteren.contact.thecontact.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torteren.contact.thecontact.R;

public final class LineHorizontalDetailContactBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private LineHorizontalDetailContactBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LineHorizontalDetailContactBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the view is returned unattached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LineHorizontalDetailContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout root is returned, and attaching below requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.line_horizontal_detail_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LineHorizontalDetailContactBinding bind(@NonNull View rootView) {
    // This explicit check is the only failure path, since there are no child lookups and no cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LineHorizontalDetailContactBinding(rootView);
  }
}
