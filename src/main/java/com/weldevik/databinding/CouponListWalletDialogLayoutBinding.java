/*
 * Declares the binding type for the coupon list wallet dialog layout, exposing its progress
 * indicator, main container, tab strip and four included layouts as fields. Each static factory
 * ends in ViewDataBinding.inflateInternal or bind with this layout's resource id. The overloads
 * without a component fill in DataBindingUtil.getDefaultComponent() and delegate to the deprecated
 * ones that take it as an Object.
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
import com.google.android.material.tabs.TabLayout;
import com.wang.avi.AVLoadingIndicatorView;

public abstract class CouponListWalletDialogLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AVLoadingIndicatorView coreProgressBar;

  @NonNull
  public final LinearLayout couponsListDialogMain;

  /**
   * Included layouts are exposed as their own binding objects rather than as views, so their inner
   * views are reached through those bindings.
   */
  @NonNull
  public final DialogFragmentHeaderLayoutBinding dialogFragmentHeaderLayoutInclude;

  @NonNull
  public final GlobalBasicErrorLayoutBinding globalBasicErrorLayoutInclude;

  @NonNull
  public final TabLayout globalTabs;

  @NonNull
  public final LocalSearchViewBinding localSearchViewInclude;

  @NonNull
  public final RecycleViewVerticalLayoutBinding recycleViewVerticalLayoutWallet;

  /**
   * The subclass passes the views it mapped from the inflated tree; _localFieldCount is the number
   * of fields it observes for changes.
   */
  protected CouponListWalletDialogLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AVLoadingIndicatorView coreProgressBar,
      LinearLayout couponsListDialogMain, DialogFragmentHeaderLayoutBinding dialogFragmentHeaderLayoutInclude,
      GlobalBasicErrorLayoutBinding globalBasicErrorLayoutInclude, TabLayout globalTabs,
      LocalSearchViewBinding localSearchViewInclude,
      RecycleViewVerticalLayoutBinding recycleViewVerticalLayoutWallet) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coreProgressBar = coreProgressBar;
    this.couponsListDialogMain = couponsListDialogMain;
    this.dialogFragmentHeaderLayoutInclude = dialogFragmentHeaderLayoutInclude;
    this.globalBasicErrorLayoutInclude = globalBasicErrorLayoutInclude;
    this.globalTabs = globalTabs;
    this.localSearchViewInclude = localSearchViewInclude;
    this.recycleViewVerticalLayoutWallet = recycleViewVerticalLayoutWallet;
  }

  @NonNull
  public static CouponListWalletDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload but with the default component; attachToRoot decides
    // whether the new tree is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static CouponListWalletDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CouponListWalletDialogLayoutBinding>inflateInternal(inflater, R.layout.coupon_list_wallet_dialog_layout, root, attachToRoot, component);
  }

  @NonNull
  public static CouponListWalletDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static CouponListWalletDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent the tree is inflated with a null root and not attached, so the caller must
    // place the returned root view itself.
    return ViewDataBinding.<CouponListWalletDialogLayoutBinding>inflateInternal(inflater, R.layout.coupon_list_wallet_dialog_layout, null, false, component);
  }

  @NonNull
  public static CouponListWalletDialogLayoutBinding bind(@NonNull View view) {
    // Binds a view tree already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static CouponListWalletDialogLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The library call returns the general binding type, which is cast here to this layout's
    // binding.
    return (CouponListWalletDialogLayoutBinding)bind(component, view, R.layout.coupon_list_wallet_dialog_layout);
  }
}
