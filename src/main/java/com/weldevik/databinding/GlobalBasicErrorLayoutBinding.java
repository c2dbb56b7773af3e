/*
 * Holds typed handles to the views of global_basic_error_layout: a LinearLayoutCompat content
 * container, an error icon and a MaterialTextView message. Its static factories either inflate
 * that layout or bind an existing view of it, and all of them end in
 * ViewDataBinding.inflateInternal or bind with the layout id, leaving the view lookup to the
 * concrete subclass. GlobalBasicErrorLayoutMyFavBinding declares fields with the same names but
 * for a different layout and different view types, so the two classes are not interchangeable.
 */
package com.weldevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weldevik.R;
import com.google.android.material.textview.MaterialTextView;

public abstract class GlobalBasicErrorLayoutBinding extends ViewDataBinding {
  /**
   * This is the layout's root, which GlobalBasicErrorLayoutBindingImpl reads from slot 0.
   */
  @NonNull
  public final LinearLayoutCompat globalBasicErrorContent;

  @NonNull
  public final AppCompatImageView globalBasicErrorIcon;

  @NonNull
  public final MaterialTextView globalBasicErrorText;

  /**
   * The handles are already resolved by the subclass, and this constructor only stores them.
   */
  protected GlobalBasicErrorLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayoutCompat globalBasicErrorContent,
      AppCompatImageView globalBasicErrorIcon, MaterialTextView globalBasicErrorText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.globalBasicErrorContent = globalBasicErrorContent;
    this.globalBasicErrorIcon = globalBasicErrorIcon;
    this.globalBasicErrorText = globalBasicErrorText;
  }

  @NonNull
  public static GlobalBasicErrorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Takes DataBindingUtil's default component and hands it to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GlobalBasicErrorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters, and attachToRoot decides whether the tree is also added to
    // root.
    return ViewDataBinding.<GlobalBasicErrorLayoutBinding>inflateInternal(inflater, R.layout.global_basic_error_layout, root, attachToRoot, component);
  }

  @NonNull
  public static GlobalBasicErrorLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GlobalBasicErrorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the tree is not attached and gets no parent layout parameters.
    return ViewDataBinding.<GlobalBasicErrorLayoutBinding>inflateInternal(inflater, R.layout.global_basic_error_layout, null, false, component);
  }

  @NonNull
  public static GlobalBasicErrorLayoutBinding bind(@NonNull View view) {
    // Binds a view already inflated from global_basic_error_layout and does not inflate a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GlobalBasicErrorLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects the binding to build. The cast depends on the view coming from this
    // layout.
    return (GlobalBasicErrorLayoutBinding)bind(component, view, R.layout.global_basic_error_layout);
  }
}
