/*
 * Typed handle on the store-selector fragment layout, exposing its two included layouts (a local
 * search view and a vertical recycler layout) as nested binding objects. Every inflate and bind
 * overload ends in ViewDataBinding's inflateInternal or bind with the fragment_store_selector
 * resource. Overloads lacking a component argument first fill in DataBindingUtil's default
 * component.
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

public abstract class FragmentStoreSelectorBinding extends ViewDataBinding {
  @NonNull
  public final LocalSearchViewBinding localSearchViewInclude;

  @NonNull
  public final RecycleViewVerticalLayoutBinding recycleViewVerticalInclude;

  /**
   * Both include bindings are stored once in final fields; _localFieldCount passes straight to
   * ViewDataBinding to size its change-tracking slots.
   */
  protected FragmentStoreSelectorBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LocalSearchViewBinding localSearchViewInclude,
      RecycleViewVerticalLayoutBinding recycleViewVerticalInclude) {
    super(_bindingComponent, _root, _localFieldCount);
    this.localSearchViewInclude = localSearchViewInclude;
    this.recycleViewVerticalInclude = recycleViewVerticalInclude;
  }

  @NonNull
  public static FragmentStoreSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentStoreSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated root is added to root and root supplies its layout
    // parameters; when false, root only lends the parameters.
    return ViewDataBinding.<FragmentStoreSelectorBinding>inflateInternal(inflater, R.layout.fragment_store_selector, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentStoreSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentStoreSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must place the returned root
    // into a container.
    return ViewDataBinding.<FragmentStoreSelectorBinding>inflateInternal(inflater, R.layout.fragment_store_selector, null, false, component);
  }

  /**
   * Uses the default component, so any custom binding adapters come from whatever DataBindingUtil
   * has registered as the default.
   */
  public static FragmentStoreSelectorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentStoreSelectorBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view was inflated from fragment_store_selector.
    return (FragmentStoreSelectorBinding)bind(component, view, R.layout.fragment_store_selector);
  }
}
