/*
 * Holds the five views of simple_list_item_layout as non-null final fields. Static factories
 * inflate that layout or wrap a view already inflated from it. It declares no bindable variables,
 * so it serves only as a typed handle on those views. Each factory ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.simple_list_item_layout. Overloads without
 * a component pass DataBindingUtil.getDefaultComponent().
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

import com.weldevik.R;
import com.google.android.material.textview.MaterialTextView;

/**
 * Abstract with a protected constructor, so instances come from the inflate and bind factories.
 */
public abstract class SimpleListItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivSimpleListItemIcon;

  @NonNull
  public final LinearLayout llSimpleListItemAction;

  @NonNull
  public final MaterialTextView simpleListItemStatus;

  @NonNull
  public final MaterialTextView simpleListItemSubText;

  @NonNull
  public final MaterialTextView simpleListItemText;

  /**
   * Only stores views that a subclass has already located; it does no lookup of its own.
   */
  protected SimpleListItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivSimpleListItemIcon, LinearLayout llSimpleListItemAction,
      MaterialTextView simpleListItemStatus, MaterialTextView simpleListItemSubText,
      MaterialTextView simpleListItemText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivSimpleListItemIcon = ivSimpleListItemIcon;
    this.llSimpleListItemAction = llSimpleListItemAction;
    this.simpleListItemStatus = simpleListItemStatus;
    this.simpleListItemSubText = simpleListItemSubText;
    this.simpleListItemText = simpleListItemText;
  }

  /**
   * With attachToRoot true the inflated tree is added to root. With false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static SimpleListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SimpleListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SimpleListItemLayoutBinding>inflateInternal(inflater, R.layout.simple_list_item_layout, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view has no parent layout parameters until a caller adds
   * it somewhere.
   */
  @NonNull
  public static SimpleListItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SimpleListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SimpleListItemLayoutBinding>inflateInternal(inflater, R.layout.simple_list_item_layout, null, false, component);
  }

  /**
   * Wraps existing views rather than inflating new ones. The cast in the component overload relies
   * on the view coming from simple_list_item_layout.
   */
  @NonNull
  public static SimpleListItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SimpleListItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (SimpleListItemLayoutBinding)bind(component, view, R.layout.simple_list_item_layout);
  }
}
