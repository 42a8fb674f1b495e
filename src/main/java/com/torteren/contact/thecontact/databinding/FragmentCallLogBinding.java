/*
 * Gives typed access to the views of the fragment_call_log layout. inflate builds the view tree
 * and passes its root to bind, which resolves twelve child views by id in a fixed order. bind
 * stores them, with the RelativeLayout root, in final public fields. Callers reach the child views
 * through those fields and the root through getRoot. If any of the twelve ids is absent, bind
 * throws rather than handing back a partial binding.
 */
package com.torteren.contact.thecontact.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torteren.contact.thecontact.R;

import vn.com.solnevel.widget.FabBottomRecyclerView;

public final class FragmentCallLogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnLastHeaderAll;

  @NonNull
  public final TextView btnLastHeaderDeleteAll;

  @NonNull
  public final TextView btnLastHeaderEdit;

  @NonNull
  public final Button btnLastHeaderMissed;

  @NonNull
  public final FrameLayout flLine;

  @NonNull
  public final RelativeLayout lineart;

  /**
   * The list widget class comes from vn.com.solnevel.widget; bind requires a view of that class
   * under the list id.
   */
  @NonNull
  public final FabBottomRecyclerView list;

  @NonNull
  public final TextView norecents;

  @NonNull
  public final RelativeLayout perCallLog;

  @NonNull
  public final TextView textrecent;

  @NonNull
  public final View viewhY;

  @NonNull
  public final View viewhY1;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   * Arguments are matched by position, so the order here must stay in step with the call in bind.
   */
  private FragmentCallLogBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnLastHeaderAll, @NonNull TextView btnLastHeaderDeleteAll,
      @NonNull TextView btnLastHeaderEdit, @NonNull Button btnLastHeaderMissed,
      @NonNull FrameLayout flLine, @NonNull RelativeLayout lineart,
      @NonNull FabBottomRecyclerView list, @NonNull TextView norecents,
      @NonNull RelativeLayout perCallLog, @NonNull TextView textrecent, @NonNull View viewhY,
      @NonNull View viewhY1) {
    this.rootView = rootView;
    this.btnLastHeaderAll = btnLastHeaderAll;
    this.btnLastHeaderDeleteAll = btnLastHeaderDeleteAll;
    this.btnLastHeaderEdit = btnLastHeaderEdit;
    this.btnLastHeaderMissed = btnLastHeaderMissed;
    this.flLine = flLine;
    this.lineart = lineart;
    this.list = list;
    this.norecents = norecents;
    this.perCallLog = perCallLog;
    this.textrecent = textrecent;
    this.viewhY = viewhY;
    this.viewhY1 = viewhY1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCallLogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach; the returned root has no layout params from a container
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCallLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the parent only supplies layout params and addView below
    // does the attaching; attachToParent true with a null parent fails at that addView.
    View root = inflater.inflate(R.layout.fragment_call_log, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCallLogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btnLastHeaderAll;
      // The generic lookup casts to the declared local type. A view with the right id but an
      // incompatible class therefore throws ClassCastException here instead of leaving the block.
      Button btnLastHeaderAll = ViewBindings.findChildViewById(rootView, id);
      if (btnLastHeaderAll == null) {
        break missingId;
      }

      id = R.id.btnLastHeaderDeleteAll;
      TextView btnLastHeaderDeleteAll = ViewBindings.findChildViewById(rootView, id);
      if (btnLastHeaderDeleteAll == null) {
        break missingId;
      }

      id = R.id.btnLastHeaderEdit;
      TextView btnLastHeaderEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnLastHeaderEdit == null) {
        break missingId;
      }

      id = R.id.btnLastHeaderMissed;
      Button btnLastHeaderMissed = ViewBindings.findChildViewById(rootView, id);
      if (btnLastHeaderMissed == null) {
        break missingId;
      }

      id = R.id.flLine;
      FrameLayout flLine = ViewBindings.findChildViewById(rootView, id);
      if (flLine == null) {
        break missingId;
      }

      id = R.id.lineart;
      RelativeLayout lineart = ViewBindings.findChildViewById(rootView, id);
      if (lineart == null) {
        break missingId;
      }

      id = R.id.list;
      FabBottomRecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.norecents;
      TextView norecents = ViewBindings.findChildViewById(rootView, id);
      if (norecents == null) {
        break missingId;
      }

      // The field is perCallLog but the lookup uses the XML id per_call_log.
      id = R.id.per_call_log;
      RelativeLayout perCallLog = ViewBindings.findChildViewById(rootView, id);
      if (perCallLog == null) {
        break missingId;
      }

      id = R.id.textrecent;
      TextView textrecent = ViewBindings.findChildViewById(rootView, id);
      if (textrecent == null) {
        break missingId;
      }

      id = R.id.viewhY;
      // Plain View lookups like this one cannot fail on class, only on absence.
      View viewhY = ViewBindings.findChildViewById(rootView, id);
      if (viewhY == null) {
        break missingId;
      }

      id = R.id.viewhY1;
      View viewhY1 = ViewBindings.findChildViewById(rootView, id);
      if (viewhY1 == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root class throws
      // ClassCastException here, after all twelve lookups have passed.
      return new FragmentCallLogBinding((RelativeLayout) rootView, btnLastHeaderAll,
          btnLastHeaderDeleteAll, btnLastHeaderEdit, btnLastHeaderMissed, flLine, lineart, list,
          norecents, perCallLog, textrecent, viewhY, viewhY1);
    }
    // Only the first missing id in lookup order is reported. For example, if both flLine and
    // textrecent are absent, the message names flLine, because its check runs first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
