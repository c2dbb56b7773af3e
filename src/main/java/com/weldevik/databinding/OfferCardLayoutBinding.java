/*
 * Binding for R.layout.offer_card_layout that exposes the card's views: an outer LinearLayout, a
 * Material card, an image, a title, a tile container and a points text. The static inflate and
 * bind factories load the layout or wrap an existing view, and the overloads without a component
 * add DataBindingUtil's default component before calling the deprecated overloads that do the
 * work.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.weldevik.R;

/**
 * Abstract so that a concrete subclass can map the views; nothing here binds values, so callers
 * fill the views through the fields.
 */
public abstract class OfferCardLayoutBinding extends ViewDataBinding {
  /**
   * A LinearLayoutCompat container, separate from the card's main layouts.
   */
  @NonNull
  public final LinearLayoutCompat llMasterChefTile;

  @NonNull
  public final AppCompatImageView offerCardImage;

  @NonNull
  public final LinearLayout offerCardMain;

  /**
   * A Material card view that sits as its own layer under the main layout.
   */
  @NonNull
  public final MaterialCardView offerCardSubMain;

  @NonNull
  public final AppCompatTextView offerCardTitle;

  /**
   * The text view for the points, separate from the title.
   */
  @NonNull
  public final AppCompatTextView tvMasterchefPoints;

  /**
   * Views arrive in alphabetical order of their field names, and two of them share the
   * AppCompatTextView type, so a swap of those two would still compile.
   */
  protected OfferCardLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayoutCompat llMasterChefTile, AppCompatImageView offerCardImage,
      LinearLayout offerCardMain, MaterialCardView offerCardSubMain,
      AppCompatTextView offerCardTitle, AppCompatTextView tvMasterchefPoints) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llMasterChefTile = llMasterChefTile;
    this.offerCardImage = offerCardImage;
    this.offerCardMain = offerCardMain;
    this.offerCardSubMain = offerCardSubMain;
    this.offerCardTitle = offerCardTitle;
    this.tvMasterchefPoints = tvMasterchefPoints;
  }

  @NonNull
  public static OfferCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Use this variant to inflate into a parent, attached or not, such as a list cell.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OfferCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The parent-taking overloads end here, with the layout id fixed to offer_card_layout.
    return ViewDataBinding.<OfferCardLayoutBinding>inflateInternal(inflater, R.layout.offer_card_layout, root, attachToRoot, component);
  }

  @NonNull
  public static OfferCardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OfferCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and detached, so the caller has to add the root to a container.
    return ViewDataBinding.<OfferCardLayoutBinding>inflateInternal(inflater, R.layout.offer_card_layout, null, false, component);
  }

  @NonNull
  public static OfferCardLayoutBinding bind(@NonNull View view) {
    // Wraps a card view inflated elsewhere instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OfferCardLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The lookup is keyed by this layout id, so the result is cast to this type.
    return (OfferCardLayoutBinding)bind(component, view, R.layout.offer_card_layout);
  }
}
