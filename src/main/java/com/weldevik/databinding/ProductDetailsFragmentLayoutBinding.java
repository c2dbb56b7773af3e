/*
 * Abstract binding for the product details layout. It exposes the layout's views and three
 * included bindings as final fields, plus one bindable Boolean, mLoaderOn. getLoaderOn reads the
 * flag, but the setter is abstract, so storing the value and reacting to it fall to a concrete
 * subclass. Instances come from the static inflate and bind factories, which pass
 * R.layout.product_details_fragment_layout to the library; the overloads without a component
 * supply DataBindingUtil.getDefaultComponent() themselves.
 */
package com.weldevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weldevik.R;
import com.weldevik.ui.QuantityButton;
import com.google.android.material.tabs.TabLayout;

public abstract class ProductDetailsFragmentLayoutBinding extends ViewDataBinding {
  /**
   * Included layouts are exposed as binding objects, so their inner views are reached through this
   * field rather than by id.
   */
  @NonNull
  public final LayoutPlusTenPerCheckoutBinding layoutPlusTenPerCheckoutInclude;

  /**
   * Another included layout; its views belong to the nested binding, not to this one.
   */
  @NonNull
  public final LayoutProductScoreLiveWellBinding liveWellScore;

  @NonNull
  public final LinearLayout llPlusTenCheckout;

  @NonNull
  public final LinearLayout llPriceLabel;

  @NonNull
  public final LinearLayout llProductDetailsDialogFuel;

  @NonNull
  public final AppCompatButton productDetailsDialogAddButton;

  @NonNull
  public final AppCompatTextView productDetailsDialogAisle;

  @NonNull
  public final AppCompatImageView productDetailsDialogClose;

  @NonNull
  public final FrameLayout productDetailsDialogContainer;

  @NonNull
  public final AppCompatImageView productDetailsDialogCouponIcon;

  @NonNull
  public final LinearLayout productDetailsDialogCouponIndicator;

  @NonNull
  public final AppCompatTextView productDetailsDialogCouponLink;

  @NonNull
  public final AppCompatTextView productDetailsDialogDate;

  @NonNull
  public final AppCompatTextView productDetailsDialogDescription;

  @NonNull
  public final AppCompatImageView productDetailsDialogFavButton;

  @NonNull
  public final AppCompatTextView productDetailsDialogFindIt;

  @NonNull
  public final RelativeLayout productDetailsDialogFragmentActionLayout;

  @NonNull
  public final LinearLayout productDetailsDialogFragmentButtonsLayout;

  @NonNull
  public final AppCompatTextView productDetailsDialogFuelReward;

  @NonNull
  public final AppCompatImageView productDetailsDialogFuelRewardIcon;

  @NonNull
  public final AppCompatImageView productDetailsDialogImage;

  @NonNull
  public final FrameLayout productDetailsDialogMain;

  @NonNull
  public final AppCompatTextView productDetailsDialogOldPriceLabel;

  @NonNull
  public final AppCompatTextView productDetailsDialogPriceLabel;

  /**
   * Held with the app's own QuantityButton type, so callers can use that class's methods without
   * casting.
   */
  @NonNull
  public final QuantityButton productDetailsDialogQuantityButton;

  @NonNull
  public final AppCompatImageView productDetailsDialogShareButton;

  /**
   * A Material TabLayout. Only the reference is held here; no tabs are created or listened to in
   * this class.
   */
  @NonNull
  public final TabLayout productDetailsDialogTabLayout;

  @NonNull
  public final AppCompatTextView productDetailsDialogTitle;

  @NonNull
  public final AppCompatTextView productDetailsDialogTitleOne;

  @NonNull
  public final AppCompatTextView productDetailsDialogTitleThree;

  @NonNull
  public final AppCompatTextView productDetailsRuleText;

  /**
   * The shared progress-dialog include, exposed as a binding like the other two includes.
   */
  @NonNull
  public final GlobalProgressDialogBinding progressBarContainer;

  @NonNull
  public final AppCompatTextView tvProductDetailsFragmentListText;

  @Bindable
  protected Boolean mLoaderOn;

  /**
   * Many parameters share a type, so passing two views in swapped order still compiles but leaves
   * fields pointing at the wrong views. The argument order must match the field order here
   * exactly.
   */
  protected ProductDetailsFragmentLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LayoutPlusTenPerCheckoutBinding layoutPlusTenPerCheckoutInclude,
      LayoutProductScoreLiveWellBinding liveWellScore, LinearLayout llPlusTenCheckout,
      LinearLayout llPriceLabel, LinearLayout llProductDetailsDialogFuel,
      AppCompatButton productDetailsDialogAddButton, AppCompatTextView productDetailsDialogAisle,
      AppCompatImageView productDetailsDialogClose, FrameLayout productDetailsDialogContainer,
      AppCompatImageView productDetailsDialogCouponIcon, LinearLayout productDetailsDialogCouponIndicator,
      AppCompatTextView productDetailsDialogCouponLink, AppCompatTextView productDetailsDialogDate,
      AppCompatTextView productDetailsDialogDescription,
      AppCompatImageView productDetailsDialogFavButton, AppCompatTextView productDetailsDialogFindIt,
      RelativeLayout productDetailsDialogFragmentActionLayout,
      LinearLayout productDetailsDialogFragmentButtonsLayout,
      AppCompatTextView productDetailsDialogFuelReward,
      AppCompatImageView productDetailsDialogFuelRewardIcon,
      AppCompatImageView productDetailsDialogImage, FrameLayout productDetailsDialogMain,
      AppCompatTextView productDetailsDialogOldPriceLabel,
      AppCompatTextView productDetailsDialogPriceLabel,
      QuantityButton productDetailsDialogQuantityButton,
      AppCompatImageView productDetailsDialogShareButton, TabLayout productDetailsDialogTabLayout,
      AppCompatTextView productDetailsDialogTitle, AppCompatTextView productDetailsDialogTitleOne,
      AppCompatTextView productDetailsDialogTitleThree, AppCompatTextView productDetailsRuleText,
      GlobalProgressDialogBinding progressBarContainer,
      AppCompatTextView tvProductDetailsFragmentListText) {
    // _localFieldCount sizes the base class's table of observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutPlusTenPerCheckoutInclude = layoutPlusTenPerCheckoutInclude;
    this.liveWellScore = liveWellScore;
    this.llPlusTenCheckout = llPlusTenCheckout;
    this.llPriceLabel = llPriceLabel;
    this.llProductDetailsDialogFuel = llProductDetailsDialogFuel;
    this.productDetailsDialogAddButton = productDetailsDialogAddButton;
    this.productDetailsDialogAisle = productDetailsDialogAisle;
    this.productDetailsDialogClose = productDetailsDialogClose;
    this.productDetailsDialogContainer = productDetailsDialogContainer;
    this.productDetailsDialogCouponIcon = productDetailsDialogCouponIcon;
    this.productDetailsDialogCouponIndicator = productDetailsDialogCouponIndicator;
    this.productDetailsDialogCouponLink = productDetailsDialogCouponLink;
    this.productDetailsDialogDate = productDetailsDialogDate;
    this.productDetailsDialogDescription = productDetailsDialogDescription;
    this.productDetailsDialogFavButton = productDetailsDialogFavButton;
    this.productDetailsDialogFindIt = productDetailsDialogFindIt;
    this.productDetailsDialogFragmentActionLayout = productDetailsDialogFragmentActionLayout;
    this.productDetailsDialogFragmentButtonsLayout = productDetailsDialogFragmentButtonsLayout;
    this.productDetailsDialogFuelReward = productDetailsDialogFuelReward;
    this.productDetailsDialogFuelRewardIcon = productDetailsDialogFuelRewardIcon;
    this.productDetailsDialogImage = productDetailsDialogImage;
    this.productDetailsDialogMain = productDetailsDialogMain;
    this.productDetailsDialogOldPriceLabel = productDetailsDialogOldPriceLabel;
    this.productDetailsDialogPriceLabel = productDetailsDialogPriceLabel;
    this.productDetailsDialogQuantityButton = productDetailsDialogQuantityButton;
    this.productDetailsDialogShareButton = productDetailsDialogShareButton;
    this.productDetailsDialogTabLayout = productDetailsDialogTabLayout;
    this.productDetailsDialogTitle = productDetailsDialogTitle;
    this.productDetailsDialogTitleOne = productDetailsDialogTitleOne;
    this.productDetailsDialogTitleThree = productDetailsDialogTitleThree;
    this.productDetailsRuleText = productDetailsRuleText;
    this.progressBarContainer = progressBarContainer;
    this.tvProductDetailsFragmentListText = tvProductDetailsFragmentListText;
  }

  /**
   * Abstract, so the concrete binding decides how the value is stored and when a rebind is
   * requested; the parameter may be null.
   */
  public abstract void setLoaderOn(@Nullable Boolean loaderOn);

  /**
   * Returns the stored Boolean unchanged, which can be null, so callers must check it before
   * unboxing.
   */
  @Nullable
  public Boolean getLoaderOn() {
    return mLoaderOn;
  }

  /**
   * Uses the default component; root and attachToRoot behave as in the four-argument overload.
   */
  @NonNull
  public static ProductDetailsFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true the inflated view is added to root; with it false, a non-null root only
   * lends layout parameters.
   */
  @Deprecated
  @NonNull
  public static ProductDetailsFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ProductDetailsFragmentLayoutBinding>inflateInternal(inflater, R.layout.product_details_fragment_layout, root, attachToRoot, component);
  }

  /**
   * Inflates detached and with no parent, so the root gets no layout parameters from a container.
   */
  @NonNull
  public static ProductDetailsFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is typed Object and passed through unchanged to inflateInternal.
   */
  @Deprecated
  @NonNull
  public static ProductDetailsFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ProductDetailsFragmentLayoutBinding>inflateInternal(inflater, R.layout.product_details_fragment_layout, null, false, component);
  }

  /**
   * Expects a view inflated from product_details_fragment_layout. The default component is looked
   * up again on each call.
   */
  public static ProductDetailsFragmentLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast relies on the library returning the binding class registered for this layout id.
   */
  @Deprecated
  public static ProductDetailsFragmentLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ProductDetailsFragmentLayoutBinding)bind(component, view, R.layout.product_details_fragment_layout);
  }
}
