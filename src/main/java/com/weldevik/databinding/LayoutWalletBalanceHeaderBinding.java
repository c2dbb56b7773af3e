/*
 * Declares the typed fields of layout_wallet_balance_header (a redeem button, a LinearLayout and
 * two text views) and the factories that produce a binding for it. The four inflate overloads
 * reduce to two inflateInternal calls, one with a parent and one without. The two bind overloads
 * wrap an existing view. Overloads without a component fill in
 * DataBindingUtil.getDefaultComponent().
 */
package com.weldevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weldevik.R;

public abstract class LayoutWalletBalanceHeaderBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatButton btnRedeem;

  @NonNull
  public final LinearLayout llBlueRectangleTopBar;

  @NonNull
  public final AppCompatTextView tvWalletCurrentBalance;

  @NonNull
  public final AppCompatTextView tvWalletTapInfoDetails;

  /**
   * Each view field is final and assigned only here.
   */
  protected LayoutWalletBalanceHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton btnRedeem, LinearLayout llBlueRectangleTopBar,
      AppCompatTextView tvWalletCurrentBalance, AppCompatTextView tvWalletTapInfoDetails) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRedeem = btnRedeem;
    this.llBlueRectangleTopBar = llBlueRectangleTopBar;
    this.tvWalletCurrentBalance = tvWalletCurrentBalance;
    this.tvWalletTapInfoDetails = tvWalletTapInfoDetails;
  }

  /**
   * root only provides layout parameters unless attachToRoot is true, in which case the view is
   * also added to it.
   */
  @NonNull
  public static LayoutWalletBalanceHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Hands this layout's id to the library, which inflates the layout and creates the binding.
   */
  @NonNull
  @Deprecated
  public static LayoutWalletBalanceHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutWalletBalanceHeaderBinding>inflateInternal(inflater, R.layout.layout_wallet_balance_header, root, attachToRoot, component);
  }

  /**
   * Without a parent the view is left detached, and its root layout_ attributes are ignored.
   */
  @NonNull
  public static LayoutWalletBalanceHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutWalletBalanceHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutWalletBalanceHeaderBinding>inflateInternal(inflater, R.layout.layout_wallet_balance_header, null, false, component);
  }

  /**
   * Wraps an already inflated view instead of inflating a new one.
   */
  public static LayoutWalletBalanceHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutWalletBalanceHeaderBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (LayoutWalletBalanceHeaderBinding)bind(component, view, R.layout.layout_wallet_balance_header);
  }
}
