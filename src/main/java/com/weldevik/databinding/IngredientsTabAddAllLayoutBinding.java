/*
 * Exposes the views of ingredients_tab_add_all_layout, a LinearLayoutCompat and an
 * AppCompatTextView, together with a bindable click listener. The subclass's setOnClick stores the
 * listener in mOnClick, and getOnClick reads it back; the subclass also decides which view
 * forwards clicks to it. Inflation and binding use an overload chain: component-less overloads add
 * DataBindingUtil's default component and forward to the Object-typed overloads that call
 * ViewDataBinding with this layout's id.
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

public abstract class IngredientsTabAddAllLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayoutCompat llIngredientsAddAll;

  @NonNull
  public final AppCompatTextView tvAddAll;

  @Bindable
  protected View.OnClickListener mOnClick;

  protected IngredientsTabAddAllLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayoutCompat llIngredientsAddAll, AppCompatTextView tvAddAll) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llIngredientsAddAll = llIngredientsAddAll;
    this.tvAddAll = tvAddAll;
  }

  /**
   * Abstract because the subclass must both store the listener and schedule a rebind; null is
   * accepted, and the subclass's click callback then does nothing.
   */
  public abstract void setOnClick(@Nullable View.OnClickListener onClick);

  @Nullable
  public View.OnClickListener getOnClick() {
    // Returns whatever was last passed to setOnClick, or null if it was never called.
    return mOnClick;
  }

  @NonNull
  public static IngredientsTabAddAllLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated row to root; false uses root only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static IngredientsTabAddAllLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.ingredients_tab_add_all_layout with the given component and casts the
    // resulting binding to this type.
    return (IngredientsTabAddAllLayoutBinding)ViewDataBinding.<IngredientsTabAddAllLayoutBinding>inflateInternal(inflater, R.layout.ingredients_tab_add_all_layout, root, attachToRoot, component);
  }

  @NonNull
  public static IngredientsTabAddAllLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static IngredientsTabAddAllLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root gets no layout parameters until it is added to a
    // container.
    return (IngredientsTabAddAllLayoutBinding)ViewDataBinding.<IngredientsTabAddAllLayoutBinding>inflateInternal(inflater, R.layout.ingredients_tab_add_all_layout, null, false, component);
  }

  public static IngredientsTabAddAllLayoutBinding bind(@NonNull View view) {
    // Binds a view tree that was already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static IngredientsTabAddAllLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds the existing view as ingredients_tab_add_all_layout through ViewDataBinding and casts
    // the result to this type.
    return (IngredientsTabAddAllLayoutBinding)bind(component, view, R.layout.ingredients_tab_add_all_layout);
  }
}
