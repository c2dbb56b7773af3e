/*
 * Binds the recycle_view_horizontal_layout resource, whose only exposed view is a RecyclerView,
 * and supplies static inflate and bind entry points for it. The overloads without a component add
 * the default binding component and forward to overloads that call ViewDataBinding.inflateInternal
 * or ViewDataBinding.bind with this layout id. The RecyclerView reference is fixed in the
 * constructor.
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

public abstract class RecycleViewHorizontalLayoutBinding extends ViewDataBinding {
  /**
   * The only view field; this class sets no adapter or layout manager on it, so the caller must do
   * so.
   */
  @NonNull
  public final RecyclerView recycleViewHorizontal;

  /**
   * Subclasses pass the RecyclerView found in the inflated layout, along with the local field
   * count that ViewDataBinding expects.
   */
  protected RecycleViewHorizontalLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recycleViewHorizontal) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recycleViewHorizontal = recycleViewHorizontal;
  }

  @NonNull
  public static RecycleViewHorizontalLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component; otherwise the same as the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate
   */
  @NonNull
  @Deprecated
  public static RecycleViewHorizontalLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is null, LayoutInflater ignores attachToRoot and the result has no parent.
    return ViewDataBinding.<RecycleViewHorizontalLayoutBinding>inflateInternal(inflater, R.layout.recycle_view_horizontal_layout, root, attachToRoot, component);
  }

  @NonNull
  public static RecycleViewHorizontalLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate
   */
  @NonNull
  @Deprecated
  public static RecycleViewHorizontalLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RecycleViewHorizontalLayoutBinding>inflateInternal(inflater, R.layout.recycle_view_horizontal_layout, null, false, component);
  }

  public static RecycleViewHorizontalLayoutBinding bind(@NonNull View view) {
    // Adds the default binding component and forwards to the two-argument bind.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind
   */
  @Deprecated
  public static RecycleViewHorizontalLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only if view is the root of a recycle_view_horizontal_layout inflation.
    return (RecycleViewHorizontalLayoutBinding)bind(component, view, R.layout.recycle_view_horizontal_layout);
  }
}
