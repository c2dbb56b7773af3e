/*
 * Abstract data-binding holder for continuous_barcode_scan_layout: a DecoratedBarcodeView scanner
 * with flash and toggle controls, a warning text, a back button, and an included progress dialog
 * binding. It carries one bindable variable, loaderOn, whose setter the concrete subclass
 * implements so the value reaches the included dialog. All static inflate and bind overloads
 * resolve to ViewDataBinding.inflateInternal or bind with this layout's id. They use
 * DataBindingUtil's default component unless a component is passed.
 */
package com.weldevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weldevik.R;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

public abstract class ContinuousBarcodeScanLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView barcodeScannerFlashButton;

  @NonNull
  public final SwitchCompat barcodeScannerToggleButton;

  @NonNull
  public final LinearLayout barcodeScannerToggleView;

  @NonNull
  public final DecoratedBarcodeView continuousBarcodeScanner;

  @NonNull
  public final AppCompatTextView continuousBarcodeScannerWarningText;

  @NonNull
  public final AppCompatButton continuousScanBackButton;

  /**
   * This is the binding of the included global_progress_dialog layout, not a View. Its own views
   * and variables are reached through it.
   */
  @NonNull
  public final GlobalProgressDialogBinding globalProgressDialogInclude;

  /**
   * Backing value for the loaderOn variable. It stays null until set.
   */
  @Bindable
  protected Boolean mLoaderOn;

  protected ContinuousBarcodeScanLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView barcodeScannerFlashButton,
      SwitchCompat barcodeScannerToggleButton, LinearLayout barcodeScannerToggleView,
      DecoratedBarcodeView continuousBarcodeScanner,
      AppCompatTextView continuousBarcodeScannerWarningText,
      AppCompatButton continuousScanBackButton,
      GlobalProgressDialogBinding globalProgressDialogInclude) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barcodeScannerFlashButton = barcodeScannerFlashButton;
    this.barcodeScannerToggleButton = barcodeScannerToggleButton;
    this.barcodeScannerToggleView = barcodeScannerToggleView;
    this.continuousBarcodeScanner = continuousBarcodeScanner;
    this.continuousBarcodeScannerWarningText = continuousBarcodeScannerWarningText;
    this.continuousScanBackButton = continuousScanBackButton;
    this.globalProgressDialogInclude = globalProgressDialogInclude;
  }

  /**
   * Abstract so the concrete binding can mark the value dirty and request a rebind, which is how
   * the value reaches the included progress dialog.
   */
  public abstract void setLoaderOn(@Nullable Boolean loaderOn);

  @Nullable
  public Boolean getLoaderOn() {
    // Returns the last value set, which may be null. Nothing is read back from the views.
    return mLoaderOn;
  }

  @NonNull
  public static ContinuousBarcodeScanLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Delegates to the four-argument overload with the default component.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Component is used by the
   * DataBindingUtil to resolve the BindingAdapters.
   * @Deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static ContinuousBarcodeScanLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates the layout, attaches it to parent only when asked, and returns its
    // binding cast to this type.
    return ViewDataBinding.<ContinuousBarcodeScanLayoutBinding>inflateInternal(inflater, R.layout.continuous_barcode_scan_layout, parent, attachToParent, component);
  }

  @NonNull
  public static ContinuousBarcodeScanLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Component is used by the
   * DataBindingUtil to resolve the BindingAdapters.
   * @Deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static ContinuousBarcodeScanLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, root layout params from the layout file are not applied until the view is
    // added somewhere.
    return ViewDataBinding.<ContinuousBarcodeScanLayoutBinding>inflateInternal(inflater, R.layout.continuous_barcode_scan_layout, null, false, component);
  }

  @NonNull
  public static ContinuousBarcodeScanLayoutBinding bind(@NonNull View view) {
    // Binds an already inflated view of this layout using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Component is used by the
   * DataBindingUtil to resolve the BindingAdapters.
   * @Deprecated use {@link #bind(android.view.View)}
   */
  @Deprecated
  public static ContinuousBarcodeScanLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding for an already inflated view of this layout id and casts it to this
    // type.
    return (ContinuousBarcodeScanLayoutBinding)bind(component, view, R.layout.continuous_barcode_scan_layout);
  }
}
