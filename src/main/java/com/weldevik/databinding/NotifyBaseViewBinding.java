/*
 * Binding for R.layout.notify_base_view, a layout with no views that need references, so it holds
 * only the root that ViewDataBinding keeps. The static inflate and bind factories load the layout
 * or wrap an existing view, and the overloads without a component add DataBindingUtil's default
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

public abstract class NotifyBaseViewBinding extends ViewDataBinding {
  /**
   * Only passes its arguments to ViewDataBinding, because this binding keeps no view fields.
   */
  protected NotifyBaseViewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static NotifyBaseViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Use this variant to inflate into a parent, attached or not.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NotifyBaseViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The parent-taking overloads end here, with the layout id fixed to notify_base_view.
    return ViewDataBinding.<NotifyBaseViewBinding>inflateInternal(inflater, R.layout.notify_base_view, root, attachToRoot, component);
  }

  @NonNull
  public static NotifyBaseViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NotifyBaseViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and detached, so the caller has to add the root to a container.
    return ViewDataBinding.<NotifyBaseViewBinding>inflateInternal(inflater, R.layout.notify_base_view, null, false, component);
  }

  @NonNull
  public static NotifyBaseViewBinding bind(@NonNull View view) {
    // Wraps a view inflated elsewhere instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NotifyBaseViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The lookup is keyed by this layout id, so the result is cast to this type.
    return (NotifyBaseViewBinding)bind(component, view, R.layout.notify_base_view);
  }
}
