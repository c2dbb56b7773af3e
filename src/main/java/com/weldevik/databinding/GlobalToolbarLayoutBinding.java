/*
 * Exposes the toolbar of the toolbar layout together with its start icon, end icon and title
 * views, and offers static factories that inflate that layout or bind an inflated view. The four
 * view fields are final and arrive only through the protected constructor, which the concrete
 * subclass calls after mapping the view tree. Factory overloads without a component argument use
 * DataBindingUtil's default component. They delegate to the deprecated overloads, which pass this
 * layout's resource id to the library.
 */
package com.weldevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weldevik.R;

public abstract class GlobalToolbarLayoutBinding extends ViewDataBinding {
  /**
   * Root of the layout. The icons and the title are found beneath it when the view tree is mapped.
   */
  @NonNull
  public final Toolbar globalToolbar;

  @NonNull
  public final AppCompatImageView globalToolbarEndIcon;

  @NonNull
  public final AppCompatImageView globalToolbarStartIcon;

  @NonNull
  public final AppCompatTextView globalToolbarTitle;

  /**
   * Parameters are ordered alphabetically by field name, not by the views' slot numbers, so
   * callers must match each view to its parameter by name.
   */
  protected GlobalToolbarLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Toolbar globalToolbar, AppCompatImageView globalToolbarEndIcon,
      AppCompatImageView globalToolbarStartIcon, AppCompatTextView globalToolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.globalToolbar = globalToolbar;
    this.globalToolbarEndIcon = globalToolbarEndIcon;
    this.globalToolbarStartIcon = globalToolbarStartIcon;
    this.globalToolbarTitle = globalToolbarTitle;
  }

  @NonNull
  public static GlobalToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GlobalToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<GlobalToolbarLayoutBinding>inflateInternal(inflater, R.layout.global_toolbar_layout, root, attachToRoot, component);
  }

  @NonNull
  public static GlobalToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the view is returned unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GlobalToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<GlobalToolbarLayoutBinding>inflateInternal(inflater, R.layout.global_toolbar_layout, null, false, component);
  }

  @NonNull
  public static GlobalToolbarLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GlobalToolbarLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the library's result for this layout id, which relies on the view having been inflated
    // from the toolbar layout.
    return (GlobalToolbarLayoutBinding)bind(component, view, R.layout.global_toolbar_layout);
  }
}
