/*
 * Gives typed access to the similar_item_fragment layout, whose two fields are not plain views but
 * the bindings of its included layouts, recycle_view_vertical_layout and
 * global_basic_error_layout. The inflate and bind overloads all end in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.similar_item_fragment.
 * They use DataBindingUtil.getDefaultComponent() when no component is given.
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

public abstract class SimilarItemFragmentBinding extends ViewDataBinding {
  @NonNull
  public final GlobalBasicErrorLayoutBinding globalBasicErrorLayoutInclude;

  @NonNull
  public final RecycleViewVerticalLayoutBinding recycleViewVerticalLayoutInclude;

  /**
   * The included bindings arrive already built, so callers reach the children's views through
   * these fields. _localFieldCount tells ViewDataBinding how many observed fields to track, and
   * the implementation passes 2, one for each include.
   */
  protected SimilarItemFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      GlobalBasicErrorLayoutBinding globalBasicErrorLayoutInclude,
      RecycleViewVerticalLayoutBinding recycleViewVerticalLayoutInclude) {
    super(_bindingComponent, _root, _localFieldCount);
    this.globalBasicErrorLayoutInclude = globalBasicErrorLayoutInclude;
    this.recycleViewVerticalLayoutInclude = recycleViewVerticalLayoutInclude;
  }

  /**
   * A non-null root with attachToRoot false only lends its layout parameters, and the caller
   * attaches the returned root.
   */
  @NonNull
  public static SimilarItemFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SimilarItemFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SimilarItemFragmentBinding>inflateInternal(inflater, R.layout.similar_item_fragment, root, attachToRoot, component);
  }

  /**
   * Works like the three-argument form with a null root and no attachment.
   */
  @NonNull
  public static SimilarItemFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SimilarItemFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SimilarItemFragmentBinding>inflateInternal(inflater, R.layout.similar_item_fragment, null, false, component);
  }

  /**
   * Reuses an existing similar_item_fragment view tree instead of inflating a new one.
   */
  @NonNull
  public static SimilarItemFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SimilarItemFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (SimilarItemFragmentBinding)bind(component, view, R.layout.similar_item_fragment);
  }
}
