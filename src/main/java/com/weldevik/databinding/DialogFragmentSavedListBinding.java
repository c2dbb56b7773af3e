/*
 * Declares the typed handle for the saved-list dialog layout. It holds public final references to
 * the footer, the main frame, two action text views, the recycler, and the nested error and header
 * bindings. It also holds two bindable values, loaderOn and onClick, with getters here and setters
 * left abstract. The inflate and bind factories all resolve to inflateInternal or bind with the
 * dialog_fragment_saved_list layout, using the default DataBindingComponent unless one is given.
 */
package com.weldevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.weldevik.R;

public abstract class DialogFragmentSavedListBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout copyListDialogFooter;

  @NonNull
  public final FrameLayout copyListDialogMain;

  /**
   * Action view whose click handling the subclass routes to mOnClick; copyListDialogSaveSelected
   * is handled the same way.
   */
  @NonNull
  public final TextView copyListDialogSaveAll;

  @NonNull
  public final TextView copyListDialogSaveSelected;

  /**
   * Binding of the included error layout; the subclass forwards onClick to it, so the same
   * listener serves the error view.
   */
  @NonNull
  public final LayoutShoppingListErrorBinding errorSavedList;

  @NonNull
  public final DialogFragmentHeaderLayoutBinding headerSavedList;

  /**
   * The recycler is exposed directly; the binding never sets an adapter, so the owner must supply
   * one.
   */
  @NonNull
  public final RecyclerView rvSavedList;

  /**
   * Boxed so it can hold null; the subclass passes it to the progress overlay binding.
   */
  @Bindable
  protected Boolean mLoaderOn;

  /**
   * Single listener shared by both action views and the error layout; the action views look it up
   * at click time, so a new value needs no rebind to reach them.
   */
  @Bindable
  protected View.OnClickListener mOnClick;

  /**
   * The views arrive already resolved from the subclass's bindings array; this constructor only
   * stores them.
   */
  protected DialogFragmentSavedListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout copyListDialogFooter, FrameLayout copyListDialogMain,
      TextView copyListDialogSaveAll, TextView copyListDialogSaveSelected,
      LayoutShoppingListErrorBinding errorSavedList, DialogFragmentHeaderLayoutBinding headerSavedList,
      RecyclerView rvSavedList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.copyListDialogFooter = copyListDialogFooter;
    this.copyListDialogMain = copyListDialogMain;
    this.copyListDialogSaveAll = copyListDialogSaveAll;
    this.copyListDialogSaveSelected = copyListDialogSaveSelected;
    this.errorSavedList = errorSavedList;
    this.headerSavedList = headerSavedList;
    this.rvSavedList = rvSavedList;
  }

  /**
   * Implementations must store the value, mark it dirty and request a rebind; writing mLoaderOn
   * directly would skip the view update.
   */
  public abstract void setLoaderOn(@Nullable Boolean LoaderOn);

  @Nullable
  public Boolean getLoaderOn() {
    return mLoaderOn;
  }

  /**
   * Same contract as setLoaderOn: store, mark dirty, notify and request a rebind.
   */
  public abstract void setOnClick(@Nullable View.OnClickListener OnClick);

  @Nullable
  public View.OnClickListener getOnClick() {
    return mOnClick;
  }

  /**
   * root supplies layout params and, when attachToRoot is true, becomes the parent of the new
   * view.
   */
  @NonNull
  public static DialogFragmentSavedListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Accepts the component as a plain Object and hands it unchecked to inflateInternal.
   */
  @Deprecated
  @NonNull
  public static DialogFragmentSavedListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogFragmentSavedListBinding>inflateInternal(inflater, R.layout.dialog_fragment_saved_list, root, attachToRoot, component);
  }

  /**
   * Creates the view with no parent, so it is detached and its root layout_ attributes are not
   * turned into params.
   */
  @NonNull
  public static DialogFragmentSavedListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogFragmentSavedListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogFragmentSavedListBinding>inflateInternal(inflater, R.layout.dialog_fragment_saved_list, null, false, component);
  }

  /**
   * Wraps a view that is already inflated; it is expected to be the root of
   * dialog_fragment_saved_list.
   */
  @NonNull
  public static DialogFragmentSavedListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogFragmentSavedListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind returns a general ViewDataBinding, hence the cast.
    return (DialogFragmentSavedListBinding)bind(component, view, R.layout.dialog_fragment_saved_list);
  }
}
