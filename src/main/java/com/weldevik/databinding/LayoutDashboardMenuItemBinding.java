/*
 * Holds five views of layout_dashboard_menu_item: a RelativeLayout, a MaterialCardView, a
 * LinearLayout, an icon image view and a name text view. It declares no bindable variables, so it
 * serves as a typed view holder plus factory methods. The public overloads without a component
 * pass DataBindingUtil.getDefaultComponent() to the Object-typed overloads, which call
 * ViewDataBinding with R.layout.layout_dashboard_menu_item and cast the result.
 */
package com.weldevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weldevik.R;
import com.google.android.material.card.MaterialCardView;

public abstract class LayoutDashboardMenuItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivSideMenuItemIcon;

  @NonNull
  public final LinearLayout llImageContainer;

  @NonNull
  public final MaterialCardView mcvCardContainer;

  @NonNull
  public final RelativeLayout rlSideMenuMain;

  @NonNull
  public final AppCompatTextView tvSideMenuItemName;

  protected LayoutDashboardMenuItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView ivSideMenuItemIcon, LinearLayout llImageContainer,
      MaterialCardView mcvCardContainer, RelativeLayout rlSideMenuMain,
      AppCompatTextView tvSideMenuItemName) {
    // _localFieldCount sizes the observer table ViewDataBinding keeps for observable fields; the
    // five final view fields are assigned once and never reassigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivSideMenuItemIcon = ivSideMenuItemIcon;
    this.llImageContainer = llImageContainer;
    this.mcvCardContainer = mcvCardContainer;
    this.rlSideMenuMain = rlSideMenuMain;
    this.tvSideMenuItemName = tvSideMenuItemName;
  }

  @NonNull
  public static LayoutDashboardMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated item to root; false uses root only for layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static LayoutDashboardMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.layout_dashboard_menu_item through ViewDataBinding with the given
    // component and casts the result to this type.
    return (LayoutDashboardMenuItemBinding)ViewDataBinding.<LayoutDashboardMenuItemBinding>inflateInternal(inflater, R.layout.layout_dashboard_menu_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutDashboardMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static LayoutDashboardMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attach false leaves the item's root without layout parameters until a
    // container adds it.
    return (LayoutDashboardMenuItemBinding)ViewDataBinding.<LayoutDashboardMenuItemBinding>inflateInternal(inflater, R.layout.layout_dashboard_menu_item, null, false, component);
  }

  public static LayoutDashboardMenuItemBinding bind(@NonNull View view) {
    // Binds a view tree already inflated from this layout, filling in the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static LayoutDashboardMenuItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Delegates to ViewDataBinding.bind with this layout id and casts the returned binding to this
    // type.
    return (LayoutDashboardMenuItemBinding)bind(component, view, R.layout.layout_dashboard_menu_item);
  }
}
