/*
 * Gives typed access to the views of the fragment_contact layout. inflate builds the view tree and
 * passes its root to bind. bind resolves twenty-eight child views by id, in a fixed order, and
 * fills a twenty-ninth field, deffefefef, with the root itself. Everything is stored in final
 * public fields of an immutable holder, and getRoot returns the root as a RelativeLayout. The
 * first id found missing ends bind with a NullPointerException that names it. No binding is ever
 * returned with a null field.
 */
package com.torteren.contact.thecontact.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.torteren.contact.thecontact.R;

import vn.com.solnevel.widget.AvatarView;
import vn.com.solnevel.widget.FabBottomRecyclerView;
import vn.com.solnevel.widget.SideBar;

public final class FragmentContactBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsing;

  @NonNull
  public final FrameLayout containerAdd;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final RelativeLayout deffefefef;

  @NonNull
  public final EditText edtSearchThreadMessage;

  @NonNull
  public final TextView edtSearchThreadMessagechinh;

  @NonNull
  public final ImageView imgCancel;

  @NonNull
  public final ImageView imgSearch1;

  @NonNull
  public final ImageView imgSearch1chinh;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final AvatarView ivMyavatar;

  @NonNull
  public final RelativeLayout layoutSearch;

  @NonNull
  public final RelativeLayout layoutSearchchinh;

  @NonNull
  public final RelativeLayout linear;

  @NonNull
  public final FabBottomRecyclerView list;

  @NonNull
  public final RelativeLayout perCallLog;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RelativeLayout relativeChange;

  @NonNull
  public final RelativeLayout relativeSearch;

  @NonNull
  public final RelativeLayout relativeSearchchinh;

  @NonNull
  public final RelativeLayout relativeToolBar;

  @NonNull
  public final RelativeLayout rlMycards;

  @NonNull
  public final SideBar sideBar;

  @NonNull
  public final RelativeLayout tabHome;

  @NonNull
  public final Button tvGrantPermission;

  @NonNull
  public final TextView tvTabCancel;

  @NonNull
  public final TextView tvTabTitle1;

  @NonNull
  public final TextView txtmessage;

  /**
   * Private, so only bind creates instances, after every argument has passed its null check.
   * Twelve of the parameters, rootView included, are RelativeLayout. Swapping two of them in the
   * call from bind would therefore still compile, yet leave fields pointing at the wrong views.
   */
  private FragmentContactBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull CollapsingToolbarLayout collapsing,
      @NonNull FrameLayout containerAdd, @NonNull CoordinatorLayout coordinator,
      @NonNull RelativeLayout deffefefef, @NonNull EditText edtSearchThreadMessage,
      @NonNull TextView edtSearchThreadMessagechinh, @NonNull ImageView imgCancel,
      @NonNull ImageView imgSearch1, @NonNull ImageView imgSearch1chinh, @NonNull ImageView ivAdd,
      @NonNull AvatarView ivMyavatar, @NonNull RelativeLayout layoutSearch,
      @NonNull RelativeLayout layoutSearchchinh, @NonNull RelativeLayout linear,
      @NonNull FabBottomRecyclerView list, @NonNull RelativeLayout perCallLog,
      @NonNull ProgressBar progress, @NonNull RelativeLayout relativeChange,
      @NonNull RelativeLayout relativeSearch, @NonNull RelativeLayout relativeSearchchinh,
      @NonNull RelativeLayout relativeToolBar, @NonNull RelativeLayout rlMycards,
      @NonNull SideBar sideBar, @NonNull RelativeLayout tabHome, @NonNull Button tvGrantPermission,
      @NonNull TextView tvTabCancel, @NonNull TextView tvTabTitle1, @NonNull TextView txtmessage) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.collapsing = collapsing;
    this.containerAdd = containerAdd;
    this.coordinator = coordinator;
    this.deffefefef = deffefefef;
    this.edtSearchThreadMessage = edtSearchThreadMessage;
    this.edtSearchThreadMessagechinh = edtSearchThreadMessagechinh;
    this.imgCancel = imgCancel;
    this.imgSearch1 = imgSearch1;
    this.imgSearch1chinh = imgSearch1chinh;
    this.ivAdd = ivAdd;
    this.ivMyavatar = ivMyavatar;
    this.layoutSearch = layoutSearch;
    this.layoutSearchchinh = layoutSearchchinh;
    this.linear = linear;
    this.list = list;
    this.perCallLog = perCallLog;
    this.progress = progress;
    this.relativeChange = relativeChange;
    this.relativeSearch = relativeSearch;
    this.relativeSearchchinh = relativeSearchchinh;
    this.relativeToolBar = relativeToolBar;
    this.rlMycards = rlMycards;
    this.sideBar = sideBar;
    this.tabHome = tabHome;
    this.tvGrantPermission = tvGrantPermission;
    this.tvTabCancel = tvTabCancel;
    this.tvTabTitle1 = tvTabTitle1;
    this.txtmessage = txtmessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContactBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach; the caller is responsible for adding getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the parent only lends layout params and the explicit
    // addView below performs any attaching. attachToParent true with a null parent fails at that
    // addView.
    View root = inflater.inflate(R.layout.fragment_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContactBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Most ids here are snake_case names whose fields are camelCase. For example, app_bar_layout
      // fills appBarLayout and rl_mycards fills rlMycards, while ids such as ivAdd and sideBar
      // match their field names exactly.
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.collapsing;
      // The generic lookup casts to the declared local type. A view with the right id but an
      // incompatible class throws ClassCastException instead of taking the missing-id path.
      CollapsingToolbarLayout collapsing = ViewBindings.findChildViewById(rootView, id);
      if (collapsing == null) {
        break missingId;
      }

      id = R.id.container_add;
      FrameLayout containerAdd = ViewBindings.findChildViewById(rootView, id);
      if (containerAdd == null) {
        break missingId;
      }

      id = R.id.coordinator;
      CoordinatorLayout coordinator = ViewBindings.findChildViewById(rootView, id);
      if (coordinator == null) {
        break missingId;
      }

      // Takes the root itself with no lookup and no null check. The cast runs after the first four
      // lookups, so a root that has those four children but is not a RelativeLayout throws
      // ClassCastException here.
      RelativeLayout deffefefef = (RelativeLayout) rootView;

      id = R.id.edt_search_thread_message;
      EditText edtSearchThreadMessage = ViewBindings.findChildViewById(rootView, id);
      if (edtSearchThreadMessage == null) {
        break missingId;
      }

      id = R.id.edt_search_thread_messagechinh;
      TextView edtSearchThreadMessagechinh = ViewBindings.findChildViewById(rootView, id);
      if (edtSearchThreadMessagechinh == null) {
        break missingId;
      }

      id = R.id.img_cancel;
      ImageView imgCancel = ViewBindings.findChildViewById(rootView, id);
      if (imgCancel == null) {
        break missingId;
      }

      id = R.id.img_search_1;
      ImageView imgSearch1 = ViewBindings.findChildViewById(rootView, id);
      if (imgSearch1 == null) {
        break missingId;
      }

      id = R.id.img_search_1chinh;
      ImageView imgSearch1chinh = ViewBindings.findChildViewById(rootView, id);
      if (imgSearch1chinh == null) {
        break missingId;
      }

      id = R.id.ivAdd;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_myavatar;
      AvatarView ivMyavatar = ViewBindings.findChildViewById(rootView, id);
      if (ivMyavatar == null) {
        break missingId;
      }

      id = R.id.layout_search;
      RelativeLayout layoutSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearch == null) {
        break missingId;
      }

      id = R.id.layout_searchchinh;
      RelativeLayout layoutSearchchinh = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearchchinh == null) {
        break missingId;
      }

      id = R.id.linear;
      RelativeLayout linear = ViewBindings.findChildViewById(rootView, id);
      if (linear == null) {
        break missingId;
      }

      id = R.id.list;
      FabBottomRecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.per_call_log;
      // Resolves the same per_call_log id name as the call log binding, but against this layout's
      // own tree.
      RelativeLayout perCallLog = ViewBindings.findChildViewById(rootView, id);
      if (perCallLog == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.relative_change;
      RelativeLayout relativeChange = ViewBindings.findChildViewById(rootView, id);
      if (relativeChange == null) {
        break missingId;
      }

      id = R.id.relative_search;
      RelativeLayout relativeSearch = ViewBindings.findChildViewById(rootView, id);
      if (relativeSearch == null) {
        break missingId;
      }

      id = R.id.relative_searchchinh;
      RelativeLayout relativeSearchchinh = ViewBindings.findChildViewById(rootView, id);
      if (relativeSearchchinh == null) {
        break missingId;
      }

      id = R.id.relative_tool_bar;
      RelativeLayout relativeToolBar = ViewBindings.findChildViewById(rootView, id);
      if (relativeToolBar == null) {
        break missingId;
      }

      id = R.id.rl_mycards;
      RelativeLayout rlMycards = ViewBindings.findChildViewById(rootView, id);
      if (rlMycards == null) {
        break missingId;
      }

      id = R.id.sideBar;
      SideBar sideBar = ViewBindings.findChildViewById(rootView, id);
      if (sideBar == null) {
        break missingId;
      }

      id = R.id.tabHome;
      RelativeLayout tabHome = ViewBindings.findChildViewById(rootView, id);
      if (tabHome == null) {
        break missingId;
      }

      id = R.id.tvGrantPermission;
      // The lookup result is assigned to a Button, so a plain TextView under this id would fail
      // here.
      Button tvGrantPermission = ViewBindings.findChildViewById(rootView, id);
      if (tvGrantPermission == null) {
        break missingId;
      }

      id = R.id.tvTabCancel;
      TextView tvTabCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvTabCancel == null) {
        break missingId;
      }

      id = R.id.tvTabTitle1;
      TextView tvTabTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTabTitle1 == null) {
        break missingId;
      }

      id = R.id.txtmessage;
      // This is the last required lookup; passing it means all twenty-eight children exist with
      // compatible classes.
      TextView txtmessage = ViewBindings.findChildViewById(rootView, id);
      if (txtmessage == null) {
        break missingId;
      }

      // The root is cast again for the rootView argument; this always succeeds once the earlier
      // cast for deffefefef has passed.
      return new FragmentContactBinding((RelativeLayout) rootView, appBarLayout, collapsing,
          containerAdd, coordinator, deffefefef, edtSearchThreadMessage,
          edtSearchThreadMessagechinh, imgCancel, imgSearch1, imgSearch1chinh, ivAdd, ivMyavatar,
          layoutSearch, layoutSearchchinh, linear, list, perCallLog, progress, relativeChange,
          relativeSearch, relativeSearchchinh, relativeToolBar, rlMycards, sideBar, tabHome,
          tvGrantPermission, tvTabCancel, tvTabTitle1, txtmessage);
    }
    // Reports only the first absent id in lookup order. For example, if both collapsing and
    // txtmessage are missing, the message names collapsing, because its check comes earlier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
