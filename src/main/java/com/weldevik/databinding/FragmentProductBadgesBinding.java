/*
 * Binds the fragment_product_badges layout and exposes no views or variables of its own, only the
 * base constructor and the static factories. inflate builds the view tree from the layout and bind
 * wraps a view already inflated from it. Both hand this layout id to ViewDataBinding, and since
 * the class is abstract the object returned is a subclass instance.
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

public abstract class FragmentProductBadgesBinding extends ViewDataBinding {
  protected FragmentProductBadgesBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentProductBadgesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout params, and the inflated view is attached to it only when attachToRoot
    // is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProductBadgesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentProductBadgesBinding>inflateInternal(inflater, R.layout.fragment_product_badges, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentProductBadgesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProductBadgesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the root view gets no parent layout params until it is added
    // somewhere.
    return ViewDataBinding.<FragmentProductBadgesBinding>inflateInternal(inflater, R.layout.fragment_product_badges, null, false, component);
  }

  @NonNull
  public static FragmentProductBadgesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProductBadgesBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentProductBadgesBinding)bind(component, view, R.layout.fragment_product_badges);
  }
}
