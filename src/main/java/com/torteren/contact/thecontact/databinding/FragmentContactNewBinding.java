/*
 * View binding for the contact list screen layout. inflate builds the view tree from
 * fragment_contact_new and hands it to bind, which looks up each child by id in a fixed order. The
 * first id it cannot find ends the lookup with an exception naming that id, so a returned binding
 * always has all its fields set. Callers keep the binding and reach the views through its public
 * fields, with getRoot giving the RelativeLayout root to attach or return as the screen's view.
 */
package com.torteren.contact.thecontact.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torteren.contact.thecontact.R;

import vn.com.solnevel.widget.FastScrollView;

/**
 * Binding for fragment_contact_new, the contact list screen. All eleven child views are required.
 */
public final class FragmentContactNewBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final FastScrollView fastScrollView;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final ProgressBar pb;

  @NonNull
  public final RecyclerView rcView;

  @NonNull
  public final RelativeLayout rlPermission;

  @NonNull
  public final RelativeLayout rlSearch;

  @NonNull
  public final TextView tvCancel;

  /**
   * Declared as a Button, so bind stores it only if the view with this id really is a Button; any
   * other view type fails on the assignment in bind with a ClassCastException.
   */
  @NonNull
  public final Button tvGrantPermission;

  /**
   * Private, so bind is the only way to build one, and it passes nothing until every lookup has
   * found its view.
   */
  private FragmentContactNewBinding(@NonNull RelativeLayout rootView, @NonNull EditText etSearch,
      @NonNull FastScrollView fastScrollView, @NonNull ImageView ivAdd, @NonNull ImageView ivDelete,
      @NonNull ImageView ivSetting, @NonNull ProgressBar pb, @NonNull RecyclerView rcView,
      @NonNull RelativeLayout rlPermission, @NonNull RelativeLayout rlSearch,
      @NonNull TextView tvCancel, @NonNull Button tvGrantPermission) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.fastScrollView = fastScrollView;
    this.ivAdd = ivAdd;
    this.ivDelete = ivDelete;
    this.ivSetting = ivSetting;
    this.pb = pb;
    this.rcView = rcView;
    this.rlPermission = rlPermission;
    this.rlSearch = rlSearch;
    this.tvCancel = tvCancel;
    this.tvGrantPermission = tvGrantPermission;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContactNewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not resolved against any container, so the
    // caller must size the root itself or add it to a parent that supplies defaults.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContactNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. addView runs on request and throws if parent is
    // null.
    View root = inflater.inflate(R.layout.fragment_contact_new, parent, false);
    // Attaching only after inflating with false keeps the view tree the same in both cases; the
    // layout params taken from the parent still apply when addView runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the views in the same order as the fields are declared, so when several are missing the
   * error names the earliest one in that order.
   */
  @NonNull
  public static FragmentContactNewBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id kept for the error message.
    int id;
    // Each successful lookup falls through to the next; only the return at the end of the block
    // leaves the method normally.
    missingId: {
      id = R.id.etSearch;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.fastScrollView;
      FastScrollView fastScrollView = ViewBindings.findChildViewById(rootView, id);
      if (fastScrollView == null) {
        break missingId;
      }

      id = R.id.ivAdd;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.ivDelete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ivSetting;
      ImageView ivSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.pb;
      ProgressBar pb = ViewBindings.findChildViewById(rootView, id);
      if (pb == null) {
        break missingId;
      }

      id = R.id.rcView;
      RecyclerView rcView = ViewBindings.findChildViewById(rootView, id);
      if (rcView == null) {
        break missingId;
      }

      id = R.id.rlPermission;
      RelativeLayout rlPermission = ViewBindings.findChildViewById(rootView, id);
      if (rlPermission == null) {
        break missingId;
      }

      id = R.id.rlSearch;
      RelativeLayout rlSearch = ViewBindings.findChildViewById(rootView, id);
      if (rlSearch == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvGrantPermission;
      Button tvGrantPermission = ViewBindings.findChildViewById(rootView, id);
      if (tvGrantPermission == null) {
        break missingId;
      }

      // The cast requires rootView to be the RelativeLayout root of this layout; binding any other
      // root fails here, after all eleven lookups have passed.
      return new FragmentContactNewBinding((RelativeLayout) rootView, etSearch, fastScrollView,
          ivAdd, ivDelete, ivSetting, pb, rcView, rlPermission, rlSearch, tvCancel,
          tvGrantPermission);
    }
    // getResourceName gives the full "package:type/entry" name, so a missing ivAdd yields a
    // message ending in ":id/ivAdd".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
