/*
 * Typed handle over the activity_splash layout. It exposes the root, the logo and name views, the
 * background and blur layer, the footer and the progress views as final public fields. There are
 * no bindable variables, so callers drive every view directly after inflation. The static inflate
 * and bind methods create or attach an instance through ViewDataBinding with
 * R.layout.activity_splash, passing the default component from DataBindingUtil unless one is
 * given.
 */
package com.weldevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.blurview.BlurView;
import com.weldevik.R;

public abstract class ActivitySplashBinding extends ViewDataBinding {
  /**
   * Root of the layout; the same view that getRoot returns on this binding.
   */
  @NonNull
  public final RelativeLayout splashActivityRootView;

  @NonNull
  public final AppCompatImageView splashAppLogo;

  @NonNull
  public final AppCompatTextView splashAppName;

  @NonNull
  public final AppCompatTextView splashAppNameTag;

  @NonNull
  public final AppCompatImageView splashBackground;

  /**
   * splashBlurLayout is the BlurView of the splash screen. Its setup is left to the caller,
   * because this class only stores the reference.
   */
  @NonNull
  public final BlurView splashBlurLayout;

  @NonNull
  public final RelativeLayout splashFooter;

  @NonNull
  public final AppCompatImageView splashFooterVendorLogo;

  /**
   * The progress bar sits inside splashProgressLayout, so hiding that layout hides the bar as
   * well.
   */
  @NonNull
  public final ProgressBar splashProgressBar;

  @NonNull
  public final LinearLayout splashProgressLayout;

  /**
   * All ten views are resolved before this runs; no lookup happens here.
   */
  protected ActivitySplashBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout splashActivityRootView, AppCompatImageView splashAppLogo,
      AppCompatTextView splashAppName, AppCompatTextView splashAppNameTag,
      AppCompatImageView splashBackground, BlurView splashBlurLayout, RelativeLayout splashFooter,
      AppCompatImageView splashFooterVendorLogo, ProgressBar splashProgressBar,
      LinearLayout splashProgressLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.splashActivityRootView = splashActivityRootView;
    this.splashAppLogo = splashAppLogo;
    this.splashAppName = splashAppName;
    this.splashAppNameTag = splashAppNameTag;
    this.splashBackground = splashBackground;
    this.splashBlurLayout = splashBlurLayout;
    this.splashFooter = splashFooter;
    this.splashFooterVendorLogo = splashFooterVendorLogo;
    this.splashProgressBar = splashProgressBar;
    this.splashProgressLayout = splashProgressLayout;
  }

  /**
   * Delegates with the default component, so no custom binding adapters are involved.
   */
  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates R.layout.activity_splash. With attachToRoot false, root only supplies layout
   * parameters.
   */
  @NonNull
  @Deprecated
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySplashBinding>inflateInternal(inflater, R.layout.activity_splash, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates without a parent and without attaching.
   */
  @NonNull
  @Deprecated
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySplashBinding>inflateInternal(inflater, R.layout.activity_splash, null, false, component);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Attaches to a view that already came from activity_splash and casts the looked-up binding to
   * this type.
   */
  @Deprecated
  public static ActivitySplashBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivitySplashBinding)bind(component, view, R.layout.activity_splash);
  }
}
