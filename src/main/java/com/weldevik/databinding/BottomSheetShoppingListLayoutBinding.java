/*
 * Declares the binding for the shopping-list bottom sheet layout. It holds final references to
 * that layout's views and to the bindings of the layouts it includes, plus three bindable
 * variables: a click listener, a loader flag and a progress text. The setters for those variables
 * are abstract, so a subclass writes the fields and triggers rebinds, while the getters here only
 * return the stored values. The inflate overloads without a component argument use the default
 * component. Every inflate path ends in inflateInternal with bottom_sheet_shopping_list_layout,
 * and bind looks up or creates the binding for a view that was already inflated from that layout.
 */
package com.weldevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weldevik.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputEditText;

public abstract class BottomSheetShoppingListLayoutBinding extends ViewDataBinding {
  /**
   * Fields whose type is another binding class hold the bindings of included layouts. The
   * remaining fields are widgets from this layout, all assigned once in the constructor.
   */
  @NonNull
  public final ShoppingListErrorLayoutBinding emptyList;

  @NonNull
  public final LayoutShoppingListErrorBinding errorShoppingList;

  @NonNull
  public final FrameLayout frameShoppingListAlert;

  @NonNull
  public final FrameLayout frameTopContainerList;

  @NonNull
  public final AppCompatImageView ivListMenu;

  @NonNull
  public final ShapeableImageView ivMainListScan;

  @NonNull
  public final LinearLayout ivMyListClose;

  @NonNull
  public final AppCompatImageView ivSaveListRightArrow;

  @NonNull
  public final AppCompatTextView ivTitle;

  @NonNull
  public final LinearLayout llListMenu;

  @NonNull
  public final LinearLayout llPlusTenCheckout;

  @NonNull
  public final RelativeLayout llTopHeader;

  @NonNull
  public final LinearLayoutCompat llcMainContainerList;

  @NonNull
  public final ProgressBar pbSvMainToolbar;

  @NonNull
  public final LayoutPlusTenPerCheckoutBinding plusTenPerContainer;

  @NonNull
  public final GlobalProgressDialogBinding progressBarContainer;

  @NonNull
  public final RecycleViewVerticalLayoutBinding recycleViewSearchContainer;

  @NonNull
  public final RecycleViewVerticalLayoutBinding recycleViewVerticalContainer;

  @NonNull
  public final RelativeLayout rlMainListSearch;

  @NonNull
  public final RelativeLayout rlShoppingListStoreHeader;

  @NonNull
  public final RelativeLayout rlSubContainer;

  @NonNull
  public final LayoutShoppingListAlertBinding shoppingListAlertContainer;

  @NonNull
  public final TextInputEditText svMainSearchViewList;

  @NonNull
  public final AppCompatTextView tvBtnClippedCoupon;

  @NonNull
  public final AppCompatTextView tvBtnList;

  @NonNull
  public final AppCompatTextView tvFragmentShoppingStore;

  @NonNull
  public final AppCompatTextView tvTotalItems;

  @NonNull
  public final VFourShoppingListFooterBinding vFourFooterContainer;

  @NonNull
  public final View viewBottom;

  /**
   * The getters return whatever the setters last stored here, and the value is null until it is
   * first set.
   */
  @Bindable
  protected View.OnClickListener mOnClick;

  /**
   * This is a boxed Boolean, so an unset value stays null rather than reading as false.
   */
  @Bindable
  protected Boolean mLoaderOn;

  @Bindable
  protected String mProgressText;

  /**
   * _localFieldCount tells the base class how many observable fields to track. The remaining
   * arguments are copied one for one into the same-named fields.
   */
  protected BottomSheetShoppingListLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ShoppingListErrorLayoutBinding emptyList,
      LayoutShoppingListErrorBinding errorShoppingList, FrameLayout frameShoppingListAlert,
      FrameLayout frameTopContainerList, AppCompatImageView ivListMenu,
      ShapeableImageView ivMainListScan, LinearLayout ivMyListClose,
      AppCompatImageView ivSaveListRightArrow, AppCompatTextView ivTitle, LinearLayout llListMenu,
      LinearLayout llPlusTenCheckout, RelativeLayout llTopHeader,
      LinearLayoutCompat llcMainContainerList, ProgressBar pbSvMainToolbar,
      LayoutPlusTenPerCheckoutBinding plusTenPerContainer,
      GlobalProgressDialogBinding progressBarContainer,
      RecycleViewVerticalLayoutBinding recycleViewSearchContainer,
      RecycleViewVerticalLayoutBinding recycleViewVerticalContainer, RelativeLayout rlMainListSearch,
      RelativeLayout rlShoppingListStoreHeader, RelativeLayout rlSubContainer,
      LayoutShoppingListAlertBinding shoppingListAlertContainer,
      TextInputEditText svMainSearchViewList, AppCompatTextView tvBtnClippedCoupon,
      AppCompatTextView tvBtnList, AppCompatTextView tvFragmentShoppingStore,
      AppCompatTextView tvTotalItems, VFourShoppingListFooterBinding vFourFooterContainer,
      View viewBottom) {
    // The superclass must be initialised before the view fields, because Java requires the super
    // call to come first.
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyList = emptyList;
    this.errorShoppingList = errorShoppingList;
    this.frameShoppingListAlert = frameShoppingListAlert;
    this.frameTopContainerList = frameTopContainerList;
    this.ivListMenu = ivListMenu;
    this.ivMainListScan = ivMainListScan;
    this.ivMyListClose = ivMyListClose;
    this.ivSaveListRightArrow = ivSaveListRightArrow;
    this.ivTitle = ivTitle;
    this.llListMenu = llListMenu;
    this.llPlusTenCheckout = llPlusTenCheckout;
    this.llTopHeader = llTopHeader;
    this.llcMainContainerList = llcMainContainerList;
    this.pbSvMainToolbar = pbSvMainToolbar;
    this.plusTenPerContainer = plusTenPerContainer;
    this.progressBarContainer = progressBarContainer;
    this.recycleViewSearchContainer = recycleViewSearchContainer;
    this.recycleViewVerticalContainer = recycleViewVerticalContainer;
    this.rlMainListSearch = rlMainListSearch;
    this.rlShoppingListStoreHeader = rlShoppingListStoreHeader;
    this.rlSubContainer = rlSubContainer;
    this.shoppingListAlertContainer = shoppingListAlertContainer;
    this.svMainSearchViewList = svMainSearchViewList;
    this.tvBtnClippedCoupon = tvBtnClippedCoupon;
    this.tvBtnList = tvBtnList;
    this.tvFragmentShoppingStore = tvFragmentShoppingStore;
    this.tvTotalItems = tvTotalItems;
    this.vFourFooterContainer = vFourFooterContainer;
    this.viewBottom = viewBottom;
  }

  /**
   * A subclass implements this to store the listener in mOnClick and schedule a rebind. getOnClick
   * returns the stored value.
   */
  public abstract void setOnClick(@Nullable View.OnClickListener OnClick);

  @Nullable
  public View.OnClickListener getOnClick() {
    return mOnClick;
  }

  /**
   * A subclass implements this to store the flag in mLoaderOn. Null is a distinct unset state.
   */
  public abstract void setLoaderOn(@Nullable Boolean LoaderOn);

  @Nullable
  public Boolean getLoaderOn() {
    return mLoaderOn;
  }

  /**
   * A subclass implements this to store the text in mProgressText, which getProgressText returns
   * unchanged.
   */
  public abstract void setProgressText(@Nullable String ProgressText);

  @Nullable
  public String getProgressText() {
    return mProgressText;
  }

  @NonNull
  public static BottomSheetShoppingListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the component overload with the default component. With attachToRoot true and a
    // non-null root, the inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetShoppingListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates bottom_sheet_shopping_list_layout with an explicit component and returns the
    // binding created for its root view.
    return ViewDataBinding.<BottomSheetShoppingListLayoutBinding>inflateInternal(inflater, R.layout.bottom_sheet_shopping_list_layout, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetShoppingListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component. This variant has no parent, so layout parameters come
    // only from the layout itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetShoppingListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the inflated view is returned detached and the caller must
    // add it to a parent.
    return ViewDataBinding.<BottomSheetShoppingListLayoutBinding>inflateInternal(inflater, R.layout.bottom_sheet_shopping_list_layout, null, false, component);
  }

  public static BottomSheetShoppingListLayoutBinding bind(@NonNull View view) {
    // Uses the default component for a view that has already been inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetShoppingListLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind returns the general binding type, so the result is cast to this layout's
    // binding class.
    return (BottomSheetShoppingListLayoutBinding)bind(component, view, R.layout.bottom_sheet_shopping_list_layout);
  }
}
