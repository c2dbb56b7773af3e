/*
 * Holds typed references to every view with an id, and to each nested include binding, of the
 * flyer_details_fragment_layout resource, and offers static factories that either inflate that
 * layout or wrap a tree already inflated from it. Every factory ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout's id. The overloads
 * without a component argument first fetch DataBindingUtil.getDefaultComponent(). The object a
 * caller gets back is a subclass such as FlyerDetailsFragmentLayoutBindingImpl, whose constructor
 * locates the views and hands them to the protected constructor here. The fields are final and set
 * once, so they point at the views that existed when the binding was built.
 */
package com.weldevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weldevik.R;
import com.weldevik.ui.QuantityButton;
import com.google.android.material.textview.MaterialTextView;
import com.wang.avi.AVLoadingIndicatorView;

/**
 * Abstract because locating views and running bindings is left to the subclass; this type only
 * fixes the public field set and the factory entry points.
 */
public abstract class FlyerDetailsFragmentLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AVLoadingIndicatorView addtolistProgress;

  /**
   * Parent container of two includes in the Impl, recycleViewVerticalLayoutInclude and
   * globalProgressDialogInclude, so changing its visibility also shows or hides both.
   */
  @NonNull
  public final RelativeLayout flyerChildListContainer;

  @NonNull
  public final LinearLayout flyerDetailsContentLayout;

  @NonNull
  public final AppCompatButton flyerDetailsDialogAddButton;

  @NonNull
  public final AppCompatImageView flyerDetailsDialogClose;

  @NonNull
  public final MaterialTextView flyerDetailsDialogDescription;

  @NonNull
  public final AppCompatImageView flyerDetailsDialogFavButton;

  @NonNull
  public final AppCompatImageView flyerDetailsDialogImage;

  @NonNull
  public final MaterialTextView flyerDetailsDialogOldPriceLabel;

  @NonNull
  public final MaterialTextView flyerDetailsDialogPriceLabel;

  @NonNull
  public final QuantityButton flyerDetailsDialogQuantityButton;

  @NonNull
  public final AppCompatImageView flyerDetailsDialogShareButton;

  @NonNull
  public final MaterialTextView flyerDetailsDialogSubTitle;

  @NonNull
  public final MaterialTextView flyerDetailsDialogTitle;

  @NonNull
  public final MaterialTextView flyerDetailsDialogTitle2;

  @NonNull
  public final LinearLayout flyerDetailsMain;

  /**
   * A nested binding rather than a view; the Impl invalidates it, rebinds it and hands it the
   * lifecycle owner together with this binding.
   */
  @NonNull
  public final GlobalProgressDialogBinding globalProgressDialogInclude;

  @NonNull
  public final AppCompatImageView ivFlyerDetailsDialogFuelRewardIcon;

  /**
   * Nested binding whose views sit inside llPlusTenCheckout in the Impl.
   */
  @NonNull
  public final LayoutPlusTenPerCheckoutBinding layoutPlusTenPerCheckoutInclude;

  /**
   * Nested binding hosted by a private RelativeLayout in the Impl, so it has no public container
   * field here.
   */
  @NonNull
  public final LayoutProductScoreLiveWellBinding layoutProductScoreLiveWellInclude;

  @NonNull
  public final LinearLayout llFlyerDetailsDialogFuel;

  /**
   * Parent of layoutPlusTenPerCheckoutInclude's views; hiding it hides that include as well.
   */
  @NonNull
  public final LinearLayout llPlusTenCheckout;

  @NonNull
  public final MaterialTextView productDetailsRuleText;

  @NonNull
  public final RecycleViewVerticalLayoutBinding recycleViewVerticalLayoutInclude;

  @NonNull
  public final MaterialTextView tvAdditionalProdDesc;

  @NonNull
  public final MaterialTextView tvFlyerDetailsDialogFuelReward;

  @NonNull
  public final MaterialTextView tvFlyerDetailsFragmentListText;

  /**
   * Views arrive by position, so a subclass call must follow this exact order. Neighbouring
   * parameters of the same type, such as flyerDetailsDialogFavButton and flyerDetailsDialogImage
   * or the old and current price labels, would compile if swapped but wire the wrong views.
   * _localFieldCount sizes ViewDataBinding's observer slots; the Impl passes 4, one per include it
   * listens to.
   */
  protected FlyerDetailsFragmentLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AVLoadingIndicatorView addtolistProgress,
      RelativeLayout flyerChildListContainer, LinearLayout flyerDetailsContentLayout,
      AppCompatButton flyerDetailsDialogAddButton, AppCompatImageView flyerDetailsDialogClose,
      MaterialTextView flyerDetailsDialogDescription, AppCompatImageView flyerDetailsDialogFavButton,
      AppCompatImageView flyerDetailsDialogImage, MaterialTextView flyerDetailsDialogOldPriceLabel,
      MaterialTextView flyerDetailsDialogPriceLabel, QuantityButton flyerDetailsDialogQuantityButton,
      AppCompatImageView flyerDetailsDialogShareButton, MaterialTextView flyerDetailsDialogSubTitle,
      MaterialTextView flyerDetailsDialogTitle, MaterialTextView flyerDetailsDialogTitle2,
      LinearLayout flyerDetailsMain, GlobalProgressDialogBinding globalProgressDialogInclude,
      AppCompatImageView ivFlyerDetailsDialogFuelRewardIcon,
      LayoutPlusTenPerCheckoutBinding layoutPlusTenPerCheckoutInclude,
      LayoutProductScoreLiveWellBinding layoutProductScoreLiveWellInclude,
      LinearLayout llFlyerDetailsDialogFuel, LinearLayout llPlusTenCheckout,
      MaterialTextView productDetailsRuleText,
      RecycleViewVerticalLayoutBinding recycleViewVerticalLayoutInclude,
      MaterialTextView tvAdditionalProdDesc, MaterialTextView tvFlyerDetailsDialogFuelReward,
      MaterialTextView tvFlyerDetailsFragmentListText) {
    super(_bindingComponent, _root, _localFieldCount);
    // Each assignment copies a reference once; because the fields are final, a view swapped into
    // the tree later is never picked up.
    this.addtolistProgress = addtolistProgress;
    this.flyerChildListContainer = flyerChildListContainer;
    this.flyerDetailsContentLayout = flyerDetailsContentLayout;
    this.flyerDetailsDialogAddButton = flyerDetailsDialogAddButton;
    this.flyerDetailsDialogClose = flyerDetailsDialogClose;
    this.flyerDetailsDialogDescription = flyerDetailsDialogDescription;
    this.flyerDetailsDialogFavButton = flyerDetailsDialogFavButton;
    this.flyerDetailsDialogImage = flyerDetailsDialogImage;
    this.flyerDetailsDialogOldPriceLabel = flyerDetailsDialogOldPriceLabel;
    this.flyerDetailsDialogPriceLabel = flyerDetailsDialogPriceLabel;
    this.flyerDetailsDialogQuantityButton = flyerDetailsDialogQuantityButton;
    this.flyerDetailsDialogShareButton = flyerDetailsDialogShareButton;
    this.flyerDetailsDialogSubTitle = flyerDetailsDialogSubTitle;
    this.flyerDetailsDialogTitle = flyerDetailsDialogTitle;
    this.flyerDetailsDialogTitle2 = flyerDetailsDialogTitle2;
    this.flyerDetailsMain = flyerDetailsMain;
    this.globalProgressDialogInclude = globalProgressDialogInclude;
    this.ivFlyerDetailsDialogFuelRewardIcon = ivFlyerDetailsDialogFuelRewardIcon;
    this.layoutPlusTenPerCheckoutInclude = layoutPlusTenPerCheckoutInclude;
    this.layoutProductScoreLiveWellInclude = layoutProductScoreLiveWellInclude;
    this.llFlyerDetailsDialogFuel = llFlyerDetailsDialogFuel;
    this.llPlusTenCheckout = llPlusTenCheckout;
    this.productDetailsRuleText = productDetailsRuleText;
    this.recycleViewVerticalLayoutInclude = recycleViewVerticalLayoutInclude;
    this.tvAdditionalProdDesc = tvAdditionalProdDesc;
    this.tvFlyerDetailsDialogFuelReward = tvFlyerDetailsDialogFuelReward;
    this.tvFlyerDetailsFragmentListText = tvFlyerDetailsFragmentListText;
  }

  /**
   * Forwards to the four-argument overload with DataBindingUtil.getDefaultComponent(), which is
   * null unless the app installed one through DataBindingUtil.setDefaultComponent.
   */
  @NonNull
  public static FlyerDetailsFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.flyer_details_fragment_layout, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FlyerDetailsFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component is passed through untyped to inflateInternal, which inflates this layout id
    // under root and returns the binding the library builds for it.
    return ViewDataBinding.<FlyerDetailsFragmentLayoutBinding>inflateInternal(inflater, R.layout.flyer_details_fragment_layout, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller adds binding.getRoot() to a
   * container itself.
   */
  @NonNull
  public static FlyerDetailsFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.flyer_details_fragment_layout, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FlyerDetailsFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same path as the deprecated four-argument overload, with root fixed to null and attachToRoot
    // fixed to false.
    return ViewDataBinding.<FlyerDetailsFragmentLayoutBinding>inflateInternal(inflater, R.layout.flyer_details_fragment_layout, null, false, component);
  }

  /**
   * Wraps an existing tree instead of inflating a new one, using the default component.
   */
  public static FlyerDetailsFragmentLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FlyerDetailsFragmentLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view is the root of a flyer_details_fragment_layout tree, since the lookup
    // is keyed by that layout id.
    return (FlyerDetailsFragmentLayoutBinding)bind(component, view, R.layout.flyer_details_fragment_layout);
  }
}
