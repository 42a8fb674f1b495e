/*
 * Binds the item_spinner layout, a ConstraintLayout root holding a flag ImageView and a language
 * TextView. The root is exposed again as root1. Both inflate overloads route through bind. bind
 * finds the two children by id, fails with a NullPointerException naming the first missing one,
 * and only then casts the root.
 */
package com.torteren.contact.thecontact.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torteren.contact.thecontact.R;

public final class ItemSpinnerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView flagImageView;

  @NonNull
  public final TextView languageTextView;

  @NonNull
  public final ConstraintLayout root1;

  private ItemSpinnerBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView flagImageView,
      @NonNull TextView languageTextView, @NonNull ConstraintLayout root1) {
    this.rootView = rootView;
    this.flagImageView = flagImageView;
    this.languageTextView = languageTextView;
    this.root1 = root1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so no container layout params are applied and the view is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. Attaching happens below and needs parent non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_spinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpinnerBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // The flag is checked before the text, so with both absent the error names flagImageView.
      id = R.id.flagImageView;
      ImageView flagImageView = ViewBindings.findChildViewById(rootView, id);
      if (flagImageView == null) {
        break missingId;
      }

      id = R.id.languageTextView;
      TextView languageTextView = ViewBindings.findChildViewById(rootView, id);
      if (languageTextView == null) {
        break missingId;
      }

      // The cast comes after both lookups. A root of the wrong type whose children are both
      // present fails here with ClassCastException, while one with a missing child fails earlier
      // with NullPointerException.
      ConstraintLayout root1 = (ConstraintLayout) rootView;

      return new ItemSpinnerBinding((ConstraintLayout) rootView, flagImageView, languageTextView,
          root1);
    }
    // Turns the id kept at the break into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
