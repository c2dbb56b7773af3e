/*
 * Exposes the activity_tab_based_product_cards layout as three included bindings (an error layout,
 * a progress layout and a tab card list) together with three bindable variables: a loader flag, a
 * title and a click listener. Each variable has a concrete getter that reads its protected field
 * and an abstract setter left to the implementing subclass. The static inflate and bind methods
 * create or attach that subclass through ViewDataBinding, with the default binding component
 * unless one is given.
 */
package com.weldevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weldevik.R;

public abstract class ActivityTabBasedProductCardsBinding extends ViewDataBinding {
  @NonNull
  public final GlobalBasicErrorLayoutBinding errorContainer;

  @NonNull
  public final GlobalProgressDialogBinding progressBarContainer;

  @NonNull
  public final FragmentTabCardListBinding viewTabCardList;

  /**
   * Boolean rather than boolean, so the value stays null until a setter runs.
   */
  @Bindable
  protected Boolean mLoaderOn;

  @Bindable
  protected String mTitle;

  @Bindable
  protected View.OnClickListener mOnClick;

  /**
   * Each argument is an included layout's binding, not a plain view; the concrete subclass
   * supplies all three.
   */
  protected ActivityTabBasedProductCardsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, GlobalBasicErrorLayoutBinding errorContainer,
      GlobalProgressDialogBinding progressBarContainer,
      FragmentTabCardListBinding viewTabCardList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.errorContainer = errorContainer;
    this.progressBarContainer = progressBarContainer;
    this.viewTabCardList = viewTabCardList;
  }

  /**
   * Abstract here; the subclass decides how a new value reaches the views.
   */
  public abstract void setLoaderOn(@Nullable Boolean loaderOn);

  @Nullable
  public Boolean getLoaderOn() {
    return mLoaderOn;
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  public abstract void setOnClick(@Nullable View.OnClickListener OnClick);

  @Nullable
  public View.OnClickListener getOnClick() {
    return mOnClick;
  }

  @NonNull
  public static ActivityTabBasedProductCardsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and with the default binding component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityTabBasedProductCardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTabBasedProductCardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes which XML is inflated; component replaces the default binding component.
    return ViewDataBinding.<ActivityTabBasedProductCardsBinding>inflateInternal(inflater, R.layout.activity_tab_based_product_cards, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityTabBasedProductCardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityTabBasedProductCardsBinding>inflateInternal(inflater, R.layout.activity_tab_based_product_cards, null, false, component);
  }

  public static ActivityTabBasedProductCardsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTabBasedProductCardsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view must be the root of this layout; the base bind returns ViewDataBinding, hence the cast.
    return (ActivityTabBasedProductCardsBinding)bind(component, view, R.layout.activity_tab_based_product_cards);
  }
}
