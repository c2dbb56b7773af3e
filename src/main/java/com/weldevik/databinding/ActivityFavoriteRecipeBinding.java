/*
 * Gives typed access to the views of activity_favorite_recipe, a layout that declares no bindable
 * variables. Callers get an instance through inflate or bind, and each field is filled once in the
 * constructor. The two list layouts appear as their own bindings so their inner views stay
 * reachable.
 */
package com.weldevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weldevik.R;
import com.weldevik.ui.WeldevikSearchView;

public abstract class ActivityFavoriteRecipeBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView globalBasicErrorText;

  @NonNull
  public final WeldevikSearchView recipeListViewSearchView;

  /**
   * Included layouts are exposed as bindings, so their views are reached through these objects.
   */
  @NonNull
  public final RecycleViewHorizontalLayoutBinding recycleViewHorizontalLayoutInclude;

  @NonNull
  public final RecycleViewVerticalLayoutBinding recycleViewVerticalLayoutInclude;

  @NonNull
  public final AppCompatTextView tvSortBy;

  /**
   * _localFieldCount tells ViewDataBinding how many observed objects the subclass tracks; the
   * concrete class passes one per included binding.
   */
  protected ActivityFavoriteRecipeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView globalBasicErrorText,
      WeldevikSearchView recipeListViewSearchView,
      RecycleViewHorizontalLayoutBinding recycleViewHorizontalLayoutInclude,
      RecycleViewVerticalLayoutBinding recycleViewVerticalLayoutInclude, AppCompatTextView tvSortBy) {
    super(_bindingComponent, _root, _localFieldCount);
    this.globalBasicErrorText = globalBasicErrorText;
    this.recipeListViewSearchView = recipeListViewSearchView;
    this.recycleViewHorizontalLayoutInclude = recycleViewHorizontalLayoutInclude;
    this.recycleViewVerticalLayoutInclude = recycleViewVerticalLayoutInclude;
    this.tvSortBy = tvSortBy;
  }

  @NonNull
  public static ActivityFavoriteRecipeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent, which is null unless the app set one through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFavoriteRecipeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFavoriteRecipeBinding>inflateInternal(inflater, R.layout.activity_favorite_recipe, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFavoriteRecipeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFavoriteRecipeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attach, the view is returned detached for the caller to add later.
    return ViewDataBinding.<ActivityFavoriteRecipeBinding>inflateInternal(inflater, R.layout.activity_favorite_recipe, null, false, component);
  }

  @NonNull
  public static ActivityFavoriteRecipeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFavoriteRecipeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view was inflated from activity_favorite_recipe.
    return (ActivityFavoriteRecipeBinding)bind(component, view, R.layout.activity_favorite_recipe);
  }
}
