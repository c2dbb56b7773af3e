/*
 * Typed binding for the web view activity layout: it holds the included toolbar binding, a
 * progress bar and the WebView, all set once in the constructor. Every static inflate and bind
 * overload routes through ViewDataBinding with this layout's resource ID. Overloads without a
 * component argument use DataBindingUtil's default component. WebViewActivityLayoutBindingImpl in
 * this package extends it and supplies the rebinding logic.
 */
package com.weldevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weldevik.R;

public abstract class WebViewActivityLayoutBinding extends ViewDataBinding {
  @NonNull
  public final GlobalToolbarLayoutBinding globalToolbarLayoutInclude;

  @NonNull
  public final ProgressBar webViewActivityPb;

  @NonNull
  public final WebView webViewLayoutView;

  /**
   * _localFieldCount goes up to ViewDataBinding unchanged; the Impl passes 1, for the included
   * toolbar.
   */
  protected WebViewActivityLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      GlobalToolbarLayoutBinding globalToolbarLayoutInclude, ProgressBar webViewActivityPb,
      WebView webViewLayoutView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.globalToolbarLayoutInclude = globalToolbarLayoutInclude;
    this.webViewActivityPb = webViewActivityPb;
    this.webViewLayoutView = webViewLayoutView;
  }

  @NonNull
  public static WebViewActivityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component so every path ends in the single inflateInternal call below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WebViewActivityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null; attachToRoot decides whether the inflated layout is added to it.
    return ViewDataBinding.<WebViewActivityLayoutBinding>inflateInternal(inflater, R.layout.web_view_activity_layout, root, attachToRoot, component);
  }

  @NonNull
  public static WebViewActivityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WebViewActivityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and attachToRoot false leave the inflated view unattached; the caller must add
    // getRoot() to a hierarchy itself.
    return ViewDataBinding.<WebViewActivityLayoutBinding>inflateInternal(inflater, R.layout.web_view_activity_layout, null, false, component);
  }

  public static WebViewActivityLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WebViewActivityLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns a general binding for the view and layout ID, which is cast to
    // this type.
    return (WebViewActivityLayoutBinding)bind(component, view, R.layout.web_view_activity_layout);
  }
}
