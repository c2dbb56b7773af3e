/*
 * Exposes the progress indicator, its RelativeLayout container and its text view for the progress
 * dialog layout, plus two bindable values: whether the loader shows and the text it displays. The
 * setters are abstract, and the subclass stores the value, marks it dirty and requests a rebind.
 * The getters here only read the stored fields. Static factories inflate the layout or bind an
 * existing view. The overloads without a component argument fall back to DataBindingUtil's default
 * component.
 */
package com.weldevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weldevik.R;
import com.wang.avi.AVLoadingIndicatorView;

public abstract class GlobalProgressDialogBinding extends ViewDataBinding {
  @NonNull
  public final AVLoadingIndicatorView coreProgressBar;

  @NonNull
  public final RelativeLayout coreProgressBarLayout;

  @NonNull
  public final AppCompatTextView coreProgressBarText;

  /**
   * Stays null until setLoaderOn is called. The binding pass unboxes it and treats null as false,
   * which hides the container.
   */
  @Bindable
  protected Boolean mLoaderOn;

  /**
   * Null until setProgressText runs. A rebind passes it to the text view only when the text bit or
   * the invalidate bit is set.
   */
  @Bindable
  protected String mProgressText;

  protected GlobalProgressDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AVLoadingIndicatorView coreProgressBar, RelativeLayout coreProgressBarLayout,
      AppCompatTextView coreProgressBarText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coreProgressBar = coreProgressBar;
    this.coreProgressBarLayout = coreProgressBarLayout;
    this.coreProgressBarText = coreProgressBarText;
  }

  /**
   * An implementation has to store the value and schedule a rebind. Writing mLoaderOn directly
   * would change the field without updating the views.
   */
  public abstract void setLoaderOn(@Nullable Boolean loaderOn);

  @Nullable
  public Boolean getLoaderOn() {
    return mLoaderOn;
  }

  /**
   * Same contract as setLoaderOn: store the text, mark it dirty and request a rebind.
   */
  public abstract void setProgressText(@Nullable String progressText);

  @Nullable
  public String getProgressText() {
    return mProgressText;
  }

  @NonNull
  public static GlobalProgressDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GlobalProgressDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<GlobalProgressDialogBinding>inflateInternal(inflater, R.layout.global_progress_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static GlobalProgressDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned view is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GlobalProgressDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<GlobalProgressDialogBinding>inflateInternal(inflater, R.layout.global_progress_dialog, null, false, component);
  }

  @NonNull
  public static GlobalProgressDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GlobalProgressDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view having been inflated from the progress dialog layout.
    return (GlobalProgressDialogBinding)bind(component, view, R.layout.global_progress_dialog);
  }
}
