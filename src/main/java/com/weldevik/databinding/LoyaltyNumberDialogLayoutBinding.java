/*
 * Declares the typed view fields and the loaderOn variable of the loyalty_number_dialog_layout
 * layout. LoyaltyNumberDialogLayoutBindingImpl below fills the fields and implements setLoaderOn.
 * One field is not a view but GlobalProgressDialogBinding, the binding of an included layout,
 * which the subclass drives from loaderOn. The static inflate and bind methods reach
 * ViewDataBinding with this layout's id and use DataBindingUtil.getDefaultComponent() when no
 * component is passed.
 */
package com.weldevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.weldevik.R;
import com.weldevik.ui.CustomOtpView;

public abstract class LoyaltyNumberDialogLayoutBinding extends ViewDataBinding {
  /**
   * This is the binding object of the included layout rather than a View; the included layout's
   * own views are reached through it.
   */
  @NonNull
  public final GlobalProgressDialogBinding globalProgressDialogInclude;

  @NonNull
  public final AppCompatImageView loyaltyNumberDialogClose;

  @NonNull
  public final AppCompatTextView loyaltyNumberDialogDone;

  @NonNull
  public final AppCompatTextView loyaltyNumberDialogErrorText;

  @NonNull
  public final AppCompatTextView loyaltyNumberDialogExternalLink;

  /**
   * Kept as CustomOtpView so its own methods are reachable without a cast.
   */
  @NonNull
  public final CustomOtpView loyaltyNumberDialogInputBox;

  @NonNull
  public final AppCompatTextView loyaltyNumberDialogScanText;

  @NonNull
  public final MaterialTextView mtvLoyaltyTitle;

  @NonNull
  public final AppCompatTextView tvLoyaltyValidationMessage;

  /**
   * Holds the last value given to setLoaderOn. It is a boxed Boolean, so it stays null until the
   * first call and null can also be set explicitly.
   */
  @Bindable
  protected Boolean mLoaderOn;

  /**
   * The nine arguments follow the alphabetical order of the fields. The subclass passes them by
   * slot index, for example slot 1 as globalProgressDialogInclude and slot 9 as
   * loyaltyNumberDialogDone.
   */
  protected LoyaltyNumberDialogLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, GlobalProgressDialogBinding globalProgressDialogInclude,
      AppCompatImageView loyaltyNumberDialogClose, AppCompatTextView loyaltyNumberDialogDone,
      AppCompatTextView loyaltyNumberDialogErrorText,
      AppCompatTextView loyaltyNumberDialogExternalLink, CustomOtpView loyaltyNumberDialogInputBox,
      AppCompatTextView loyaltyNumberDialogScanText, MaterialTextView mtvLoyaltyTitle,
      AppCompatTextView tvLoyaltyValidationMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.globalProgressDialogInclude = globalProgressDialogInclude;
    this.loyaltyNumberDialogClose = loyaltyNumberDialogClose;
    this.loyaltyNumberDialogDone = loyaltyNumberDialogDone;
    this.loyaltyNumberDialogErrorText = loyaltyNumberDialogErrorText;
    this.loyaltyNumberDialogExternalLink = loyaltyNumberDialogExternalLink;
    this.loyaltyNumberDialogInputBox = loyaltyNumberDialogInputBox;
    this.loyaltyNumberDialogScanText = loyaltyNumberDialogScanText;
    this.mtvLoyaltyTitle = mtvLoyaltyTitle;
    this.tvLoyaltyValidationMessage = tvLoyaltyValidationMessage;
  }

  /**
   * Implementations store the value in mLoaderOn, mark it dirty and request a rebind; the subclass
   * below also notifies property listeners.
   */
  public abstract void setLoaderOn(@Nullable Boolean loaderOn);

  /**
   * Returns the stored value as is, which may be null.
   */
  @Nullable
  public Boolean getLoaderOn() {
    return mLoaderOn;
  }

  @NonNull
  public static LoyaltyNumberDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoyaltyNumberDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id sent with inflateInternal decides which binding implementation is built.
    return ViewDataBinding.<LoyaltyNumberDialogLayoutBinding>inflateInternal(inflater, R.layout.loyalty_number_dialog_layout, root, attachToRoot, component);
  }

  @NonNull
  public static LoyaltyNumberDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoyaltyNumberDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LoyaltyNumberDialogLayoutBinding>inflateInternal(inflater, R.layout.loyalty_number_dialog_layout, null, false, component);
  }

  @NonNull
  public static LoyaltyNumberDialogLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoyaltyNumberDialogLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (LoyaltyNumberDialogLayoutBinding)bind(component, view, R.layout.loyalty_number_dialog_layout);
  }
}
