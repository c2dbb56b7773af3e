/*
 * Typed handle over the dialog_data_sync layout. It holds a progress bar and a percentage text
 * view and has no bindable variables, so callers update both views directly. The static inflate
 * and bind methods create or attach an instance with R.layout.dialog_data_sync.
 */
package com.weldevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weldevik.R;

public abstract class DialogDataSyncBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar pbDataSync;

  @NonNull
  public final AppCompatTextView tvDataSyncPercent;

  /**
   * Both views are resolved before this runs; the class does no lookup of its own.
   */
  protected DialogDataSyncBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar pbDataSync, AppCompatTextView tvDataSyncPercent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pbDataSync = pbDataSync;
    this.tvDataSyncPercent = tvDataSyncPercent;
  }

  /**
   * Delegates with the default component from DataBindingUtil; attachToRoot is honored.
   */
  @NonNull
  public static DialogDataSyncBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogDataSyncBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogDataSyncBinding>inflateInternal(inflater, R.layout.dialog_data_sync, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the root has no parent layout parameters until a dialog window
   * or container takes it.
   */
  @NonNull
  public static DialogDataSyncBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogDataSyncBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogDataSyncBinding>inflateInternal(inflater, R.layout.dialog_data_sync, null, false, component);
  }

  @NonNull
  public static DialogDataSyncBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Meant for a view inflated from dialog_data_sync; the looked-up binding is cast to this type.
   */
  @Deprecated
  public static DialogDataSyncBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (DialogDataSyncBinding)bind(component, view, R.layout.dialog_data_sync);
  }
}
