/*
 * Gives typed access to the three views of the recipe_contents_layout resource and provides the
 * static entry points that create a binding for it. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with that layout id, and every bind overload ends in
 * ViewDataBinding.bind. Where no binding component is passed, the default one is filled in. The
 * view references are handed in once through the constructor and never change afterwards.
 */
package com.weldevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weldevik.R;

public abstract class RecipeContentsLayoutBinding extends ViewDataBinding {
  /**
   * Root view of the layout; the implementation takes it from slot 0 of its bindings array.
   */
  @NonNull
  public final LinearLayout llContentsMainLayout;

  @NonNull
  public final AppCompatTextView tvContentAmount;

  @NonNull
  public final AppCompatTextView tvContentName;

  /**
   * Only subclasses call this, passing views they have already looked up in the inflated layout;
   * _localFieldCount is the number of observable fields the binding watches and goes straight to
   * ViewDataBinding.
   */
  protected RecipeContentsLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llContentsMainLayout, AppCompatTextView tvContentAmount,
      AppCompatTextView tvContentName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llContentsMainLayout = llContentsMainLayout;
    this.tvContentAmount = tvContentAmount;
    this.tvContentName = tvContentName;
  }

  @NonNull
  public static RecipeContentsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component, so the result matches the four-argument overload called with
    // DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate
   */
  @NonNull
  @Deprecated
  public static RecipeContentsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RecipeContentsLayoutBinding>inflateInternal(inflater, R.layout.recipe_contents_layout, root, attachToRoot, component);
  }

  @NonNull
  public static RecipeContentsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and attachToRoot false, so the returned root has
    // no parent and gets no layout params from one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate
   */
  @NonNull
  @Deprecated
  public static RecipeContentsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RecipeContentsLayoutBinding>inflateInternal(inflater, R.layout.recipe_contents_layout, null, false, component);
  }

  public static RecipeContentsLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind
   */
  @Deprecated
  public static RecipeContentsLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if view is the root of a recipe_contents_layout inflation.
    return (RecipeContentsLayoutBinding)bind(component, view, R.layout.recipe_contents_layout);
  }
}
