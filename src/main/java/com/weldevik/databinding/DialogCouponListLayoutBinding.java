/*
 * Typed handle over the dialog_coupon_list_layout layout. It keeps the search view, the tab and
 * sort bars, the view pager, the category strip and two include bindings as final public fields.
 * Two bindable variables, loaderOn and onClick, are stored in protected fields and written only
 * through abstract setters. DialogCouponListLayoutBindingImpl implements those setters: it
 * forwards loaderOn to the progressBarContainer include and routes clicks on the close icon and
 * the tab-list fab to onClick. The static inflate and bind methods create or attach an instance
 * with R.layout.dialog_coupon_list_layout.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.weldevik.R;
import com.weldevik.ui.WeldevikSearchView;

public abstract class DialogCouponListLayoutBinding extends ViewDataBinding {
  /**
   * Click target wired by the implementation to the shared onClick listener.
   */
  @NonNull
  public final AppCompatImageView couponListDialogClose;

  @NonNull
  public final WeldevikSearchView couponListViewSearchView;

  /**
   * Nested binding of the error include; the caller shows or hides it through its own views.
   */
  @NonNull
  public final GlobalBasicErrorLayoutBinding globalBasicErrorLayoutInclude;

  @NonNull
  public final HorizontalScrollView hsvCategoryContainer;

  /**
   * The second view wired to onClick; a listener can tell the two apart by the View it receives.
   */
  @NonNull
  public final AppCompatImageView ivTabCardListFab;

  @NonNull
  public final LinearLayout llCategoryTile;

  @NonNull
  public final LinearLayoutCompat llTabsContainer;

  /**
   * Nested progress binding; in the implementation it receives loaderOn on each rebind that
   * touches that variable.
   */
  @NonNull
  public final GlobalProgressDialogBinding progressBarContainer;

  @NonNull
  public final TabLayout tlTabCardList;

  @NonNull
  public final TabLayout tlTabCardSort;

  @NonNull
  public final ViewPager vpTabCardList;

  /**
   * Read by executeBindings in the implementation and pushed into progressBarContainer; null until
   * set.
   */
  @Bindable
  protected Boolean mLoaderOn;

  /**
   * Read at click time by the implementation's callback, so replacing it needs no listener
   * reinstall.
   */
  @Bindable
  protected View.OnClickListener mOnClick;

  /**
   * The views arrive already resolved from the binding slots; the implementation passes 3 as
   * _localFieldCount, one slot for each observed child binding.
   */
  protected DialogCouponListLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView couponListDialogClose,
      WeldevikSearchView couponListViewSearchView,
      GlobalBasicErrorLayoutBinding globalBasicErrorLayoutInclude,
      HorizontalScrollView hsvCategoryContainer, AppCompatImageView ivTabCardListFab,
      LinearLayout llCategoryTile, LinearLayoutCompat llTabsContainer,
      GlobalProgressDialogBinding progressBarContainer, TabLayout tlTabCardList,
      TabLayout tlTabCardSort, ViewPager vpTabCardList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.couponListDialogClose = couponListDialogClose;
    this.couponListViewSearchView = couponListViewSearchView;
    this.globalBasicErrorLayoutInclude = globalBasicErrorLayoutInclude;
    this.hsvCategoryContainer = hsvCategoryContainer;
    this.ivTabCardListFab = ivTabCardListFab;
    this.llCategoryTile = llCategoryTile;
    this.llTabsContainer = llTabsContainer;
    this.progressBarContainer = progressBarContainer;
    this.tlTabCardList = tlTabCardList;
    this.tlTabCardSort = tlTabCardSort;
    this.vpTabCardList = vpTabCardList;
  }

  public abstract void setLoaderOn(@Nullable Boolean loaderOn);

  @Nullable
  public Boolean getLoaderOn() {
    return mLoaderOn;
  }

  /**
   * Null clears the listener; clicks then do nothing in the implementation.
   */
  public abstract void setOnClick(@Nullable View.OnClickListener onClick);

  @Nullable
  public View.OnClickListener getOnClick() {
    return mOnClick;
  }

  @NonNull
  public static DialogCouponListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Shared target of the other inflate overloads; inflates R.layout.dialog_coupon_list_layout
   * through inflateInternal.
   */
  @NonNull
  @Deprecated
  public static DialogCouponListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogCouponListLayoutBinding>inflateInternal(inflater, R.layout.dialog_coupon_list_layout, root, attachToRoot, component);
  }

  @NonNull
  public static DialogCouponListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates without a parent, as is usual for dialog content whose window supplies the layout
   * parameters.
   */
  @NonNull
  @Deprecated
  public static DialogCouponListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogCouponListLayoutBinding>inflateInternal(inflater, R.layout.dialog_coupon_list_layout, null, false, component);
  }

  @NonNull
  public static DialogCouponListLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Attaches to an already inflated dialog_coupon_list_layout view and casts the result to this
   * type.
   */
  @Deprecated
  public static DialogCouponListLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (DialogCouponListLayoutBinding)bind(component, view, R.layout.dialog_coupon_list_layout);
  }
}
