/*
 * Declares the binding type for the custom coupons tab layout, exposing its title container and
 * category name text view, with static factories that inflate or bind that layout through
 * ViewDataBinding.
 */
package com.weldevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weldevik.R;

/**
 * Holds only view references; this class declares no variables or included layouts.
 */
public abstract class CustomCouponsTabBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llCategoryTitle;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvCategoryName;

  /**
   * Called by the concrete subclass with the views it found in the inflated tree; the fields are
   * final, so they stay fixed for the binding's life.
   */
  protected CustomCouponsTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llCategoryTitle, androidx.appcompat.widget.AppCompatTextView tvCategoryName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llCategoryTitle = llCategoryTitle;
    this.tvCategoryName = tvCategoryName;
  }

  @NonNull
  public static CustomCouponsTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component and leaves attaching to root up to attachToRoot.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static CustomCouponsTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CustomCouponsTabBinding>inflateInternal(inflater, R.layout.custom_coupons_tab, root, attachToRoot, component);
  }

  @NonNull
  public static CustomCouponsTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static CustomCouponsTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the returned root is not placed in
    // any container and the caller must add it.
    return ViewDataBinding.<CustomCouponsTabBinding>inflateInternal(inflater, R.layout.custom_coupons_tab, null, false, component);
  }

  @NonNull
  public static CustomCouponsTabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static CustomCouponsTabBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view from this layout and casts the general library result to this
    // type.
    return (CustomCouponsTabBinding)bind(component, view, R.layout.custom_coupons_tab);
  }
}
