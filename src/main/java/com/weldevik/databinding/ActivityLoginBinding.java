/*
 * Typed handle over the activity_login layout. The constructor receives views and include bindings
 * that have already been located and keeps them as final public fields. The static inflate and
 * bind methods create or attach an instance through ViewDataBinding with R.layout.activity_login.
 * The one bindable variable, loaderOn, lives in mLoaderOn. Writes go through the abstract
 * setLoaderOn, so the concrete subclass decides how the value reaches the views; getLoaderOn only
 * reads the stored field back.
 */
package com.weldevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.blurview.BlurView;
import com.weldevik.R;

public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout coreHeadsUpFrameLayout;

  @NonNull
  public final RelativeLayout coreLayoutContentArea;

  @NonNull
  public final AppCompatImageView coreMenuIcon;

  @NonNull
  public final AppCompatTextView coreMenuName;

  /**
   * Holds the binding of an included layout rather than a plain view; the include's own views are
   * reached through this object.
   */
  @NonNull
  public final GlobalBlurBackgroundLayoutBinding globalBackgroundInclude;

  @NonNull
  public final FrameLayout globalFragmentContainer;

  @NonNull
  public final BlurView overlayLayout;

  /**
   * Also the binding of an included layout, so the progress views are one level down inside it.
   */
  @NonNull
  public final GlobalProgressDialogBinding progressBarContainer;

  @NonNull
  public final RelativeLayout viewGroup;

  @Bindable
  protected Boolean mLoaderOn;

  /**
   * _localFieldCount is passed straight to ViewDataBinding, which sizes its table of observed
   * fields from it.
   */
  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout coreHeadsUpFrameLayout, RelativeLayout coreLayoutContentArea,
      AppCompatImageView coreMenuIcon, AppCompatTextView coreMenuName,
      GlobalBlurBackgroundLayoutBinding globalBackgroundInclude,
      FrameLayout globalFragmentContainer, BlurView overlayLayout,
      GlobalProgressDialogBinding progressBarContainer, RelativeLayout viewGroup) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coreHeadsUpFrameLayout = coreHeadsUpFrameLayout;
    this.coreLayoutContentArea = coreLayoutContentArea;
    this.coreMenuIcon = coreMenuIcon;
    this.coreMenuName = coreMenuName;
    this.globalBackgroundInclude = globalBackgroundInclude;
    this.globalFragmentContainer = globalFragmentContainer;
    this.overlayLayout = overlayLayout;
    this.progressBarContainer = progressBarContainer;
    this.viewGroup = viewGroup;
  }

  /**
   * Accepts null; the getter below returns whatever the implementation stored in mLoaderOn.
   */
  public abstract void setLoaderOn(@Nullable Boolean loaderOn);

  @Nullable
  public Boolean getLoaderOn() {
    return mLoaderOn;
  }

  /**
   * Uses the process-wide default component from DataBindingUtil and honors attachToRoot.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Shared target of the other inflate overloads. When attachToRoot is false, LayoutInflater uses
   * root only for layout parameters and does not add the view to it.
   */
  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the root view has no parent layout parameters until the caller
   * places it.
   */
  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Meant for a view that was already inflated from activity_login; the looked-up binding is cast
   * to this type.
   */
  @Deprecated
  public static ActivityLoginBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
  }
}
