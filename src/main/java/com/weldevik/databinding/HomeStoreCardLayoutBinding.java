/*
 * Exposes the views of the home_store_card_layout resource as public final fields, and creates
 * such a binding either by inflating that layout or by binding a view tree that already exists.
 * The constructor only stores the views it is handed; a subclass finds them in the inflated tree
 * and passes them in already cast. Every inflate and bind overload ends in a ViewDataBinding call
 * keyed by R.layout.home_store_card_layout. The overloads without a component argument fill in
 * DataBindingUtil's default component.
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
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weldevik.R;

/**
 * Abstract so a concrete subclass decides how the views are located; callers only ever see the
 * typed fields.
 */
public abstract class HomeStoreCardLayoutBinding extends ViewDataBinding {
  @NonNull
  public final CardView dealOfTheDayCard;

  @NonNull
  public final AppCompatTextView homeStoreCardChangeStore;

  @NonNull
  public final AppCompatTextView homeStoreCardStoreMap;

  @NonNull
  public final AppCompatImageView ivReturnHome;

  @NonNull
  public final AppCompatImageView ivStoreImage;

  @NonNull
  public final LinearLayout llReturnToHome;

  @NonNull
  public final LinearLayout llStoreInfo;

  @NonNull
  public final LinearLayout llStoreMap;

  @NonNull
  public final LinearLayout llViewAdflyer;

  @NonNull
  public final AppCompatTextView storeDetailsBrowsingTag;

  @NonNull
  public final AppCompatImageView storeDetailsCardImage;

  @NonNull
  public final AppCompatTextView storeDetailsCardInformation;

  @NonNull
  public final AppCompatTextView storeDetailsCardName;

  @NonNull
  public final AppCompatTextView tvReturnToHome;

  @NonNull
  public final AppCompatTextView tvViewWeeklyAd;

  /**
   * Each view arrives already cast to its field type; _localFieldCount goes to ViewDataBinding as
   * the number of observable fields this binding tracks.
   */
  protected HomeStoreCardLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView dealOfTheDayCard, AppCompatTextView homeStoreCardChangeStore,
      AppCompatTextView homeStoreCardStoreMap, AppCompatImageView ivReturnHome,
      AppCompatImageView ivStoreImage, LinearLayout llReturnToHome, LinearLayout llStoreInfo,
      LinearLayout llStoreMap, LinearLayout llViewAdflyer, AppCompatTextView storeDetailsBrowsingTag,
      AppCompatImageView storeDetailsCardImage, AppCompatTextView storeDetailsCardInformation,
      AppCompatTextView storeDetailsCardName, AppCompatTextView tvReturnToHome,
      AppCompatTextView tvViewWeeklyAd) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dealOfTheDayCard = dealOfTheDayCard;
    this.homeStoreCardChangeStore = homeStoreCardChangeStore;
    this.homeStoreCardStoreMap = homeStoreCardStoreMap;
    this.ivReturnHome = ivReturnHome;
    this.ivStoreImage = ivStoreImage;
    this.llReturnToHome = llReturnToHome;
    this.llStoreInfo = llStoreInfo;
    this.llStoreMap = llStoreMap;
    this.llViewAdflyer = llViewAdflyer;
    this.storeDetailsBrowsingTag = storeDetailsBrowsingTag;
    this.storeDetailsCardImage = storeDetailsCardImage;
    this.storeDetailsCardInformation = storeDetailsCardInformation;
    this.storeDetailsCardName = storeDetailsCardName;
    this.tvReturnToHome = tvReturnToHome;
    this.tvViewWeeklyAd = tvViewWeeklyAd;
  }

  /**
   * With attachToRoot true the new tree is added to root. With it false, root only supplies layout
   * parameters. A null root yields a detached tree.
   */
  @NonNull
  public static HomeStoreCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomeStoreCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeStoreCardLayoutBinding>inflateInternal(inflater, R.layout.home_store_card_layout, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attach, the same as passing null and false to the four-argument
   * form, so the root view gets no layout parameters from a container.
   */
  @NonNull
  public static HomeStoreCardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomeStoreCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HomeStoreCardLayoutBinding>inflateInternal(inflater, R.layout.home_store_card_layout, null, false, component);
  }

  /**
   * For a view tree already inflated from home_store_card_layout; it delegates with the default
   * component.
   */
  public static HomeStoreCardLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeStoreCardLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on ViewDataBinding.bind returning the binding created for
    // R.layout.home_store_card_layout.
    return (HomeStoreCardLayoutBinding)bind(component, view, R.layout.home_store_card_layout);
  }
}
