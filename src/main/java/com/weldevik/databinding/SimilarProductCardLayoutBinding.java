/*
 * Exposes the views of the similar_product_card_layout resource as non-null final fields, plus one
 * bindable click listener. Static factories either inflate that layout or wrap a view already
 * inflated from it. Every factory ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind
 * with R.layout.similar_product_card_layout. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the overload that takes one. A subclass supplies
 * setOnClick, and getOnClick just reads back mOnClick.
 */
package com.weldevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weldevik.R;
import com.google.android.material.card.MaterialCardView;

/**
 * Abstract, so callers hold this type while the inflate and bind factories return a concrete
 * subclass that does the view lookup.
 */
public abstract class SimilarProductCardLayoutBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCardView similarProductCard;

  @NonNull
  public final AppCompatImageView similarProductCardImage;

  @NonNull
  public final LinearLayoutCompat similarProductCardLayout;

  @NonNull
  public final AppCompatTextView similarProductCardTitle;

  @NonNull
  public final AppCompatTextView similarProductCardTitleTwo;

  @NonNull
  public final LinearLayoutCompat similarProductLayout;

  /**
   * Holds the listener last given to setOnClick and is null until then. It is protected so the
   * subclass can read it at click time.
   */
  @Bindable
  protected View.OnClickListener mOnClick;

  /**
   * Stores the views a subclass has already located; _localFieldCount goes unchanged to
   * ViewDataBinding.
   */
  protected SimilarProductCardLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView similarProductCard, AppCompatImageView similarProductCardImage,
      LinearLayoutCompat similarProductCardLayout, AppCompatTextView similarProductCardTitle,
      AppCompatTextView similarProductCardTitleTwo, LinearLayoutCompat similarProductLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.similarProductCard = similarProductCard;
    this.similarProductCardImage = similarProductCardImage;
    this.similarProductCardLayout = similarProductCardLayout;
    this.similarProductCardTitle = similarProductCardTitle;
    this.similarProductCardTitleTwo = similarProductCardTitleTwo;
    this.similarProductLayout = similarProductLayout;
  }

  /**
   * Implementations store the listener in mOnClick, which is what getOnClick returns.
   */
  public abstract void setOnClick(@Nullable View.OnClickListener onClick);

  @Nullable
  public View.OnClickListener getOnClick() {
    return mOnClick;
  }

  /**
   * When attachToRoot is true the inflated tree is added to root. When it is false, root only
   * supplies layout parameters, as with LayoutInflater.inflate.
   */
  @NonNull
  public static SimilarProductCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SimilarProductCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SimilarProductCardLayoutBinding>inflateInternal(inflater, R.layout.similar_product_card_layout, root, attachToRoot, component);
  }

  @NonNull
  public static SimilarProductCardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SimilarProductCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SimilarProductCardLayoutBinding>inflateInternal(inflater, R.layout.similar_product_card_layout, null, false, component);
  }

  /**
   * Wraps views that already exist rather than inflating new ones.
   */
  @NonNull
  public static SimilarProductCardLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SimilarProductCardLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the binding returned for this layout id being this class, so the view
    // should come from similar_product_card_layout.
    return (SimilarProductCardLayoutBinding)bind(component, view, R.layout.similar_product_card_layout);
  }
}
