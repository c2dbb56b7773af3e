/*
 * Abstract data binding for store_list_item_layout, a single store entry with a card, name,
 * distance, a set-button text, an id text and a check image. The fields are public and final,
 * filled by the concrete subclass through the protected constructor. The static inflate and bind
 * overloads follow one pattern. Those without a component use
 * DataBindingUtil.getDefaultComponent(), and those with one pass the fixed layout id to
 * ViewDataBinding.
 */
package com.weldevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weldevik.R;

public abstract class StoreListItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView browseStoreId;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView checkedItem;

  @NonNull
  public final LinearLayout linearCard;

  /**
   * The root view of the item; the concrete subclass fills it from slot 0.
   */
  @NonNull
  public final LinearLayout storeListItem;

  /**
   * CardView comes from the androidx cardview library, so the layout needs that dependency to
   * inflate.
   */
  @NonNull
  public final CardView storeListItemCard;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView storeListItemDistance;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView storeListItemName;

  /**
   * Typed as AppCompatTextView despite the name, so it offers only text view methods to callers.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView storeListItemSetButton;

  /**
   * Only stores the views it is given; the order of the arguments, not their names, decides which
   * slot fills which field in the subclass.
   */
  protected StoreListItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView browseStoreId, AppCompatImageView checkedItem,
      LinearLayout linearCard, LinearLayout storeListItem, CardView storeListItemCard,
      AppCompatTextView storeListItemDistance, AppCompatTextView storeListItemName,
      AppCompatTextView storeListItemSetButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.browseStoreId = browseStoreId;
    this.checkedItem = checkedItem;
    this.linearCard = linearCard;
    this.storeListItem = storeListItem;
    this.storeListItemCard = storeListItemCard;
    this.storeListItemDistance = storeListItemDistance;
    this.storeListItemName = storeListItemName;
    this.storeListItemSetButton = storeListItemSetButton;
  }

  /**
   * A non-null root supplies layout parameters; attachToRoot decides whether the item is also
   * added to it.
   */
  @NonNull
  public static StoreListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static StoreListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<StoreListItemLayoutBinding>inflateInternal(inflater, R.layout.store_list_item_layout, root, attachToRoot, component);
  }

  /**
   * Returns an unattached item without parent-derived layout parameters.
   */
  @NonNull
  public static StoreListItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static StoreListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Fixed null root and false attach, matching the one-argument overload above.
    return ViewDataBinding.<StoreListItemLayoutBinding>inflateInternal(inflater, R.layout.store_list_item_layout, null, false, component);
  }

  /**
   * The view must be the root of a store_list_item_layout tree for the lookup by layout id to
   * return this type.
   */
  public static StoreListItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StoreListItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (StoreListItemLayoutBinding)bind(component, view, R.layout.store_list_item_layout);
  }
}
