/*
 * Gives typed access to the views of the drop_remind_layout layout. Either inflate builds the view
 * tree and passes its root to bind, or a caller hands an already inflated root straight to bind.
 * bind looks up four TextViews by id and stores them in final fields together with the
 * LinearLayout root. If any of the four is absent, bind throws at once instead of returning a
 * binding that holds a null.
 */
package com.torteren.contact.thecontact.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torteren.contact.thecontact.R;

public final class DropRemindLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView remind1;

  @NonNull
  public final TextView remind2;

  @NonNull
  public final TextView remind3;

  @NonNull
  public final TextView remind4;

  private DropRemindLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView remind1,
      @NonNull TextView remind2, @NonNull TextView remind3, @NonNull TextView remind4) {
    this.rootView = rootView;
    this.remind1 = remind1;
    this.remind2 = remind2;
    this.remind3 = remind3;
    this.remind4 = remind4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DropRemindLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container and is not attached; the
    // caller adds getRoot wherever it belongs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DropRemindLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the parent only supplies layout params and the explicit
    // addView does any attaching; attachToParent true with a null parent fails at that addView.
    View root = inflater.inflate(R.layout.drop_remind_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DropRemindLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.remind1;
      TextView remind1 = ViewBindings.findChildViewById(rootView, id);
      if (remind1 == null) {
        break missingId;
      }

      id = R.id.remind2;
      TextView remind2 = ViewBindings.findChildViewById(rootView, id);
      if (remind2 == null) {
        break missingId;
      }

      id = R.id.remind3;
      TextView remind3 = ViewBindings.findChildViewById(rootView, id);
      if (remind3 == null) {
        break missingId;
      }

      id = R.id.remind4;
      TextView remind4 = ViewBindings.findChildViewById(rootView, id);
      if (remind4 == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root class throws
      // ClassCastException here.
      return new DropRemindLayoutBinding((LinearLayout) rootView, remind1, remind2, remind3,
          remind4);
    }
    // Only the first missing id is reported: with remind2 and remind4 both absent, the message
    // names remind2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
