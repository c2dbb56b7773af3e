/*
 * Exposes fifteen views of the shopping list footer layout (four LinearLayoutCompat rows, three
 * icons and eight text views) together with one bindable click listener. Static inflate factories
 * create the views from layout_shopping_list_footer and return this binding, while bind attaches
 * it to views already inflated from that layout. Overloads without a component use
 * DataBindingUtil's default and forward to the deprecated Object-typed variants, and only those
 * call ViewDataBinding. The listener is kept in mOnClick, written through an abstract setter that
 * a subclass must supply and read by getOnClick.
 */
package com.weldevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weldevik.R;
import com.google.android.material.textview.MaterialTextView;

@SuppressWarnings("unchecked")
public abstract class LayoutShoppingListFooterBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayoutCompat llShoppingListFooterCoupon;

  @NonNull
  public final LinearLayoutCompat llShoppingListFooterFavorite;

  @NonNull
  public final LinearLayoutCompat llShoppingListFooterFlyer;

  /**
   * Unlike the other three rows, this row's name carries no ll prefix; it is still a
   * LinearLayoutCompat.
   */
  @NonNull
  public final LinearLayoutCompat shoppingListTotalFooter;

  @NonNull
  public final AppCompatImageView shoppingListTotalFooterFavIcon;

  @NonNull
  public final AppCompatImageView shoppingListTotalFooterFlyerIcon;

  @NonNull
  public final AppCompatImageView shoppingListTotalFooterOfferIcon;

  @NonNull
  public final MaterialTextView tvShoppingListFooter;

  @NonNull
  public final MaterialTextView tvShoppingListFooterAdFlyers;

  @NonNull
  public final AppCompatTextView tvShoppingListFooterAll;

  @NonNull
  public final AppCompatTextView tvShoppingListFooterCompleted;

  @NonNull
  public final MaterialTextView tvShoppingListFooterCoupons;

  @NonNull
  public final AppCompatTextView tvShoppingListFooterDisclaimer;

  @NonNull
  public final MaterialTextView tvShoppingListFooterMyFaves;

  @NonNull
  public final AppCompatTextView tvShoppingListFooterProductDescription;

  /**
   * Protected so the implementing subclass can assign it in its setter; it is null until a
   * listener is set.
   */
  @Bindable
  protected View.OnClickListener mOnClick;

  /**
   * Takes the views in the order a subclass resolves and passes them; the local field count goes
   * unchanged to ViewDataBinding.
   */
  protected LayoutShoppingListFooterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayoutCompat llShoppingListFooterCoupon,
      LinearLayoutCompat llShoppingListFooterFavorite,
      LinearLayoutCompat llShoppingListFooterFlyer, LinearLayoutCompat shoppingListTotalFooter,
      AppCompatImageView shoppingListTotalFooterFavIcon,
      AppCompatImageView shoppingListTotalFooterFlyerIcon,
      AppCompatImageView shoppingListTotalFooterOfferIcon,
      MaterialTextView tvShoppingListFooter, MaterialTextView tvShoppingListFooterAdFlyers,
      AppCompatTextView tvShoppingListFooterAll, AppCompatTextView tvShoppingListFooterCompleted,
      MaterialTextView tvShoppingListFooterCoupons,
      AppCompatTextView tvShoppingListFooterDisclaimer,
      MaterialTextView tvShoppingListFooterMyFaves,
      AppCompatTextView tvShoppingListFooterProductDescription) {
    // Java requires the super call first; the final view fields can only be assigned after it, in
    // this constructor.
    super(_bindingComponent, _root, _localFieldCount);
    this.llShoppingListFooterCoupon = llShoppingListFooterCoupon;
    this.llShoppingListFooterFavorite = llShoppingListFooterFavorite;
    this.llShoppingListFooterFlyer = llShoppingListFooterFlyer;
    this.shoppingListTotalFooter = shoppingListTotalFooter;
    this.shoppingListTotalFooterFavIcon = shoppingListTotalFooterFavIcon;
    this.shoppingListTotalFooterFlyerIcon = shoppingListTotalFooterFlyerIcon;
    this.shoppingListTotalFooterOfferIcon = shoppingListTotalFooterOfferIcon;
    this.tvShoppingListFooter = tvShoppingListFooter;
    this.tvShoppingListFooterAdFlyers = tvShoppingListFooterAdFlyers;
    this.tvShoppingListFooterAll = tvShoppingListFooterAll;
    this.tvShoppingListFooterCompleted = tvShoppingListFooterCompleted;
    this.tvShoppingListFooterCoupons = tvShoppingListFooterCoupons;
    this.tvShoppingListFooterDisclaimer = tvShoppingListFooterDisclaimer;
    this.tvShoppingListFooterMyFaves = tvShoppingListFooterMyFaves;
    this.tvShoppingListFooterProductDescription = tvShoppingListFooterProductDescription;
  }

  /**
   * Abstract because storing the listener also has to mark the binding for rebinding, which only
   * the concrete class can do.
   */
  public abstract void setOnClick(@Nullable View.OnClickListener OnClick);

  @Nullable
  public View.OnClickListener getOnClick() {
    return mOnClick;
  }

  @NonNull
  public static LayoutShoppingListFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; with attachToRoot true the footer is added to root, and with
    // false root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.layout_shopping_list_footer, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static LayoutShoppingListFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Fixes the resource to layout_shopping_list_footer; inflateInternal inflates it and returns
    // the matching binding typed as this class.
    return ViewDataBinding.<LayoutShoppingListFooterBinding>inflateInternal(inflater, R.layout.layout_shopping_list_footer, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutShoppingListFooterBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null root and attachToRoot false, so the caller must place the returned
    // root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.layout_shopping_list_footer, null, false, component)
   */
  @NonNull
  @Deprecated
  public static LayoutShoppingListFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no root, the inflated views get no layout parameters from a parent.
    return ViewDataBinding.<LayoutShoppingListFooterBinding>inflateInternal(inflater, R.layout.layout_shopping_list_footer, null, false, component);
  }

  /**
   * Binds existing views instead of inflating; they must come from layout_shopping_list_footer,
   * because the result is cast to this type.
   */
  public static LayoutShoppingListFooterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static LayoutShoppingListFooterBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The three-argument call resolves to the protected ViewDataBinding bind, which takes the
    // component first, not to an overload in this class.
    return (LayoutShoppingListFooterBinding)bind(component, view, R.layout.layout_shopping_list_footer);
  }
}
