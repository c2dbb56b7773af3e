/*
 * Exposes typed references to the views and included sub-bindings of the activity_recipe_detail
 * layout, plus one bindable click listener, so callers can reach them directly. The static inflate
 * and bind methods create or attach an instance through ViewDataBinding, which returns the
 * concrete subclass. That subclass's constructor receives every view already located, and this
 * constructor only stores each one. The listener is written through the abstract setOnClick, whose
 * implementation records it and schedules a rebind; getOnClick only reads back the stored field.
 */
package com.weldevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weldevik.R;

public abstract class ActivityRecipeDetailBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardMainRecipeRow;

  /**
   * Fields typed as a Binding class hold the binding of an included layout, not a plain view;
   * reach the included layout's own views through that binding.
   */
  @NonNull
  public final GlobalBasicErrorLayoutBinding globalBasicErrorLayoutInclude;

  @NonNull
  public final GlobalProgressDialogBinding globalProgressDialogInclude;

  @NonNull
  public final GlobalTabLayoutBinding globalTabLayoutInclude;

  @NonNull
  public final HorizontalScrollView hsvIngredientsBoxes;

  @NonNull
  public final IngredientsTabAddAllLayoutBinding ingredientsTabAddAllLayoutInclude;

  @NonNull
  public final AppCompatImageView ivRecipeDetailImage;

  @NonNull
  public final LinearLayout llCategoryTile;

  @NonNull
  public final LinearLayoutCompat llRecipeSubContainer;

  @NonNull
  public final NestedScrollView mainNestedScrollView;

  @NonNull
  public final RecycleViewVerticalLayoutBinding recycleViewVerticalLayoutInclude;

  @NonNull
  public final AppCompatTextView tvCookTime;

  @NonNull
  public final AppCompatTextView tvCookTimeLabel;

  @NonNull
  public final AppCompatTextView tvDetailDescription;

  @NonNull
  public final AppCompatTextView tvIngredients;

  @NonNull
  public final AppCompatTextView tvIngredientsLabel;

  @NonNull
  public final AppCompatTextView tvPrepTime;

  @NonNull
  public final AppCompatTextView tvPrepTimeLabel;

  @NonNull
  public final AppCompatTextView tvServings;

  @Bindable
  protected View.OnClickListener mOnClick;

  /**
   * Only the concrete subclass calls this, passing views it has already located; _localFieldCount
   * is the number of observable fields the base class tracks for it.
   */
  protected ActivityRecipeDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardMainRecipeRow, GlobalBasicErrorLayoutBinding globalBasicErrorLayoutInclude,
      GlobalProgressDialogBinding globalProgressDialogInclude,
      GlobalTabLayoutBinding globalTabLayoutInclude, HorizontalScrollView hsvIngredientsBoxes,
      IngredientsTabAddAllLayoutBinding ingredientsTabAddAllLayoutInclude,
      AppCompatImageView ivRecipeDetailImage, LinearLayout llCategoryTile,
      LinearLayoutCompat llRecipeSubContainer, NestedScrollView mainNestedScrollView,
      RecycleViewVerticalLayoutBinding recycleViewVerticalLayoutInclude,
      AppCompatTextView tvCookTime, AppCompatTextView tvCookTimeLabel,
      AppCompatTextView tvDetailDescription, AppCompatTextView tvIngredients,
      AppCompatTextView tvIngredientsLabel, AppCompatTextView tvPrepTime,
      AppCompatTextView tvPrepTimeLabel, AppCompatTextView tvServings) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardMainRecipeRow = cardMainRecipeRow;
    this.globalBasicErrorLayoutInclude = globalBasicErrorLayoutInclude;
    this.globalProgressDialogInclude = globalProgressDialogInclude;
    this.globalTabLayoutInclude = globalTabLayoutInclude;
    this.hsvIngredientsBoxes = hsvIngredientsBoxes;
    this.ingredientsTabAddAllLayoutInclude = ingredientsTabAddAllLayoutInclude;
    this.ivRecipeDetailImage = ivRecipeDetailImage;
    this.llCategoryTile = llCategoryTile;
    this.llRecipeSubContainer = llRecipeSubContainer;
    this.mainNestedScrollView = mainNestedScrollView;
    this.recycleViewVerticalLayoutInclude = recycleViewVerticalLayoutInclude;
    this.tvCookTime = tvCookTime;
    this.tvCookTimeLabel = tvCookTimeLabel;
    this.tvDetailDescription = tvDetailDescription;
    this.tvIngredients = tvIngredients;
    this.tvIngredientsLabel = tvIngredientsLabel;
    this.tvPrepTime = tvPrepTime;
    this.tvPrepTimeLabel = tvPrepTimeLabel;
    this.tvServings = tvServings;
  }

  /**
   * The implementation stores the listener in mOnClick and schedules a rebind, so the views pick
   * it up on the next binding pass rather than at once.
   */
  public abstract void setOnClick(@Nullable View.OnClickListener OnClick);

  @Nullable
  public View.OnClickListener getOnClick() {
    return mOnClick;
  }

  @NonNull
  public static ActivityRecipeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is not attached and no parent layout params apply;
    // uses the app-wide default binding component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityRecipeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot behave as in LayoutInflater.inflate; only the binding component is
    // filled in with the default.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRecipeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes which XML is inflated; component lets a caller supply a binding
    // component instead of the default one.
    return ViewDataBinding.<ActivityRecipeDetailBinding>inflateInternal(inflater, R.layout.activity_recipe_detail, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityRecipeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityRecipeDetailBinding>inflateInternal(inflater, R.layout.activity_recipe_detail, null, false, component);
  }

  public static ActivityRecipeDetailBinding bind(@NonNull View view) {
    // view must be the root of an inflated activity_recipe_detail layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRecipeDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind returns ViewDataBinding, hence the cast to this class.
    return (ActivityRecipeDetailBinding)bind(component, view, R.layout.activity_recipe_detail);
  }
}
