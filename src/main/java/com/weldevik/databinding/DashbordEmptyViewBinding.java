/*
 * Gives typed access to the widgets of the dashbord_empty_view layout, an error icon, a message
 * and the card that holds them, and obtains them from the data binding library. The inflate
 * overloads all reach inflateInternal with this layout's id, the short forms supplying the default
 * component and, for the inflater-only pair, no parent. bind wraps a root that was already
 * inflated. In the menu and products grid bindings, this type is held as an included binding
 * inside their include host.
 */
package com.weldevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weldevik.R;

public abstract class DashbordEmptyViewBinding extends ViewDataBinding {
  /**
   * Set once by the constructor; nothing in this class writes to the icon itself.
   */
  @NonNull
  public final AppCompatImageView dashboardEmptyViewErrorIcon;

  @NonNull
  public final AppCompatTextView dashboardEmptyViewErrorMessage;

  /**
   * The card container, reachable by its own field along with its two children.
   */
  @NonNull
  public final LinearLayout emptyDashboardCard;

  /**
   * The three widgets are stored as passed, in this order, and the field count tells
   * ViewDataBinding how many fields it observes.
   */
  protected DashbordEmptyViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView dashboardEmptyViewErrorIcon,
      AppCompatTextView dashboardEmptyViewErrorMessage, LinearLayout emptyDashboardCard) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dashboardEmptyViewErrorIcon = dashboardEmptyViewErrorIcon;
    this.dashboardEmptyViewErrorMessage = dashboardEmptyViewErrorMessage;
    this.emptyDashboardCard = emptyDashboardCard;
  }

  @NonNull
  public static DashbordEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to DataBindingUtil's default component, which can be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)
   */
  @Deprecated
  @NonNull
  public static DashbordEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout; with attachToRoot false, the parent only lends layout
    // parameters.
    return ViewDataBinding.<DashbordEmptyViewBinding>inflateInternal(inflater, R.layout.dashbord_empty_view, root, attachToRoot, component);
  }

  @NonNull
  public static DashbordEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and leaves the result without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)
   */
  @Deprecated
  @NonNull
  public static DashbordEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and no attachment return a detached root without parent layout parameters.
    return ViewDataBinding.<DashbordEmptyViewBinding>inflateInternal(inflater, R.layout.dashbord_empty_view, null, false, component);
  }

  public static DashbordEmptyViewBinding bind(@NonNull View view) {
    // The view must be the root of an inflated dashbord_empty_view for the lookup to return this
    // type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(View, DataBindingComponent)
   */
  @Deprecated
  public static DashbordEmptyViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the lookup being keyed by this layout's id.
    return (DashbordEmptyViewBinding)bind(component, view, R.layout.dashbord_empty_view);
  }
}
