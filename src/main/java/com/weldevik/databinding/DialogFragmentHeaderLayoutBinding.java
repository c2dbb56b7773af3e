/*
 * Holds the views of the dialog header layout, two AppCompatImageViews, a LinearLayout and a
 * TextView, as public final fields. It also offers static inflate and bind methods for the
 * dialog_fragment_header_layout layout. No bindable variables are declared, so after creation the
 * binding only gives access to these views. The short method forms pass DataBindingUtil's default
 * component to the deprecated forms, which call ViewDataBinding to inflate or bind.
 */
package com.weldevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weldevik.R;

public abstract class DialogFragmentHeaderLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView dialogFragmentClose;

  @NonNull
  public final LinearLayout dialogFragmentHeader;

  @NonNull
  public final AppCompatImageView dialogFragmentMenu;

  @NonNull
  public final TextView dialogFragmentTitle;

  /**
   * The views are stored exactly as passed, and _localFieldCount goes to ViewDataBinding
   * unchanged.
   */
  protected DialogFragmentHeaderLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView dialogFragmentClose, LinearLayout dialogFragmentHeader,
      AppCompatImageView dialogFragmentMenu, TextView dialogFragmentTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dialogFragmentClose = dialogFragmentClose;
    this.dialogFragmentHeader = dialogFragmentHeader;
    this.dialogFragmentMenu = dialogFragmentMenu;
    this.dialogFragmentTitle = dialogFragmentTitle;
  }

  @NonNull
  public static DialogFragmentHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // The chain ends with a null parent, attachToRoot set to false, and the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogFragmentHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated tree is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFragmentHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogFragmentHeaderLayoutBinding>inflateInternal(inflater, R.layout.dialog_fragment_header_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogFragmentHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogFragmentHeaderLayoutBinding>inflateInternal(inflater, R.layout.dialog_fragment_header_layout, null, false, component);
  }

  @NonNull
  public static DialogFragmentHeaderLayoutBinding bind(@NonNull View view) {
    // Use this for a view already inflated from this layout, with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFragmentHeaderLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (DialogFragmentHeaderLayoutBinding)bind(component, view, R.layout.dialog_fragment_header_layout);
  }
}
