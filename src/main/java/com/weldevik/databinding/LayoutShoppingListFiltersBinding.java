/*
 * Exposes five views of the shopping list filters layout and three bindable values: a click
 * listener, a completed count and a filter text. Each value lives in a protected field that its
 * getter reads and an abstract setter, left to a subclass, writes. Static inflate and bind
 * factories create or attach the binding for layout_shopping_list_filters. Overloads without a
 * component use DataBindingUtil's default and call the deprecated Object-typed form, which alone
 * calls ViewDataBinding.
 */
package com.weldevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weldevik.R;

@SuppressWarnings("unchecked")
public abstract class LayoutShoppingListFiltersBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayoutCompat llShoppingListFilter;

  @NonNull
  public final LinearLayoutCompat llShoppingListFilterCompleted;

  @NonNull
  public final AppCompatTextView tvShoppingListFilter;

  @NonNull
  public final AppCompatTextView tvShoppingListFilterCompletedCount;

  @NonNull
  public final AppCompatTextView tvShoppingListFilterPrefix;

  /**
   * The bindable fields are protected so the subclass that implements the setters can assign them;
   * they start as null.
   */
  @Bindable
  protected View.OnClickListener mOnClick;

  /**
   * A boxed Integer rather than an int, so an unset count is null instead of 0.
   */
  @Bindable
  protected Integer mCompletedCount;

  @Bindable
  protected String mFilterText;

  /**
   * Stores the views that a subclass resolved; the field count goes unchanged to ViewDataBinding.
   */
  protected LayoutShoppingListFiltersBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayoutCompat llShoppingListFilter,
      LinearLayoutCompat llShoppingListFilterCompleted, AppCompatTextView tvShoppingListFilter,
      AppCompatTextView tvShoppingListFilterCompletedCount,
      AppCompatTextView tvShoppingListFilterPrefix) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llShoppingListFilter = llShoppingListFilter;
    this.llShoppingListFilterCompleted = llShoppingListFilterCompleted;
    this.tvShoppingListFilter = tvShoppingListFilter;
    this.tvShoppingListFilterCompletedCount = tvShoppingListFilterCompletedCount;
    this.tvShoppingListFilterPrefix = tvShoppingListFilterPrefix;
  }

  /**
   * Abstract: setting a value also has to update the binding's dirty state, which only the
   * concrete class holds.
   */
  public abstract void setOnClick(@Nullable View.OnClickListener OnClick);

  @Nullable
  public View.OnClickListener getOnClick() {
    return mOnClick;
  }

  public abstract void setCompletedCount(@Nullable Integer CompletedCount);

  @Nullable
  public Integer getCompletedCount() {
    // Returns null until a count has been set; callers that unbox it must handle that case.
    return mCompletedCount;
  }

  /**
   * Same pattern as the count: the value is stored by the subclass and read back through the
   * getter.
   */
  public abstract void setFilterText(@Nullable String FilterText);

  @Nullable
  public String getFilterText() {
    // Returns the last text set, or null.
    return mFilterText;
  }

  @NonNull
  public static LayoutShoppingListFiltersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; with attachToRoot false, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.layout_shopping_list_filters, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static LayoutShoppingListFiltersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Fixes the layout to layout_shopping_list_filters and returns its binding as this type.
    return ViewDataBinding.<LayoutShoppingListFiltersBinding>inflateInternal(inflater, R.layout.layout_shopping_list_filters, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutShoppingListFiltersBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to a null root and attachToRoot false, so the caller attaches the returned root
    // view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.layout_shopping_list_filters, null, false, component)
   */
  @NonNull
  @Deprecated
  public static LayoutShoppingListFiltersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutShoppingListFiltersBinding>inflateInternal(inflater, R.layout.layout_shopping_list_filters, null, false, component);
  }

  /**
   * For views already inflated from layout_shopping_list_filters; the result is cast to this type.
   */
  public static LayoutShoppingListFiltersBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static LayoutShoppingListFiltersBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Goes to the protected ViewDataBinding bind, which takes the component first.
    return (LayoutShoppingListFiltersBinding)bind(component, view, R.layout.layout_shopping_list_filters);
  }
}
