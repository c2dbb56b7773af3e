/*
 * Exposes three views of the local_search_view layout as final fields: an AppCompatImageView, a
 * WeldevikSearchView and a LinearLayout. A subclass constructor sets them once. The inflate
 * overloads build a fresh tree through ViewDataBinding.inflateInternal, while bind wraps a tree
 * that is already inflated. Each of them uses DataBindingUtil.getDefaultComponent() when no
 * component is passed.
 */
package com.weldevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weldevik.R;
import com.weldevik.ui.WeldevikSearchView;

public abstract class LocalSearchViewBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView localSearchBarcode;

  @NonNull
  public final WeldevikSearchView localSearchViewInput;

  @NonNull
  public final LinearLayout localSearchViewSearchLayout;

  /**
   * The WeldevikSearchView is received as its own type, so callers can use its methods without
   * casting.
   */
  protected LocalSearchViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView localSearchBarcode, WeldevikSearchView localSearchViewInput,
      LinearLayout localSearchViewSearchLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.localSearchBarcode = localSearchBarcode;
    this.localSearchViewInput = localSearchViewInput;
    this.localSearchViewSearchLayout = localSearchViewSearchLayout;
  }

  @NonNull
  public static LocalSearchViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LocalSearchViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the view is added to root; with false, root only shapes its layout
    // parameters.
    return ViewDataBinding.<LocalSearchViewBinding>inflateInternal(inflater, R.layout.local_search_view, root, attachToRoot, component);
  }

  @NonNull
  public static LocalSearchViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LocalSearchViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LocalSearchViewBinding>inflateInternal(inflater, R.layout.local_search_view, null, false, component);
  }

  @NonNull
  public static LocalSearchViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LocalSearchViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Asks the base class for a local_search_view binding on the given view and narrows the result
    // to this type.
    return (LocalSearchViewBinding)bind(component, view, R.layout.local_search_view);
  }
}
