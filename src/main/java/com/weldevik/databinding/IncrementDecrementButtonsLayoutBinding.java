/*
 * Abstract typed handle to the increment/decrement buttons layout, exposing the count text, the
 * decrement and increment text views and the root RelativeLayout as final fields. It has no
 * bindable variables, so it carries view references only. The inflate overloads inflate
 * R.layout.increment_decrement_buttons_layout through ViewDataBinding.inflateInternal, and the
 * bind overloads wrap a view that is already inflated. Overloads that take no component pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.weldevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weldevik.R;

public abstract class IncrementDecrementButtonsLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView countNumberText;

  @NonNull
  public final AppCompatTextView decrementButton;

  @NonNull
  public final AppCompatTextView incrementButton;

  @NonNull
  public final RelativeLayout incrementDecrementButtonsMainLayout;

  /**
   * Each view is assigned once from the mapped tree, and the root layout is passed in as a field
   * like the other three views.
   */
  protected IncrementDecrementButtonsLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView countNumberText, AppCompatTextView decrementButton,
      AppCompatTextView incrementButton,
      RelativeLayout incrementDecrementButtonsMainLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.countNumberText = countNumberText;
    this.decrementButton = decrementButton;
    this.incrementButton = incrementButton;
    this.incrementDecrementButtonsMainLayout = incrementDecrementButtonsMainLayout;
  }

  @NonNull
  public static IncrementDecrementButtonsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncrementDecrementButtonsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout params.
    return ViewDataBinding.<IncrementDecrementButtonsLayoutBinding>inflateInternal(inflater, R.layout.increment_decrement_buttons_layout, root, attachToRoot, component);
  }

  @NonNull
  public static IncrementDecrementButtonsLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncrementDecrementButtonsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root is returned detached and without container layout params.
    return ViewDataBinding.<IncrementDecrementButtonsLayoutBinding>inflateInternal(inflater, R.layout.increment_decrement_buttons_layout, null, false, component);
  }

  public static IncrementDecrementButtonsLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncrementDecrementButtonsLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view tree was inflated from increment_decrement_buttons_layout.
    return (IncrementDecrementButtonsLayoutBinding)bind(component, view, R.layout.increment_decrement_buttons_layout);
  }
}
