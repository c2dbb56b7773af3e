/*
 * Declares the typed view and include references for the fuel products layout, plus the static
 * ways to get a binding for it. Each field is final and set once by the protected constructor,
 * which a concrete subclass calls after locating the views. The inflate overloads create the
 * layout through ViewDataBinding.inflateInternal, and the bind overloads attach to a view that is
 * already inflated; all of them use R.layout.activity_fuel_products.
 */
package com.weldevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.weldevik.R;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textview.MaterialTextView;

public abstract class ActivityFuelProductsBinding extends ViewDataBinding {
  @NonNull
  public final GlobalBasicErrorLayoutBinding globalBasicErrorLayoutInclude;

  @NonNull
  public final GlobalProgressDialogBinding globalProgressDialogInclude;

  @NonNull
  public final GlobalTabLayoutBinding globalTabLayoutInclude;

  @NonNull
  public final LinearLayout llBackFromFuelRewards;

  @NonNull
  public final LinearLayout llFuelRewardsRootView;

  @NonNull
  public final LocalSearchViewBinding localSearchViewInclude;

  @NonNull
  public final Toolbar myToolbar;

  @NonNull
  public final TabLayout storePromotionTabs;

  @NonNull
  public final ViewPager storePromotionViewPager;

  @NonNull
  public final MaterialTextView tvToolbarTitleFuelRewards;

  protected ActivityFuelProductsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      GlobalBasicErrorLayoutBinding globalBasicErrorLayoutInclude,
      GlobalProgressDialogBinding globalProgressDialogInclude,
      GlobalTabLayoutBinding globalTabLayoutInclude, LinearLayout llBackFromFuelRewards,
      LinearLayout llFuelRewardsRootView, LocalSearchViewBinding localSearchViewInclude,
      Toolbar myToolbar, TabLayout storePromotionTabs, ViewPager storePromotionViewPager,
      MaterialTextView tvToolbarTitleFuelRewards) {
    super(_bindingComponent, _root, _localFieldCount);
    this.globalBasicErrorLayoutInclude = globalBasicErrorLayoutInclude;
    this.globalProgressDialogInclude = globalProgressDialogInclude;
    this.globalTabLayoutInclude = globalTabLayoutInclude;
    this.llBackFromFuelRewards = llBackFromFuelRewards;
    this.llFuelRewardsRootView = llFuelRewardsRootView;
    this.localSearchViewInclude = localSearchViewInclude;
    this.myToolbar = myToolbar;
    this.storePromotionTabs = storePromotionTabs;
    this.storePromotionViewPager = storePromotionViewPager;
    this.tvToolbarTitleFuelRewards = tvToolbarTitleFuelRewards;
  }

  @NonNull
  public static ActivityFuelProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default DataBindingComponent, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFuelProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root; when root is null, no
    // layout params come from a parent.
    return ViewDataBinding.<ActivityFuelProductsBinding>inflateInternal(inflater, R.layout.activity_fuel_products, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFuelProductsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFuelProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the result is detached and gets no layout params from a parent.
    return ViewDataBinding.<ActivityFuelProductsBinding>inflateInternal(inflater, R.layout.activity_fuel_products, null, false, component);
  }

  public static ActivityFuelProductsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFuelProductsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from activity_fuel_products, or the binding found for it
    // will not be of this type.
    return (ActivityFuelProductsBinding)bind(component, view, R.layout.activity_fuel_products);
  }
}
