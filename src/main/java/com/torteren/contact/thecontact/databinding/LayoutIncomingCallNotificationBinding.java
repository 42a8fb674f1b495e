/*
 * Holds typed references to the layout_incoming_call_notification views: an avatar image, answer
 * and decline images, and a TextView for the contact name or number. Either inflate overload
 * passes the inflated root to bind. bind checks the four children in that order and throws a
 * NullPointerException naming the first absent id. Unlike the holder-style bindings, no field
 * besides rootView exposes the RelativeLayout root, which is reached through getRoot.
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

import com.torteren.contact.thecontact.R;

public final class LayoutIncomingCallNotificationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final ImageView imageViewAnswer;

  @NonNull
  public final ImageView imageViewDecline;

  @NonNull
  public final TextView textViewContactNameNumber;

  /**
   * Private, so bind is the only place that creates an instance, after all four views were found.
   */
  private LayoutIncomingCallNotificationBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView avatar, @NonNull ImageView imageViewAnswer,
      @NonNull ImageView imageViewDecline, @NonNull TextView textViewContactNameNumber) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.imageViewAnswer = imageViewAnswer;
    this.imageViewDecline = imageViewDecline;
    this.textViewContactNameNumber = textViewContactNameNumber;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutIncomingCallNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent leaves the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutIncomingCallNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root. Attaching is done separately
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_incoming_call_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutIncomingCallNotificationBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // The order of checks decides the reported id. For example, with imageViewAnswer and
      // textViewContactNameNumber both missing, the message names imageViewAnswer.
      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.imageViewAnswer;
      ImageView imageViewAnswer = ViewBindings.findChildViewById(rootView, id);
      if (imageViewAnswer == null) {
        break missingId;
      }

      id = R.id.imageViewDecline;
      ImageView imageViewDecline = ViewBindings.findChildViewById(rootView, id);
      if (imageViewDecline == null) {
        break missingId;
      }

      id = R.id.textViewContactNameNumber;
      TextView textViewContactNameNumber = ViewBindings.findChildViewById(rootView, id);
      if (textViewContactNameNumber == null) {
        break missingId;
      }

      // The RelativeLayout cast is the only type check on the root. It throws ClassCastException
      // only after all four lookups succeed.
      return new LayoutIncomingCallNotificationBinding((RelativeLayout) rootView, avatar,
          imageViewAnswer, imageViewDecline, textViewContactNameNumber);
    }
    // id still holds the failed lookup's id and is turned into its package:type/entry resource
    // name here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
