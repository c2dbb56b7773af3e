/*
 * Gives typed access to the three views of the show_hide_completed_list_layout layout: an
 * AppCompatImageView, a LinearLayout and an AppCompatTextView. Every inflate and bind overload
 * ends in one of two ViewDataBinding calls, both keyed by
 * R.layout.show_hide_completed_list_layout. inflateInternal builds a new view tree, and bind wraps
 * a view tree that is already inflated. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads that take one.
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

public abstract class ShowHideCompletedListLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivCompletedDropDown;

  @NonNull
  public final LinearLayout llCompletedDropDown;

  @NonNull
  public final AppCompatTextView tvCompletedDropDownText;

  /**
   * Subclasses pass in views already found in the inflated tree, and _localFieldCount is handed to
   * ViewDataBinding as the number of observable fields the subclass tracks.
   */
  protected ShowHideCompletedListLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView ivCompletedDropDown,
      LinearLayout llCompletedDropDown, AppCompatTextView tvCompletedDropDownText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCompletedDropDown = ivCompletedDropDown;
    this.llCompletedDropDown = llCompletedDropDown;
    this.tvCompletedDropDownText = tvCompletedDropDownText;
  }

  /**
   * With attachToRoot false, the root only supplies layout parameters, and the caller must add the
   * returned binding's root view itself.
   */
  @NonNull
  public static ShowHideCompletedListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShowHideCompletedListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ShowHideCompletedListLayoutBinding>inflateInternal(inflater, R.layout.show_hide_completed_list_layout, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view gets no layout parameters from a container until it
   * is added to one.
   */
  @NonNull
  public static ShowHideCompletedListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShowHideCompletedListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ShowHideCompletedListLayoutBinding>inflateInternal(inflater, R.layout.show_hide_completed_list_layout, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from this layout, looking it up by layout id instead of
   * inflating again.
   */
  @NonNull
  public static ShowHideCompletedListLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ShowHideCompletedListLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ShowHideCompletedListLayoutBinding)bind(component, view, R.layout.show_hide_completed_list_layout);
  }
}
