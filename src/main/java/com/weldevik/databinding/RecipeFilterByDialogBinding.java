/*
 * Exposes the twenty-five views of the recipe_filter_by_dialog layout as final public fields and
 * provides the static inflate and bind entry points for it. The fields include calorie and
 * ingredient MultiSlider range sliders with min and max labels, HhMin, HhMax, MmMin and MmMax edit
 * fields for prep and cook time, and the dismiss, clear-all and apply controls. Every inflate
 * overload reaches ViewDataBinding.inflateInternal with this layout id, and every bind overload
 * reaches ViewDataBinding.bind. Where no binding component is passed, the default one is used. The
 * root ScrollView is not among the fields.
 */
package com.weldevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weldevik.R;

import io.apptik.widget.MultiSlider;

public abstract class RecipeFilterByDialogBinding extends ViewDataBinding {
  /**
   * There are eight edit fields, named by time kind (Cook or Prep), Hh or Mm part, and Min or Max
   * bound; each is an AppCompatEditText fixed at construction.
   */
  @NonNull
  public final AppCompatEditText etCookTimeHhMax;

  @NonNull
  public final AppCompatEditText etCookTimeHhMin;

  @NonNull
  public final AppCompatEditText etCookTimeMmMax;

  @NonNull
  public final AppCompatEditText etCookTimeMmMin;

  @NonNull
  public final AppCompatEditText etPrepTimeHhMax;

  @NonNull
  public final AppCompatEditText etPrepTimeHhMin;

  @NonNull
  public final AppCompatEditText etPrepTimeMmMax;

  @NonNull
  public final AppCompatEditText etPrepTimeMmMin;

  /**
   * Six LinearLayout fields: the apply, clear-all and dismiss controls, plus the content, calories
   * and ingredients groups.
   */
  @NonNull
  public final LinearLayout llApplyFilters;

  @NonNull
  public final LinearLayout llCalories;

  @NonNull
  public final LinearLayout llClearAllFilters;

  @NonNull
  public final LinearLayout llDismissBtn;

  @NonNull
  public final LinearLayout llFilterContent;

  @NonNull
  public final LinearLayout llIngredients;

  /**
   * Range sliders from the io.apptik MultiSlider library, one for calories and one for
   * ingredients; their min and max labels are separate text view fields.
   */
  @NonNull
  public final MultiSlider msCaloriesRangeSlider;

  @NonNull
  public final MultiSlider msIngredientsRangeSlider;

  /**
   * RelativeLayout groups for cook and prep time, each paired with a plain View field
   * (viewLineCookTime, viewLinePrepTime).
   */
  @NonNull
  public final RelativeLayout rlCookTime;

  @NonNull
  public final RelativeLayout rlPrepTime;

  @NonNull
  public final AppCompatTextView tvApplyFilter;

  @NonNull
  public final AppCompatTextView tvCaloriesMax;

  @NonNull
  public final AppCompatTextView tvCaloriesMin;

  @NonNull
  public final AppCompatTextView tvIngredientsMax;

  @NonNull
  public final AppCompatTextView tvIngredientsMin;

  @NonNull
  public final View viewLineCookTime;

  @NonNull
  public final View viewLinePrepTime;

  /**
   * Parameters are in alphabetical order of field name, and the implementation's super call uses
   * the same order. Swapping two parameters of the same type would still compile but attach the
   * wrong view to a field.
   */
  protected RecipeFilterByDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatEditText etCookTimeHhMax, AppCompatEditText etCookTimeHhMin,
      AppCompatEditText etCookTimeMmMax, AppCompatEditText etCookTimeMmMin,
      AppCompatEditText etPrepTimeHhMax, AppCompatEditText etPrepTimeHhMin,
      AppCompatEditText etPrepTimeMmMax, AppCompatEditText etPrepTimeMmMin,
      LinearLayout llApplyFilters, LinearLayout llCalories, LinearLayout llClearAllFilters,
      LinearLayout llDismissBtn, LinearLayout llFilterContent, LinearLayout llIngredients,
      MultiSlider msCaloriesRangeSlider, MultiSlider msIngredientsRangeSlider,
      RelativeLayout rlCookTime, RelativeLayout rlPrepTime, AppCompatTextView tvApplyFilter,
      AppCompatTextView tvCaloriesMax, AppCompatTextView tvCaloriesMin,
      AppCompatTextView tvIngredientsMax, AppCompatTextView tvIngredientsMin, View viewLineCookTime,
      View viewLinePrepTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etCookTimeHhMax = etCookTimeHhMax;
    this.etCookTimeHhMin = etCookTimeHhMin;
    this.etCookTimeMmMax = etCookTimeMmMax;
    this.etCookTimeMmMin = etCookTimeMmMin;
    this.etPrepTimeHhMax = etPrepTimeHhMax;
    this.etPrepTimeHhMin = etPrepTimeHhMin;
    this.etPrepTimeMmMax = etPrepTimeMmMax;
    this.etPrepTimeMmMin = etPrepTimeMmMin;
    this.llApplyFilters = llApplyFilters;
    this.llCalories = llCalories;
    this.llClearAllFilters = llClearAllFilters;
    this.llDismissBtn = llDismissBtn;
    this.llFilterContent = llFilterContent;
    this.llIngredients = llIngredients;
    this.msCaloriesRangeSlider = msCaloriesRangeSlider;
    this.msIngredientsRangeSlider = msIngredientsRangeSlider;
    this.rlCookTime = rlCookTime;
    this.rlPrepTime = rlPrepTime;
    this.tvApplyFilter = tvApplyFilter;
    this.tvCaloriesMax = tvCaloriesMax;
    this.tvCaloriesMin = tvCaloriesMin;
    this.tvIngredientsMax = tvIngredientsMax;
    this.tvIngredientsMin = tvIngredientsMin;
    this.viewLineCookTime = viewLineCookTime;
    this.viewLinePrepTime = viewLinePrepTime;
  }

  @NonNull
  public static RecipeFilterByDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default binding component and forwards to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate
   */
  @NonNull
  @Deprecated
  public static RecipeFilterByDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates recipe_filter_by_dialog and returns its binding; with attachToRoot
    // true and a non-null root, the inflated view is also added to root.
    return ViewDataBinding.<RecipeFilterByDialogBinding>inflateInternal(inflater, R.layout.recipe_filter_by_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static RecipeFilterByDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and attachToRoot false, so the caller must place the returned
    // root itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate
   */
  @NonNull
  @Deprecated
  public static RecipeFilterByDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RecipeFilterByDialogBinding>inflateInternal(inflater, R.layout.recipe_filter_by_dialog, null, false, component);
  }

  public static RecipeFilterByDialogBinding bind(@NonNull View view) {
    // Adds the default binding component and forwards to the two-argument bind.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind
   */
  @Deprecated
  public static RecipeFilterByDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if view is the root of a recipe_filter_by_dialog inflation.
    return (RecipeFilterByDialogBinding)bind(component, view, R.layout.recipe_filter_by_dialog);
  }
}
