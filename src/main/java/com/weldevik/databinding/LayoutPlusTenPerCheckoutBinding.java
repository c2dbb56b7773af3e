/*
 * Typed access to the two views of the plus-ten-per-checkout layout, which the footer binding
 * includes and exposes as its layoutPlusTenPerCheckoutInclude field. Static inflate and bind
 * methods create or attach the binding through the data binding library. The shorter overloads
 * fill in the default component.
 */
package com.weldevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weldevik.R;

public abstract class LayoutPlusTenPerCheckoutBinding extends ViewDataBinding {
  /**
   * Outer container and its title text, both set once in the constructor and declared non-null.
   */
  @NonNull
  public final LinearLayout llMainTenCheckout;

  @NonNull
  public final AppCompatTextView tvPlusTenCheckoutTitle;

  /**
   * The subclass fixes the local field count; the base class uses it to size its tracking of
   * observed values.
   */
  protected LayoutPlusTenPerCheckoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llMainTenCheckout, AppCompatTextView tvPlusTenCheckoutTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llMainTenCheckout = llMainTenCheckout;
    this.tvPlusTenCheckoutTitle = tvPlusTenCheckoutTitle;
  }

  @NonNull
  public static LayoutPlusTenPerCheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component. With a root and attachToRoot false, the layout
    // gets parameters from the parent without being added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.layout_plus_ten_per_checkout, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static LayoutPlusTenPerCheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutPlusTenPerCheckoutBinding>inflateInternal(inflater, R.layout.layout_plus_ten_per_checkout, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutPlusTenPerCheckoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller places the returned root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.layout_plus_ten_per_checkout, null, false, component)
   */
  @NonNull
  @Deprecated
  public static LayoutPlusTenPerCheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutPlusTenPerCheckoutBinding>inflateInternal(inflater, R.layout.layout_plus_ten_per_checkout, null, false, component);
  }

  public static LayoutPlusTenPerCheckoutBinding bind(@NonNull View view) {
    // Only for views from layout_plus_ten_per_checkout, because the result is cast to this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static LayoutPlusTenPerCheckoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (LayoutPlusTenPerCheckoutBinding)bind(component, view, R.layout.layout_plus_ten_per_checkout);
  }
}
