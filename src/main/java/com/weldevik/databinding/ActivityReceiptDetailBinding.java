/*
 * Declares the fields of the receipt detail layout (an included error layout, an included progress
 * dialog and a WebView) and the static factories that inflate or bind that layout. Each inflate
 * overload reaches ViewDataBinding.inflateInternal with the receipt detail layout resource, each
 * bind overload reaches the parent's bind lookup with it, and the forms without a component supply
 * DataBindingUtil.getDefaultComponent(). Being abstract, the class needs a subclass to pass the
 * three views to its protected constructor.
 */
package com.weldevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityReceiptDetailBinding extends ViewDataBinding {
  /**
   * Included layouts are exposed as their own binding objects, so their views are reached through
   * these fields rather than directly.
   */
  @NonNull
  public final GlobalBasicErrorLayoutBinding globalBasicErrorLayoutInclude;

  @NonNull
  public final GlobalProgressDialogBinding globalProgressDialogInclude;

  @NonNull
  public final WebView wvReceiptDetail;

  protected ActivityReceiptDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, GlobalBasicErrorLayoutBinding globalBasicErrorLayoutInclude,
      GlobalProgressDialogBinding globalProgressDialogInclude, WebView wvReceiptDetail) {
    // The local field count is passed up unchanged; it is how many observed fields the subclass
    // tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.globalBasicErrorLayoutInclude = globalBasicErrorLayoutInclude;
    this.globalProgressDialogInclude = globalProgressDialogInclude;
    this.wvReceiptDetail = wvReceiptDetail;
  }

  @NonNull
  public static ActivityReceiptDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and forwards to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityReceiptDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated layout is added to root; with false, root only
    // supplies layout parameters.
    return ViewDataBinding.<ActivityReceiptDetailBinding>inflateInternal(inflater, com.weldevik.R.layout.activity_receipt_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityReceiptDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityReceiptDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates the same layout with no parent and without attaching it.
    return ViewDataBinding.<ActivityReceiptDetailBinding>inflateInternal(inflater, com.weldevik.R.layout.activity_receipt_detail, null, false, component);
  }

  public static ActivityReceiptDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityReceiptDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding for this layout resource on the given view and casts it to this type.
    return (ActivityReceiptDetailBinding)bind(component, view, com.weldevik.R.layout.activity_receipt_detail);
  }
}
