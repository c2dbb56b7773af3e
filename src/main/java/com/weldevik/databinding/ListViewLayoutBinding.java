/*
 * Wraps the list_view_layout layout and exposes its single ListView as a final field. The inflate
 * and bind overloads without a component resolve DataBindingUtil.getDefaultComponent() and pass it
 * on. Both paths therefore reach ViewDataBinding with the same layout id.
 */
package com.weldevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weldevik.R;

public abstract class ListViewLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ListView listView;

  /**
   * listView is stored exactly as the subclass passes it, after the base class has recorded the
   * root view and the local field count.
   */
  protected ListViewLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ListView listView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listView = listView;
  }

  @NonNull
  public static ListViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListViewLayoutBinding>inflateInternal(inflater, R.layout.list_view_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ListViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the tree is returned detached and the caller must add it to a
    // container itself.
    return ViewDataBinding.<ListViewLayoutBinding>inflateInternal(inflater, R.layout.list_view_layout, null, false, component);
  }

  @NonNull
  public static ListViewLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListViewLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an existing view and narrows the base result to this type for the list_view_layout id.
    return (ListViewLayoutBinding)bind(component, view, R.layout.list_view_layout);
  }
}
