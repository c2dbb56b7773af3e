/*
 * Gives typed access to the store promotions dialog: header, title, close icon, two tab strips, a
 * spinner, a pager and three nested bindings for the search, progress and error panels. It also
 * declares one observable variable, loaderOn. Its setter is abstract, so a concrete subclass
 * decides how a new value reaches the views, while the getter here only reads the stored field.
 * Instances come from the inflate overloads, which inflate dialog_store_promotions_layout, or from
 * bind for an existing view. The shorter overloads supply DataBindingUtil's default component.
 */
package com.weldevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.weldevik.R;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textview.MaterialTextView;

public abstract class DialogStorePromotionsLayoutBinding extends ViewDataBinding {
  /**
   * errorContainer, localSearchViewInclude and progressBarContainer are bindings of included
   * layouts rather than plain views, so their own views and variables are reached through them.
   */
  @NonNull
  public final GlobalBasicErrorLayoutBinding errorContainer;

  @NonNull
  public final LinearLayoutCompat llTabSpinnerContainer;

  @NonNull
  public final LocalSearchViewBinding localSearchViewInclude;

  @NonNull
  public final MaterialTextView mtvTitleText;

  @NonNull
  public final GlobalProgressDialogBinding progressBarContainer;

  @NonNull
  public final Spinner spSpecialsCategory;

  @NonNull
  public final LinearLayout specialsHeader;

  @NonNull
  public final AppCompatImageView storePromotionsDialogClose;

  @NonNull
  public final TabLayout tlTabCardList;

  @NonNull
  public final TabLayout tlTabCardSort;

  @NonNull
  public final ViewPager vpTabCardList;

  @Bindable
  protected Boolean mLoaderOn;

  protected DialogStorePromotionsLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, GlobalBasicErrorLayoutBinding errorContainer,
      LinearLayoutCompat llTabSpinnerContainer, LocalSearchViewBinding localSearchViewInclude,
      MaterialTextView mtvTitleText, GlobalProgressDialogBinding progressBarContainer,
      Spinner spSpecialsCategory, LinearLayout specialsHeader,
      AppCompatImageView storePromotionsDialogClose, TabLayout tlTabCardList,
      TabLayout tlTabCardSort, ViewPager vpTabCardList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.errorContainer = errorContainer;
    this.llTabSpinnerContainer = llTabSpinnerContainer;
    this.localSearchViewInclude = localSearchViewInclude;
    this.mtvTitleText = mtvTitleText;
    this.progressBarContainer = progressBarContainer;
    this.spSpecialsCategory = spSpecialsCategory;
    this.specialsHeader = specialsHeader;
    this.storePromotionsDialogClose = storePromotionsDialogClose;
    this.tlTabCardList = tlTabCardList;
    this.tlTabCardSort = tlTabCardSort;
    this.vpTabCardList = vpTabCardList;
  }

  /**
   * getLoaderOn only reads mLoaderOn, so an implementation has to store the value there for the
   * getter to return it.
   */
  public abstract void setLoaderOn(@Nullable Boolean LoaderOn);

  @Nullable
  public Boolean getLoaderOn() {
    return mLoaderOn;
  }

  @NonNull
  public static DialogStorePromotionsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogStorePromotionsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only provides layout parameters. With true, the tree is added
    // to root.
    return ViewDataBinding.<DialogStorePromotionsLayoutBinding>inflateInternal(inflater, R.layout.dialog_store_promotions_layout, root, attachToRoot, component);
  }

  @NonNull
  public static DialogStorePromotionsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogStorePromotionsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false leave the new tree detached and without parent layout parameters.
    return ViewDataBinding.<DialogStorePromotionsLayoutBinding>inflateInternal(inflater, R.layout.dialog_store_promotions_layout, null, false, component);
  }

  public static DialogStorePromotionsLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogStorePromotionsLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from dialog_store_promotions_layout.
    return (DialogStorePromotionsLayoutBinding)bind(component, view, R.layout.dialog_store_promotions_layout);
  }
}
