/*
 * Gives typed access to the six views of the dialog_shopping_list_info_layout resource, either by
 * inflating that layout or by binding a view already inflated from it. The overloads without a
 * component pass DataBindingUtil's default component to their deprecated counterparts. Those
 * counterparts hand the layout id to ViewDataBinding, which returns the concrete subclass, and
 * that subclass fills the view fields through the protected constructor.
 */
package com.weldevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weldevik.R;

/**
 * Each view field is final and set once in the constructor, so it refers to the same view for the
 * whole life of the binding.
 */
public abstract class DialogShoppingListInfoLayoutBinding extends ViewDataBinding {
  public final AppCompatCheckBox chkDontShow;

  public final CardView cvShoppingListCard;

  public final LinearLayout llCheckBoxLayout;

  public final LinearLayout llOkDismiss;

  public final RelativeLayout rlShoppingListPopupMain;

  public final RelativeLayout rlShoppingListPopupOther;

  /**
   * The caller supplies views it has already found under _root; _localFieldCount goes to
   * ViewDataBinding and sets how many observed fields the binding tracks.
   */
  protected DialogShoppingListInfoLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatCheckBox chkDontShow, CardView cvShoppingListCard,
      LinearLayout llCheckBoxLayout, LinearLayout llOkDismiss, RelativeLayout rlShoppingListPopupMain,
      RelativeLayout rlShoppingListPopupOther) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chkDontShow = chkDontShow;
    this.cvShoppingListCard = cvShoppingListCard;
    this.llCheckBoxLayout = llCheckBoxLayout;
    this.llOkDismiss = llOkDismiss;
    this.rlShoppingListPopupMain = rlShoppingListPopupMain;
    this.rlShoppingListPopupOther = rlShoppingListPopupOther;
  }

  @NonNull
  public static DialogShoppingListInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, with the default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static DialogShoppingListInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root gives the inflated layout its parent layout parameters; with attachToRoot true the
    // layout is also added to root.
    return ViewDataBinding.<DialogShoppingListInfoLayoutBinding>inflateInternal(inflater, R.layout.dialog_shopping_list_info_layout, root, attachToRoot, component);
  }

  @NonNull
  public static DialogShoppingListInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static DialogShoppingListInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false for attaching give an unattached layout, which the caller must add to
    // a parent itself.
    return ViewDataBinding.<DialogShoppingListInfoLayoutBinding>inflateInternal(inflater, R.layout.dialog_shopping_list_info_layout, null, false, component);
  }

  /**
   * Binds a view already inflated from this layout rather than inflating a new one.
   */
  public static DialogShoppingListInfoLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static DialogShoppingListInfoLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast narrows the general ViewDataBinding returned for this layout id to this class.
    return (DialogShoppingListInfoLayoutBinding)bind(component, view, R.layout.dialog_shopping_list_info_layout);
  }
}
