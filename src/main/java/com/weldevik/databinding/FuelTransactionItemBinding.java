/*
 * Holds typed handles to the three views of the fuel_transaction_item layout: a date text, a name
 * text and the root LinearLayout. Every static inflate and bind factory resolves to
 * inflateInternal or bind with that layout id, so the concrete binding for the layout finds the
 * views and calls the protected constructor.
 */
package com.weldevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weldevik.R;
import com.google.android.material.textview.MaterialTextView;

public abstract class FuelTransactionItemBinding extends ViewDataBinding {
  @NonNull
  public final MaterialTextView fuelTransactionItemDate;

  @NonNull
  public final LinearLayout fuelTransactionItemMain;

  @NonNull
  public final MaterialTextView fuelTransactionItemName;

  /**
   * The handles come from the subclass's view lookup, and this constructor only stores them in the
   * final fields.
   */
  protected FuelTransactionItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialTextView fuelTransactionItemDate, LinearLayout fuelTransactionItemMain,
      MaterialTextView fuelTransactionItemName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fuelTransactionItemDate = fuelTransactionItemDate;
    this.fuelTransactionItemMain = fuelTransactionItemMain;
    this.fuelTransactionItemName = fuelTransactionItemName;
  }

  @NonNull
  public static FuelTransactionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, and the four-argument overload below does the
    // inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FuelTransactionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters, and attachToRoot decides whether the new tree is also added
    // to root.
    return ViewDataBinding.<FuelTransactionItemBinding>inflateInternal(inflater, R.layout.fuel_transaction_item, root, attachToRoot, component);
  }

  @NonNull
  public static FuelTransactionItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must add the returned root view to a container
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FuelTransactionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FuelTransactionItemBinding>inflateInternal(inflater, R.layout.fuel_transaction_item, null, false, component);
  }

  @NonNull
  public static FuelTransactionItemBinding bind(@NonNull View view) {
    // Wraps a view that was already inflated from fuel_transaction_item instead of inflating a new
    // one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FuelTransactionItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding to build. The cast depends on the view coming from this
    // layout.
    return (FuelTransactionItemBinding)bind(component, view, R.layout.fuel_transaction_item);
  }
}
