/*
 * Typed entry point for the recipes list layout. It exposes each view with an id, plus the
 * bindings of the included horizontal and vertical list layouts, as final fields set once by the
 * constructor. The static inflate and bind methods create the binding either by inflating
 * R.layout.fragment_recipes or by binding a view that is already inflated. The overloads without a
 * component fall back to DataBindingUtil's default component and delegate to the deprecated
 * overloads that take one.
 */
package com.weldevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weldevik.R;
import com.weldevik.ui.WeldevikSearchView;
import com.wang.avi.AVLoadingIndicatorView;

public abstract class FragmentRecipesBinding extends ViewDataBinding {
  @NonNull
  public final AVLoadingIndicatorView coreProgressBar;

  @NonNull
  public final AppCompatTextView globalBasicErrorText;

  @NonNull
  public final HorizontalScrollView hrFilterScroll;

  @NonNull
  public final LinearLayout llEmptyFilters;

  @NonNull
  public final LinearLayout llFilter;

  @NonNull
  public final LinearLayout llFilterLayout;

  @NonNull
  public final LinearLayout llSortBy;

  @NonNull
  public final LinearLayout recipeListViewHeader;

  @NonNull
  public final WeldevikSearchView recipeListViewSearchView;

  @NonNull
  public final RecycleViewHorizontalLayoutBinding recycleViewHorizontalLayoutInclude;

  @NonNull
  public final RecycleViewVerticalLayoutBinding recycleViewVerticalLayoutInclude;

  @NonNull
  public final RelativeLayout rlProgress;

  @NonNull
  public final AppCompatTextView tvFilterCount;

  @NonNull
  public final AppCompatTextView tvSortBy;

  /**
   * Only subclasses call this, after mapping the view tree. _localFieldCount is the number of
   * observed fields the subclass tracks, and each view argument is stored unchanged in the
   * matching field.
   */
  protected FragmentRecipesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AVLoadingIndicatorView coreProgressBar, AppCompatTextView globalBasicErrorText,
      HorizontalScrollView hrFilterScroll, LinearLayout llEmptyFilters, LinearLayout llFilter,
      LinearLayout llFilterLayout, LinearLayout llSortBy, LinearLayout recipeListViewHeader,
      WeldevikSearchView recipeListViewSearchView,
      RecycleViewHorizontalLayoutBinding recycleViewHorizontalLayoutInclude,
      RecycleViewVerticalLayoutBinding recycleViewVerticalLayoutInclude, RelativeLayout rlProgress,
      AppCompatTextView tvFilterCount, AppCompatTextView tvSortBy) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coreProgressBar = coreProgressBar;
    this.globalBasicErrorText = globalBasicErrorText;
    this.hrFilterScroll = hrFilterScroll;
    this.llEmptyFilters = llEmptyFilters;
    this.llFilter = llFilter;
    this.llFilterLayout = llFilterLayout;
    this.llSortBy = llSortBy;
    this.recipeListViewHeader = recipeListViewHeader;
    this.recipeListViewSearchView = recipeListViewSearchView;
    this.recycleViewHorizontalLayoutInclude = recycleViewHorizontalLayoutInclude;
    this.recycleViewVerticalLayoutInclude = recycleViewVerticalLayoutInclude;
    this.rlProgress = rlProgress;
    this.tvFilterCount = tvFilterCount;
    this.tvSortBy = tvSortBy;
  }

  @NonNull
  public static FragmentRecipesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters for the inflated tree; with
    // true, the tree is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRecipesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and builds its binding in one step, passing component through to the
    // binding.
    return ViewDataBinding.<FragmentRecipesBinding>inflateInternal(inflater, R.layout.fragment_recipes, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRecipesBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the tree is inflated detached and without parent layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRecipesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentRecipesBinding>inflateInternal(inflater, R.layout.fragment_recipes, null, false, component);
  }

  @NonNull
  public static FragmentRecipesBinding bind(@NonNull View view) {
    // Binds an existing view tree instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRecipesBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind resolves the binding for R.layout.fragment_recipes, and the cast narrows it to
    // this type.
    return (FragmentRecipesBinding)bind(component, view, R.layout.fragment_recipes);
  }
}
