/*
 * Holds typed references to the views of the dashboard_products_grid_layout resource and obtains
 * them through the data binding library, either by inflating that layout or by wrapping an
 * inflated root. The inflate overloads chain down to inflateInternal with this layout's id, using
 * the default component when none is given, and the inflater-only overloads use no parent. Unlike
 * the menu grid binding, this one carries a title, a next label and two icons beside the progress
 * indicator and the two included bindings. All fields are final and are set only by the protected
 * constructor.
 */
package com.weldevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weldevik.R;
import com.wang.avi.AVLoadingIndicatorView;

public abstract class DashboardProductsGridLayoutBinding extends ViewDataBinding {
  /**
   * Binding of the included dashbord_empty_view layout, not a view.
   */
  @NonNull
  public final DashbordEmptyViewBinding dashboardEmptyViewInclude;

  /**
   * An image view reached by its id; its content is set by the caller, since this binding sets
   * nothing on it.
   */
  @NonNull
  public final AppCompatImageView dashboardProductsGridCoreIcon;

  @NonNull
  public final LinearLayout dashboardProductsGridCoreLayout;

  /**
   * Text view reached by its id; like the title beside it, nothing in this binding writes to it.
   */
  @NonNull
  public final AppCompatTextView dashboardProductsGridCoreNext;

  @NonNull
  public final AppCompatTextView dashboardProductsGridCoreTitle;

  @NonNull
  public final AVLoadingIndicatorView dashboardProductsGridProgressBar;

  /**
   * A second image view, separate from the core icon and found by its own id.
   */
  @NonNull
  public final AppCompatImageView dashboardProductsRefreshIcon;

  /**
   * Root of the layout, slot 0 in the view table of the implementation.
   */
  @NonNull
  public final FrameLayout frameMainFeeds;

  /**
   * Binding of the included recycle_view_horizontal_layout layout, kept under this field name.
   */
  @NonNull
  public final RecycleViewHorizontalLayoutBinding recycleViewVerticalInclude;

  /**
   * Arguments arrive in field order and are stored unchecked, so each must be the matching view
   * from this layout; the local field count tells ViewDataBinding how many fields it observes.
   */
  protected DashboardProductsGridLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, DashbordEmptyViewBinding dashboardEmptyViewInclude,
      AppCompatImageView dashboardProductsGridCoreIcon,
      LinearLayout dashboardProductsGridCoreLayout,
      AppCompatTextView dashboardProductsGridCoreNext,
      AppCompatTextView dashboardProductsGridCoreTitle,
      AVLoadingIndicatorView dashboardProductsGridProgressBar,
      AppCompatImageView dashboardProductsRefreshIcon, FrameLayout frameMainFeeds,
      RecycleViewHorizontalLayoutBinding recycleViewVerticalInclude) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dashboardEmptyViewInclude = dashboardEmptyViewInclude;
    this.dashboardProductsGridCoreIcon = dashboardProductsGridCoreIcon;
    this.dashboardProductsGridCoreLayout = dashboardProductsGridCoreLayout;
    this.dashboardProductsGridCoreNext = dashboardProductsGridCoreNext;
    this.dashboardProductsGridCoreTitle = dashboardProductsGridCoreTitle;
    this.dashboardProductsGridProgressBar = dashboardProductsGridProgressBar;
    this.dashboardProductsRefreshIcon = dashboardProductsRefreshIcon;
    this.frameMainFeeds = frameMainFeeds;
    this.recycleViewVerticalInclude = recycleViewVerticalInclude;
  }

  @NonNull
  public static DashboardProductsGridLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component registered with DataBindingUtil, which can be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)
   */
  @Deprecated
  @NonNull
  public static DashboardProductsGridLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout and returns its binding; with attachToRoot false, the
    // parent lends only layout parameters.
    return ViewDataBinding.<DashboardProductsGridLayoutBinding>inflateInternal(inflater, R.layout.dashboard_products_grid_layout, root, attachToRoot, component);
  }

  @NonNull
  public static DashboardProductsGridLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component and no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)
   */
  @Deprecated
  @NonNull
  public static DashboardProductsGridLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attachment, the root stays detached and gets no parent layout
    // parameters.
    return ViewDataBinding.<DashboardProductsGridLayoutBinding>inflateInternal(inflater, R.layout.dashboard_products_grid_layout, null, false, component);
  }

  public static DashboardProductsGridLayoutBinding bind(@NonNull View view) {
    // The view should be the root of an inflated dashboard_products_grid_layout so the lookup by
    // layout id returns this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(View, DataBindingComponent)
   */
  @Deprecated
  public static DashboardProductsGridLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the lookup being keyed by this layout's id.
    return (DashboardProductsGridLayoutBinding)bind(component, view, R.layout.dashboard_products_grid_layout);
  }
}
