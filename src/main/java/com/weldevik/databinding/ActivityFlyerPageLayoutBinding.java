/*
 * Gives typed access to every view with an id in activity_flyer_page_layout, plus one bindable
 * flag, loaderOn. Plain views such as the pagers, tab layout, spinner, search view and text views
 * are stored directly, while included layouts are stored as their own binding objects. Instances
 * come from inflate or bind, which pass R.layout.activity_flyer_page_layout to ViewDataBinding. A
 * concrete subclass stores loaderOn through setLoaderOn, and getLoaderOn reads it back.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textview.MaterialTextView;
import com.weldevik.R;
import com.weldevik.ui.WeldevikSearchView;

public abstract class ActivityFlyerPageLayoutBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flFlyerInfoButton;

  @NonNull
  public final FrameLayout flFlyerInfoIcon;

  /**
   * This is an included layout, so its inner views are fields of this binding object, not of the
   * outer class.
   */
  @NonNull
  public final FlyerPageBottomSheetLayoutBinding flyerPageBottomSheetLayoutInclude;

  /**
   * Although named like a view, this is a binding of FlyerPageListBottomSheetLayout, so views
   * inside it are reached through its own fields.
   */
  @NonNull
  public final FlyerPageListBottomSheetLayoutBinding flyerPageVerticalListSheet;

  @NonNull
  public final FrameLayout frPageView;

  @NonNull
  public final GlobalTabLayoutBinding globalTabLayoutInclude;

  @NonNull
  public final AppCompatImageView ivFlyerPageHint;

  @NonNull
  public final AppCompatImageView ivFlyerPageHintIcon;

  @NonNull
  public final AppCompatImageView ivInfoFlyer;

  @NonNull
  public final LinearLayout llFlyerPageCategory;

  @NonNull
  public final LinearLayout llNextPage;

  @NonNull
  public final LinearLayout llPreviousPage;

  /**
   * Despite the field name, this is an included progress dialog binding rather than a plain
   * container view.
   */
  @NonNull
  public final GlobalProgressDialogBinding progressBarContainer;

  @NonNull
  public final RecycleViewVerticalLayoutBinding recycleViewVerticalLayoutInclude;

  @NonNull
  public final RelativeLayout rlFlyerPageHint;

  @NonNull
  public final RelativeLayout rlPageNavigationFooter;

  @NonNull
  public final Spinner spSpecialsCategory;

  @NonNull
  public final WeldevikSearchView svFlyerPage;

  @NonNull
  public final TabLayout tlFlyerPageCategory;

  @NonNull
  public final AppCompatTextView tvFlyerPageCount;

  /**
   * The error and hint texts are MaterialTextView while tvFlyerPageCount is an AppCompatTextView;
   * each field type follows the tag used in the layout.
   */
  @NonNull
  public final MaterialTextView tvFlyerPageError;

  @NonNull
  public final MaterialTextView tvFlyerPageHint;

  /**
   * Both pagers are androidx ViewPager, not ViewPager2, so the adapters given to them must be
   * PagerAdapter subclasses.
   */
  @NonNull
  public final ViewPager vpFlyerPage;

  @NonNull
  public final ViewPager vpFlyerPageCategory;

  /**
   * Stays null until a subclass sets it; getLoaderOn returns whatever is stored, null included.
   */
  @Bindable
  protected Boolean mLoaderOn;

  /**
   * Each field is final and set once here; nothing reassigns a view later, so a binding stays tied
   * to the one inflated tree.
   */
  protected ActivityFlyerPageLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout flFlyerInfoButton, FrameLayout flFlyerInfoIcon,
      FlyerPageBottomSheetLayoutBinding flyerPageBottomSheetLayoutInclude,
      FlyerPageListBottomSheetLayoutBinding flyerPageVerticalListSheet, FrameLayout frPageView,
      GlobalTabLayoutBinding globalTabLayoutInclude, AppCompatImageView ivFlyerPageHint,
      AppCompatImageView ivFlyerPageHintIcon, AppCompatImageView ivInfoFlyer,
      LinearLayout llFlyerPageCategory, LinearLayout llNextPage, LinearLayout llPreviousPage,
      GlobalProgressDialogBinding progressBarContainer,
      RecycleViewVerticalLayoutBinding recycleViewVerticalLayoutInclude,
      RelativeLayout rlFlyerPageHint, RelativeLayout rlPageNavigationFooter,
      Spinner spSpecialsCategory, WeldevikSearchView svFlyerPage, TabLayout tlFlyerPageCategory,
      AppCompatTextView tvFlyerPageCount, MaterialTextView tvFlyerPageError,
      MaterialTextView tvFlyerPageHint, ViewPager vpFlyerPage, ViewPager vpFlyerPageCategory) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flFlyerInfoButton = flFlyerInfoButton;
    this.flFlyerInfoIcon = flFlyerInfoIcon;
    this.flyerPageBottomSheetLayoutInclude = flyerPageBottomSheetLayoutInclude;
    this.flyerPageVerticalListSheet = flyerPageVerticalListSheet;
    this.frPageView = frPageView;
    this.globalTabLayoutInclude = globalTabLayoutInclude;
    this.ivFlyerPageHint = ivFlyerPageHint;
    this.ivFlyerPageHintIcon = ivFlyerPageHintIcon;
    this.ivInfoFlyer = ivInfoFlyer;
    this.llFlyerPageCategory = llFlyerPageCategory;
    this.llNextPage = llNextPage;
    this.llPreviousPage = llPreviousPage;
    this.progressBarContainer = progressBarContainer;
    this.recycleViewVerticalLayoutInclude = recycleViewVerticalLayoutInclude;
    this.rlFlyerPageHint = rlFlyerPageHint;
    this.rlPageNavigationFooter = rlPageNavigationFooter;
    this.spSpecialsCategory = spSpecialsCategory;
    this.svFlyerPage = svFlyerPage;
    this.tlFlyerPageCategory = tlFlyerPageCategory;
    this.tvFlyerPageCount = tvFlyerPageCount;
    this.tvFlyerPageError = tvFlyerPageError;
    this.tvFlyerPageHint = tvFlyerPageHint;
    this.vpFlyerPage = vpFlyerPage;
    this.vpFlyerPageCategory = vpFlyerPageCategory;
  }

  /**
   * The concrete subclass decides how the value is stored and applied to the views.
   */
  public abstract void setLoaderOn(@Nullable Boolean loaderOn);

  @Nullable
  public Boolean getLoaderOn() {
    return mLoaderOn;
  }

  @NonNull
  public static ActivityFlyerPageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component; the overload taking an explicit component is
    // marked @Deprecated.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFlyerPageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFlyerPageLayoutBinding>inflateInternal(inflater, R.layout.activity_flyer_page_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFlyerPageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must attach the returned root itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFlyerPageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityFlyerPageLayoutBinding>inflateInternal(inflater, R.layout.activity_flyer_page_layout, null, false, component);
  }

  @NonNull
  public static ActivityFlyerPageLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFlyerPageLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // bind expects the root view of this layout, and the cast ties the result to this type.
    return (ActivityFlyerPageLayoutBinding)bind(component, view, R.layout.activity_flyer_page_layout);
  }
}
