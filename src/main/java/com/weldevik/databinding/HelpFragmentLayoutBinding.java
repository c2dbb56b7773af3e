/*
 * Holds the help screen's LinearLayout container and its WebView, and offers static factories that
 * inflate the help fragment layout or bind a view already inflated from it. The concrete subclass
 * passes both views through the protected constructor, which stores them in final fields.
 * Overloads without a component use DataBindingUtil's default component. They forward to the
 * deprecated ones, which call the library with this layout's resource id.
 */
package com.weldevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weldevik.R;

public abstract class HelpFragmentLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llHelpContainer;

  @NonNull
  public final WebView webViewLayoutView;

  protected HelpFragmentLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llHelpContainer, WebView webViewLayoutView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llHelpContainer = llHelpContainer;
    this.webViewLayoutView = webViewLayoutView;
  }

  /**
   * With attachToRoot true, the inflated view is added to root. With false, root only supplies
   * layout params.
   */
  @NonNull
  public static HelpFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HelpFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HelpFragmentLayoutBinding>inflateInternal(inflater, R.layout.help_fragment_layout, root, attachToRoot, component);
  }

  @NonNull
  public static HelpFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HelpFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and a false attach flag mean the view comes back detached.
    return ViewDataBinding.<HelpFragmentLayoutBinding>inflateInternal(inflater, R.layout.help_fragment_layout, null, false, component);
  }

  @NonNull
  public static HelpFragmentLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HelpFragmentLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the library bind result for the help fragment layout id, so the view has to come from
    // that layout.
    return (HelpFragmentLayoutBinding)bind(component, view, R.layout.help_fragment_layout);
  }
}
