/*
 * Declares the typed handle for the rewards dialog layout. It has public final fields for its
 * views and three included bindings, a bindable loaderOn value, and static factories that inflate
 * or bind that layout. The fields are filled once by the constructor from whatever concrete
 * subclass maps the view tree, and setLoaderOn is left abstract so the subclass decides how the
 * value reaches its views. The short inflate and bind overloads resolve the default binding
 * component and delegate to the deprecated overloads that take the component explicitly.
 */
package com.weldevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weldevik.R;
import com.google.android.material.textview.MaterialTextView;

public abstract class DialogRewardsLayoutBinding extends ViewDataBinding {
  /**
   * The included layouts are exposed as their own binding objects, so their inner views are
   * reached through these rather than directly.
   */
  @NonNull
  public final LoyaltyBarcodeDataLayoutBinding loyaltyBarcodeDataLayoutInclude;

  @NonNull
  public final GlobalProgressDialogBinding progressBarContainer;

  @NonNull
  public final RecycleViewVerticalLayoutBinding recycleViewVerticalLayoutInclude;

  @NonNull
  public final AppCompatImageView rewardDialogClose;

  @NonNull
  public final LinearLayout rewardHeader;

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

  @NonNull
  public final MaterialTextView tvTitle;

  /**
   * Holds the last value passed to setLoaderOn; it may be null, and getLoaderOn returns it as
   * stored.
   */
  @Bindable
  protected Boolean mLoaderOn;

  /**
   * _localFieldCount tells the superclass how many observable slots the subclass will use; the
   * views and include bindings are stored exactly as passed, in this order.
   */
  protected DialogRewardsLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LoyaltyBarcodeDataLayoutBinding loyaltyBarcodeDataLayoutInclude,
      GlobalProgressDialogBinding progressBarContainer,
      RecycleViewVerticalLayoutBinding recycleViewVerticalLayoutInclude,
      AppCompatImageView rewardDialogClose, LinearLayout rewardHeader,
      AppCompatImageView rewardsFragmentBanner, MaterialTextView rewardsFragmentExpandText,
      AppCompatImageView rewardsFragmentGuestBanner, LinearLayout rewardsFragmentGuestLayout,
      MaterialTextView rewardsFragmentGuestMessage, LinearLayout rewardsFragmentUserLayout,
      MaterialTextView rewardsFragmentVendor, MaterialTextView tvFragmentRewardsSignUpLink,
      MaterialTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loyaltyBarcodeDataLayoutInclude = loyaltyBarcodeDataLayoutInclude;
    this.progressBarContainer = progressBarContainer;
    this.recycleViewVerticalLayoutInclude = recycleViewVerticalLayoutInclude;
    this.rewardDialogClose = rewardDialogClose;
    this.rewardHeader = rewardHeader;
    this.rewardsFragmentBanner = rewardsFragmentBanner;
    this.rewardsFragmentExpandText = rewardsFragmentExpandText;
    this.rewardsFragmentGuestBanner = rewardsFragmentGuestBanner;
    this.rewardsFragmentGuestLayout = rewardsFragmentGuestLayout;
    this.rewardsFragmentGuestMessage = rewardsFragmentGuestMessage;
    this.rewardsFragmentUserLayout = rewardsFragmentUserLayout;
    this.rewardsFragmentVendor = rewardsFragmentVendor;
    this.tvFragmentRewardsSignUpLink = tvFragmentRewardsSignUpLink;
    this.tvTitle = tvTitle;
  }

  public abstract void setLoaderOn(@Nullable Boolean loaderOn);

  @Nullable
  public Boolean getLoaderOn() {
    return mLoaderOn;
  }

  @NonNull
  public static DialogRewardsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component set through DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use it only with Data Binding
   * Library as it not a public API.
   * Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} for regular use cases.
   */
  @NonNull
  @Deprecated
  public static DialogRewardsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.dialog_rewards_layout and adds it to root only when attachToRoot is true;
    // root may be null, in which case no parent layout params are applied.
    return ViewDataBinding.<DialogRewardsLayoutBinding>inflateInternal(inflater, R.layout.dialog_rewards_layout, root, attachToRoot, component);
  }

  @NonNull
  public static DialogRewardsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use it only with Data Binding
   * Library as it not a public API.
   * Use {@link #inflate(LayoutInflater)} for regular use cases.
   */
  @NonNull
  @Deprecated
  public static DialogRewardsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent and false creates the view detached and without parent layout params.
    return ViewDataBinding.<DialogRewardsLayoutBinding>inflateInternal(inflater, R.layout.dialog_rewards_layout, null, false, component);
  }

  @NonNull
  public static DialogRewardsLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use it only with Data Binding
   * Library as it not a public API.
   * Use {@link #bind(View)} for regular use cases.
   */
  @Deprecated
  @NonNull
  public static DialogRewardsLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already-inflated view; the cast relies on that view having been inflated from
    // dialog_rewards_layout.
    return (DialogRewardsLayoutBinding)bind(component, view, R.layout.dialog_rewards_layout);
  }
}
