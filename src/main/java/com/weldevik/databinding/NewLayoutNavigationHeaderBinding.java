/*
 * Declares view handles for the navigation header layout and one bindable click listener. The
 * constructor stores ten located views in final fields. A subclass implements setOnClick, and
 * getOnClick reads back the stored mOnClick. The static inflate and bind methods pass
 * R.layout.new_layout_navigation_header to the data binding library, using the default component
 * when none is given.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weldevik.R;

public abstract class NewLayoutNavigationHeaderBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivMainInboxTempMenu;

  @NonNull
  public final AppCompatImageView ivMainNavShoppingListMenu;

  @NonNull
  public final AppCompatImageView ivNewNavigationHeaderScan;

  @NonNull
  public final LinearLayout llHeaderMenuAction;

  @NonNull
  public final LinearLayout llNavigationLoyalty;

  @NonNull
  public final RelativeLayout rlMainNavInboxMenu;

  @NonNull
  public final AppCompatTextView tvMainInboxTempMenu;

  @NonNull
  public final AppCompatTextView tvNavigationHeaderStore;

  @NonNull
  public final AppCompatTextView tvNewNavigationLoyaltyLink;

  @NonNull
  public final AppCompatTextView tvNewNavigationSearch;

  @Bindable
  protected View.OnClickListener mOnClick;

  /**
   * Receives views already located and cast by the subclass. _localFieldCount goes straight to the
   * base class.
   */
  protected NewLayoutNavigationHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView ivMainInboxTempMenu,
      AppCompatImageView ivMainNavShoppingListMenu, AppCompatImageView ivNewNavigationHeaderScan,
      LinearLayout llHeaderMenuAction, LinearLayout llNavigationLoyalty,
      RelativeLayout rlMainNavInboxMenu, AppCompatTextView tvMainInboxTempMenu,
      AppCompatTextView tvNavigationHeaderStore, AppCompatTextView tvNewNavigationLoyaltyLink,
      AppCompatTextView tvNewNavigationSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivMainInboxTempMenu = ivMainInboxTempMenu;
    this.ivMainNavShoppingListMenu = ivMainNavShoppingListMenu;
    this.ivNewNavigationHeaderScan = ivNewNavigationHeaderScan;
    this.llHeaderMenuAction = llHeaderMenuAction;
    this.llNavigationLoyalty = llNavigationLoyalty;
    this.rlMainNavInboxMenu = rlMainNavInboxMenu;
    this.tvMainInboxTempMenu = tvMainInboxTempMenu;
    this.tvNavigationHeaderStore = tvNavigationHeaderStore;
    this.tvNewNavigationLoyaltyLink = tvNewNavigationLoyaltyLink;
    this.tvNewNavigationSearch = tvNewNavigationSearch;
  }

  /**
   * Abstract, so the layout-specific subclass decides how a new listener is stored and applied.
   * Null is accepted.
   */
  public abstract void setOnClick(@Nullable View.OnClickListener OnClick);

  @Nullable
  public View.OnClickListener getOnClick() {
    return mOnClick;
  }

  @NonNull
  public static NewLayoutNavigationHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewLayoutNavigationHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the root view comes back detached and the caller
    // must add it.
    return ViewDataBinding.<NewLayoutNavigationHeaderBinding>inflateInternal(inflater, R.layout.new_layout_navigation_header, null, false, component);
  }

  @NonNull
  public static NewLayoutNavigationHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Lets the caller give a parent for layout params and choose whether to attach to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewLayoutNavigationHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NewLayoutNavigationHeaderBinding>inflateInternal(inflater, R.layout.new_layout_navigation_header, root, attachToRoot, component);
  }

  @NonNull
  public static NewLayoutNavigationHeaderBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewLayoutNavigationHeaderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the library which binding to build, and the result is cast to this type.
    return (NewLayoutNavigationHeaderBinding)bind(component, view, R.layout.new_layout_navigation_header);
  }
}
