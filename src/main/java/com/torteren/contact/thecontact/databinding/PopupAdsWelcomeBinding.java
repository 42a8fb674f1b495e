/*
 * Wraps the popup_ads_welcome layout, binding only its RelativeLayout root and no child views.
 * Both inflate overloads pass the new root to bind, which rejects null and casts the root.
 */
package com.torteren.contact.thecontact.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torteren.contact.thecontact.R;

public final class PopupAdsWelcomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private PopupAdsWelcomeBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupAdsWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is returned unattached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupAdsWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root itself is returned. Attaching below requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.popup_ads_welcome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupAdsWelcomeBinding bind(@NonNull View rootView) {
    // A null root fails with this message. A root of another type passes this check and fails at
    // the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new PopupAdsWelcomeBinding((RelativeLayout) rootView);
  }
}
