/*
 * Declares the view references for a wallet screen layout and the static entry points that create
 * them. The inflate variants build a new view tree from R.layout.fragment_my_wallet, and the bind
 * variants attach to a view already inflated from it. Fields typed as bindings are the nested
 * bindings of included layouts, and the others are plain views. All of them are final and set once
 * by the constructor that a concrete subclass calls.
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

public abstract class FragmentMyWalletBinding extends ViewDataBinding {
  @NonNull
  public final GlobalBasicErrorLayoutBinding globalBasicErrorLayoutInclude;

  @NonNull
  public final TabLayout globalTabs;

  @NonNull
  public final LayoutWalletBalanceHeaderBinding layoutWalletBalanceHeaderInclude;

  @NonNull
  public final LayoutWalletBalanceSubHeaderBinding layoutWalletBalanceSubHeaderInclude;

  @NonNull
  public final LayoutWalletRedeemBarcodeViewBinding layoutWalletRedeemBarcodeViewInclude;

  @NonNull
  public final LinearLayout llMainBarcodeLayout;

  @NonNull
  public final LinearLayout llMainWalletLayout;

  /**
   * This field and the next share one include type; the layout supplies two separate instances,
   * one for balances and one for the wallet list.
   */
  @NonNull
  public final RecycleViewVerticalLayoutBinding recycleViewVerticalLayoutBalances;

  @NonNull
  public final RecycleViewVerticalLayoutBinding recycleViewVerticalLayoutWallet;

  /**
   * _localFieldCount is the number of observed fields the subclass tracks. The views are stored as
   * given and never replaced.
   */
  protected FragmentMyWalletBinding(Object _bindingComponent, View _root, int _localFieldCount,
      GlobalBasicErrorLayoutBinding globalBasicErrorLayoutInclude, TabLayout globalTabs,
      LayoutWalletBalanceHeaderBinding layoutWalletBalanceHeaderInclude,
      LayoutWalletBalanceSubHeaderBinding layoutWalletBalanceSubHeaderInclude,
      LayoutWalletRedeemBarcodeViewBinding layoutWalletRedeemBarcodeViewInclude,
      LinearLayout llMainBarcodeLayout, LinearLayout llMainWalletLayout,
      RecycleViewVerticalLayoutBinding recycleViewVerticalLayoutBalances,
      RecycleViewVerticalLayoutBinding recycleViewVerticalLayoutWallet) {
    super(_bindingComponent, _root, _localFieldCount);
    this.globalBasicErrorLayoutInclude = globalBasicErrorLayoutInclude;
    this.globalTabs = globalTabs;
    this.layoutWalletBalanceHeaderInclude = layoutWalletBalanceHeaderInclude;
    this.layoutWalletBalanceSubHeaderInclude = layoutWalletBalanceSubHeaderInclude;
    this.layoutWalletRedeemBarcodeViewInclude = layoutWalletRedeemBarcodeViewInclude;
    this.llMainBarcodeLayout = llMainBarcodeLayout;
    this.llMainWalletLayout = llMainWalletLayout;
    this.recycleViewVerticalLayoutBalances = recycleViewVerticalLayoutBalances;
    this.recycleViewVerticalLayoutWallet = recycleViewVerticalLayoutWallet;
  }

  @NonNull
  public static FragmentMyWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component. When attachToRoot is true, the new tree is added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMyWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMyWalletBinding>inflateInternal(inflater, R.layout.fragment_my_wallet, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMyWalletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMyWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent the new tree is not attached, and its root layout parameters are not
    // resolved against a container.
    return ViewDataBinding.<FragmentMyWalletBinding>inflateInternal(inflater, R.layout.fragment_my_wallet, null, false, component);
  }

  public static FragmentMyWalletBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMyWalletBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base helper's result, so the view must come from fragment_my_wallet for the cast
    // and the mapping to hold.
    return (FragmentMyWalletBinding)bind(component, view, R.layout.fragment_my_wallet);
  }
}
