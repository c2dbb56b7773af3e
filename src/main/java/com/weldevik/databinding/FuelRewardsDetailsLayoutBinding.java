/*
 * Declares typed handles for the views of fuel_rewards_details_layout and the static factories
 * that build them. Every factory ends in ViewDataBinding.inflateInternal or bind with that layout
 * id, so the concrete subclass does the view lookup and hands the handles to the protected
 * constructor. Two of the handles are nested bindings for the included header and vertical list
 * layouts, and the rest are plain widgets, among them two CustomOtpView counters. The overloads
 * that take no component fill it in with DataBindingUtil.getDefaultComponent().
 */
package com.weldevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weldevik.R;
import com.weldevik.ui.CustomOtpView;
import com.google.android.material.textview.MaterialTextView;

public abstract class FuelRewardsDetailsLayoutBinding extends ViewDataBinding {
  /**
   * This is a binding for the included header layout, not a View, and the header's own views are
   * reached through it.
   */
  @NonNull
  public final DialogFragmentHeaderLayoutBinding dialogFragmentHeaderLayoutInclude;

  @NonNull
  public final AppCompatButton fuelRewardsDetailsDoneButton;

  @NonNull
  public final LinearLayout fuelRewardsDetailsMain;

  @NonNull
  public final MaterialTextView fuelRewardsDetailsWarningText;

  @NonNull
  public final LinearLayout fuelRewardsItemCounter;

  /**
   * The two counter views are separate fields that share the fuelRewardsItemCounter row as their
   * container.
   */
  @NonNull
  public final CustomOtpView fuelRewardsItemCounter1;

  @NonNull
  public final CustomOtpView fuelRewardsItemCounter2;

  @NonNull
  public final MaterialTextView fuelRewardsItemUnit;

  /**
   * This is a binding for the included vertical list layout, and its views are reached through it.
   */
  @NonNull
  public final RecycleViewVerticalLayoutBinding recycleViewVerticalLayoutInclude;

  /**
   * _localFieldCount is the number of observed fields the subclass tracks.
   * FuelRewardsDetailsLayoutBindingImpl passes 2, one for each included binding.
   */
  protected FuelRewardsDetailsLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DialogFragmentHeaderLayoutBinding dialogFragmentHeaderLayoutInclude,
      AppCompatButton fuelRewardsDetailsDoneButton, LinearLayout fuelRewardsDetailsMain,
      MaterialTextView fuelRewardsDetailsWarningText, LinearLayout fuelRewardsItemCounter,
      CustomOtpView fuelRewardsItemCounter1, CustomOtpView fuelRewardsItemCounter2,
      MaterialTextView fuelRewardsItemUnit, RecycleViewVerticalLayoutBinding recycleViewVerticalLayoutInclude) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dialogFragmentHeaderLayoutInclude = dialogFragmentHeaderLayoutInclude;
    this.fuelRewardsDetailsDoneButton = fuelRewardsDetailsDoneButton;
    this.fuelRewardsDetailsMain = fuelRewardsDetailsMain;
    this.fuelRewardsDetailsWarningText = fuelRewardsDetailsWarningText;
    this.fuelRewardsItemCounter = fuelRewardsItemCounter;
    this.fuelRewardsItemCounter1 = fuelRewardsItemCounter1;
    this.fuelRewardsItemCounter2 = fuelRewardsItemCounter2;
    this.fuelRewardsItemUnit = fuelRewardsItemUnit;
    this.recycleViewVerticalLayoutInclude = recycleViewVerticalLayoutInclude;
  }

  @NonNull
  public static FuelRewardsDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component comes from DataBindingUtil, and the overload below does the actual
    // inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FuelRewardsDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters for the new tree, and attachToRoot decides whether the tree
    // is also added to root, as with LayoutInflater.inflate.
    return ViewDataBinding.<FuelRewardsDetailsLayoutBinding>inflateInternal(inflater, R.layout.fuel_rewards_details_layout, root, attachToRoot, component);
  }

  @NonNull
  public static FuelRewardsDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FuelRewardsDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the tree is neither attached nor given parent layout parameters, and
    // the caller must add it to a container itself.
    return ViewDataBinding.<FuelRewardsDetailsLayoutBinding>inflateInternal(inflater, R.layout.fuel_rewards_details_layout, null, false, component);
  }

  @NonNull
  public static FuelRewardsDetailsLayoutBinding bind(@NonNull View view) {
    // No inflation happens here: the given view must already be the root of a
    // fuel_rewards_details_layout tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FuelRewardsDetailsLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the base class which binding to build. The cast depends on the view
    // actually coming from this layout.
    return (FuelRewardsDetailsLayoutBinding)bind(component, view, R.layout.fuel_rewards_details_layout);
  }
}
