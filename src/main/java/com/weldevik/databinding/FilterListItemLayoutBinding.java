/*
 * Typed handle to the filter list item layout that exposes the item's name text and its switch as
 * final fields. The inflate and bind factories resolve R.layout.filter_list_item_layout through
 * ViewDataBinding.inflateInternal or the inherited bind, and that id picks the concrete subclass.
 * The overloads without a component argument add DataBindingUtil.getDefaultComponent() and forward
 * to the deprecated overloads.
 */
package com.weldevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weldevik.R;
import com.google.android.material.textview.MaterialTextView;

public abstract class FilterListItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final MaterialTextView filterListItemName;

  @NonNull
  public final SwitchCompat filterListItemSwitch;

  /**
   * The name view comes before the switch in this parameter order, and the subclass must match it;
   * both fields are set once.
   */
  protected FilterListItemLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialTextView filterListItemName,
      SwitchCompat filterListItemSwitch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.filterListItemName = filterListItemName;
    this.filterListItemSwitch = filterListItemSwitch;
  }

  @NonNull
  public static FilterListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component so that both inflate routes share one call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static FilterListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // With a parent and attachToRoot false, the row gets the parent's layout params but is not
    // added to it, which is the usual way to inflate list rows.
    return (FilterListItemLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.filter_list_item_layout, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FilterListItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // The default component is added here, and the item is inflated without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static FilterListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Null parent and false return a detached row with no parent layout params.
    return (FilterListItemLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.filter_list_item_layout, null, false, bindingComponent);
  }

  @NonNull
  public static FilterListItemLayoutBinding bind(@NonNull View view) {
    // Binds an item view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #bind(View)}
   */
  @NonNull
  @Deprecated
  public static FilterListItemLayoutBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The view must be the root of filter_list_item_layout for the layout id lookup to yield this
    // type.
    return (FilterListItemLayoutBinding)bind(bindingComponent, view, R.layout.filter_list_item_layout);
  }
}
