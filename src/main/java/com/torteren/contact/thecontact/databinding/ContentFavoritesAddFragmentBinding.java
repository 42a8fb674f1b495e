/*
 * Binds the views of layout content_favorites_add_fragment: inflate builds that layout and bind
 * looks up 25 required descendants, among them app bar and toolbar containers, two search fields
 * with their icons and containers, and a FabBottomRecyclerView. The results go into final fields
 * through a private constructor that only bind calls. Lookups run in a fixed order; the first id
 * that is missing ends bind with a NullPointerException naming it. The root is a RelativeLayout
 * taken by cast, and it is held both privately for getRoot and in the public root field.
 */
package com.torteren.contact.thecontact.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

import vn.com.solnevel.widget.FabBottomRecyclerView;

public final class ContentFavoritesAddFragmentBinding implements ViewBinding {
  /**
   * The view bind received; getRoot returns it, and the public root field holds the same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final TextView cancelfragment;

  @NonNull
  public final CollapsingToolbarLayout collapsing;

  @NonNull
  public final TextView contacttext;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final EditText edtSearchThreadMessage;

  @NonNull
  public final EditText edtSearchThreadMessagechinh;

  @NonNull
  public final ImageView imgCancel;

  @NonNull
  public final ImageView imgSearch1;

  @NonNull
  public final ImageView imgSearch1chinh;

  @NonNull
  public final RelativeLayout layoutSearch;

  @NonNull
  public final RelativeLayout layoutSearchchinh;

  @NonNull
  public final RelativeLayout linear;

  @NonNull
  public final FabBottomRecyclerView list;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final RelativeLayout relativeChange;

  @NonNull
  public final RelativeLayout relativeSearch;

  @NonNull
  public final RelativeLayout relativeSearchchinh;

  @NonNull
  public final RelativeLayout relativeToolBar;

  @NonNull
  public final RelativeLayout rlHeader;

  /**
   * Set by casting rootView, not by an id lookup, so it is identical to getRoot().
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final FrameLayout searchContent;

  @NonNull
  public final FrameLayout searchContent1;

  @NonNull
  public final RelativeLayout tabHome;

  @NonNull
  public final TextView tvTabCancel;

  /**
   * Typed as plain View, so bind checks only that a view with this id exists, whatever its class.
   */
  @NonNull
  public final View viewBottom;

  /**
   * Parameter order follows field order with rootView first; every argument comes from a
   * successful lookup in bind, so no field is null.
   */
  private ContentFavoritesAddFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull TextView cancelfragment,
      @NonNull CollapsingToolbarLayout collapsing, @NonNull TextView contacttext,
      @NonNull CoordinatorLayout coordinator, @NonNull EditText edtSearchThreadMessage,
      @NonNull EditText edtSearchThreadMessagechinh, @NonNull ImageView imgCancel,
      @NonNull ImageView imgSearch1, @NonNull ImageView imgSearch1chinh,
      @NonNull RelativeLayout layoutSearch, @NonNull RelativeLayout layoutSearchchinh,
      @NonNull RelativeLayout linear, @NonNull FabBottomRecyclerView list, @NonNull LinearLayout ll,
      @NonNull RelativeLayout relativeChange, @NonNull RelativeLayout relativeSearch,
      @NonNull RelativeLayout relativeSearchchinh, @NonNull RelativeLayout relativeToolBar,
      @NonNull RelativeLayout rlHeader, @NonNull RelativeLayout root,
      @NonNull FrameLayout searchContent, @NonNull FrameLayout searchContent1,
      @NonNull RelativeLayout tabHome, @NonNull TextView tvTabCancel, @NonNull View viewBottom) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.cancelfragment = cancelfragment;
    this.collapsing = collapsing;
    this.contacttext = contacttext;
    this.coordinator = coordinator;
    this.edtSearchThreadMessage = edtSearchThreadMessage;
    this.edtSearchThreadMessagechinh = edtSearchThreadMessagechinh;
    this.imgCancel = imgCancel;
    this.imgSearch1 = imgSearch1;
    this.imgSearch1chinh = imgSearch1chinh;
    this.layoutSearch = layoutSearch;
    this.layoutSearchchinh = layoutSearchchinh;
    this.linear = linear;
    this.list = list;
    this.ll = ll;
    this.relativeChange = relativeChange;
    this.relativeSearch = relativeSearch;
    this.relativeSearchchinh = relativeSearchchinh;
    this.relativeToolBar = relativeToolBar;
    this.rlHeader = rlHeader;
    this.root = root;
    this.searchContent = searchContent;
    this.searchContent1 = searchContent1;
    this.tabHome = tabHome;
    this.tvTabCancel = tvTabCancel;
    this.viewBottom = viewBottom;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentFavoritesAddFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false: the root is inflated without a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentFavoritesAddFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; parent is used only for the root's layout parameters, and
    // attaching is left to the explicit addView.
    View root = inflater.inflate(R.layout.content_favorites_add_fragment, parent, false);
    // A true attachToParent with a null parent throws a NullPointerException from addView before
    // bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root may already be in parent when bind throws for a missing child.
    return bind(root);
  }

  /**
   * Children may sit anywhere below rootView, since each search covers all its descendants; a view
   * found under an id but of a different class fails with ClassCastException on the assignment.
   */
  @NonNull
  public static ContentFavoritesAddFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each search, so when a search returns null and breaks out, id is still that
    // failing view's id for the message below.
    missingId: {
      // Snake-case XML ids map to camel-case fields, and errors use the XML form: a missing
      // edtSearchThreadMessagechinh is reported as ":id/edt_search_thread_messagechinh".
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.cancelfragment;
      TextView cancelfragment = ViewBindings.findChildViewById(rootView, id);
      if (cancelfragment == null) {
        break missingId;
      }

      id = R.id.collapsing;
      CollapsingToolbarLayout collapsing = ViewBindings.findChildViewById(rootView, id);
      if (collapsing == null) {
        break missingId;
      }

      id = R.id.contacttext;
      TextView contacttext = ViewBindings.findChildViewById(rootView, id);
      if (contacttext == null) {
        break missingId;
      }

      id = R.id.coordinator;
      CoordinatorLayout coordinator = ViewBindings.findChildViewById(rootView, id);
      if (coordinator == null) {
        break missingId;
      }

      id = R.id.edt_search_thread_message;
      EditText edtSearchThreadMessage = ViewBindings.findChildViewById(rootView, id);
      if (edtSearchThreadMessage == null) {
        break missingId;
      }

      id = R.id.edt_search_thread_messagechinh;
      EditText edtSearchThreadMessagechinh = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.ll;
      LinearLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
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

      id = R.id.rlHeader;
      RelativeLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlHeader == null) {
        break missingId;
      }

      // The cast leaves id unchanged; if the root is not a RelativeLayout, a ClassCastException is
      // thrown here, and only after the first 20 lookups have succeeded.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.search_content;
      FrameLayout searchContent = ViewBindings.findChildViewById(rootView, id);
      if (searchContent == null) {
        break missingId;
      }

      id = R.id.search_content1;
      FrameLayout searchContent1 = ViewBindings.findChildViewById(rootView, id);
      if (searchContent1 == null) {
        break missingId;
      }

      id = R.id.tabHome;
      RelativeLayout tabHome = ViewBindings.findChildViewById(rootView, id);
      if (tabHome == null) {
        break missingId;
      }

      id = R.id.tvTabCancel;
      TextView tvTabCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvTabCancel == null) {
        break missingId;
      }

      id = R.id.view_bottom;
      // A plain View target means any class matches; only a missing view_bottom id can fail here.
      View viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      // Reached only when all 25 lookups succeeded; the cast rootView and root refer to one
      // object.
      return new ContentFavoritesAddFragmentBinding((RelativeLayout) rootView, appBarLayout,
          cancelfragment, collapsing, contacttext, coordinator, edtSearchThreadMessage,
          edtSearchThreadMessagechinh, imgCancel, imgSearch1, imgSearch1chinh, layoutSearch,
          layoutSearchchinh, linear, list, ll, relativeChange, relativeSearch, relativeSearchchinh,
          relativeToolBar, rlHeader, root, searchContent, searchContent1, tabHome, tvTabCancel,
          viewBottom);
    }
    // getResourceName gives the full "package:id/entry" name for the first missing id, for example
    // one ending in ":id/tabHome".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means bind never returns a binding with missing views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
