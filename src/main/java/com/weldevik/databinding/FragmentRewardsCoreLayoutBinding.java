/*
 * Typed entry point for the rewards core layout. It exposes the included loyalty barcode and
 * vertical list bindings alongside the banner images, texts and the guest and user containers, as
 * final fields set once by the constructor. Creation goes through the static inflate and bind
 * methods, which either inflate R.layout.fragment_rewards_core_layout or bind an existing view.
 * Overloads without a component use DataBindingUtil's default one and delegate to the deprecated
 * overloads that take it.
 */
package com.weldevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weldevik.R;
import com.google.android.material.textview.MaterialTextView;

public abstract class FragmentRewardsCoreLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LoyaltyBarcodeDataLayoutBinding loyaltyBarcodeDataLayoutInclude;

  @NonNull
  public final RecycleViewVerticalLayoutBinding recycleViewVerticalLayoutInclude;

  @NonNull
  public final AppCompatImageView rewardsFragmentBanner;

  @NonNull
  public final MaterialTextView rewardsFragmentExpandText;

  @NonNull
  public final AppCompatImageView rewardsFragmentGuestBanner;

  @NonNull
  public final LinearLayout rewardsFragmentGuestLayout;

  @NonNull
  public final MaterialTextView rewardsFragmentGuestMessage;

  @NonNull
  public final LinearLayout rewardsFragmentUserLayout;

  @NonNull
  public final MaterialTextView rewardsFragmentVendor;

  @NonNull
  public final MaterialTextView tvFragmentRewardsSignUpLink;

  /**
   * Only subclasses call this. Each argument is stored unchanged, and _localFieldCount goes to the
   * base class as the number of observed fields.
   */
  protected FragmentRewardsCoreLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount,
      LoyaltyBarcodeDataLayoutBinding loyaltyBarcodeDataLayoutInclude,
      RecycleViewVerticalLayoutBinding recycleViewVerticalLayoutInclude,
      AppCompatImageView rewardsFragmentBanner, MaterialTextView rewardsFragmentExpandText,
      AppCompatImageView rewardsFragmentGuestBanner, LinearLayout rewardsFragmentGuestLayout,
      MaterialTextView rewardsFragmentGuestMessage, LinearLayout rewardsFragmentUserLayout,
      MaterialTextView rewardsFragmentVendor, MaterialTextView tvFragmentRewardsSignUpLink) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loyaltyBarcodeDataLayoutInclude = loyaltyBarcodeDataLayoutInclude;
    this.recycleViewVerticalLayoutInclude = recycleViewVerticalLayoutInclude;
    this.rewardsFragmentBanner = rewardsFragmentBanner;
    this.rewardsFragmentExpandText = rewardsFragmentExpandText;
    this.rewardsFragmentGuestBanner = rewardsFragmentGuestBanner;
    this.rewardsFragmentGuestLayout = rewardsFragmentGuestLayout;
    this.rewardsFragmentGuestMessage = rewardsFragmentGuestMessage;
    this.rewardsFragmentUserLayout = rewardsFragmentUserLayout;
    this.rewardsFragmentVendor = rewardsFragmentVendor;
    this.tvFragmentRewardsSignUpLink = tvFragmentRewardsSignUpLink;
  }

  @NonNull
  public static FragmentRewardsCoreLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the tree is added to root, or whether root only lends layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRewardsCoreLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and builds its binding in one call, passing component through to the
    // binding.
    return ViewDataBinding.<FragmentRewardsCoreLayoutBinding>inflateInternal(inflater, R.layout.fragment_rewards_core_layout, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRewardsCoreLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view gets no parent layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRewardsCoreLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentRewardsCoreLayoutBinding>inflateInternal(inflater, R.layout.fragment_rewards_core_layout, null, false, component);
  }

  @NonNull
  public static FragmentRewardsCoreLayoutBinding bind(@NonNull View view) {
    // Binds a view tree that is already inflated instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRewardsCoreLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind looks up the binding for this layout id, and the cast narrows the result to
    // this type.
    return (FragmentRewardsCoreLayoutBinding)bind(component, view, R.layout.fragment_rewards_core_layout);
  }
}
