/*
 * Wraps the item_add_address layout, an address entry row whose RelativeLayout root holds street,
 * street2, city, province and postcode fields, label TextViews, delete and next ImageViews, and
 * several plain Views. bind resolves seventeen child views by ID, in a fixed order, inside one
 * labelled block. The first view that is absent ends the block and is reported by name in a
 * NullPointerException. The inflate overloads only produce a root view and pass it to bind, so an
 * instance exists only when every view was found.
 */
package com.torteren.contact.thecontact.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torteren.contact.thecontact.R;

public final class ItemAddAddressBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout contactNumberHolder;

  @NonNull
  public final TextView contactNumberType;

  /**
   * etAddressId is a TextView, not an EditText like the other et-prefixed fields, so only TextView
   * methods are available on it.
   */
  @NonNull
  public final TextView etAddressId;

  @NonNull
  public final EditText etCity;

  @NonNull
  public final EditText etProvice;

  @NonNull
  public final EditText etStreet;

  @NonNull
  public final EditText etStreet2;

  /**
   * This field is distinct from etCity: it comes from ID etcity and is typed only as View, while
   * etCity comes from et_city and is an EditText. Swapping the two IDs in the layout changes which
   * view each field binds.
   */
  @NonNull
  public final View etcity;

  @NonNull
  public final EditText etpostcode;

  @NonNull
  public final ImageView ivDeleteItem;

  @NonNull
  public final ImageView ivNextNumber;

  @NonNull
  public final LinearLayout llCity;

  @NonNull
  public final TextView typeItem;

  /**
   * The viewNumber fields are typed only as View, so the layout may use any view class for these
   * IDs and the assignment still succeeds.
   */
  @NonNull
  public final View viewNumber;

  @NonNull
  public final View viewNumber1;

  @NonNull
  public final View viewNumber2;

  @NonNull
  public final View viewNumber3;

  @NonNull
  public final View viewNumber8;

  /**
   * Arguments are assigned positionally, and bind passes them in this same order. Adding or
   * reordering a parameter needs the matching change in the call at the end of bind.
   */
  private ItemAddAddressBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout contactNumberHolder, @NonNull TextView contactNumberType,
      @NonNull TextView etAddressId, @NonNull EditText etCity, @NonNull EditText etProvice,
      @NonNull EditText etStreet, @NonNull EditText etStreet2, @NonNull View etcity,
      @NonNull EditText etpostcode, @NonNull ImageView ivDeleteItem,
      @NonNull ImageView ivNextNumber, @NonNull LinearLayout llCity, @NonNull TextView typeItem,
      @NonNull View viewNumber, @NonNull View viewNumber1, @NonNull View viewNumber2,
      @NonNull View viewNumber3, @NonNull View viewNumber8) {
    this.rootView = rootView;
    this.contactNumberHolder = contactNumberHolder;
    this.contactNumberType = contactNumberType;
    this.etAddressId = etAddressId;
    this.etCity = etCity;
    this.etProvice = etProvice;
    this.etStreet = etStreet;
    this.etStreet2 = etStreet2;
    this.etcity = etcity;
    this.etpostcode = etpostcode;
    this.ivDeleteItem = ivDeleteItem;
    this.ivNextNumber = ivNextNumber;
    this.llCity = llCity;
    this.typeItem = typeItem;
    this.viewNumber = viewNumber;
    this.viewNumber1 = viewNumber1;
    this.viewNumber2 = viewNumber2;
    this.viewNumber3 = viewNumber3;
    this.viewNumber8 = viewNumber8;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root itself comes back, which bind casts to
    // RelativeLayout. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_add_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddAddressBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The holder is the root itself, not a child lookup, so no id is set for it. A root of
      // another type throws ClassCastException before any child is checked.
      RelativeLayout contactNumberHolder = (RelativeLayout) rootView;

      id = R.id.contact_number_type;
      // findChildViewById searches the root's descendants, and the result is cast to the declared
      // type. A view with this ID but a different class therefore throws ClassCastException rather
      // than breaking out.
      TextView contactNumberType = ViewBindings.findChildViewById(rootView, id);
      if (contactNumberType == null) {
        break missingId;
      }

      id = R.id.etAddress_id;
      TextView etAddressId = ViewBindings.findChildViewById(rootView, id);
      if (etAddressId == null) {
        break missingId;
      }

      id = R.id.et_city;
      EditText etCity = ViewBindings.findChildViewById(rootView, id);
      if (etCity == null) {
        break missingId;
      }

      id = R.id.etProvice;
      EditText etProvice = ViewBindings.findChildViewById(rootView, id);
      if (etProvice == null) {
        break missingId;
      }

      id = R.id.etStreet;
      EditText etStreet = ViewBindings.findChildViewById(rootView, id);
      if (etStreet == null) {
        break missingId;
      }

      id = R.id.etStreet2;
      EditText etStreet2 = ViewBindings.findChildViewById(rootView, id);
      if (etStreet2 == null) {
        break missingId;
      }

      id = R.id.etcity;
      View etcity = ViewBindings.findChildViewById(rootView, id);
      if (etcity == null) {
        break missingId;
      }

      id = R.id.etpostcode;
      EditText etpostcode = ViewBindings.findChildViewById(rootView, id);
      if (etpostcode == null) {
        break missingId;
      }

      id = R.id.iv_delete_item;
      ImageView ivDeleteItem = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteItem == null) {
        break missingId;
      }

      id = R.id.ivNextNumber;
      ImageView ivNextNumber = ViewBindings.findChildViewById(rootView, id);
      if (ivNextNumber == null) {
        break missingId;
      }

      id = R.id.ll_city;
      LinearLayout llCity = ViewBindings.findChildViewById(rootView, id);
      if (llCity == null) {
        break missingId;
      }

      id = R.id.type_item;
      TextView typeItem = ViewBindings.findChildViewById(rootView, id);
      if (typeItem == null) {
        break missingId;
      }

      id = R.id.viewNumber;
      View viewNumber = ViewBindings.findChildViewById(rootView, id);
      if (viewNumber == null) {
        break missingId;
      }

      id = R.id.viewNumber1;
      View viewNumber1 = ViewBindings.findChildViewById(rootView, id);
      if (viewNumber1 == null) {
        break missingId;
      }

      id = R.id.viewNumber2;
      View viewNumber2 = ViewBindings.findChildViewById(rootView, id);
      if (viewNumber2 == null) {
        break missingId;
      }

      id = R.id.viewNumber3;
      View viewNumber3 = ViewBindings.findChildViewById(rootView, id);
      if (viewNumber3 == null) {
        break missingId;
      }

      id = R.id.viewNumber8;
      View viewNumber8 = ViewBindings.findChildViewById(rootView, id);
      if (viewNumber8 == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded. The explicit cast of rootView repeats
      // the earlier one, so both root references are the same object.
      return new ItemAddAddressBinding((RelativeLayout) rootView, contactNumberHolder,
          contactNumberType, etAddressId, etCity, etProvice, etStreet, etStreet2, etcity, etpostcode,
          ivDeleteItem, ivNextNumber, llCity, typeItem, viewNumber, viewNumber1, viewNumber2,
          viewNumber3, viewNumber8);
    }
    // id still holds the failing ID, so for example a missing ll_city produces a message ending in
    // id/ll_city.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
