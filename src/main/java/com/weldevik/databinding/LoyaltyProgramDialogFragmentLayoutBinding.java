/*
 * Gives typed access to the loyalty program dialog layout: its root LinearLayout and the bindings
 * of two layouts included inside it. The static factories either inflate
 * R.layout.loyalty_program_dialog_fragment_layout or wrap a view that already exists. Each
 * overload without a component argument adds DataBindingUtil's default component and calls the
 * matching deprecated overload. Those overloads hand the layout id to ViewDataBinding, which
 * builds the concrete subclass that passes the constructor arguments.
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

/**
 * Abstract because a concrete subclass must map the inflated views and fill in the three final
 * fields through the protected constructor.
 */
public abstract class LoyaltyProgramDialogFragmentLayoutBinding extends ViewDataBinding {
  @NonNull
  public final DialogFragmentHeaderLayoutBinding dialogFragmentHeaderLayoutInclude;

  @NonNull
  public final LoyaltyBarcodeDataLayoutBinding loyaltyBarcodeDataLayoutInclude;

  @NonNull
  public final LinearLayout loyaltyProgramDialogMain;

  /**
   * _localFieldCount tells ViewDataBinding how many observed fields the subclass tracks; the views
   * and child bindings are only stored here.
   */
  protected LoyaltyProgramDialogFragmentLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, DialogFragmentHeaderLayoutBinding dialogFragmentHeaderLayoutInclude,
      LoyaltyBarcodeDataLayoutBinding loyaltyBarcodeDataLayoutInclude,
      LinearLayout loyaltyProgramDialogMain) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dialogFragmentHeaderLayoutInclude = dialogFragmentHeaderLayoutInclude;
    this.loyaltyBarcodeDataLayoutInclude = loyaltyBarcodeDataLayoutInclude;
    this.loyaltyProgramDialogMain = loyaltyProgramDialogMain;
  }

  @NonNull
  public static LoyaltyProgramDialogFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated view is added to root; with false, root may still be
    // given so the layout's parameters fit that parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoyaltyProgramDialogFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both inflate paths end here, so the layout id is written in one place for the parent-taking
    // variant.
    return ViewDataBinding.<LoyaltyProgramDialogFragmentLayoutBinding>inflateInternal(inflater, R.layout.loyalty_program_dialog_fragment_layout, root, attachToRoot, component);
  }

  @NonNull
  public static LoyaltyProgramDialogFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoyaltyProgramDialogFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed and attachToRoot is false, so the inflated view is returned detached.
    return ViewDataBinding.<LoyaltyProgramDialogFragmentLayoutBinding>inflateInternal(inflater, R.layout.loyalty_program_dialog_fragment_layout, null, false, component);
  }

  @NonNull
  public static LoyaltyProgramDialogFragmentLayoutBinding bind(@NonNull View view) {
    // Used when the view was inflated without data binding and must be wrapped afterwards.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoyaltyProgramDialogFragmentLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The lookup is keyed by this layout id, so the result is cast to this type.
    return (LoyaltyProgramDialogFragmentLayoutBinding)bind(component, view, R.layout.loyalty_program_dialog_fragment_layout);
  }
}
