/*
 * Holds nine views of the loyalty_card_layout layout as final fields: image views, LinearLayouts
 * and text views that a subclass supplies once through the constructor.
 * LoyaltyCardLayoutBindingImpl below is such a subclass. It pulls the views out of a mapped array
 * and passes them in this constructor's parameter order. Callers get an instance through the
 * static inflate or bind methods, which carry the layout id to ViewDataBinding and fall back to
 * DataBindingUtil.getDefaultComponent() when no component is given.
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

public abstract class LoyaltyCardLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView loyaltyCardBanner;

  @NonNull
  public final AppCompatImageView loyaltyCardBarcodeImage;

  @NonNull
  public final LinearLayout loyaltyCardBarcodeLayout;

  @NonNull
  public final AppCompatTextView loyaltyCardBarcodeNumber;

  @NonNull
  public final AppCompatTextView loyaltyCardClubSettings;

  @NonNull
  public final LinearLayout loyaltyCardMain;

  @NonNull
  public final AppCompatImageView loyaltyCardWalletLink;

  @NonNull
  public final AppCompatTextView tvLoyaltyTitle;

  @NonNull
  public final AppCompatTextView tvV4LoyaltyCardNo;

  /**
   * Parameters follow the alphabetical order of the field names, not the slot order used by
   * LoyaltyCardLayoutBindingImpl. That class casts its bindings array to match this order; for
   * example, slot 3 goes first as loyaltyCardBanner and slot 1 goes sixth as loyaltyCardMain.
   */
  protected LoyaltyCardLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView loyaltyCardBanner, AppCompatImageView loyaltyCardBarcodeImage,
      LinearLayout loyaltyCardBarcodeLayout, AppCompatTextView loyaltyCardBarcodeNumber,
      AppCompatTextView loyaltyCardClubSettings, LinearLayout loyaltyCardMain,
      AppCompatImageView loyaltyCardWalletLink, AppCompatTextView tvLoyaltyTitle,
      AppCompatTextView tvV4LoyaltyCardNo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loyaltyCardBanner = loyaltyCardBanner;
    this.loyaltyCardBarcodeImage = loyaltyCardBarcodeImage;
    this.loyaltyCardBarcodeLayout = loyaltyCardBarcodeLayout;
    this.loyaltyCardBarcodeNumber = loyaltyCardBarcodeNumber;
    this.loyaltyCardClubSettings = loyaltyCardClubSettings;
    this.loyaltyCardMain = loyaltyCardMain;
    this.loyaltyCardWalletLink = loyaltyCardWalletLink;
    this.tvLoyaltyTitle = tvLoyaltyTitle;
    this.tvV4LoyaltyCardNo = tvV4LoyaltyCardNo;
  }

  @NonNull
  public static LoyaltyCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoyaltyCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation goes through inflateInternal with R.layout.loyalty_card_layout, so the instance
    // returned is the binding the library maps to that layout.
    return ViewDataBinding.<LoyaltyCardLayoutBinding>inflateInternal(inflater, R.layout.loyalty_card_layout, root, attachToRoot, component);
  }

  @NonNull
  public static LoyaltyCardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoyaltyCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Behaves like the overload above with a null parent and attachToRoot false.
    return ViewDataBinding.<LoyaltyCardLayoutBinding>inflateInternal(inflater, R.layout.loyalty_card_layout, null, false, component);
  }

  @NonNull
  public static LoyaltyCardLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoyaltyCardLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (LoyaltyCardLayoutBinding)bind(component, view, R.layout.loyalty_card_layout);
  }
}
