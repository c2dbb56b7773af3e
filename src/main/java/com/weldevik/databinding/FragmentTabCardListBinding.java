/*
 * Typed access to the tab card list fragment layout: a ViewPager with two TabLayouts, a category
 * spinner inside a horizontal scroller, a floating image in a frame, and three included layouts
 * for search, progress and error. It also declares two bindable variables, a loader flag and a
 * click listener. Their setters are abstract, so the concrete binding decides how each value
 * reaches the views, while the getters simply return the last stored value. The static inflate and
 * bind overloads route to ViewDataBinding with the fragment_tab_card_list resource, supplying
 * DataBindingUtil's default component where none is given.
 */
package com.weldevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.weldevik.R;
import com.google.android.material.tabs.TabLayout;

public abstract class FragmentTabCardListBinding extends ViewDataBinding {
  /**
   * errorContainer and progressBarContainer are bindings of included layouts, so their inner views
   * are reached through these objects rather than looked up directly.
   */
  @NonNull
  public final GlobalBasicErrorLayoutBinding errorContainer;

  @NonNull
  public final FrameLayout frameBtnFloating;

  @NonNull
  public final HorizontalScrollView hsvCategoryContainer;

  @NonNull
  public final AppCompatImageView ivTabCardListFab;

  @NonNull
  public final LinearLayout llCategoryTile;

  @NonNull
  public final LinearLayoutCompat llTabsContainer;

  @NonNull
  public final GlobalProgressDialogBinding progressBarContainer;

  @NonNull
  public final LocalSearchViewBinding searchTlTabCardList;

  @NonNull
  public final Spinner spSpecialsCategory;

  @NonNull
  public final TabLayout tlTabCardList;

  @NonNull
  public final TabLayout tlTabCardSort;

  @NonNull
  public final ViewPager vpTabCardList;

  /**
   * A boxed Boolean, so besides true and false it can be null, which it stays until setLoaderOn
   * runs.
   */
  @Bindable
  protected Boolean mLoaderOn;

  /**
   * Holds the listener given to setOnClick, and is null until then.
   */
  @Bindable
  protected View.OnClickListener mOnClick;

  /**
   * Twelve views or include bindings arrive already located by the subclass and are stored in
   * final fields; neither bindable variable is set here.
   */
  protected FragmentTabCardListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      GlobalBasicErrorLayoutBinding errorContainer, FrameLayout frameBtnFloating,
      HorizontalScrollView hsvCategoryContainer, AppCompatImageView ivTabCardListFab,
      LinearLayout llCategoryTile, LinearLayoutCompat llTabsContainer,
      GlobalProgressDialogBinding progressBarContainer,
      LocalSearchViewBinding searchTlTabCardList, Spinner spSpecialsCategory, TabLayout tlTabCardList,
      TabLayout tlTabCardSort, ViewPager vpTabCardList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.errorContainer = errorContainer;
    this.frameBtnFloating = frameBtnFloating;
    this.hsvCategoryContainer = hsvCategoryContainer;
    this.ivTabCardListFab = ivTabCardListFab;
    this.llCategoryTile = llCategoryTile;
    this.llTabsContainer = llTabsContainer;
    this.progressBarContainer = progressBarContainer;
    this.searchTlTabCardList = searchTlTabCardList;
    this.spSpecialsCategory = spSpecialsCategory;
    this.tlTabCardList = tlTabCardList;
    this.tlTabCardSort = tlTabCardSort;
    this.vpTabCardList = vpTabCardList;
  }

  @Nullable
  public Boolean getLoaderOn() {
    // Returns the stored field directly, so reading it starts no binding pass.
    return mLoaderOn;
  }

  /**
   * Because this is abstract, the concrete binding decides how the value is stored and when the
   * views react; getLoaderOn reads mLoaderOn.
   */
  public abstract void setLoaderOn(@Nullable Boolean loaderOn);

  @Nullable
  public View.OnClickListener getOnClick() {
    return mOnClick;
  }

  public abstract void setOnClick(@Nullable View.OnClickListener onClick);

  @NonNull
  public static FragmentTabCardListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentTabCardListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTabCardListBinding>inflateInternal(inflater, R.layout.fragment_tab_card_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTabCardListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentTabCardListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attach, the caller adds the returned root view to a container
    // itself.
    return ViewDataBinding.<FragmentTabCardListBinding>inflateInternal(inflater, R.layout.fragment_tab_card_list, null, false, component);
  }

  public static FragmentTabCardListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentTabCardListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from fragment_tab_card_list.
    return (FragmentTabCardListBinding)bind(component, view, R.layout.fragment_tab_card_list);
  }
}
