/*
 * Holds the TabLayout of the tab layout resource and provides static factories that inflate that
 * resource or bind a view already inflated from it. The three-argument inflate overloads take a
 * parent and an attach flag, while the shorter forms inflate detached. Forms without a component
 * use DataBindingUtil's default component and route to the deprecated forms, which call
 * inflateInternal or the library bind with the layout id.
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
import com.google.android.material.tabs.TabLayout;

public abstract class GlobalTabLayoutBinding extends ViewDataBinding {
  /**
   * Assigned once by the subclass constructor from the mapped views.
   */
  @NonNull
  public final TabLayout globalTabs;

  protected GlobalTabLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout globalTabs) {
    super(_bindingComponent, _root, _localFieldCount);
    this.globalTabs = globalTabs;
  }

  @NonNull
  public static GlobalTabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GlobalTabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<GlobalTabLayoutBinding>inflateInternal(inflater, R.layout.global_tab_layout, root, attachToRoot, component);
  }

  @NonNull
  public static GlobalTabLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GlobalTabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and a false attach flag mean the TabLayout is returned on its own, with no
    // parent layout params.
    return ViewDataBinding.<GlobalTabLayoutBinding>inflateInternal(inflater, R.layout.global_tab_layout, null, false, component);
  }

  @NonNull
  public static GlobalTabLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GlobalTabLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result of the library bind is cast to this type, so the view has to come from this
    // layout.
    return (GlobalTabLayoutBinding)bind(component, view, R.layout.global_tab_layout);
  }
}
