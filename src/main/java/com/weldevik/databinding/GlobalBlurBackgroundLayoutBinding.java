/*
 * Holds the single image view of the blur background layout and offers static factories that
 * inflate that layout or attach to an already inflated view. Every inflate overload ends in
 * inflateInternal with the same layout resource, and every bind overload ends in the library bind
 * with it. The overloads without a component argument pass DataBindingUtil's default component.
 * The concrete subclass supplies the image view through the protected constructor.
 */
package com.weldevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weldevik.R;

public abstract class GlobalBlurBackgroundLayoutBinding extends ViewDataBinding {
  /**
   * Set once in the constructor from the mapped view tree, so it cannot be swapped for another
   * view later.
   */
  @NonNull
  public final AppCompatImageView globalBackgroundBlurImage;

  protected GlobalBlurBackgroundLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView globalBackgroundBlurImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.globalBackgroundBlurImage = globalBackgroundBlurImage;
  }

  @NonNull
  public static GlobalBlurBackgroundLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GlobalBlurBackgroundLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<GlobalBlurBackgroundLayoutBinding>inflateInternal(inflater, R.layout.global_blur_background_layout, root, attachToRoot, component);
  }

  @NonNull
  public static GlobalBlurBackgroundLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated view comes back unattached and gets no layout params from a
    // parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GlobalBlurBackgroundLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<GlobalBlurBackgroundLayoutBinding>inflateInternal(inflater, R.layout.global_blur_background_layout, null, false, component);
  }

  @NonNull
  public static GlobalBlurBackgroundLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GlobalBlurBackgroundLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from this layout, so the library returns this binding
    // type for it.
    return (GlobalBlurBackgroundLayoutBinding)bind(component, view, R.layout.global_blur_background_layout);
  }
}
