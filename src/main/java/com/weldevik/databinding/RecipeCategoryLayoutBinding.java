/*
 * Exposes the four views of the recipe category layout, a card tile with an image and a name, as
 * public fields. Its static inflate and bind factories hand off to ViewDataBinding using
 * R.layout.recipe_category_layout. The short overloads supply DataBindingUtil's default component
 * to the deprecated overloads that take one.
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
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weldevik.R;

/**
 * The fields are final and filled once by the constructor, so callers read the views directly
 * instead of looking them up with findViewById.
 */
public abstract class RecipeCategoryLayoutBinding extends ViewDataBinding {
  @NonNull
  public final CardView cvCategoryTileView;

  @NonNull
  public final AppCompatImageView ivCategoryImage;

  @NonNull
  public final LinearLayout llCategoryCard;

  @NonNull
  public final AppCompatTextView tvCategoryName;

  /**
   * The subclass passes the mapped views in this exact order, and _localFieldCount is the number
   * of observed fields it watches.
   */
  protected RecipeCategoryLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cvCategoryTileView, AppCompatImageView ivCategoryImage,
      LinearLayout llCategoryCard, AppCompatTextView tvCategoryName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvCategoryTileView = cvCategoryTileView;
    this.ivCategoryImage = ivCategoryImage;
    this.llCategoryCard = llCategoryCard;
    this.tvCategoryName = tvCategoryName;
  }

  /**
   * When attachToRoot is true and root is non-null, the layout is added to root, as with
   * LayoutInflater.
   */
  @NonNull
  public static RecipeCategoryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecipeCategoryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RecipeCategoryLayoutBinding>inflateInternal(inflater, R.layout.recipe_category_layout, root, attachToRoot, component);
  }

  /**
   * The layout is inflated without a parent and returned unattached.
   */
  @NonNull
  public static RecipeCategoryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecipeCategoryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RecipeCategoryLayoutBinding>inflateInternal(inflater, R.layout.recipe_category_layout, null, false, component);
  }

  /**
   * This wraps an already inflated view, and the cast assumes the view's layout is
   * recipe_category_layout.
   */
  public static RecipeCategoryLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecipeCategoryLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (RecipeCategoryLayoutBinding)bind(component, view, R.layout.recipe_category_layout);
  }
}
