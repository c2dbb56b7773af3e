/*
 * Holds typed references to the four views of the receipt row layout and offers static factories
 * that inflate that layout or attach to a view already inflated from it. Every factory ends in the
 * data binding library, which builds the concrete binding. The overloads without a component pass
 * DataBindingUtil's default component on to the overloads that take one.
 */
package com.weldevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weldevik.R;

public abstract class LayoutMyReceiptAdapterRowBinding extends ViewDataBinding {
  /**
   * Root container of the row. This field and the cost, store name and transaction date text views
   * below are each set once by the constructor and are declared non-null.
   */
  @NonNull
  public final LinearLayout llRowReceipt;

  @NonNull
  public final AppCompatTextView tvCost;

  @NonNull
  public final AppCompatTextView tvStoreName;

  @NonNull
  public final AppCompatTextView tvTransactionDate;

  /**
   * _localFieldCount tells the base class how many observable values the subclass tracks. The
   * views arrive already located and cast by the subclass, in this parameter order.
   */
  protected LayoutMyReceiptAdapterRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llRowReceipt, AppCompatTextView tvCost, AppCompatTextView tvStoreName,
      AppCompatTextView tvTransactionDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llRowReceipt = llRowReceipt;
    this.tvCost = tvCost;
    this.tvStoreName = tvStoreName;
    this.tvTransactionDate = tvTransactionDate;
  }

  @NonNull
  public static LayoutMyReceiptAdapterRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root supplies layout parameters for the row's root view. With attachToRoot false,
    // the row gets those parameters without being added to the parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.layout_my_receipt_adapter_row, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static LayoutMyReceiptAdapterRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutMyReceiptAdapterRowBinding>inflateInternal(inflater, R.layout.layout_my_receipt_adapter_row, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutMyReceiptAdapterRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the caller must add the returned root to a
    // container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.layout_my_receipt_adapter_row, null, false, component)
   */
  @NonNull
  @Deprecated
  public static LayoutMyReceiptAdapterRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutMyReceiptAdapterRowBinding>inflateInternal(inflater, R.layout.layout_my_receipt_adapter_row, null, false, component);
  }

  public static LayoutMyReceiptAdapterRowBinding bind(@NonNull View view) {
    // Wraps a view inflated elsewhere. The view must come from layout_my_receipt_adapter_row,
    // because the overload below casts the result to this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static LayoutMyReceiptAdapterRowBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (LayoutMyReceiptAdapterRowBinding)bind(component, view, R.layout.layout_my_receipt_adapter_row);
  }
}
