/*
 * Exposes the views of layout_my_receipt_adapter_header as typed final fields: a RelativeLayout
 * and the two text views tvHeaderDate and tvTotalCost. The class is abstract and its constructor
 * protected, so instances come only from the static inflate and bind methods, which go through
 * ViewDataBinding with this layout's id. Overloads without a component supply DataBindingUtil's
 * default one and delegate to the Object-typed overloads. With no bindable variables, text is set
 * by writing to the view fields directly.
 */
package com.weldevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weldevik.R;

public abstract class LayoutMyReceiptAdapterHeaderBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rlReceiptHeaderMain;

  @NonNull
  public final AppCompatTextView tvHeaderDate;

  @NonNull
  public final AppCompatTextView tvTotalCost;

  protected LayoutMyReceiptAdapterHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout rlReceiptHeaderMain, AppCompatTextView tvHeaderDate,
      AppCompatTextView tvTotalCost) {
    // _localFieldCount is forwarded to ViewDataBinding to size its observer table; the three view
    // fields are set once here.
    super(_bindingComponent, _root, _localFieldCount);
    this.rlReceiptHeaderMain = rlReceiptHeaderMain;
    this.tvHeaderDate = tvHeaderDate;
    this.tvTotalCost = tvTotalCost;
  }

  @NonNull
  public static LayoutMyReceiptAdapterHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only lends layout parameters and the header stays detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static LayoutMyReceiptAdapterHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Builds the binding for the header layout through ViewDataBinding.inflateInternal and casts
    // it to this type.
    return (LayoutMyReceiptAdapterHeaderBinding)ViewDataBinding.<LayoutMyReceiptAdapterHeaderBinding>inflateInternal(inflater, R.layout.layout_my_receipt_adapter_header, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutMyReceiptAdapterHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static LayoutMyReceiptAdapterHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false means no layout parameters come from a container at inflation time.
    return (LayoutMyReceiptAdapterHeaderBinding)ViewDataBinding.<LayoutMyReceiptAdapterHeaderBinding>inflateInternal(inflater, R.layout.layout_my_receipt_adapter_header, null, false, component);
  }

  public static LayoutMyReceiptAdapterHeaderBinding bind(@NonNull View view) {
    // For a view tree already inflated from this layout; the default component fills the missing
    // argument.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static LayoutMyReceiptAdapterHeaderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the binding that ViewDataBinding.bind returns for this layout id to this type.
    return (LayoutMyReceiptAdapterHeaderBinding)bind(component, view, R.layout.layout_my_receipt_adapter_header);
  }
}
