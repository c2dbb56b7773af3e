/*
 * Abstract data binding for the store_details_fragment_layout layout. It holds that layout's views
 * and two nested bindings for included layouts as final public fields, and offers static inflate
 * and bind factories. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the overloads that take one. Those hand the layout
 * resource to ViewDataBinding, which returns an instance of this type. The fields are filled once,
 * by whatever subclass ViewDataBinding builds, and never reassigned.
 */
package com.weldevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weldevik.R;
import com.google.android.gms.maps.MapView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class StoreDetailsFragmentLayoutBinding extends ViewDataBinding {
  /**
   * Unlike the plain view fields, this and globalProgressDialogInclude are whole bindings for
   * included layouts, so they carry their own pending state and rebinding.
   */
  @NonNull
  public final DialogFragmentHeaderLayoutBinding dialogFragmentHeaderLayoutInclude;

  @NonNull
  public final GlobalProgressDialogBinding globalProgressDialogInclude;

  @NonNull
  public final AppCompatImageView ivClock;

  @NonNull
  public final AppCompatImageView ivPhone;

  @NonNull
  public final LinearLayout llStoreDetailsHours;

  @NonNull
  public final LinearLayout llStoreDetailsPhone;

  @NonNull
  public final LinearLayout llStoreHoursMainLayout;

  @NonNull
  public final AppCompatButton storeDetailsDialogBrowseButton;

  @NonNull
  public final LinearLayout storeDetailsDialogFooter;

  @NonNull
  public final FloatingActionButton storeDetailsDialogLocation;

  /**
   * A MapView draws nothing until its host forwards the activity or fragment lifecycle calls to
   * it; no such calls are made in this class.
   */
  @NonNull
  public final MapView storeDetailsDialogStoreMap;

  @NonNull
  public final AppCompatTextView storeDetailsDialogStoreTelephone;

  @NonNull
  public final AppCompatButton storeDetailsFragmentHomeButton;

  /**
   * Root of the layout: the concrete subclass fills it from binding slot 0.
   */
  @NonNull
  public final FrameLayout storeDetailsMain;

  /**
   * _localFieldCount tells the base class how many observable objects the subclass tracks; every
   * view and nested binding arrives already resolved, and this constructor only stores them.
   */
  protected StoreDetailsFragmentLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, DialogFragmentHeaderLayoutBinding dialogFragmentHeaderLayoutInclude,
      GlobalProgressDialogBinding globalProgressDialogInclude, AppCompatImageView ivClock,
      AppCompatImageView ivPhone, LinearLayout llStoreDetailsHours,
      LinearLayout llStoreDetailsPhone, LinearLayout llStoreHoursMainLayout,
      AppCompatButton storeDetailsDialogBrowseButton, LinearLayout storeDetailsDialogFooter,
      FloatingActionButton storeDetailsDialogLocation, MapView storeDetailsDialogStoreMap,
      AppCompatTextView storeDetailsDialogStoreTelephone,
      AppCompatButton storeDetailsFragmentHomeButton, FrameLayout storeDetailsMain) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dialogFragmentHeaderLayoutInclude = dialogFragmentHeaderLayoutInclude;
    this.globalProgressDialogInclude = globalProgressDialogInclude;
    this.ivClock = ivClock;
    this.ivPhone = ivPhone;
    this.llStoreDetailsHours = llStoreDetailsHours;
    this.llStoreDetailsPhone = llStoreDetailsPhone;
    this.llStoreHoursMainLayout = llStoreHoursMainLayout;
    this.storeDetailsDialogBrowseButton = storeDetailsDialogBrowseButton;
    this.storeDetailsDialogFooter = storeDetailsDialogFooter;
    this.storeDetailsDialogLocation = storeDetailsDialogLocation;
    this.storeDetailsDialogStoreMap = storeDetailsDialogStoreMap;
    this.storeDetailsDialogStoreTelephone = storeDetailsDialogStoreTelephone;
    this.storeDetailsFragmentHomeButton = storeDetailsFragmentHomeButton;
    this.storeDetailsMain = storeDetailsMain;
  }

  /**
   * The resulting root gets layout parameters from root when root is non-null, and attachToRoot
   * decides whether it is also added to root.
   */
  @NonNull
  public static StoreDetailsFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * A null component falls through to the base class unchanged; the layout id is fixed, so only
   * store_details_fragment_layout can be produced here.
   */
  @Deprecated
  @NonNull
  public static StoreDetailsFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<StoreDetailsFragmentLayoutBinding>inflateInternal(inflater, R.layout.store_details_fragment_layout, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the root view comes back unattached and without parent-derived layout
   * parameters.
   */
  @NonNull
  public static StoreDetailsFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static StoreDetailsFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<StoreDetailsFragmentLayoutBinding>inflateInternal(inflater, R.layout.store_details_fragment_layout, null, false, component);
  }

  /**
   * The view must be the root of a store_details_fragment_layout tree, or the lookup by layout id
   * does not yield this type.
   */
  public static StoreDetailsFragmentLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StoreDetailsFragmentLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding picks the binding by layout id; the cast assumes that lookup returned this
    // class.
    return (StoreDetailsFragmentLayoutBinding)bind(component, view, R.layout.store_details_fragment_layout);
  }
}
