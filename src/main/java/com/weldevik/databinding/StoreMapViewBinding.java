/*
 * Abstract data binding for store_map_view. It exposes the header container, the card that holds
 * the content and a nested binding for an included web view layout. Static inflate and bind
 * overloads resolve the layout through ViewDataBinding, and the overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.weldevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weldevik.R;
import com.google.android.material.card.MaterialCardView;

public abstract class StoreMapViewBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llStoreMapHeadContainer;

  @NonNull
  public final MaterialCardView storeMapMainContainer;

  /**
   * A binding for an included layout rather than a view, so it carries its own rebind state.
   */
  @NonNull
  public final WebViewLayoutBinding webViewContainer;

  /**
   * Only stores the views and nested binding supplied by the subclass; _localFieldCount goes to
   * the base class unchanged.
   */
  protected StoreMapViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llStoreMapHeadContainer, MaterialCardView storeMapMainContainer,
      WebViewLayoutBinding webViewContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llStoreMapHeadContainer = llStoreMapHeadContainer;
    this.storeMapMainContainer = storeMapMainContainer;
    this.webViewContainer = webViewContainer;
  }

  /**
   * A non-null root supplies layout parameters; attachToRoot decides whether the view is also
   * added to it.
   */
  @NonNull
  public static StoreMapViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static StoreMapViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<StoreMapViewBinding>inflateInternal(inflater, R.layout.store_map_view, root, attachToRoot, component);
  }

  /**
   * Returns an unattached view tree without parent-derived layout parameters.
   */
  @NonNull
  public static StoreMapViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static StoreMapViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Fixed null root and false attach, matching the single-argument overload.
    return ViewDataBinding.<StoreMapViewBinding>inflateInternal(inflater, R.layout.store_map_view, null, false, component);
  }

  /**
   * The view must be the root of a store_map_view tree for the lookup by layout id to produce this
   * type.
   */
  public static StoreMapViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StoreMapViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes ViewDataBinding resolved the layout id to this class.
    return (StoreMapViewBinding)bind(component, view, R.layout.store_map_view);
  }
}
