/*
 * Gives typed access to the item_sound_ios layout: a check icon, a title TextView, and the
 * RelativeLayout root, which is also exposed as rlSystem. inflate passes the new root to bind.
 * bind finds the two children by id and throws a NullPointerException naming the first one
 * missing.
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

public final class ItemSoundIosBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView check;

  @NonNull
  public final RelativeLayout rlSystem;

  @NonNull
  public final TextView tvTitleSong;

  private ItemSoundIosBinding(@NonNull RelativeLayout rootView, @NonNull ImageView check,
      @NonNull RelativeLayout rlSystem, @NonNull TextView tvTitleSong) {
    this.rootView = rootView;
    this.check = check;
    this.rlSystem = rlSystem;
    this.tvTitleSong = tvTitleSong;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSoundIosBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root carries no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSoundIosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root is returned. Attaching, if requested, happens next
    // and requires a non-null parent.
    View root = inflater.inflate(R.layout.item_sound_ios, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSoundIosBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // check is looked up first, so when both children are missing the message names check.
      id = R.id.check;
      ImageView check = ViewBindings.findChildViewById(rootView, id);
      if (check == null) {
        break missingId;
      }

      // rlSystem and rootView are the same object. The cast throws ClassCastException if the root
      // is not a RelativeLayout, and this happens only after check was found.
      RelativeLayout rlSystem = (RelativeLayout) rootView;

      id = R.id.tv_title_song;
      TextView tvTitleSong = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleSong == null) {
        break missingId;
      }

      return new ItemSoundIosBinding((RelativeLayout) rootView, check, rlSystem, tvTitleSong);
    }
    // id holds whichever lookup failed and is rendered as a package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
