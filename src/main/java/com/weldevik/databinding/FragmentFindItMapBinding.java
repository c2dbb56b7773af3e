/*
 * Binding for the fragment_find_it_map layout. It holds a WebView, two included layout bindings
 * (an error container and a progress dialog), and two bindable values, mLoaderOn and
 * mProgressText. The setters for those values are abstract, so a concrete subclass decides how a
 * new value is stored and which views it refreshes. The getters return the protected fields as
 * they are. The static inflate and bind overloads follow the usual pattern: they fetch the default
 * DataBindingUtil component when none is given and key every path by
 * R.layout.fragment_find_it_map.
 */
package com.weldevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weldevik.R;

public abstract class FragmentFindItMapBinding extends ViewDataBinding {
  /**
   * An included layout is exposed as its own binding object rather than as a view, so its views
   * are reached through this field's fields.
   */
  @NonNull
  public final GlobalBasicErrorLayoutBinding errorContainer;

  @NonNull
  public final GlobalProgressDialogBinding globalProgressDialogInclude;

  @NonNull
  public final WebView wvWebView;

  /**
   * Boxed Boolean, so it can hold null as well as true or false. A caller that unboxes it in a
   * condition must handle null.
   */
  @Bindable
  protected Boolean mLoaderOn;

  @Bindable
  protected String mProgressText;

  /**
   * The two include bindings and the WebView arrive already built from the subclass, and the local
   * field count tells ViewDataBinding how many observables may be tracked.
   */
  protected FragmentFindItMapBinding(Object _bindingComponent, View _root, int _localFieldCount,
      GlobalBasicErrorLayoutBinding errorContainer,
      GlobalProgressDialogBinding globalProgressDialogInclude, WebView wvWebView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.errorContainer = errorContainer;
    this.globalProgressDialogInclude = globalProgressDialogInclude;
    this.wvWebView = wvWebView;
  }

  /**
   * Abstract: the subclass sets mLoaderOn and arranges the rebind, so a value is not reflected in
   * the views until that implementation runs.
   */
  public abstract void setLoaderOn(@Nullable Boolean loaderOn);

  @Nullable
  public Boolean getLoaderOn() {
    return mLoaderOn;
  }

  /**
   * Abstract, like setLoaderOn; the subclass owns the storing of mProgressText and the view
   * update.
   */
  public abstract void setProgressText(@Nullable String progressText);

  @Nullable
  public String getProgressText() {
    return mProgressText;
  }

  @NonNull
  public static FragmentFindItMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFindItMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_find_it_map, attaching the tree to root only when attachToRoot is
    // true.
    return ViewDataBinding.<FragmentFindItMapBinding>inflateInternal(inflater, R.layout.fragment_find_it_map, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFindItMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFindItMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentFindItMapBinding>inflateInternal(inflater, R.layout.fragment_find_it_map, null, false, component);
  }

  @NonNull
  public static FragmentFindItMapBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFindItMapBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentFindItMapBinding)bind(component, view, R.layout.fragment_find_it_map);
  }
}
