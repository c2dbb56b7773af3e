/*
 * Holds typed references to the views of flyer_page_bottom_sheet_layout, including the nested
 * binding of an included error layout, and offers static factories that inflate that layout or
 * wrap a tree already inflated from it. Each factory ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with this layout's id, and the overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). The final fields are assigned once by the protected
 * constructor, which a subclass calls with the views already located.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weldevik.R;
import com.weldevik.ui.scalablerecyclerview.DiscreteScrollView;
import com.google.android.material.textview.MaterialTextView;

public abstract class FlyerPageBottomSheetLayoutBinding extends ViewDataBinding {
  @NonNull
  public final DiscreteScrollView dsvFlyerPageBottomSheet;

  @NonNull
  public final FrameLayout flFlyerPageBottom;

  /**
   * A nested binding, not a view; the error layout's own views are reached through it rather than
   * through fields here.
   */
  @NonNull
  public final GlobalBasicErrorLayoutBinding globalBasicErrorLayoutInclude;

  @NonNull
  public final AppCompatImageView ivFlyerListBottomSheetClose;

  @NonNull
  public final LinearLayout llFlyerPageBottomSheetProduct;

  @NonNull
  public final LinearLayout llFlyerPageListBottomSheetHeader;

  @NonNull
  public final MaterialTextView tvFlyerPageBottomSheetCount;

  /**
   * Arguments are positional. llFlyerPageBottomSheetProduct and llFlyerPageListBottomSheetHeader
   * are both LinearLayout, so swapping them in a subclass call would still compile but wire the
   * wrong views.
   */
  protected FlyerPageBottomSheetLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, DiscreteScrollView dsvFlyerPageBottomSheet,
      FrameLayout flFlyerPageBottom, GlobalBasicErrorLayoutBinding globalBasicErrorLayoutInclude,
      AppCompatImageView ivFlyerListBottomSheetClose, LinearLayout llFlyerPageBottomSheetProduct,
      LinearLayout llFlyerPageListBottomSheetHeader,
      MaterialTextView tvFlyerPageBottomSheetCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dsvFlyerPageBottomSheet = dsvFlyerPageBottomSheet;
    this.flFlyerPageBottom = flFlyerPageBottom;
    this.globalBasicErrorLayoutInclude = globalBasicErrorLayoutInclude;
    this.ivFlyerListBottomSheetClose = ivFlyerListBottomSheetClose;
    this.llFlyerPageBottomSheetProduct = llFlyerPageBottomSheetProduct;
    this.llFlyerPageListBottomSheetHeader = llFlyerPageListBottomSheetHeader;
    this.tvFlyerPageBottomSheetCount = tvFlyerPageBottomSheetCount;
  }

  /**
   * With attachToRoot false, root only supplies LayoutParams for the inflated tree; with true, the
   * tree is also added to it.
   */
  @NonNull
  public static FlyerPageBottomSheetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.flyer_page_bottom_sheet_layout, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FlyerPageBottomSheetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FlyerPageBottomSheetLayoutBinding>inflateInternal(inflater, R.layout.flyer_page_bottom_sheet_layout, root, attachToRoot, component);
  }

  /**
   * No parent at all, so the root's layout_ attributes have no parent to turn them into
   * LayoutParams until the caller adds the view somewhere.
   */
  @NonNull
  public static FlyerPageBottomSheetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.flyer_page_bottom_sheet_layout, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FlyerPageBottomSheetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Identical to the deprecated four-argument overload with root fixed to null and attachToRoot
    // fixed to false.
    return ViewDataBinding.<FlyerPageBottomSheetLayoutBinding>inflateInternal(inflater, R.layout.flyer_page_bottom_sheet_layout, null, false, component);
  }

  /**
   * Wraps an existing tree instead of inflating, using the default component.
   */
  public static FlyerPageBottomSheetLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FlyerPageBottomSheetLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view is the root of a flyer_page_bottom_sheet_layout tree, since the lookup
    // is keyed by that layout id.
    return (FlyerPageBottomSheetLayoutBinding)bind(component, view, R.layout.flyer_page_bottom_sheet_layout);
  }
}
