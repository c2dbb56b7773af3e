/*
 * Holds typed handles for the global_basic_error_layout_my_fav layout: a LinearLayout container,
 * an AppCompatImageView icon and an AppCompatTextView message. The field names match
 * GlobalBasicErrorLayoutBinding, but the container and the text use different view classes and the
 * layout id differs, so code written against one class cannot accept the other. All the static
 * inflate and bind factories end in inflateInternal or bind with this layout id. The overloads
 * without a component supply DataBindingUtil.getDefaultComponent().
 */
package com.weldevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weldevik.R;

public abstract class GlobalBasicErrorLayoutMyFavBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout globalBasicErrorContent;

  @NonNull
  public final AppCompatImageView globalBasicErrorIcon;

  @NonNull
  public final AppCompatTextView globalBasicErrorText;

  /**
   * The handles arrive already resolved from the concrete subclass, and this constructor only
   * stores them.
   */
  protected GlobalBasicErrorLayoutMyFavBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout globalBasicErrorContent,
      AppCompatImageView globalBasicErrorIcon, AppCompatTextView globalBasicErrorText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.globalBasicErrorContent = globalBasicErrorContent;
    this.globalBasicErrorIcon = globalBasicErrorIcon;
    this.globalBasicErrorText = globalBasicErrorText;
  }

  @NonNull
  public static GlobalBasicErrorLayoutMyFavBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and hands off to the four-argument overload, which does the
    // inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GlobalBasicErrorLayoutMyFavBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters, and attachToRoot decides whether the new tree is also added
    // to root.
    return ViewDataBinding.<GlobalBasicErrorLayoutMyFavBinding>inflateInternal(inflater, R.layout.global_basic_error_layout_my_fav, root, attachToRoot, component);
  }

  @NonNull
  public static GlobalBasicErrorLayoutMyFavBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GlobalBasicErrorLayoutMyFavBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must attach the returned root view itself.
    return ViewDataBinding.<GlobalBasicErrorLayoutMyFavBinding>inflateInternal(inflater, R.layout.global_basic_error_layout_my_fav, null, false, component);
  }

  @NonNull
  public static GlobalBasicErrorLayoutMyFavBinding bind(@NonNull View view) {
    // Binds a view already inflated from global_basic_error_layout_my_fav and does not inflate a
    // new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GlobalBasicErrorLayoutMyFavBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects the binding to build. The cast depends on the view coming from this
    // layout, not from global_basic_error_layout.
    return (GlobalBasicErrorLayoutMyFavBinding)bind(component, view, R.layout.global_basic_error_layout_my_fav);
  }
}
