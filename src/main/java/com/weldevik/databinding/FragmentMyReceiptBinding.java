/*
 * Declares the binding for a screen whose layout contains two included sub-layouts, an error view
 * and a vertical list, each exposed as its own typed child binding. A subclass supplies both child
 * bindings, already built, to the protected constructor. The static inflate and bind factories
 * create or attach to fragment_my_receipt, with the shorter overloads supplying the default
 * component from DataBindingUtil.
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

public abstract class FragmentMyReceiptBinding extends ViewDataBinding {
  @NonNull
  public final GlobalBasicErrorLayoutBinding globalBasicErrorLayoutInclude;

  @NonNull
  public final RecycleViewVerticalLayoutBinding recycleViewVerticalLayoutInclude;

  /**
   * Both child bindings arrive ready-made and are stored as-is; this class only keeps references
   * to them and does not inflate them itself.
   */
  protected FragmentMyReceiptBinding(Object _bindingComponent, View _root, int _localFieldCount,
      GlobalBasicErrorLayoutBinding globalBasicErrorLayoutInclude,
      RecycleViewVerticalLayoutBinding recycleViewVerticalLayoutInclude) {
    super(_bindingComponent, _root, _localFieldCount);
    this.globalBasicErrorLayoutInclude = globalBasicErrorLayoutInclude;
    this.recycleViewVerticalLayoutInclude = recycleViewVerticalLayoutInclude;
  }

  @NonNull
  public static FragmentMyReceiptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component on to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyReceiptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, LayoutInflater adds the new tree to root, so root must then be
    // non-null.
    return ViewDataBinding.<FragmentMyReceiptBinding>inflateInternal(inflater, R.layout.fragment_my_receipt, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMyReceiptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyReceiptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false inflates a detached tree that the caller must place in a hierarchy.
    return ViewDataBinding.<FragmentMyReceiptBinding>inflateInternal(inflater, R.layout.fragment_my_receipt, null, false, component);
  }

  public static FragmentMyReceiptBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMyReceiptBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup is keyed by fragment_my_receipt, so the view must be the root of that layout for
    // the cast to hold.
    return (FragmentMyReceiptBinding)bind(component, view, R.layout.fragment_my_receipt);
  }
}
