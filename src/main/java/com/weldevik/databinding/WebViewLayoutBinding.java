/*
 * Typed binding for the plain web view layout. It holds the included progress dialog binding, the
 * main FrameLayout and the WebView, plus two bindable values, loaderOn and progressText. The
 * getters read the protected fields. The setters are abstract, left to a subclass to store the
 * value and schedule a rebind. Every inflate and bind overload reaches ViewDataBinding with this
 * layout's resource ID, using DataBindingUtil's default component when none is passed.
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

public abstract class WebViewLayoutBinding extends ViewDataBinding {
  @NonNull
  public final GlobalProgressDialogBinding globalProgressDialogInclude;

  @NonNull
  public final FrameLayout webViewLayoutMain;

  @NonNull
  public final WebView webViewLayoutView;

  /**
   * Boxed, so null is a state distinct from false.
   */
  @Bindable
  protected Boolean mLoaderOn;

  /**
   * May be null; the getter returns whatever the subclass last stored here.
   */
  @Bindable
  protected String mProgressText;

  protected WebViewLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      GlobalProgressDialogBinding globalProgressDialogInclude, FrameLayout webViewLayoutMain,
      WebView webViewLayoutView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.globalProgressDialogInclude = globalProgressDialogInclude;
    this.webViewLayoutMain = webViewLayoutMain;
    this.webViewLayoutView = webViewLayoutView;
  }

  /**
   * Implementations must write mLoaderOn, since getLoaderOn reads only that field.
   */
  public abstract void setLoaderOn(@Nullable Boolean loaderOn);

  @Nullable
  public Boolean getLoaderOn() {
    return mLoaderOn;
  }

  /**
   * Same contract as setLoaderOn, but for mProgressText.
   */
  public abstract void setProgressText(@Nullable String progressText);

  @Nullable
  public String getProgressText() {
    return mProgressText;
  }

  @NonNull
  public static WebViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WebViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null; attachToRoot decides whether the inflated layout is added to it.
    return ViewDataBinding.<WebViewLayoutBinding>inflateInternal(inflater, R.layout.web_view_layout, root, attachToRoot, component);
  }

  @NonNull
  public static WebViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WebViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and attachToRoot false leave the layout unattached, for the caller to add
    // getRoot() itself.
    return ViewDataBinding.<WebViewLayoutBinding>inflateInternal(inflater, R.layout.web_view_layout, null, false, component);
  }

  public static WebViewLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WebViewLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The general binding for this view and layout ID is cast to this type.
    return (WebViewLayoutBinding)bind(component, view, R.layout.web_view_layout);
  }
}
