/*
 * Declares typed final fields for layout_wallet_balance_item_adapter (a RelativeLayout root and
 * five text views) and the static ways to obtain them. inflate either builds a new view tree,
 * optionally under a parent, or bind wraps an existing one. Both routes pass the same layout id to
 * ViewDataBinding. The constructor assigns every field once.
 */
package com.weldevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weldevik.R;

public abstract class LayoutWalletBalanceItemAdapterBinding extends ViewDataBinding {

  @NonNull
  public final RelativeLayout rlBalanceMainLayout;

  @NonNull
  public final AppCompatTextView tvBalance;

  @NonNull
  public final AppCompatTextView tvBalanceCouponDesc;

  @NonNull
  public final AppCompatTextView tvBalanceDateTime;

  @NonNull
  public final AppCompatTextView tvBalanceInfo;

  @NonNull
  public final AppCompatTextView tvBalanceStoreAddr;

  /**
   * _localFieldCount is forwarded to the base class. The six views are stored as given, so a
   * binding always refers to the same view instances.
   */
  protected LayoutWalletBalanceItemAdapterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout rlBalanceMainLayout, AppCompatTextView tvBalance,
      AppCompatTextView tvBalanceCouponDesc, AppCompatTextView tvBalanceDateTime,
      AppCompatTextView tvBalanceInfo, AppCompatTextView tvBalanceStoreAddr) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlBalanceMainLayout = rlBalanceMainLayout;
    this.tvBalance = tvBalance;
    this.tvBalanceCouponDesc = tvBalanceCouponDesc;
    this.tvBalanceDateTime = tvBalanceDateTime;
    this.tvBalanceInfo = tvBalanceInfo;
    this.tvBalanceStoreAddr = tvBalanceStoreAddr;
  }

  /**
   * With attachToRoot true the row is added to root, and with false root only shapes its layout
   * parameters.
   */
  @NonNull
  public static LayoutWalletBalanceItemAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every parent-aware inflation ends here with this layout's id.
   */
  @NonNull
  @Deprecated
  public static LayoutWalletBalanceItemAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutWalletBalanceItemAdapterBinding>inflateInternal(inflater, R.layout.layout_wallet_balance_item_adapter, root, attachToRoot, component);
  }

  /**
   * No parent is passed, so root layout_ attributes are not resolved and the view is returned
   * unattached.
   */
  @NonNull
  public static LayoutWalletBalanceItemAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutWalletBalanceItemAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutWalletBalanceItemAdapterBinding>inflateInternal(inflater, R.layout.layout_wallet_balance_item_adapter, null, false, component);
  }

  /**
   * Reuses a view already inflated from this layout.
   */
  public static LayoutWalletBalanceItemAdapterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutWalletBalanceItemAdapterBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base-class result is cast to this binding type.
    return (LayoutWalletBalanceItemAdapterBinding)bind(component, view, R.layout.layout_wallet_balance_item_adapter);
  }
}
