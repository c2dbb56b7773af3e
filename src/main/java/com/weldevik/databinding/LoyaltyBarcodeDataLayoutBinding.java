/*
 * Gives typed access to six views of the loyalty_barcode_data_layout layout: two LinearLayouts,
 * two AppCompatImageViews and two AppCompatTextViews. The fields are final and are set once in the
 * constructor from views a subclass has already found. The inflate overloads create the tree
 * through ViewDataBinding.inflateInternal, and bind wraps an existing one. Overloads that omit the
 * component take DataBindingUtil.getDefaultComponent() and delegate to the @Deprecated ones.
 */
package com.weldevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weldevik.R;

public abstract class LoyaltyBarcodeDataLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llLoyaltyBarcodeData;

  @NonNull
  public final AppCompatImageView loyaltyProgramDialogBarcode;

  @NonNull
  public final LinearLayout loyaltyProgramDialogBarcodeLayout;

  @NonNull
  public final AppCompatTextView loyaltyProgramDialogBarcodeNumber;

  @NonNull
  public final AppCompatTextView loyaltyProgramDialogLink;

  @NonNull
  public final AppCompatImageView loyaltyProgramDialogWalletButton;

  /**
   * The six view arguments map one-to-one onto the fields in declaration order. The two
   * LinearLayouts share a type, as do the image pair and the text pair, so a swapped argument
   * would still compile and land in the wrong field.
   */
  protected LoyaltyBarcodeDataLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llLoyaltyBarcodeData,
      AppCompatImageView loyaltyProgramDialogBarcode,
      LinearLayout loyaltyProgramDialogBarcodeLayout,
      AppCompatTextView loyaltyProgramDialogBarcodeNumber,
      AppCompatTextView loyaltyProgramDialogLink,
      AppCompatImageView loyaltyProgramDialogWalletButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llLoyaltyBarcodeData = llLoyaltyBarcodeData;
    this.loyaltyProgramDialogBarcode = loyaltyProgramDialogBarcode;
    this.loyaltyProgramDialogBarcodeLayout = loyaltyProgramDialogBarcodeLayout;
    this.loyaltyProgramDialogBarcodeNumber = loyaltyProgramDialogBarcodeNumber;
    this.loyaltyProgramDialogLink = loyaltyProgramDialogLink;
    this.loyaltyProgramDialogWalletButton = loyaltyProgramDialogWalletButton;
  }

  @NonNull
  public static LoyaltyBarcodeDataLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoyaltyBarcodeDataLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot go to the inflater unchanged; a null root means no parent layout
    // parameters.
    return ViewDataBinding.<LoyaltyBarcodeDataLayoutBinding>inflateInternal(inflater, R.layout.loyalty_barcode_data_layout, root, attachToRoot, component);
  }

  @NonNull
  public static LoyaltyBarcodeDataLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoyaltyBarcodeDataLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LoyaltyBarcodeDataLayoutBinding>inflateInternal(inflater, R.layout.loyalty_barcode_data_layout, null, false, component);
  }

  @NonNull
  public static LoyaltyBarcodeDataLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoyaltyBarcodeDataLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast to this type follows from the loyalty_barcode_data_layout id given to the base
    // bind.
    return (LoyaltyBarcodeDataLayoutBinding)bind(component, view, R.layout.loyalty_barcode_data_layout);
  }
}
