/*
 * Binding for R.layout.notify_header_layout that exposes its FrameLayout container. The static
 * inflate and bind factories load the layout or wrap an existing view, and the overloads without a
 * component add DataBindingUtil's default component before calling the deprecated overloads that
 * do the work.
 */
package com.weldevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weldevik.R;

public abstract class NotifyHeaderLayoutBinding extends ViewDataBinding {
  /**
   * The only view the layout exposes; content is placed into it or read from it through this
   * reference.
   */
  @NonNull
  public final FrameLayout flNotifyHeader;

  /**
   * A concrete subclass passes the mapped FrameLayout and the observed-field count; here they are
   * only stored.
   */
  protected NotifyHeaderLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flNotifyHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flNotifyHeader = flNotifyHeader;
  }

  @NonNull
  public static NotifyHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Use this variant to inflate into a parent, attached or not.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NotifyHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The parent-taking overloads end here, with the layout id fixed to notify_header_layout.
    return ViewDataBinding.<NotifyHeaderLayoutBinding>inflateInternal(inflater, R.layout.notify_header_layout, root, attachToRoot, component);
  }

  @NonNull
  public static NotifyHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NotifyHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and detached, so the caller has to add the root to a container.
    return ViewDataBinding.<NotifyHeaderLayoutBinding>inflateInternal(inflater, R.layout.notify_header_layout, null, false, component);
  }

  @NonNull
  public static NotifyHeaderLayoutBinding bind(@NonNull View view) {
    // Wraps a header view inflated elsewhere instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NotifyHeaderLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The lookup is keyed by this layout id, so the result is cast to this type.
    return (NotifyHeaderLayoutBinding)bind(component, view, R.layout.notify_header_layout);
  }
}
