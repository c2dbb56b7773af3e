/*
 * Gives typed access to the views and included-layout bindings of dialog_shopping_list__layout,
 * and holds three bindable variables: a click listener, a loader flag and a progress text. The
 * getters return the stored fields. The setters are abstract, so the subclass decides how a change
 * is recorded and passed on to views. The static inflate and bind overloads without a component
 * use DataBindingUtil's default component and forward to deprecated overloads that pass the layout
 * id to ViewDataBinding. Fields whose type ends in Binding hold bindings of included layouts, not
 * views, and have their own views and variables.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weldevik.R;
import com.weldevik.ui.WeldevikSuggestionsView;
import com.google.android.material.tabs.TabLayout;

/**
 * The view and include fields are final and assigned only in the constructor; the three variables
 * change only through the subclass's setters.
 */
public abstract class DialogShoppingListLayoutBinding extends ViewDataBinding {
  /**
   * Binding of an included layout; the subclass passes the current onClick listener into it.
   */
  public final LayoutShoppingListErrorBinding errorShoppingList;

  /**
   * Binding of an included layout; like errorShoppingList, it receives the onClick listener.
   */
  public final LayoutShoppingListFiltersBinding filterShoppingList;

  public final FrameLayout frameShoppingListAlert;

  public final TabLayout globalTabs;

  public final AppCompatImageView ivShoppingDialogScan;

  public final LinearLayout llPlusTenCheckout;

  public final ProgressBar pbAcvMainToolbar;

  /**
   * Binding of an included layout, reached through its own views rather than through a view of
   * this class.
   */
  public final LayoutPlusTenPerCheckoutBinding plusTenPerContainer;

  public final RecycleViewVerticalLayoutBinding recycleViewVerticalContainer;

  public final RelativeLayout rlSearch;

  public final RelativeLayout rlShoppingListStoreHeader;

  public final LayoutShoppingListAlertBinding shoppingListAlertContainer;

  public final AppCompatImageView shoppingListDialogClose;

  public final WeldevikSuggestionsView svSearchShoppingDialog;

  public final AppCompatTextView tvFragmentShoppingStore;

  public final View viewAnchor;

  public final View viewBottom;

  @Bindable
  protected View.OnClickListener mOnClick;

  /**
   * A boxed Boolean, so it can be null as well as true or false; it is passed on unchanged to the
   * included progress binding.
   */
  @Bindable
  protected Boolean mLoaderOn;

  /**
   * May be null; passed as is to the included progress binding.
   */
  @Bindable
  protected String mProgressText;

  /**
   * The caller resolves every view and included binding from _root; this constructor only stores
   * them.
   */
  protected DialogShoppingListLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LayoutShoppingListErrorBinding errorShoppingList,
      LayoutShoppingListFiltersBinding filterShoppingList, FrameLayout frameShoppingListAlert,
      TabLayout globalTabs, AppCompatImageView ivShoppingDialogScan, LinearLayout llPlusTenCheckout,
      ProgressBar pbAcvMainToolbar, LayoutPlusTenPerCheckoutBinding plusTenPerContainer,
      RecycleViewVerticalLayoutBinding recycleViewVerticalContainer, RelativeLayout rlSearch,
      RelativeLayout rlShoppingListStoreHeader, LayoutShoppingListAlertBinding shoppingListAlertContainer,
      AppCompatImageView shoppingListDialogClose, WeldevikSuggestionsView svSearchShoppingDialog,
      AppCompatTextView tvFragmentShoppingStore, View viewAnchor, View viewBottom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.errorShoppingList = errorShoppingList;
    this.filterShoppingList = filterShoppingList;
    this.frameShoppingListAlert = frameShoppingListAlert;
    this.globalTabs = globalTabs;
    this.ivShoppingDialogScan = ivShoppingDialogScan;
    this.llPlusTenCheckout = llPlusTenCheckout;
    this.pbAcvMainToolbar = pbAcvMainToolbar;
    this.plusTenPerContainer = plusTenPerContainer;
    this.recycleViewVerticalContainer = recycleViewVerticalContainer;
    this.rlSearch = rlSearch;
    this.rlShoppingListStoreHeader = rlShoppingListStoreHeader;
    this.shoppingListAlertContainer = shoppingListAlertContainer;
    this.shoppingListDialogClose = shoppingListDialogClose;
    this.svSearchShoppingDialog = svSearchShoppingDialog;
    this.tvFragmentShoppingStore = tvFragmentShoppingStore;
    this.viewAnchor = viewAnchor;
    this.viewBottom = viewBottom;
  }

  /**
   * A subclass must store the listener in mOnClick, because getOnClick returns that field.
   */
  public abstract void setOnClick(@Nullable View.OnClickListener onClick);

  @Nullable
  public View.OnClickListener getOnClick() {
    return mOnClick;
  }

  /**
   * A subclass must store the value in mLoaderOn, which getLoaderOn returns.
   */
  public abstract void setLoaderOn(@Nullable Boolean loaderOn);

  @Nullable
  public Boolean getLoaderOn() {
    return mLoaderOn;
  }

  /**
   * A subclass must store the text in mProgressText, which getProgressText returns.
   */
  public abstract void setProgressText(@Nullable String progressText);

  @Nullable
  public String getProgressText() {
    return mProgressText;
  }

  @NonNull
  public static DialogShoppingListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, with the default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static DialogShoppingListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root gives the layout its parent layout parameters, and with attachToRoot true the layout is
    // also added to root.
    return ViewDataBinding.<DialogShoppingListLayoutBinding>inflateInternal(inflater, R.layout.dialog_shopping_list__layout, root, attachToRoot, component);
  }

  @NonNull
  public static DialogShoppingListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static DialogShoppingListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false give an unattached layout, which the caller must add to a parent.
    return ViewDataBinding.<DialogShoppingListLayoutBinding>inflateInternal(inflater, R.layout.dialog_shopping_list__layout, null, false, component);
  }

  public static DialogShoppingListLayoutBinding bind(@NonNull View view) {
    // Binds a view already inflated from this layout rather than inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static DialogShoppingListLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast narrows the general ViewDataBinding returned for this layout id to this class.
    return (DialogShoppingListLayoutBinding)bind(component, view, R.layout.dialog_shopping_list__layout);
  }
}
