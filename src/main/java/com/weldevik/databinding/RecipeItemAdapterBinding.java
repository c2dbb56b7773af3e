/*
 * Holds the eight views of the recipe_item_adapter layout, a CardView root with image and text
 * views, and provides static inflate and bind entry points for that layout. The overloads without
 * a component add the default binding component and forward to overloads that call
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout id. The fields are
 * final and are set once in the constructor.
 */
package com.weldevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weldevik.R;

public abstract class RecipeItemAdapterBinding extends ViewDataBinding {
  /**
   * Root of the layout; the implementation takes it from slot 0 of the bindings array.
   */
  @NonNull
  public final CardView cardMainRecipeRow;

  /**
   * Two image fields, ivFavUnfavRecipe and ivRecipeImage, followed by five AppCompatTextView
   * fields.
   */
  @NonNull
  public final AppCompatImageView ivFavUnfavRecipe;

  @NonNull
  public final AppCompatImageView ivRecipeImage;

  @NonNull
  public final AppCompatTextView tvCookTime;

  @NonNull
  public final AppCompatTextView tvIngredients;

  @NonNull
  public final AppCompatTextView tvPrepTime;

  @NonNull
  public final AppCompatTextView tvRecipeDetails;

  @NonNull
  public final AppCompatTextView tvRecipeTitle;

  /**
   * Parameters follow field order; the implementation fills each from the bindings array at the
   * index its id was mapped to.
   */
  protected RecipeItemAdapterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardMainRecipeRow, AppCompatImageView ivFavUnfavRecipe,
      AppCompatImageView ivRecipeImage, AppCompatTextView tvCookTime, AppCompatTextView tvIngredients,
      AppCompatTextView tvPrepTime, AppCompatTextView tvRecipeDetails,
      AppCompatTextView tvRecipeTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardMainRecipeRow = cardMainRecipeRow;
    this.ivFavUnfavRecipe = ivFavUnfavRecipe;
    this.ivRecipeImage = ivRecipeImage;
    this.tvCookTime = tvCookTime;
    this.tvIngredients = tvIngredients;
    this.tvPrepTime = tvPrepTime;
    this.tvRecipeDetails = tvRecipeDetails;
    this.tvRecipeTitle = tvRecipeTitle;
  }

  @NonNull
  public static RecipeItemAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing a parent with attachToRoot false gives the root layout params from that parent
    // without adding it to the parent; true adds it at once.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate
   */
  @NonNull
  @Deprecated
  public static RecipeItemAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Reaches inflateInternal with recipe_item_adapter; component may be null.
    return ViewDataBinding.<RecipeItemAdapterBinding>inflateInternal(inflater, R.layout.recipe_item_adapter, root, attachToRoot, component);
  }

  @NonNull
  public static RecipeItemAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the root gets no layout params derived from a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate
   */
  @NonNull
  @Deprecated
  public static RecipeItemAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RecipeItemAdapterBinding>inflateInternal(inflater, R.layout.recipe_item_adapter, null, false, component);
  }

  public static RecipeItemAdapterBinding bind(@NonNull View view) {
    // Adds the default binding component and forwards to the two-argument bind.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind
   */
  @Deprecated
  public static RecipeItemAdapterBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if view is the root of a recipe_item_adapter inflation.
    return (RecipeItemAdapterBinding)bind(component, view, R.layout.recipe_item_adapter);
  }
}
