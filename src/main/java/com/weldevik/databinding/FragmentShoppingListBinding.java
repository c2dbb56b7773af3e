/*
 * Declares the shopping list fragment binding as an abstract base. It holds final references to
 * the layout's views and to the bindings of its included layouts, and it stores three bindable
 * variables whose setters a generated subclass must supply. Static factories either inflate
 * fragment_shopping_list or bind an already inflated view, both through ViewDataBinding.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.weldevik.R;

/**
 * The public view fields are filled once in the constructor and never reassigned; included layouts
 * appear as their own binding types rather than as plain views.
 */
public abstract class FragmentShoppingListBinding extends ViewDataBinding {
  @NonNull
  public final LayoutShoppingListErrorBinding errorShoppingList;

  @NonNull
  public final LayoutShoppingListFiltersBinding filterShoppingList;

  @NonNull
  public final LayoutShoppingListFooterBinding footerShoppingList;

  @NonNull
  public final FrameLayout frameShoppingListAlert;

  @NonNull
  public final LinearLayout llPlusTenCheckout;

  @NonNull
  public final LayoutPlusTenPerCheckoutBinding plusTenContainer;

  @NonNull
  public final RelativeLayout rlShoppingListStoreHeader;

  @NonNull
  public final RecyclerView rvShoppingList;

  @NonNull
  public final LayoutShoppingListAlertBinding shoppingListAlertContainer;

  @NonNull
  public final TabLayout tlShoppingList;

  @NonNull
  public final AppCompatTextView tvFragmentShoppingStore;

  /**
   * A boxed Boolean, so it is null until a value is set; the getter returns it as stored.
   */
  @Bindable
  protected Boolean mLoaderOn;

  @Bindable
  protected View.OnClickListener mOnClick;

  @Bindable
  protected String mProgressText;

  /**
   * _localFieldCount tells ViewDataBinding how many observable local fields to track; the subclass
   * passes one per included binding it observes.
   */
  protected FragmentShoppingListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutShoppingListErrorBinding errorShoppingList,
      LayoutShoppingListFiltersBinding filterShoppingList,
      LayoutShoppingListFooterBinding footerShoppingList, FrameLayout frameShoppingListAlert,
      LinearLayout llPlusTenCheckout, LayoutPlusTenPerCheckoutBinding plusTenContainer,
      RelativeLayout rlShoppingListStoreHeader, RecyclerView rvShoppingList,
      LayoutShoppingListAlertBinding shoppingListAlertContainer, TabLayout tlShoppingList,
      AppCompatTextView tvFragmentShoppingStore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.errorShoppingList = errorShoppingList;
    this.filterShoppingList = filterShoppingList;
    this.footerShoppingList = footerShoppingList;
    this.frameShoppingListAlert = frameShoppingListAlert;
    this.llPlusTenCheckout = llPlusTenCheckout;
    this.plusTenContainer = plusTenContainer;
    this.rlShoppingListStoreHeader = rlShoppingListStoreHeader;
    this.rvShoppingList = rvShoppingList;
    this.shoppingListAlertContainer = shoppingListAlertContainer;
    this.tlShoppingList = tlShoppingList;
    this.tvFragmentShoppingStore = tvFragmentShoppingStore;
  }

  /**
   * Left abstract so the implementation can set its dirty bit and schedule a rebind while storing
   * the value; the matching getter only reads the field.
   */
  public abstract void setLoaderOn(@Nullable Boolean loaderOn);

  @Nullable
  public Boolean getLoaderOn() {
    return mLoaderOn;
  }

  public abstract void setOnClick(@Nullable View.OnClickListener onClick);

  @Nullable
  public View.OnClickListener getOnClick() {
    return mOnClick;
  }

  public abstract void setProgressText(@Nullable String progressText);

  @Nullable
  public String getProgressText() {
    return mProgressText;
  }

  @NonNull
  public static FragmentShoppingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default DataBindingComponent from DataBindingUtil, which is null unless one was
    // set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentShoppingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_shopping_list, attaching it to root only when attachToRoot
    // is true, and returns the binding created for the inflated view.
    return ViewDataBinding.<FragmentShoppingListBinding>inflateInternal(inflater, R.layout.fragment_shopping_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentShoppingListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentShoppingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the view is created detached, and the caller must
    // add it to a container itself.
    return ViewDataBinding.<FragmentShoppingListBinding>inflateInternal(inflater, R.layout.fragment_shopping_list, null, false, component);
  }

  @NonNull
  public static FragmentShoppingListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentShoppingListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds to a view that was already inflated from fragment_shopping_list; the result is cast to
    // this binding type.
    return (FragmentShoppingListBinding)bind(component, view, R.layout.fragment_shopping_list);
  }
}
