/*
 * Declares the view fields for the onboarding preference layout, a single FrameLayout container,
 * and the static ways to obtain a binding for it. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with the same layout resource, and both bind overloads end in
 * the parent's bind lookup for that layout. The variants without a component fill in
 * DataBindingUtil.getDefaultComponent(). The class is abstract, so any instance is a subclass that
 * supplies the container view to the protected constructor.
 */
package com.weldevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityOnBoardingUserPrefBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frContainer;

  protected ActivityOnBoardingUserPrefBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout frContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    // The container is marked non-null and is fixed once the binding exists.
    this.frContainer = frContainer;
  }

  @NonNull
  public static ActivityOnBoardingUserPrefBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component, then defers to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityOnBoardingUserPrefBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityOnBoardingUserPrefBinding>inflateInternal(inflater, com.weldevik.R.layout.activity_on_boarding_user_pref, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOnBoardingUserPrefBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityOnBoardingUserPrefBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root to a
    // view tree itself.
    return ViewDataBinding.<ActivityOnBoardingUserPrefBinding>inflateInternal(inflater, com.weldevik.R.layout.activity_on_boarding_user_pref, null, false, component);
  }

  public static ActivityOnBoardingUserPrefBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityOnBoardingUserPrefBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The lookup is keyed by this layout's resource id, and the cast expects the view to come from
    // that layout.
    return (ActivityOnBoardingUserPrefBinding)bind(component, view, com.weldevik.R.layout.activity_on_boarding_user_pref);
  }
}
