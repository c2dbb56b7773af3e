/*
 * Gives typed access to the one RecyclerView in the recycle_view_vertical_layout resource and
 * offers static ways to obtain it. The inflate overloads build the view tree through
 * ViewDataBinding.inflateInternal, and bind wraps a tree that already exists. Each overload
 * without a component argument passes DataBindingUtil.getDefaultComponent() to its deprecated
 * Object-typed twin, which does the work. Other bindings in this document hold an instance of this
 * type for an included layout.
 */
package com.weldevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.weldevik.R;

public abstract class RecycleViewVerticalLayoutBinding extends ViewDataBinding {
  /**
   * Set once by the constructor; the concrete subclass passes the RecyclerView it found in the
   * inflated tree.
   */
  @NonNull
  public final RecyclerView recycleViewVertical;

  protected RecycleViewVerticalLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recycleViewVertical) {
    // _localFieldCount tells the base class how many observable fields a subclass will track; this
    // class only passes it on.
    super(_bindingComponent, _root, _localFieldCount);
    this.recycleViewVertical = recycleViewVertical;
  }

  @NonNull
  public static RecycleViewVerticalLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static RecycleViewVerticalLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RecycleViewVerticalLayoutBinding>inflateInternal(inflater, R.layout.recycle_view_vertical_layout, root, attachToRoot, component);
  }

  @NonNull
  public static RecycleViewVerticalLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static RecycleViewVerticalLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the returned root is detached, and the layout
    // parameters on its resource root are not resolved against any parent.
    return ViewDataBinding.<RecycleViewVerticalLayoutBinding>inflateInternal(inflater, R.layout.recycle_view_vertical_layout, null, false, component);
  }

  public static RecycleViewVerticalLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static RecycleViewVerticalLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (RecycleViewVerticalLayoutBinding)bind(component, view, R.layout.recycle_view_vertical_layout);
  }
}
