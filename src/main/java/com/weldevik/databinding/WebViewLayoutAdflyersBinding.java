/*
 * Typed binding for the adflyers web view layout. It holds the included progress dialog binding,
 * the main FrameLayout, the WebView and one bindable Boolean, loaderOn. The getter reads the
 * protected field, while the setter is abstract, so the subclass can mark the change dirty and
 * schedule a rebind. Every inflate and bind overload resolves to ViewDataBinding with this
 * layout's resource ID, using DataBindingUtil's default component when none is given.
 */
package com.weldevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weldevik.R;

public abstract class WebViewLayoutAdflyersBinding extends ViewDataBinding {
  @NonNull
  public final GlobalProgressDialogBinding progressBarContainer;

  @NonNull
  public final FrameLayout webViewLayoutMain;

  @NonNull
  public final WebView webViewLayoutView;

  /**
   * Boxed, so null is a state distinct from false; the Impl in this package writes it in
   * setLoaderOn.
   */
  @Bindable
  protected Boolean mLoaderOn;

  protected WebViewLayoutAdflyersBinding(Object _bindingComponent, View _root, int _localFieldCount,
      GlobalProgressDialogBinding progressBarContainer, FrameLayout webViewLayoutMain,
      WebView webViewLayoutView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBarContainer = progressBarContainer;
    this.webViewLayoutMain = webViewLayoutMain;
    this.webViewLayoutView = webViewLayoutView;
  }

  /**
   * Implementations must store the value in mLoaderOn, because getLoaderOn returns only that
   * field.
   */
  public abstract void setLoaderOn(@Nullable Boolean loaderOn);

  @Nullable
  public Boolean getLoaderOn() {
    return mLoaderOn;
  }

  @NonNull
  public static WebViewLayoutAdflyersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WebViewLayoutAdflyersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null; attachToRoot decides whether the inflated layout is added to it.
    return ViewDataBinding.<WebViewLayoutAdflyersBinding>inflateInternal(inflater, R.layout.web_view_layout_adflyers, root, attachToRoot, component);
  }

  @NonNull
  public static WebViewLayoutAdflyersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WebViewLayoutAdflyersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and attachToRoot false leave the layout unattached for the caller to place.
    return ViewDataBinding.<WebViewLayoutAdflyersBinding>inflateInternal(inflater, R.layout.web_view_layout_adflyers, null, false, component);
  }

  public static WebViewLayoutAdflyersBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WebViewLayoutAdflyersBinding bind(@NonNull View view, @Nullable Object component) {
    // The general binding for this view and layout ID is cast to this type.
    return (WebViewLayoutAdflyersBinding)bind(component, view, R.layout.web_view_layout_adflyers);
  }
}
