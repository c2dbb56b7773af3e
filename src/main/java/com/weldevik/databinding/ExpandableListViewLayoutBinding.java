/*
 * Gives typed access to the ExpandableListView in expandable_list_view_layout. Every inflate
 * overload reaches ViewDataBinding.inflateInternal with that layout id, and the shorter ones add
 * DataBindingUtil's default component. The bind overloads wrap an existing view of this layout
 * rather than inflating a new one.
 */
package com.weldevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weldevik.R;

public abstract class ExpandableListViewLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ExpandableListView expandableListView;

  /**
   * The list reference is final and set once, so it always points at the list of the tree this
   * binding was built from.
   */
  protected ExpandableListViewLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ExpandableListView expandableListView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.expandableListView = expandableListView;
  }

  @NonNull
  public static ExpandableListViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ExpandableListViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters. With true, the tree is added
    // to root.
    return ViewDataBinding.<ExpandableListViewLayoutBinding>inflateInternal(inflater, R.layout.expandable_list_view_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ExpandableListViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ExpandableListViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false inflate a detached tree without parent layout parameters.
    return ViewDataBinding.<ExpandableListViewLayoutBinding>inflateInternal(inflater, R.layout.expandable_list_view_layout, null, false, component);
  }

  public static ExpandableListViewLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ExpandableListViewLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view was inflated from expandable_list_view_layout.
    return (ExpandableListViewLayoutBinding)bind(component, view, R.layout.expandable_list_view_layout);
  }
}
