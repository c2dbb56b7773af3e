/*
 * Declares the navigation footer's view references, including the binding of an included checkout
 * layout, and one bindable click listener shared by the footer's items. The setter is abstract, so
 * the concrete binding can flag a rebind and notify observers when the listener changes. The
 * getter just returns the stored value. Static factories inflate or bind layout_navigation_footer
 * through the data binding library, and the shorter overloads supply DataBindingUtil's default
 * component.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weldevik.R;

public abstract class LayoutNavigationFooterBinding extends ViewDataBinding {
  /**
   * Single listener for all clickable footer items. The concrete binding reads it when a click
   * arrives, and it stays null until setOnClick is called.
   */
  @Bindable
  protected View.OnClickListener mOnClick;

  @NonNull
  public final AppCompatImageView ivLoginLogout;

  /**
   * This is the binding of the included layout_plus_ten_per_checkout, not a view. Its own fields
   * give access to the views inside the include.
   */
  @NonNull
  public final LayoutPlusTenPerCheckoutBinding layoutPlusTenPerCheckoutInclude;

  @NonNull
  public final LinearLayout llNavFooter;

  @NonNull
  public final LinearLayout llPlusTenCheckoutSideMenu;

  @NonNull
  public final LinearLayout llSignInBtn;

  @NonNull
  public final AppCompatTextView tvContactUs;

  @NonNull
  public final AppCompatTextView tvFeedback;

  @NonNull
  public final AppCompatTextView tvHelp;

  @NonNull
  public final AppCompatTextView tvLogout;

  /**
   * Plain View used as a divider. The concrete binding locates it by id and attaches no listener
   * to it.
   */
  @NonNull
  public final View viewSideMenuItemDivider;

  /**
   * The order of the view parameters must match the order in which the concrete subclass passes
   * its mapped slots.
   */
  protected LayoutNavigationFooterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivLoginLogout, LayoutPlusTenPerCheckoutBinding layoutPlusTenPerCheckoutInclude,
      LinearLayout llNavFooter, LinearLayout llPlusTenCheckoutSideMenu, LinearLayout llSignInBtn,
      AppCompatTextView tvContactUs, AppCompatTextView tvFeedback, AppCompatTextView tvHelp,
      AppCompatTextView tvLogout, View viewSideMenuItemDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivLoginLogout = ivLoginLogout;
    this.layoutPlusTenPerCheckoutInclude = layoutPlusTenPerCheckoutInclude;
    this.llNavFooter = llNavFooter;
    this.llPlusTenCheckoutSideMenu = llPlusTenCheckoutSideMenu;
    this.llSignInBtn = llSignInBtn;
    this.tvContactUs = tvContactUs;
    this.tvFeedback = tvFeedback;
    this.tvHelp = tvHelp;
    this.tvLogout = tvLogout;
    this.viewSideMenuItemDivider = viewSideMenuItemDivider;
  }

  /**
   * Implementations must store the value in mOnClick, since getOnClick reads only that field.
   */
  public abstract void setOnClick(@Nullable View.OnClickListener OnClick);

  @Nullable
  public View.OnClickListener getOnClick() {
    return mOnClick;
  }

  @NonNull
  public static LayoutNavigationFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates with DataBindingUtil's default component; the four-argument overload does the work.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.layout_navigation_footer, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static LayoutNavigationFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutNavigationFooterBinding>inflateInternal(inflater, R.layout.layout_navigation_footer, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutNavigationFooterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the caller places the returned root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.layout_navigation_footer, null, false, component)
   */
  @NonNull
  @Deprecated
  public static LayoutNavigationFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutNavigationFooterBinding>inflateInternal(inflater, R.layout.layout_navigation_footer, null, false, component);
  }

  public static LayoutNavigationFooterBinding bind(@NonNull View view) {
    // For a view already inflated from layout_navigation_footer; the result is cast to this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static LayoutNavigationFooterBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (LayoutNavigationFooterBinding)bind(component, view, R.layout.layout_navigation_footer);
  }
}
