/*
 * Exposes the two views of the recipe category tile layout, a LinearLayout container and a name
 * text view, as public fields. Its static inflate and bind factories hand off to ViewDataBinding
 * with R.layout.recipe_category_tile, and the short overloads supply DataBindingUtil's default
 * component.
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

public abstract class RecipeCategoryTileBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llCategoryTitle;

  @NonNull
  public final AppCompatTextView tvCategoryName;

  /**
   * The subclass supplies the mapped container and name views in this order, and _localFieldCount
   * is its number of observed fields.
   */
  protected RecipeCategoryTileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llCategoryTitle, AppCompatTextView tvCategoryName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llCategoryTitle = llCategoryTitle;
    this.tvCategoryName = tvCategoryName;
  }

  /**
   * attachToRoot adds the inflated layout to a non-null root, as with LayoutInflater.
   */
  @NonNull
  public static RecipeCategoryTileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecipeCategoryTileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RecipeCategoryTileBinding>inflateInternal(inflater, R.layout.recipe_category_tile, root, attachToRoot, component);
  }

  /**
   * The layout is inflated with no parent and is not attached.
   */
  @NonNull
  public static RecipeCategoryTileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecipeCategoryTileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RecipeCategoryTileBinding>inflateInternal(inflater, R.layout.recipe_category_tile, null, false, component);
  }

  /**
   * This wraps a view that is already inflated, and the cast assumes the view's layout is
   * recipe_category_tile.
   */
  public static RecipeCategoryTileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecipeCategoryTileBinding bind(@NonNull View view, @Nullable Object component) {
    return (RecipeCategoryTileBinding)bind(component, view, R.layout.recipe_category_tile);
  }
}
