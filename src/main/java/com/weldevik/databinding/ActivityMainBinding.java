/*
 * Typed handle over the activity_main layout. The layout's drawer, navigation view, navigation
 * list and several included header, footer and app-bar layouts are kept as final public fields.
 * Some of those fields are plain views and some are nested bindings. The static inflate and bind
 * methods create or attach an instance through ViewDataBinding with R.layout.activity_main. The
 * single bindable variable, onClick, is stored in mOnClick. It is written only through the
 * abstract setOnClick and read back by getOnClick.
 */
package com.weldevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.weldevik.R;

public abstract class ActivityMainBinding extends ViewDataBinding {
  /**
   * Nested binding of the app bar include; its toolbar and content views are reached through it,
   * not through this class.
   */
  @NonNull
  public final AppBarMainBinding appBarMainInclude;

  @NonNull
  public final DrawerLayout dlMain;

  @NonNull
  public final AppCompatImageView ivMainNavigationBg;

  @NonNull
  public final RelativeLayout llMainNavigation;

  /**
   * llNavHeader and llOldNavHeaderMenu are separate include bindings of two different header
   * layouts, both held at once.
   */
  @NonNull
  public final NewLayoutNavigationHeaderBinding llNavHeader;

  @NonNull
  public final LinearLayout llNavHeaderBox;

  @NonNull
  public final LayoutNavigationFooterBinding llNavigationFooter;

  @NonNull
  public final LayoutNavigationHeaderBinding llOldNavHeaderMenu;

  @NonNull
  public final NavigationView nvMain;

  @NonNull
  public final RecyclerView rvMainNavigation;

  /**
   * Last listener passed to setOnClick; it stays null until one is set.
   */
  @Bindable
  protected View.OnClickListener mOnClick;

  /**
   * Parameters arrive already resolved from the layout; the constructor only stores them after
   * ViewDataBinding has been set up.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarMainBinding appBarMainInclude, DrawerLayout dlMain,
      AppCompatImageView ivMainNavigationBg, RelativeLayout llMainNavigation,
      NewLayoutNavigationHeaderBinding llNavHeader, LinearLayout llNavHeaderBox,
      LayoutNavigationFooterBinding llNavigationFooter,
      LayoutNavigationHeaderBinding llOldNavHeaderMenu, NavigationView nvMain,
      RecyclerView rvMainNavigation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarMainInclude = appBarMainInclude;
    this.dlMain = dlMain;
    this.ivMainNavigationBg = ivMainNavigationBg;
    this.llMainNavigation = llMainNavigation;
    this.llNavHeader = llNavHeader;
    this.llNavHeaderBox = llNavHeaderBox;
    this.llNavigationFooter = llNavigationFooter;
    this.llOldNavHeaderMenu = llOldNavHeaderMenu;
    this.nvMain = nvMain;
    this.rvMainNavigation = rvMainNavigation;
  }

  /**
   * Null is accepted; the implementation decides when the views pick the listener up.
   */
  public abstract void setOnClick(@Nullable View.OnClickListener onClick);

  @Nullable
  public View.OnClickListener getOnClick() {
    return mOnClick;
  }

  /**
   * Resolves to the four-argument overload with the default component from DataBindingUtil.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates R.layout.activity_main through inflateInternal. With attachToRoot false, root only
   * supplies layout parameters.
   */
  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and does not attach, leaving the caller to place the root view.
   */
  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Attaches to an already inflated activity_main view; the result is cast to this type.
   */
  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}
