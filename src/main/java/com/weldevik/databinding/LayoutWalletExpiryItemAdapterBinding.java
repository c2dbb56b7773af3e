/*
 * Gives typed access to the views of the layout_wallet_expiry_item_adapter layout. The root
 * RelativeLayout and the date and price text views are final fields, set once by a subclass
 * constructor. The inflate overloads without a component look up
 * DataBindingUtil.getDefaultComponent() and forward to the @Deprecated overloads. Those pass the
 * layout resource id to ViewDataBinding.inflateInternal, and bind does the same for a view that
 * already exists.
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

public abstract class LayoutWalletExpiryItemAdapterBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rlBalanceExpiryMainLayout;

  @NonNull
  public final AppCompatTextView tvExpiryDate;

  @NonNull
  public final AppCompatTextView tvExpiryPrice;

  /**
   * Called only by a subclass, which passes views it has already found in the inflated tree. The
   * three view arguments are stored as given, so their order must match this parameter list.
   */
  protected LayoutWalletExpiryItemAdapterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout rlBalanceExpiryMainLayout,
      AppCompatTextView tvExpiryDate, AppCompatTextView tvExpiryPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlBalanceExpiryMainLayout = rlBalanceExpiryMainLayout;
    this.tvExpiryDate = tvExpiryDate;
    this.tvExpiryPrice = tvExpiryPrice;
  }

  @NonNull
  public static LayoutWalletExpiryItemAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutWalletExpiryItemAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is non-null it supplies layout parameters for the new view, and attachToRoot
    // decides whether the view is also added to it.
    return ViewDataBinding.<LayoutWalletExpiryItemAdapterBinding>inflateInternal(inflater, R.layout.layout_wallet_expiry_item_adapter, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutWalletExpiryItemAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutWalletExpiryItemAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutWalletExpiryItemAdapterBinding>inflateInternal(inflater, R.layout.layout_wallet_expiry_item_adapter, null, false, component);
  }

  @NonNull
  public static LayoutWalletExpiryItemAdapterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutWalletExpiryItemAdapterBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the base bind which binding to build for this view, and the result is
    // cast to this type.
    return (LayoutWalletExpiryItemAdapterBinding)bind(component, view, R.layout.layout_wallet_expiry_item_adapter);
  }
}
