/*
 * Exposes the six views of the shopping list alert layout as public final fields, and offers
 * static factories that either inflate that layout or attach to a view already inflated from it.
 * Each overload without a component argument fills in DataBindingUtil's default component and
 * forwards to the deprecated overload that takes it as Object, and only that overload calls into
 * ViewDataBinding. The constructor is protected, so callers obtain instances only through these
 * factories.
 */
package com.weldevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weldevik.R;
import com.google.android.material.textview.MaterialTextView;

@SuppressWarnings("unchecked")
public abstract class LayoutShoppingListAlertBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardShoppingListAlert;

  @NonNull
  public final LinearLayout llShoppingListAlertDontShow;

  @NonNull
  public final LinearLayout llShoppingListAlertOk;

  @NonNull
  public final LinearLayout llShoppingListAlertShopOnline;

  @NonNull
  public final MaterialTextView txtShoppingListAlert;

  @NonNull
  public final View verticalLineShopOnline;

  /**
   * Receives views that a subclass has already resolved from the layout; the local field count is
   * handed unchanged to ViewDataBinding, which tracks that many observable fields.
   */
  protected LayoutShoppingListAlertBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardShoppingListAlert, LinearLayout llShoppingListAlertDontShow,
      LinearLayout llShoppingListAlertOk, LinearLayout llShoppingListAlertShopOnline,
      MaterialTextView txtShoppingListAlert, View verticalLineShopOnline) {
    super(_bindingComponent, _root, _localFieldCount);
    // The fields are final, so this constructor is the only place they can be assigned.
    this.cardShoppingListAlert = cardShoppingListAlert;
    this.llShoppingListAlertDontShow = llShoppingListAlertDontShow;
    this.llShoppingListAlertOk = llShoppingListAlertOk;
    this.llShoppingListAlertShopOnline = llShoppingListAlertShopOnline;
    this.txtShoppingListAlert = txtShoppingListAlert;
    this.verticalLineShopOnline = verticalLineShopOnline;
  }

  /**
   * With attachToRoot true the inflated views are added to root; with false, root only supplies
   * layout parameters and may be null.
   */
  @NonNull
  public static LayoutShoppingListAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.layout_shopping_list_alert, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static LayoutShoppingListAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Ties the binding to layout_shopping_list_alert: inflateInternal inflates that resource and
    // returns its binding, typed here as this class.
    return ViewDataBinding.<LayoutShoppingListAlertBinding>inflateInternal(inflater, R.layout.layout_shopping_list_alert, root, attachToRoot, component);
  }

  /**
   * Behaves like the three-argument form with a null root and attachToRoot false, so the caller
   * must add the returned root view to a parent itself.
   */
  @NonNull
  public static LayoutShoppingListAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.layout_shopping_list_alert, null, false, component)
   */
  @NonNull
  @Deprecated
  public static LayoutShoppingListAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutShoppingListAlertBinding>inflateInternal(inflater, R.layout.layout_shopping_list_alert, null, false, component);
  }

  /**
   * Binds to existing views instead of inflating new ones; the view must come from
   * layout_shopping_list_alert, because the result is cast to this type.
   */
  public static LayoutShoppingListAlertBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static LayoutShoppingListAlertBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves to the protected three-argument bind of ViewDataBinding, not to an overload in this
    // class, because the component is passed first.
    return (LayoutShoppingListAlertBinding)bind(component, view, R.layout.layout_shopping_list_alert);
  }
}
