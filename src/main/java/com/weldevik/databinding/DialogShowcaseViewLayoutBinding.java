/*
 * Gives typed access to the views of dialog_showcase_view_layout: a close image, a linear
 * container and the enclosing relative layout, so callers use fields instead of looking views up
 * by id. Each inflate overload ends in ViewDataBinding.inflateInternal with the same layout id.
 * They differ only in the parent, whether to attach, and the binding component, and the shorter
 * forms fill in DataBindingUtil's default component. The bind overloads wrap a view tree that
 * already holds this layout instead of inflating a new one.
 */
package com.weldevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weldevik.R;

public abstract class DialogShowcaseViewLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivCloseShowcaseView;

  @NonNull
  public final LinearLayout llMainToastLayout;

  @NonNull
  public final RelativeLayout rlMainShowcaseView;

  /**
   * The view references are final and set only here, so an instance keeps pointing at the views of
   * the tree it was built from.
   */
  protected DialogShowcaseViewLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView ivCloseShowcaseView, LinearLayout llMainToastLayout,
      RelativeLayout rlMainShowcaseView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCloseShowcaseView = ivCloseShowcaseView;
    this.llMainToastLayout = llMainToastLayout;
    this.rlMainShowcaseView = rlMainShowcaseView;
  }

  @NonNull
  public static DialogShowcaseViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogShowcaseViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters. When it is true, the
    // inflated tree is added to root.
    return ViewDataBinding.<DialogShowcaseViewLayoutBinding>inflateInternal(inflater, R.layout.dialog_showcase_view_layout, root, attachToRoot, component);
  }

  @NonNull
  public static DialogShowcaseViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogShowcaseViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the tree gets no parent layout parameters and is attached
    // nowhere.
    return ViewDataBinding.<DialogShowcaseViewLayoutBinding>inflateInternal(inflater, R.layout.dialog_showcase_view_layout, null, false, component);
  }

  public static DialogShowcaseViewLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogShowcaseViewLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id lets the library pick the matching binding for the view. The cast assumes the
    // view was inflated from this layout.
    return (DialogShowcaseViewLayoutBinding)bind(component, view, R.layout.dialog_showcase_view_layout);
  }
}
