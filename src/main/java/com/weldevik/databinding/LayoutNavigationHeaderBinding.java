/*
 * Holds typed references to the navigation header's views: a scan icon, a loyalty container, and
 * text views for the store, the loyalty link and search. The class declares no variables, so apart
 * from the constructor it only offers static ways to inflate layout_navigation_header or attach to
 * a view already inflated from it. The overloads without a component pass DataBindingUtil's
 * default component to the ones that take one, and those delegate to the data binding library.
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

public abstract class LayoutNavigationHeaderBinding extends ViewDataBinding {
  /**
   * Each view field is set once by the constructor and is declared non-null.
   */
  @NonNull
  public final AppCompatImageView ivNavigationHeaderScan;

  @NonNull
  public final LinearLayout llNavigationLoyalty;

  @NonNull
  public final AppCompatTextView tvNavigationHeaderStore;

  @NonNull
  public final AppCompatTextView tvNavigationLoyaltyLink;

  @NonNull
  public final AppCompatTextView tvNavigationSearch;

  /**
   * Subclasses supply the views already found in the inflated layout, in this parameter order.
   */
  protected LayoutNavigationHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivNavigationHeaderScan, LinearLayout llNavigationLoyalty,
      AppCompatTextView tvNavigationHeaderStore, AppCompatTextView tvNavigationLoyaltyLink,
      AppCompatTextView tvNavigationSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivNavigationHeaderScan = ivNavigationHeaderScan;
    this.llNavigationLoyalty = llNavigationLoyalty;
    this.tvNavigationHeaderStore = tvNavigationHeaderStore;
    this.tvNavigationLoyaltyLink = tvNavigationLoyaltyLink;
    this.tvNavigationSearch = tvNavigationSearch;
  }

  @NonNull
  public static LayoutNavigationHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root supplies layout parameters, and attachToRoot also adds the header to that
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.layout_navigation_header, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static LayoutNavigationHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutNavigationHeaderBinding>inflateInternal(inflater, R.layout.layout_navigation_header, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutNavigationHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the caller adds the returned root itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.layout_navigation_header, null, false, component)
   */
  @NonNull
  @Deprecated
  public static LayoutNavigationHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutNavigationHeaderBinding>inflateInternal(inflater, R.layout.layout_navigation_header, null, false, component);
  }

  public static LayoutNavigationHeaderBinding bind(@NonNull View view) {
    // Only for views inflated from layout_navigation_header, since the result is cast to this
    // type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static LayoutNavigationHeaderBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (LayoutNavigationHeaderBinding)bind(component, view, R.layout.layout_navigation_header);
  }
}
