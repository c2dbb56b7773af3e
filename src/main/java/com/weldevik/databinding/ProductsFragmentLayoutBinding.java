/*
 * Exposes the bindings of the products layout's two included layouts as public fields. Its static
 * inflate and bind factories hand off to ViewDataBinding, which builds the concrete subclass. The
 * overloads without a component pass DataBindingUtil's default component to the deprecated
 * overloads that take one.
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

public abstract class ProductsFragmentLayoutBinding extends ViewDataBinding {
  @NonNull
  public final GlobalProgressDialogBinding globalProgressDialogInclude;

  @NonNull
  public final RecycleViewVerticalLayoutBinding recycleViewVerticalLayoutInclude;

  /**
   * _localFieldCount tells ViewDataBinding how many observed fields the subclass watches, and the
   * include bindings are stored as given.
   */
  protected ProductsFragmentLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      GlobalProgressDialogBinding globalProgressDialogInclude,
      RecycleViewVerticalLayoutBinding recycleViewVerticalLayoutInclude) {
    super(_bindingComponent, _root, _localFieldCount);
    this.globalProgressDialogInclude = globalProgressDialogInclude;
    this.recycleViewVerticalLayoutInclude = recycleViewVerticalLayoutInclude;
  }

  /**
   * attachToRoot works as it does for LayoutInflater: when it is true and root is non-null, the
   * inflated layout is added to root.
   */
  @NonNull
  public static ProductsFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProductsFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ProductsFragmentLayoutBinding>inflateInternal(inflater, R.layout.products_fragment_layout, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the inflated layout is returned unattached.
   */
  @NonNull
  public static ProductsFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProductsFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ProductsFragmentLayoutBinding>inflateInternal(inflater, R.layout.products_fragment_layout, null, false, component);
  }

  /**
   * This wraps a view that is already inflated, and the cast assumes the view came from
   * products_fragment_layout.
   */
  public static ProductsFragmentLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProductsFragmentLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (ProductsFragmentLayoutBinding)bind(component, view, R.layout.products_fragment_layout);
  }
}
