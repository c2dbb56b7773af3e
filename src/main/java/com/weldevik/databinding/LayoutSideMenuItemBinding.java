/*
 * Exposes typed final fields for the six views of layout_side_menu_item, plus static factories
 * that create or attach a binding. Every inflate overload ends in ViewDataBinding.inflateInternal
 * with that layout id. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). The protected constructor fills the fields once, so a
 * binding keeps the same view instances for its whole life.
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

public abstract class LayoutSideMenuItemBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatImageView ivSideMenuItemIcon;

  @NonNull
  public final LinearLayout llSideMenuMain;

  @NonNull
  public final RelativeLayout rlSideMenuItem;

  @NonNull
  public final AppCompatTextView tvSideMenuItemCount;

  @NonNull
  public final AppCompatTextView tvSideMenuItemName;

  @NonNull
  public final View viewSideMenuItemDivider;

  /**
   * _localFieldCount tells the base class how many observable fields to track. The view arguments
   * are stored as given.
   */
  protected LayoutSideMenuItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivSideMenuItemIcon, LinearLayout llSideMenuMain,
      RelativeLayout rlSideMenuItem, AppCompatTextView tvSideMenuItemCount,
      AppCompatTextView tvSideMenuItemName, View viewSideMenuItemDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivSideMenuItemIcon = ivSideMenuItemIcon;
    this.llSideMenuMain = llSideMenuMain;
    this.rlSideMenuItem = rlSideMenuItem;
    this.tvSideMenuItemCount = tvSideMenuItemCount;
    this.tvSideMenuItemName = tvSideMenuItemName;
    this.viewSideMenuItemDivider = viewSideMenuItemDivider;
  }

  /**
   * With attachToRoot true, the inflated view is also added to root. Otherwise root only supplies
   * layout parameters.
   */
  @NonNull
  public static LayoutSideMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This is where every parent-aware inflation ends, handing the library this layout's id.
   */
  @NonNull
  @Deprecated
  public static LayoutSideMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutSideMenuItemBinding>inflateInternal(inflater, R.layout.layout_side_menu_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutSideMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * No parent is passed, so the root's layout_ attributes cannot be resolved and the view stays
   * detached until the caller adds it.
   */
  @NonNull
  @Deprecated
  public static LayoutSideMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutSideMenuItemBinding>inflateInternal(inflater, R.layout.layout_side_menu_item, null, false, component);
  }

  /**
   * Wraps a view that is already inflated instead of creating a new one.
   */
  public static LayoutSideMenuItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutSideMenuItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The base-class result is cast to this type.
    return (LayoutSideMenuItemBinding)bind(component, view, R.layout.layout_side_menu_item);
  }
}
