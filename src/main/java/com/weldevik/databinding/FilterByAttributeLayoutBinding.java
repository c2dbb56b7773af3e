/*
 * Typed handle to the filter-by-attribute layout that exposes the filter tile, its range text, the
 * delete container and the delete icon as final fields. The inflate and bind factories resolve
 * R.layout.filter_by_attribute_layout through ViewDataBinding.inflateInternal or the inherited
 * bind, and that id selects the concrete subclass. The overloads without a component argument add
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads. Callers get views
 * through these fields instead of looking them up by id.
 */
package com.weldevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weldevik.R;

public abstract class FilterByAttributeLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivDeleteFilter;

  @NonNull
  public final LinearLayout llDeleteFilter;

  @NonNull
  public final LinearLayout llFilterTile;

  @NonNull
  public final AppCompatTextView tvFilterRange;

  /**
   * Subclasses pass the four views in this order, which differs from their slot order; fields are
   * set once here.
   */
  protected FilterByAttributeLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView ivDeleteFilter, LinearLayout llDeleteFilter,
      LinearLayout llFilterTile, AppCompatTextView tvFilterRange) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDeleteFilter = ivDeleteFilter;
    this.llDeleteFilter = llDeleteFilter;
    this.llFilterTile = llFilterTile;
    this.tvFilterRange = tvFilterRange;
  }

  @NonNull
  public static FilterByAttributeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component so that both inflate paths share one implementation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static FilterByAttributeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // root gives the layout params, and attachToRoot true also adds the inflated tile to root,
    // which suits list or container parents.
    return (FilterByAttributeLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.filter_by_attribute_layout, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FilterByAttributeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static FilterByAttributeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null parent and false return a detached view with no parent layout params.
    return (FilterByAttributeLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.filter_by_attribute_layout, null, false, bindingComponent);
  }

  @NonNull
  public static FilterByAttributeLayoutBinding bind(@NonNull View view) {
    // Binds an already inflated view, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #bind(View)}
   */
  @NonNull
  @Deprecated
  public static FilterByAttributeLayoutBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The view must be the root of filter_by_attribute_layout, since the layout id chooses the
    // binding class that the cast expects.
    return (FilterByAttributeLayoutBinding)bind(bindingComponent, view, R.layout.filter_by_attribute_layout);
  }
}
