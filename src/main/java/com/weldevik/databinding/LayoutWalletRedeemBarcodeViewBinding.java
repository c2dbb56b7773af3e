/*
 * Binds the layout_wallet_redeem_barcode_view layout without exposing any child view, so callers
 * reach its content only through the root view held by ViewDataBinding. The inflate and bind
 * overloads without a component fill in DataBindingUtil.getDefaultComponent(). They then delegate
 * to the @Deprecated overloads, which pass R.layout.layout_wallet_redeem_barcode_view to the base
 * class.
 */
package com.weldevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weldevik.R;

public abstract class LayoutWalletRedeemBarcodeViewBinding extends ViewDataBinding {
  /**
   * Takes no view arguments because this type names no child views; only the base-class state is
   * set.
   */
  protected LayoutWalletRedeemBarcodeViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LayoutWalletRedeemBarcodeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutWalletRedeemBarcodeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutWalletRedeemBarcodeViewBinding>inflateInternal(inflater, R.layout.layout_wallet_redeem_barcode_view, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutWalletRedeemBarcodeViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutWalletRedeemBarcodeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the returned root is detached and
    // gets no layout parameters from a container.
    return ViewDataBinding.<LayoutWalletRedeemBarcodeViewBinding>inflateInternal(inflater, R.layout.layout_wallet_redeem_barcode_view, null, false, component);
  }

  @NonNull
  public static LayoutWalletRedeemBarcodeViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutWalletRedeemBarcodeViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (LayoutWalletRedeemBarcodeViewBinding)bind(component, view, R.layout.layout_wallet_redeem_barcode_view);
  }
}
