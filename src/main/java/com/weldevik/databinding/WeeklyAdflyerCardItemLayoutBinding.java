/*
 * Declares the views of a flyer card layout as public final fields: an image, a title and subtext
 * inside a card and a linear layout. It also provides the static ways to obtain a binding. Every
 * inflate and bind overload ends in one of two library calls keyed to the
 * weekly_adflyer_card_item_layout resource. The overloads without a component argument pass the
 * default component from DataBindingUtil.
 */
package com.weldevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weldevik.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

public abstract class WeeklyAdflyerCardItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView ivFlyerCardItem;

  @NonNull
  public final LinearLayoutCompat llFlyerCardItem;

  @NonNull
  public final MaterialCardView mcvFlyerCardItem;

  @NonNull
  public final MaterialTextView tvFlyerCardItemSubText;

  @NonNull
  public final MaterialTextView tvFlyerCardItemTitle;

  /**
   * Stores the views found by the subclass. _localFieldCount is passed to the library as the
   * number of observed fields.
   */
  protected WeeklyAdflyerCardItemLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ShapeableImageView ivFlyerCardItem, LinearLayoutCompat llFlyerCardItem,
      MaterialCardView mcvFlyerCardItem, MaterialTextView tvFlyerCardItemSubText,
      MaterialTextView tvFlyerCardItemTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivFlyerCardItem = ivFlyerCardItem;
    this.llFlyerCardItem = llFlyerCardItem;
    this.mcvFlyerCardItem = mcvFlyerCardItem;
    this.tvFlyerCardItemSubText = tvFlyerCardItemSubText;
    this.tvFlyerCardItemTitle = tvFlyerCardItemTitle;
  }

  @NonNull
  public static WeeklyAdflyerCardItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no parent layout params are applied and nothing is attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WeeklyAdflyerCardItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attachToRoot is false, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<WeeklyAdflyerCardItemLayoutBinding>inflateInternal(inflater, R.layout.weekly_adflyer_card_item_layout, null, false, component);
  }

  @NonNull
  public static WeeklyAdflyerCardItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, using the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WeeklyAdflyerCardItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WeeklyAdflyerCardItemLayoutBinding>inflateInternal(inflater, R.layout.weekly_adflyer_card_item_layout, root, attachToRoot, component);
  }

  @NonNull
  public static WeeklyAdflyerCardItemLayoutBinding bind(@NonNull View view) {
    // Wraps a view of this layout that is already inflated, rather than inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WeeklyAdflyerCardItemLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The library picks the binding class by layout id, so the cast holds only when view is the
    // root of this layout.
    return (WeeklyAdflyerCardItemLayoutBinding)bind(component, view, R.layout.weekly_adflyer_card_item_layout);
  }
}
