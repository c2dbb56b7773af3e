/*
 * Abstract binding for the flyer-products dialog layout. It exposes that layout's included
 * bindings, its TabLayout and its ViewPager as public final fields, which the concrete subclass
 * fills through the protected constructor. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind, using R.layout.dialog_fragment_flyer_products. The
 * overloads without a component fill in DataBindingUtil's default one.
 */
package com.weldevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.weldevik.R;
import com.google.android.material.tabs.TabLayout;

public abstract class DialogFragmentFlyerProductsBinding extends ViewDataBinding {
  @NonNull
  public final DialogFragmentHeaderLayoutBinding dialogFragmentHeaderLayoutInclude;

  @NonNull
  public final GlobalBasicErrorLayoutBinding globalBasicErrorLayoutInclude;

  @NonNull
  public final GlobalProgressDialogBinding globalProgressDialogInclude;

  @NonNull
  public final LocalSearchViewBinding localSearchViewInclude;

  /**
   * A whole included tab-layout binding, separate from the TabLayout view
   * tlDialogFragmentFlyerProducts below.
   */
  @NonNull
  public final GlobalTabLayoutBinding tabFlyerProducts;

  @NonNull
  public final TabLayout tlDialogFragmentFlyerProducts;

  @NonNull
  public final ViewPager vpDialogFragmentFlyerProducts;

  /**
   * _localFieldCount is the number of observed fields the subclass reserves, and it is passed to
   * ViewDataBinding unchanged. Each view and binding argument is stored as given.
   */
  protected DialogFragmentFlyerProductsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, DialogFragmentHeaderLayoutBinding dialogFragmentHeaderLayoutInclude,
      GlobalBasicErrorLayoutBinding globalBasicErrorLayoutInclude,
      GlobalProgressDialogBinding globalProgressDialogInclude,
      LocalSearchViewBinding localSearchViewInclude, GlobalTabLayoutBinding tabFlyerProducts,
      TabLayout tlDialogFragmentFlyerProducts, ViewPager vpDialogFragmentFlyerProducts) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dialogFragmentHeaderLayoutInclude = dialogFragmentHeaderLayoutInclude;
    this.globalBasicErrorLayoutInclude = globalBasicErrorLayoutInclude;
    this.globalProgressDialogInclude = globalProgressDialogInclude;
    this.localSearchViewInclude = localSearchViewInclude;
    this.tabFlyerProducts = tabFlyerProducts;
    this.tlDialogFragmentFlyerProducts = tlDialogFragmentFlyerProducts;
    this.vpDialogFragmentFlyerProducts = vpDialogFragmentFlyerProducts;
  }

  @NonNull
  public static DialogFragmentFlyerProductsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes DataBindingUtil's default component, which may be null if none was set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogFragmentFlyerProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must attach the returned root
    // view itself.
    return ViewDataBinding.<DialogFragmentFlyerProductsBinding>inflateInternal(inflater, R.layout.dialog_fragment_flyer_products, null, false, component);
  }

  @NonNull
  public static DialogFragmentFlyerProductsBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogFragmentFlyerProductsBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated view is added to root. Either way, the binding is
    // returned.
    return ViewDataBinding.<DialogFragmentFlyerProductsBinding>inflateInternal(inflater, R.layout.dialog_fragment_flyer_products, root, attachToRoot, component);
  }

  @NonNull
  public static DialogFragmentFlyerProductsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogFragmentFlyerProductsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Resolves the binding for the given view by this layout's id and casts the result to this
    // type.
    return (DialogFragmentFlyerProductsBinding)bind(component, view, R.layout.dialog_fragment_flyer_products);
  }
}
