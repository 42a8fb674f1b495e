/*
 * Wraps the header_list_contact layout, a LinearLayout root holding two LinearLayout sections and
 * two RecyclerViews, one set named for favorites and one for recents. Callers either inflate
 * through an overload or call bind on an existing view, and both routes end in bind. bind resolves
 * every child once and keeps the references in final fields, so later access needs no further
 * lookups.
 */
package com.torteren.contact.thecontact.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torteren.contact.thecontact.R;

public final class HeaderListContactBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout favorites;

  @NonNull
  public final RecyclerView listFavorites;

  @NonNull
  public final RecyclerView listRecents;

  @NonNull
  public final LinearLayout recents;

  private HeaderListContactBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout favorites, @NonNull RecyclerView listFavorites,
      @NonNull RecyclerView listRecents, @NonNull LinearLayout recents) {
    this.rootView = rootView;
    this.favorites = favorites;
    this.listFavorites = listFavorites;
    this.listRecents = listRecents;
    this.recents = recents;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderListContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderListContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root, which bind needs. Attaching,
    // if asked, is done afterwards with addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.header_list_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderListContactBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID before searching, so a break leaves id holding the first absent
    // view. Checks run favorites, list_favorites, list_recents, recents, and only that first
    // failure is reported.
    missingId: {
      id = R.id.favorites;
      LinearLayout favorites = ViewBindings.findChildViewById(rootView, id);
      if (favorites == null) {
        break missingId;
      }

      id = R.id.list_favorites;
      RecyclerView listFavorites = ViewBindings.findChildViewById(rootView, id);
      if (listFavorites == null) {
        break missingId;
      }

      id = R.id.list_recents;
      RecyclerView listRecents = ViewBindings.findChildViewById(rootView, id);
      if (listRecents == null) {
        break missingId;
      }

      id = R.id.recents;
      LinearLayout recents = ViewBindings.findChildViewById(rootView, id);
      if (recents == null) {
        break missingId;
      }

      return new HeaderListContactBinding((LinearLayout) rootView, favorites, listFavorites,
          listRecents, recents);
    }
    // getResourceName gives the package:type/entry form, so a missing list_recents yields a
    // message ending in id/list_recents.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
