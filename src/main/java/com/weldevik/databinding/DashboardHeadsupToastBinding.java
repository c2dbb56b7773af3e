/*
 * Declares the binding type for the dashboard heads-up toast layout, exposing its icon, main
 * container and title text as final fields. Each factory resolves to
 * ViewDataBinding.inflateInternal or bind with R.layout.dashboard_headsup_toast. Overloads without
 * a component pass DataBindingUtil.getDefaultComponent().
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

public abstract class DashboardHeadsupToastBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivIconHeadsup;

  @NonNull
  public final LinearLayout llMainToastLayout;

  @NonNull
  public final AppCompatTextView tvTitleHeadsup;

  /**
   * The concrete subclass supplies the mapped views and the count of local fields it observes.
   */
  protected DashboardHeadsupToastBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView ivIconHeadsup, LinearLayout llMainToastLayout,
      AppCompatTextView tvTitleHeadsup) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIconHeadsup = ivIconHeadsup;
    this.llMainToastLayout = llMainToastLayout;
    this.tvTitleHeadsup = tvTitleHeadsup;
  }

  @NonNull
  public static DashboardHeadsupToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; the returned binding's root is added to root only when
    // attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static DashboardHeadsupToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DashboardHeadsupToastBinding>inflateInternal(inflater, R.layout.dashboard_headsup_toast, root, attachToRoot, component);
  }

  @NonNull
  public static DashboardHeadsupToastBinding inflate(@NonNull LayoutInflater inflater) {
    // Root-less form that delegates with the default component to the overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static DashboardHeadsupToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false yields a detached tree whose root the caller must add.
    return ViewDataBinding.<DashboardHeadsupToastBinding>inflateInternal(inflater, R.layout.dashboard_headsup_toast, null, false, component);
  }

  @NonNull
  public static DashboardHeadsupToastBinding bind(@NonNull View view) {
    // For a view tree already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static DashboardHeadsupToastBinding bind(@NonNull View view, @Nullable Object component) {
    // The library's general binding result is cast to this type.
    return (DashboardHeadsupToastBinding)bind(component, view, R.layout.dashboard_headsup_toast);
  }
}
