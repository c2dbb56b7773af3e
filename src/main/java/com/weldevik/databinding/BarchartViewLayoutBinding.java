/*
 * Abstract data binding for barchart_view_layout that exposes the bar chart, the FrameLayout root
 * and the binding of an included progress dialog layout as public final fields. Every inflate and
 * bind overload resolves to ViewDataBinding.inflateInternal or ViewDataBinding.bind with this
 * layout's id. Overloads without a component pass DataBindingUtil.getDefaultComponent(), and the
 * result is cast to this type. A subclass such as BarchartViewLayoutBindingImpl supplies the field
 * values through the protected constructor.
 */
package com.weldevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weldevik.R;
import com.weldevik.charting.charts.BarChart;

public abstract class BarchartViewLayoutBinding extends ViewDataBinding {
  @NonNull
  public final BarChart barChart;

  @NonNull
  public final FrameLayout chartViewLayoutMain;

  @NonNull
  public final GlobalProgressDialogBinding globalProgressDialogInclude;

  /**
   * _localFieldCount tells the base class how many observable local fields the subclass tracks;
   * the view arguments are stored as given.
   */
  protected BarchartViewLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BarChart barChart, FrameLayout chartViewLayoutMain,
      GlobalProgressDialogBinding globalProgressDialogInclude) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barChart = barChart;
    this.chartViewLayoutMain = chartViewLayoutMain;
    this.globalProgressDialogInclude = globalProgressDialogInclude;
  }

  @NonNull
  public static BarchartViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is whatever DataBindingUtil holds app-wide, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BarchartViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout params and may be null.
    return ViewDataBinding.<BarchartViewLayoutBinding>inflateInternal(inflater, R.layout.barchart_view_layout, root, attachToRoot, component);
  }

  @NonNull
  public static BarchartViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BarchartViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BarchartViewLayoutBinding>inflateInternal(inflater, R.layout.barchart_view_layout, null, false, component);
  }

  @NonNull
  public static BarchartViewLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BarchartViewLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated barchart_view_layout, since the cast assumes
    // ViewDataBinding.bind returns this type for that layout id.
    return (BarchartViewLayoutBinding)bind(component, view, R.layout.barchart_view_layout);
  }
}
