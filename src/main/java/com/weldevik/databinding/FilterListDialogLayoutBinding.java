/*
 * Typed handle to the filter list dialog layout that exposes its main container, title, close icon
 * and list view as final fields. The inflate and bind factories pass
 * R.layout.filter_list_dialog_layout to ViewDataBinding.inflateInternal or the inherited bind, and
 * that layout id selects the concrete subclass returned. The overloads without a component supply
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads, so all creation
 * goes through the same base calls. The list view is handed over as a plain RecyclerView, so its
 * adapter and layout manager must be set by the caller.
 */
package com.weldevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.weldevik.R;
import com.google.android.material.textview.MaterialTextView;

public abstract class FilterListDialogLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView filterListDialogClose;

  @NonNull
  public final RecyclerView filterListDialogListView;

  @NonNull
  public final LinearLayout filterListDialogMain;

  @NonNull
  public final MaterialTextView filterListDialogTitle;

  /**
   * Views arrive in this parameter order, alphabetical by field name; each field is assigned once
   * and is final.
   */
  protected FilterListDialogLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView filterListDialogClose,
      RecyclerView filterListDialogListView, LinearLayout filterListDialogMain,
      MaterialTextView filterListDialogTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.filterListDialogClose = filterListDialogClose;
    this.filterListDialogListView = filterListDialogListView;
    this.filterListDialogMain = filterListDialogMain;
    this.filterListDialogTitle = filterListDialogTitle;
  }

  @NonNull
  public static FilterListDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and forwards, so both inflate overloads take one path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static FilterListDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // root provides layout params, and attachToRoot decides whether the dialog view is added to
    // root or returned detached.
    return (FilterListDialogLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.filter_list_dialog_layout, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FilterListDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component, with no parent and no attachment, through the overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static FilterListDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null parent with false yields a view that has no parent layout params until the caller
    // adds it to a container.
    return (FilterListDialogLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.filter_list_dialog_layout, null, false, bindingComponent);
  }

  @NonNull
  public static FilterListDialogLayoutBinding bind(@NonNull View view) {
    // Wraps an existing view with the default component instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #bind(View)}
   */
  @NonNull
  @Deprecated
  public static FilterListDialogLayoutBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Works only on a root view of filter_list_dialog_layout, because the layout id decides which
    // binding type is created for the cast.
    return (FilterListDialogLayoutBinding)bind(bindingComponent, view, R.layout.filter_list_dialog_layout);
  }
}
