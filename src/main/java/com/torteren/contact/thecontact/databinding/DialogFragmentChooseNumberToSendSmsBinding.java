/*
 * Turns the choose-number-for-SMS dialog layout into a typed holder of its views. Both inflate
 * overloads build the view tree and pass it to bind, which finds the list and title children by
 * id. bind either returns a binding holding them or throws, naming the first id it could not find.
 */
package com.torteren.contact.thecontact.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torteren.contact.thecontact.R;

/**
 * Binding for dialog_fragment_choose_number_to_send_sms. llAll is the root LinearLayout under
 * another name; the title and the numbers list are required.
 */
public final class DialogFragmentChooseNumberToSendSmsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llAll;

  @NonNull
  public final ListView numbers;

  @NonNull
  public final TextView title;

  private DialogFragmentChooseNumberToSendSmsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llAll, @NonNull ListView numbers, @NonNull TextView title) {
    this.rootView = rootView;
    this.llAll = llAll;
    this.numbers = numbers;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentChooseNumberToSendSmsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the layout's root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentChooseNumberToSendSmsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so root is the layout's own root and not the parent. The view
    // is added by hand instead, and a null parent with attachToParent true makes addView throw
    // NullPointerException.
    View root = inflater.inflate(R.layout.dialog_fragment_choose_number_to_send_sms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentChooseNumberToSendSmsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // A root that is not a LinearLayout throws ClassCastException here, before any lookup.
      LinearLayout llAll = (LinearLayout) rootView;

      // numbers is looked up before title, so when both are missing the error names the numbers
      // id.
      id = R.id.numbers;
      ListView numbers = ViewBindings.findChildViewById(rootView, id);
      if (numbers == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new DialogFragmentChooseNumberToSendSmsBinding((LinearLayout) rootView, llAll,
          numbers, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
