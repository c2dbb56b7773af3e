/*
 * Gives typed access to the views of about_layout and to one bindable flag, loaderOn. Instances
 * come from the static inflate and bind methods, which hand R.layout.about_layout to
 * ViewDataBinding. A concrete subclass supplies setLoaderOn, and getLoaderOn reads back the stored
 * value.
 */
package com.weldevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weldevik.R;

public abstract class AboutLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView aboutAppVersion;

  /**
   * The included progress dialog is held as its own binding, so its inner views and variables are
   * reached through this object rather than as plain views.
   */
  @NonNull
  public final GlobalProgressDialogBinding globalProgressDialogInclude;

  @NonNull
  public final WebView webViewLayoutView;

  /**
   * Stays null until setLoaderOn runs; getLoaderOn only reads this field and starts no binding
   * work.
   */
  @Bindable
  protected Boolean mLoaderOn;

  protected AboutLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView aboutAppVersion, GlobalProgressDialogBinding globalProgressDialogInclude,
      WebView webViewLayoutView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aboutAppVersion = aboutAppVersion;
    this.globalProgressDialogInclude = globalProgressDialogInclude;
    this.webViewLayoutView = webViewLayoutView;
  }

  public abstract void setLoaderOn(@Nullable Boolean loaderOn);

  @Nullable
  public Boolean getLoaderOn() {
    return mLoaderOn;
  }

  @NonNull
  public static AboutLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AboutLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AboutLayoutBinding>inflateInternal(inflater, R.layout.about_layout, root, attachToRoot, component);
  }

  @NonNull
  public static AboutLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AboutLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing no parent and false returns the view detached, so its root layout_ attributes are
    // not resolved against any parent.
    return ViewDataBinding.<AboutLayoutBinding>inflateInternal(inflater, R.layout.about_layout, null, false, component);
  }

  @NonNull
  public static AboutLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AboutLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view is the root of an about_layout tree.
    return (AboutLayoutBinding)bind(component, view, R.layout.about_layout);
  }
}
