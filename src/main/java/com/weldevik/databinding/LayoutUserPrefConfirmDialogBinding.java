/*
 * Holds typed final fields for the two text buttons and the root RelativeLayout of
 * layout_user_pref_confirm_dialog, plus static inflate and bind factories. Each factory passes
 * that layout id to ViewDataBinding, using DataBindingUtil.getDefaultComponent() when the caller
 * gives no component. The protected constructor assigns the three fields exactly once.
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

public abstract class LayoutUserPrefConfirmDialogBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatTextView btnLaterUserPref;

  @NonNull
  public final AppCompatTextView btnUpdateUserPref;

  @NonNull
  public final RelativeLayout walletRedeemDialogMain;

  /**
   * Stores the three views as given. _localFieldCount is forwarded for the base class's observer
   * tracking.
   */
  protected LayoutUserPrefConfirmDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView btnLaterUserPref, AppCompatTextView btnUpdateUserPref,
      RelativeLayout walletRedeemDialogMain) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLaterUserPref = btnLaterUserPref;
    this.btnUpdateUserPref = btnUpdateUserPref;
    this.walletRedeemDialogMain = walletRedeemDialogMain;
  }

  /**
   * Inflates under root for layout parameters, and also adds the view to it only when attachToRoot
   * is true.
   */
  @NonNull
  public static LayoutUserPrefConfirmDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutUserPrefConfirmDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutUserPrefConfirmDialogBinding>inflateInternal(inflater, R.layout.layout_user_pref_confirm_dialog, root, attachToRoot, component);
  }

  /**
   * This overload has no parent, so the new view is detached and its root layout_ attributes are
   * not applied.
   */
  @NonNull
  public static LayoutUserPrefConfirmDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutUserPrefConfirmDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutUserPrefConfirmDialogBinding>inflateInternal(inflater, R.layout.layout_user_pref_confirm_dialog, null, false, component);
  }

  /**
   * Builds the binding from a view already inflated from this layout.
   */
  public static LayoutUserPrefConfirmDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutUserPrefConfirmDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base method returns a generic binding, which is cast here.
    return (LayoutUserPrefConfirmDialogBinding)bind(component, view, R.layout.layout_user_pref_confirm_dialog);
  }
}
