/*
 * Gives typed, null-free access to the views of the dashboard_menu_grid_layout resource and
 * creates or attaches them through the data binding library. Every inflate overload ends in
 * inflateInternal with that layout id. The shorter overloads fill in the default binding
 * component, and the inflater-only form also uses a null parent with no attachment. bind wraps a
 * view tree that was already inflated. A subclass finds the views and passes them to the protected
 * constructor, which stores each one in a final field.
 */
package com.weldevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weldevik.R;
import com.wang.avi.AVLoadingIndicatorView;

public abstract class DashboardMenuGridLayoutBinding extends ViewDataBinding {
  /**
   * Binding of the included dashbord_empty_view layout rather than a plain view; its own fields
   * reach that layout's widgets.
   */
  @NonNull
  public final DashbordEmptyViewBinding dashboardEmptyViewInclude;

  @NonNull
  public final LinearLayout dashboardMenuGridCoreLayout;

  @NonNull
  public final AVLoadingIndicatorView dashboardMenuGridProgressBar;

  @NonNull
  public final FrameLayout frameMainFeeds;

  /**
   * Binding of the included recycle_view_horizontal_layout layout, kept under this field name.
   */
  @NonNull
  public final RecycleViewHorizontalLayoutBinding recycleViewVerticalInclude;

  @NonNull
  public final AppCompatTextView tvCardTitle;

  /**
   * The local field count goes to ViewDataBinding, which tracks that many observed fields. The
   * view arguments are stored without checks, so callers must pass views found in this layout.
   */
  protected DashboardMenuGridLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DashbordEmptyViewBinding dashboardEmptyViewInclude, LinearLayout dashboardMenuGridCoreLayout,
      AVLoadingIndicatorView dashboardMenuGridProgressBar, FrameLayout frameMainFeeds,
      RecycleViewHorizontalLayoutBinding recycleViewVerticalInclude,
      AppCompatTextView tvCardTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dashboardEmptyViewInclude = dashboardEmptyViewInclude;
    this.dashboardMenuGridCoreLayout = dashboardMenuGridCoreLayout;
    this.dashboardMenuGridProgressBar = dashboardMenuGridProgressBar;
    this.frameMainFeeds = frameMainFeeds;
    this.recycleViewVerticalInclude = recycleViewVerticalInclude;
    this.tvCardTitle = tvCardTitle;
  }

  @NonNull
  public static DashboardMenuGridLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the component registered with DataBindingUtil, which may be null when none was
    // set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)
   */
  @Deprecated
  @NonNull
  public static DashboardMenuGridLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding; with attachToRoot false, the
    // parent only supplies layout parameters.
    return ViewDataBinding.<DashboardMenuGridLayoutBinding>inflateInternal(inflater, R.layout.dashboard_menu_grid_layout, root, attachToRoot, component);
  }

  @NonNull
  public static DashboardMenuGridLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component; the resulting root has no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)
   */
  @Deprecated
  @NonNull
  public static DashboardMenuGridLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and no attachment leave the root detached and without parent layout
    // parameters.
    return ViewDataBinding.<DashboardMenuGridLayoutBinding>inflateInternal(inflater, R.layout.dashboard_menu_grid_layout, null, false, component);
  }

  public static DashboardMenuGridLayoutBinding bind(@NonNull View view) {
    // The view must be the root of an inflated dashboard_menu_grid_layout for the lookup by layout
    // id to return this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(View, DataBindingComponent)
   */
  @Deprecated
  public static DashboardMenuGridLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the lookup being keyed by this layout's id.
    return (DashboardMenuGridLayoutBinding)bind(component, view, R.layout.dashboard_menu_grid_layout);
  }
}
