/*
 * Exposes the cancel and ok text views of the layout_wallet_redeem_confirm_dialog layout as final
 * fields, filled once by a subclass constructor. Each public entry point ends in one of two base
 * calls carrying this layout's id. inflateInternal is used when a new view tree is needed, and
 * bind when the caller already holds the root view. Overloads without a component argument use
 * DataBindingUtil.getDefaultComponent().
 */
package com.weldevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weldevik.R;

public abstract class LayoutWalletRedeemConfirmDialogBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView cancelRedeemDialog;

  @NonNull
  public final AppCompatTextView okRedeemDialog;

  /**
   * The two text views arrive in the order cancel, then ok. Swapping the arguments would still
   * compile but would swap which field holds which view.
   */
  protected LayoutWalletRedeemConfirmDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView cancelRedeemDialog, AppCompatTextView okRedeemDialog) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelRedeemDialog = cancelRedeemDialog;
    this.okRedeemDialog = okRedeemDialog;
  }

  @NonNull
  public static LayoutWalletRedeemConfirmDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutWalletRedeemConfirmDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null; attachToRoot only has an effect together with a non-null root.
    return ViewDataBinding.<LayoutWalletRedeemConfirmDialogBinding>inflateInternal(inflater, R.layout.layout_wallet_redeem_confirm_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutWalletRedeemConfirmDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutWalletRedeemConfirmDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutWalletRedeemConfirmDialogBinding>inflateInternal(inflater, R.layout.layout_wallet_redeem_confirm_dialog, null, false, component);
  }

  @NonNull
  public static LayoutWalletRedeemConfirmDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutWalletRedeemConfirmDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Reuses an already inflated view rather than inflating again; the cast relies on the layout
    // id passed alongside.
    return (LayoutWalletRedeemConfirmDialogBinding)bind(component, view, R.layout.layout_wallet_redeem_confirm_dialog);
  }
}
