/*
 * Exposes the views of home_store_details_layout as public fields and holds two bindable values,
 * mProgressText and mLoaderOn. Two of the fields, dialogHeaderContainer and webViewContainer, are
 * bindings of included layouts rather than plain views. The getters read the stored values
 * directly, while the setters are abstract, so a subclass decides how a new value reaches the
 * views. Static inflate and bind overloads create the binding from the layout id, using
 * DataBindingUtil's default component when none is given.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weldevik.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

/**
 * Abstract so a subclass supplies the located views and the setter logic for the two bindable
 * values.
 */
public abstract class HomeStoreDetailsLayoutBinding extends ViewDataBinding {
  /**
   * A binding object, not a view: the included header layout has its own binding, whose root sits
   * inside this tree.
   */
  @NonNull
  public final DialogFragmentHeaderLayoutBinding dialogHeaderContainer;

  @NonNull
  public final RelativeLayout homeStoreDetailsContentLayout;

  @NonNull
  public final MaterialTextView homeStoreDetailsDialogChangeStore;

  @NonNull
  public final AppCompatImageView homeStoreDetailsDialogImage;

  @NonNull
  public final LinearLayoutCompat homeStoreDetailsDialogMapCard;

  @NonNull
  public final MaterialTextView homeStoreDetailsDialogName;

  @NonNull
  public final FrameLayout homeStoreDetailsMain;

  @NonNull
  public final LinearLayout llStoreHoursMainLayout;

  @NonNull
  public final MaterialCardView mcvStoreMapContainer;

  /**
   * Also the binding of an included layout; the subclass forwards loaderOn into it.
   */
  @NonNull
  public final WebViewLayoutBinding webViewContainer;

  /**
   * Starts null and stays null until setProgressText is called.
   */
  @Bindable
  protected String mProgressText;

  /**
   * A Boolean rather than boolean, so null means the value has never been set.
   */
  @Bindable
  protected Boolean mLoaderOn;

  /**
   * Stores what the subclass found in the inflated tree; the two nested bindings must be the
   * objects created for the included layouts, since the subclass also calls methods on them.
   */
  protected HomeStoreDetailsLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, DialogFragmentHeaderLayoutBinding dialogHeaderContainer,
      RelativeLayout homeStoreDetailsContentLayout, MaterialTextView homeStoreDetailsDialogChangeStore,
      AppCompatImageView homeStoreDetailsDialogImage, LinearLayoutCompat homeStoreDetailsDialogMapCard,
      MaterialTextView homeStoreDetailsDialogName, FrameLayout homeStoreDetailsMain,
      LinearLayout llStoreHoursMainLayout, MaterialCardView mcvStoreMapContainer,
      WebViewLayoutBinding webViewContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dialogHeaderContainer = dialogHeaderContainer;
    this.homeStoreDetailsContentLayout = homeStoreDetailsContentLayout;
    this.homeStoreDetailsDialogChangeStore = homeStoreDetailsDialogChangeStore;
    this.homeStoreDetailsDialogImage = homeStoreDetailsDialogImage;
    this.homeStoreDetailsDialogMapCard = homeStoreDetailsDialogMapCard;
    this.homeStoreDetailsDialogName = homeStoreDetailsDialogName;
    this.homeStoreDetailsMain = homeStoreDetailsMain;
    this.llStoreHoursMainLayout = llStoreHoursMainLayout;
    this.mcvStoreMapContainer = mcvStoreMapContainer;
    this.webViewContainer = webViewContainer;
  }

  /**
   * Abstract so the subclass can record the change and schedule a rebind where needed.
   */
  public abstract void setProgressText(@Nullable String ProgressText);

  @Nullable
  public String getProgressText() {
    return mProgressText;
  }

  public abstract void setLoaderOn(@Nullable Boolean LoaderOn);

  /**
   * Returns the stored object as is, which may be null.
   */
  @Nullable
  public Boolean getLoaderOn() {
    return mLoaderOn;
  }

  /**
   * With attachToRoot true the tree is added to root; otherwise root only supplies layout
   * parameters.
   */
  @NonNull
  public static HomeStoreDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomeStoreDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeStoreDetailsLayoutBinding>inflateInternal(inflater, R.layout.home_store_details_layout, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attach, the same as passing null and false to the four-argument
   * form.
   */
  @NonNull
  public static HomeStoreDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomeStoreDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HomeStoreDetailsLayoutBinding>inflateInternal(inflater, R.layout.home_store_details_layout, null, false, component);
  }

  /**
   * For a view tree already inflated from home_store_details_layout; it delegates with the default
   * component.
   */
  public static HomeStoreDetailsLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeStoreDetailsLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (HomeStoreDetailsLayoutBinding)bind(component, view, R.layout.home_store_details_layout);
  }
}
