/*
 * Exposes the 23 views of store_card_new_detail_layout as non-null final fields. They include text
 * and image views, a MapView, a Spinner, a ViewPager with a TabLayout, a loading indicator and
 * several layout containers. It declares no bindable variables, so any listener, adapter or map
 * setup is applied directly to these fields. Static factories inflate the layout or wrap an
 * existing view, all ending in ViewDataBinding.inflateInternal or bind with
 * R.layout.store_card_new_detail_layout. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.weldevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.weldevik.R;
import com.google.android.gms.maps.MapView;
import com.google.android.material.tabs.TabLayout;
import com.wang.avi.AVLoadingIndicatorView;

/**
 * Abstract; instances come from the inflate and bind factories.
 */
public abstract class StoreCardNewDetailLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout chartViewCardContentLayout;

  @NonNull
  public final TabLayout chartViewCardTabLayout;

  /**
   * Nothing here links this pager to chartViewCardTabLayout. TabLayout.setupWithViewPager is the
   * library call that connects the two.
   */
  @NonNull
  public final ViewPager chartViewCardViewPager;

  @NonNull
  public final AVLoadingIndicatorView coreProgressBar;

  /**
   * Typed as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View hrLinePhone;

  @NonNull
  public final AppCompatImageView ivClock;

  @NonNull
  public final AppCompatImageView ivPhone;

  @NonNull
  public final LinearLayout llDirection;

  @NonNull
  public final LinearLayout llMainChartContainer;

  @NonNull
  public final LinearLayout llPhoneLayout;

  @NonNull
  public final LinearLayout llPopularTimes;

  @NonNull
  public final LinearLayout llReturnHomeStore;

  /**
   * Typed RelativeLayout, unlike the other ll fields, which are LinearLayout.
   */
  @NonNull
  public final RelativeLayout llStoreDetailChangeStore;

  @NonNull
  public final LinearLayout llStoreDetailDone;

  @NonNull
  public final LinearLayout llStoreHoursMainLayout;

  /**
   * Root view of the layout; the implementation fills it from slot 0 of its bindings array.
   */
  @NonNull
  public final RelativeLayout rlStoreDialogMain;

  /**
   * No adapter is set here, and a Spinner without an adapter shows no choices.
   */
  @NonNull
  public final Spinner spPopularTime;

  @NonNull
  public final AppCompatTextView storeDetailsCardName;

  /**
   * A MapView draws nothing until its owner forwards lifecycle calls such as onCreate and onResume
   * to it, and this class forwards none.
   */
  @NonNull
  public final MapView storeDetailsDialogStoreMap;

  @NonNull
  public final AppCompatTextView tvChangeStoreLabel;

  @NonNull
  public final AppCompatTextView tvReturnHomeStoreLabel;

  @NonNull
  public final AppCompatTextView tvStoreHours;

  @NonNull
  public final AppCompatTextView tvStorePhone;

  /**
   * Parameters follow alphabetical field order. Many share a type, such as ten LinearLayout
   * arguments, so passing two of them in swapped positions would still compile and silently assign
   * the wrong views.
   */
  protected StoreCardNewDetailLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout chartViewCardContentLayout, TabLayout chartViewCardTabLayout,
      ViewPager chartViewCardViewPager, AVLoadingIndicatorView coreProgressBar, View hrLinePhone,
      AppCompatImageView ivClock, AppCompatImageView ivPhone, LinearLayout llDirection,
      LinearLayout llMainChartContainer, LinearLayout llPhoneLayout, LinearLayout llPopularTimes,
      LinearLayout llReturnHomeStore, RelativeLayout llStoreDetailChangeStore,
      LinearLayout llStoreDetailDone, LinearLayout llStoreHoursMainLayout,
      RelativeLayout rlStoreDialogMain, Spinner spPopularTime, AppCompatTextView storeDetailsCardName,
      MapView storeDetailsDialogStoreMap, AppCompatTextView tvChangeStoreLabel,
      AppCompatTextView tvReturnHomeStoreLabel, AppCompatTextView tvStoreHours,
      AppCompatTextView tvStorePhone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chartViewCardContentLayout = chartViewCardContentLayout;
    this.chartViewCardTabLayout = chartViewCardTabLayout;
    this.chartViewCardViewPager = chartViewCardViewPager;
    this.coreProgressBar = coreProgressBar;
    this.hrLinePhone = hrLinePhone;
    this.ivClock = ivClock;
    this.ivPhone = ivPhone;
    this.llDirection = llDirection;
    this.llMainChartContainer = llMainChartContainer;
    this.llPhoneLayout = llPhoneLayout;
    this.llPopularTimes = llPopularTimes;
    this.llReturnHomeStore = llReturnHomeStore;
    this.llStoreDetailChangeStore = llStoreDetailChangeStore;
    this.llStoreDetailDone = llStoreDetailDone;
    this.llStoreHoursMainLayout = llStoreHoursMainLayout;
    this.rlStoreDialogMain = rlStoreDialogMain;
    this.spPopularTime = spPopularTime;
    this.storeDetailsCardName = storeDetailsCardName;
    this.storeDetailsDialogStoreMap = storeDetailsDialogStoreMap;
    this.tvChangeStoreLabel = tvChangeStoreLabel;
    this.tvReturnHomeStoreLabel = tvReturnHomeStoreLabel;
    this.tvStoreHours = tvStoreHours;
    this.tvStorePhone = tvStorePhone;
  }

  /**
   * With attachToRoot true the inflated tree is added to root. With false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static StoreCardNewDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StoreCardNewDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<StoreCardNewDetailLayoutBinding>inflateInternal(inflater, R.layout.store_card_new_detail_layout, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so nothing is attached and no parent layout parameters apply.
   */
  @NonNull
  public static StoreCardNewDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StoreCardNewDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<StoreCardNewDetailLayoutBinding>inflateInternal(inflater, R.layout.store_card_new_detail_layout, null, false, component);
  }

  /**
   * Wraps views that already exist instead of inflating new ones.
   */
  @NonNull
  public static StoreCardNewDetailLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StoreCardNewDetailLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the binding found for this layout id being this class, so the view should
    // come from store_card_new_detail_layout.
    return (StoreCardNewDetailLayoutBinding)bind(component, view, R.layout.store_card_new_detail_layout);
  }
}
