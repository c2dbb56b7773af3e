/*
 * Gives typed access to the single text view of directions_item_adapter_layout. The inflate
 * overloads all reach ViewDataBinding.inflateInternal with that layout id and differ in parent,
 * attachment and binding component. The shorter ones use DataBindingUtil's default component. The
 * bind overloads wrap an existing view of this layout instead of inflating one.
 */
package com.weldevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weldevik.R;

public abstract class DirectionsItemAdapterLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView tvDirectionsName;

  /**
   * tvDirectionsName is final, so the binding stays tied to the text view of the tree it was built
   * from.
   */
  protected DirectionsItemAdapterLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView tvDirectionsName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvDirectionsName = tvDirectionsName;
  }

  @NonNull
  public static DirectionsItemAdapterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DirectionsItemAdapterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters. With true, the tree is added
    // to root.
    return ViewDataBinding.<DirectionsItemAdapterLayoutBinding>inflateInternal(inflater, R.layout.directions_item_adapter_layout, root, attachToRoot, component);
  }

  @NonNull
  public static DirectionsItemAdapterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DirectionsItemAdapterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false leave the tree detached and without parent layout parameters.
    return ViewDataBinding.<DirectionsItemAdapterLayoutBinding>inflateInternal(inflater, R.layout.directions_item_adapter_layout, null, false, component);
  }

  public static DirectionsItemAdapterLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DirectionsItemAdapterLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id lets the library choose the matching binding. The cast assumes the view came
    // from this layout.
    return (DirectionsItemAdapterLayoutBinding)bind(component, view, R.layout.directions_item_adapter_layout);
  }
}
