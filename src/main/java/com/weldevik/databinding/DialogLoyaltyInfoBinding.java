/*
 * Gives typed handles to the dialog_loyalty_info layout: a barcode image, the barcode number text,
 * the card holding them and the root RelativeLayout. Callers either inflate that layout or bind a
 * view tree that already exists. In each case the protected constructor fills the final fields
 * once. Overloads without a component argument pass DataBindingUtil's default component to the
 * deprecated forms.
 */
package com.weldevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weldevik.R;
import com.google.android.material.card.MaterialCardView;

public abstract class DialogLoyaltyInfoBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView loyaltyCardBarcodeImage;

  @NonNull
  public final AppCompatTextView loyaltyCardBarcodeNumber;

  @NonNull
  public final MaterialCardView loyaltyInfoCard;

  @NonNull
  public final RelativeLayout rlWelcomeLoyaltyMainContainer;

  /**
   * Keeps the four view references as given. Because they are final, they cannot point to other
   * views later.
   */
  protected DialogLoyaltyInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView loyaltyCardBarcodeImage, AppCompatTextView loyaltyCardBarcodeNumber,
      MaterialCardView loyaltyInfoCard, RelativeLayout rlWelcomeLoyaltyMainContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loyaltyCardBarcodeImage = loyaltyCardBarcodeImage;
    this.loyaltyCardBarcodeNumber = loyaltyCardBarcodeNumber;
    this.loyaltyInfoCard = loyaltyInfoCard;
    this.rlWelcomeLoyaltyMainContainer = rlWelcomeLoyaltyMainContainer;
  }

  @NonNull
  public static DialogLoyaltyInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component, which is null unless the app has set one, so the caller only
    // decides the parent and whether to attach.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static DialogLoyaltyInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the new tree is added to root. When it is false, root only shapes
    // the layout parameters of the RelativeLayout.
    return ViewDataBinding.<DialogLoyaltyInfoBinding>inflateInternal(inflater, R.layout.dialog_loyalty_info, root, attachToRoot, component);
  }

  @NonNull
  public static DialogLoyaltyInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout's own root gets no parent layout parameters until it
    // is placed in a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static DialogLoyaltyInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false attach flag match inflating with the no-parent overload.
    return ViewDataBinding.<DialogLoyaltyInfoBinding>inflateInternal(inflater, R.layout.dialog_loyalty_info, null, false, component);
  }

  public static DialogLoyaltyInfoBinding bind(@NonNull View view) {
    // Binds an existing view tree instead of creating one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static DialogLoyaltyInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns the base type, so the result is cast. The layout id tells it
    // which binding to build.
    return (DialogLoyaltyInfoBinding)bind(component, view, R.layout.dialog_loyalty_info);
  }
}
