/*
 * Declares the typed view references for the chart_view_card_layout data-binding layout: a card
 * with a popular-times spinner, a content area, a ViewPager and a TabLayout. The class is
 * abstract, and the concrete Impl subclass fills the fields through the protected constructor.
 * Every static inflate and bind overload delegates to ViewDataBinding's inflateInternal or bind
 * with this layout's resource id. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(), so the deprecated variants only matter when a specific
 * component must resolve binding adapters.
 */
package com.weldevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.weldevik.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;

public abstract class ChartViewCardLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout chartViewCardContentLayout;

  @NonNull
  public final TabLayout chartViewCardTabLayout;

  @NonNull
  public final ViewPager chartViewCardViewPager;

  @NonNull
  public final FrameLayout llMainChartContainer;

  @NonNull
  public final LinearLayout llPopularTimes;

  @NonNull
  public final MaterialCardView mcvPopularCard;

  @NonNull
  public final Spinner spPopularTime;

  /**
   * _localFieldCount is the number of observable fields the subclass watches. The shown Impl
   * passes 0 because it watches none.
   */
  protected ChartViewCardLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout chartViewCardContentLayout, TabLayout chartViewCardTabLayout,
      ViewPager chartViewCardViewPager, FrameLayout llMainChartContainer,
      LinearLayout llPopularTimes, MaterialCardView mcvPopularCard, Spinner spPopularTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chartViewCardContentLayout = chartViewCardContentLayout;
    this.chartViewCardTabLayout = chartViewCardTabLayout;
    this.chartViewCardViewPager = chartViewCardViewPager;
    this.llMainChartContainer = llMainChartContainer;
    this.llPopularTimes = llPopularTimes;
    this.mcvPopularCard = mcvPopularCard;
    this.spPopularTime = spPopularTime;
  }

  @NonNull
  public static ChartViewCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the default component, which stays null unless one was set through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Component is used by the
   * DataBindingUtil to resolve the BindingAdapters.
   * @Deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static ChartViewCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates the layout, attaches it to parent only when asked, and returns its
    // binding. The generic cast relies on this layout id mapping to this binding type.
    return ViewDataBinding.<ChartViewCardLayoutBinding>inflateInternal(inflater, R.layout.chart_view_card_layout, parent, attachToParent, component);
  }

  @NonNull
  public static ChartViewCardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same default-component path as the three-argument overload, but with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Component is used by the
   * DataBindingUtil to resolve the BindingAdapters.
   * @Deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static ChartViewCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attach, root layout params from the layout file are not applied
    // until the view is added somewhere.
    return ViewDataBinding.<ChartViewCardLayoutBinding>inflateInternal(inflater, R.layout.chart_view_card_layout, null, false, component);
  }

  @NonNull
  public static ChartViewCardLayoutBinding bind(@NonNull View view) {
    // Binds an already inflated view of this layout using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Component is used by the
   * DataBindingUtil to resolve the BindingAdapters.
   * @Deprecated use {@link #bind(android.view.View)}
   */
  @Deprecated
  public static ChartViewCardLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding registered for this layout id on the given view, cast to this type.
    return (ChartViewCardLayoutBinding)bind(component, view, R.layout.chart_view_card_layout);
  }
}
