/*
 * Gives typed access to the image view and text view of ingredients_item_adapter_layout and turns
 * that layout into a binding. Each inflate and bind overload without a component fills in
 * DataBindingUtil's default component and hands off to the overload that takes an Object
 * component, which does the work through ViewDataBinding. A concrete subclass passes the views to
 * the protected constructor, so callers reach them only through the public final fields.
 */
package com.weldevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weldevik.R;

public abstract class IngredientsItemAdapterLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivIngredientItem;

  @NonNull
  public final AppCompatTextView tvIngredientItemName;

  protected IngredientsItemAdapterLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView ivIngredientItem,
      AppCompatTextView tvIngredientItemName) {
    // _localFieldCount is forwarded so ViewDataBinding can size its table of observed fields; the
    // two view fields are assigned once here and, being final, never change.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIngredientItem = ivIngredientItem;
    this.tvIngredientItemName = tvIngredientItemName;
  }

  @NonNull
  public static IngredientsItemAdapterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the row stays detached
    // until a container adds it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static IngredientsItemAdapterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.ingredients_item_adapter_layout with the given component and casts the
    // binding ViewDataBinding returns to this type.
    return (IngredientsItemAdapterLayoutBinding)ViewDataBinding.<IngredientsItemAdapterLayoutBinding>inflateInternal(inflater, R.layout.ingredients_item_adapter_layout, root, attachToRoot, component);
  }

  @NonNull
  public static IngredientsItemAdapterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static IngredientsItemAdapterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the row's root gets no layout parameters from a container at
    // inflation time.
    return (IngredientsItemAdapterLayoutBinding)ViewDataBinding.<IngredientsItemAdapterLayoutBinding>inflateInternal(inflater, R.layout.ingredients_item_adapter_layout, null, false, component);
  }

  public static IngredientsItemAdapterLayoutBinding bind(@NonNull View view) {
    // For a view tree that is already inflated from this layout; the default component fills the
    // missing argument.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static IngredientsItemAdapterLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Asks ViewDataBinding to bind the existing view as ingredients_item_adapter_layout and casts
    // the result to this type.
    return (IngredientsItemAdapterLayoutBinding)bind(component, view, R.layout.ingredients_item_adapter_layout);
  }
}
