/*
 * Abstract data binding for bottom_sheet_shopping_list_item_layout that exposes each view with an
 * id as a public final field, together with a bindable click listener. Among the fields is the
 * nested binding of an included error layout. The constructor only stores what the subclass passes
 * in. setOnClick is left abstract, and getOnClick reads the protected mOnClick field, which is
 * null until something stores a listener. Instances come from the inflate and bind overloads,
 * which all go through ViewDataBinding with this layout's id and, unless a component is given,
 * DataBindingUtil's default component.
 */
package com.weldevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.weldevik.R;
import com.weldevik.ui.QuantityButton;
import com.weldevik.ui.swipelayout.SwipeLayout;
import com.google.android.material.textview.MaterialTextView;

public abstract class BottomSheetShoppingListItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatCheckBox cbShoppingListItem;

  /**
   * This is a nested binding rather than a view, so the error layout's own views are reached
   * through this field's members.
   */
  @NonNull
  public final GlobalBasicErrorLayoutBinding errorShoppingListItem;

  @NonNull
  public final FrameLayout flShoppingListItemEndLayout;

  @NonNull
  public final AppCompatImageView ivPennyPincher;

  @NonNull
  public final AppCompatImageView ivShoppingListItemAddToCart;

  @NonNull
  public final AppCompatImageView ivShoppingListItemDetails;

  @NonNull
  public final AppCompatImageView ivShoppingListItemFavorite;

  @NonNull
  public final AppCompatImageView ivShoppingListItemMore;

  @NonNull
  public final LinearLayoutCompat llShoppingItemFuel;

  @NonNull
  public final LinearLayoutCompat llShoppingItemPrice;

  @NonNull
  public final LinearLayoutCompat llShoppingItemText;

  @NonNull
  public final LinearLayoutCompat llShoppingListItemActionEnd;

  @NonNull
  public final LinearLayoutCompat llShoppingListItemActionStart;

  @NonNull
  public final LinearLayoutCompat llShoppingListItemSuggestions;

  @NonNull
  public final LinearLayoutCompat llShoppingListMain;

  @NonNull
  public final QuantityButton qbShoppingListItem;

  @NonNull
  public final RecyclerView rvShoppingListItem;

  @NonNull
  public final SwipeLayout slShoppingListItem;

  @NonNull
  public final MaterialTextView tvShoppingListItemCategory;

  @NonNull
  public final MaterialTextView tvShoppingListItemCouponLink;

  @NonNull
  public final MaterialTextView tvShoppingListItemDelete;

  @NonNull
  public final AppCompatTextView tvShoppingListItemFuel;

  @NonNull
  public final MaterialTextView tvShoppingListItemName;

  @NonNull
  public final MaterialTextView tvShoppingListItemOldPrice;

  @NonNull
  public final MaterialTextView tvShoppingListItemPrice;

  @NonNull
  public final MaterialTextView tvShoppingListItemQuantity;

  @Bindable
  protected View.OnClickListener mOnClick;

  /**
   * _localFieldCount is handed straight to ViewDataBinding. Each remaining argument is assigned
   * unchanged to the field of the same name.
   */
  protected BottomSheetShoppingListItemLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatCheckBox cbShoppingListItem,
      GlobalBasicErrorLayoutBinding errorShoppingListItem,
      FrameLayout flShoppingListItemEndLayout, AppCompatImageView ivPennyPincher,
      AppCompatImageView ivShoppingListItemAddToCart,
      AppCompatImageView ivShoppingListItemDetails,
      AppCompatImageView ivShoppingListItemFavorite, AppCompatImageView ivShoppingListItemMore,
      LinearLayoutCompat llShoppingItemFuel, LinearLayoutCompat llShoppingItemPrice,
      LinearLayoutCompat llShoppingItemText, LinearLayoutCompat llShoppingListItemActionEnd,
      LinearLayoutCompat llShoppingListItemActionStart,
      LinearLayoutCompat llShoppingListItemSuggestions, LinearLayoutCompat llShoppingListMain,
      QuantityButton qbShoppingListItem, RecyclerView rvShoppingListItem,
      SwipeLayout slShoppingListItem, MaterialTextView tvShoppingListItemCategory,
      MaterialTextView tvShoppingListItemCouponLink, MaterialTextView tvShoppingListItemDelete,
      AppCompatTextView tvShoppingListItemFuel, MaterialTextView tvShoppingListItemName,
      MaterialTextView tvShoppingListItemOldPrice, MaterialTextView tvShoppingListItemPrice,
      MaterialTextView tvShoppingListItemQuantity) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbShoppingListItem = cbShoppingListItem;
    this.errorShoppingListItem = errorShoppingListItem;
    this.flShoppingListItemEndLayout = flShoppingListItemEndLayout;
    this.ivPennyPincher = ivPennyPincher;
    this.ivShoppingListItemAddToCart = ivShoppingListItemAddToCart;
    this.ivShoppingListItemDetails = ivShoppingListItemDetails;
    this.ivShoppingListItemFavorite = ivShoppingListItemFavorite;
    this.ivShoppingListItemMore = ivShoppingListItemMore;
    this.llShoppingItemFuel = llShoppingItemFuel;
    this.llShoppingItemPrice = llShoppingItemPrice;
    this.llShoppingItemText = llShoppingItemText;
    this.llShoppingListItemActionEnd = llShoppingListItemActionEnd;
    this.llShoppingListItemActionStart = llShoppingListItemActionStart;
    this.llShoppingListItemSuggestions = llShoppingListItemSuggestions;
    this.llShoppingListMain = llShoppingListMain;
    this.qbShoppingListItem = qbShoppingListItem;
    this.rvShoppingListItem = rvShoppingListItem;
    this.slShoppingListItem = slShoppingListItem;
    this.tvShoppingListItemCategory = tvShoppingListItemCategory;
    this.tvShoppingListItemCouponLink = tvShoppingListItemCouponLink;
    this.tvShoppingListItemDelete = tvShoppingListItemDelete;
    this.tvShoppingListItemFuel = tvShoppingListItemFuel;
    this.tvShoppingListItemName = tvShoppingListItemName;
    this.tvShoppingListItemOldPrice = tvShoppingListItemOldPrice;
    this.tvShoppingListItemPrice = tvShoppingListItemPrice;
    this.tvShoppingListItemQuantity = tvShoppingListItemQuantity;
  }

  /**
   * Abstract here, so the concrete binding decides how the listener is stored and applied to the
   * views.
   */
  public abstract void setOnClick(@Nullable View.OnClickListener onClick);

  @Nullable
  public View.OnClickListener getOnClick() {
    return mOnClick;
  }

  @NonNull
  public static BottomSheetShoppingListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component, which may be null when the app has set none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BottomSheetShoppingListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout into root when attachToRoot is true. When it is false,
    // root is used only for layout params and may be null.
    return ViewDataBinding.<BottomSheetShoppingListItemLayoutBinding>inflateInternal(inflater, R.layout.bottom_sheet_shopping_list_item_layout, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetShoppingListItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so the root view gets no
    // layout params from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BottomSheetShoppingListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null and false to inflateInternal; the single-argument overload relies on this.
    return ViewDataBinding.<BottomSheetShoppingListItemLayoutBinding>inflateInternal(inflater, R.layout.bottom_sheet_shopping_list_item_layout, null, false, component);
  }

  @NonNull
  public static BottomSheetShoppingListItemLayoutBinding bind(@NonNull View view) {
    // Binds an already inflated view tree instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BottomSheetShoppingListItemLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of this layout, since the cast relies on ViewDataBinding.bind
    // returning the binding type mapped to bottom_sheet_shopping_list_item_layout.
    return (BottomSheetShoppingListItemLayoutBinding)bind(component, view, R.layout.bottom_sheet_shopping_list_item_layout);
  }
}
