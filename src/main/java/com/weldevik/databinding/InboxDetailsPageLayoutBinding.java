/*
 * Abstract typed handle to the inbox details page layout, exposing its image view, subject text
 * view and WebView as final fields set once in the constructor. It declares no bindable variables
 * and offers only these view references. The inflate overloads inflate
 * R.layout.inbox_details_page_layout through ViewDataBinding.inflateInternal, and the bind
 * overloads wrap an existing view. Overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.weldevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weldevik.R;

public abstract class InboxDetailsPageLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView messageDetailsDialogImage;

  @NonNull
  public final AppCompatTextView messageDetailsDialogSubject;

  @NonNull
  public final WebView webViewLayoutView;

  /**
   * _localFieldCount is passed through to the base class, and the subclass supplies the three
   * views after it maps the tree.
   */
  protected InboxDetailsPageLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView messageDetailsDialogImage,
      AppCompatTextView messageDetailsDialogSubject, WebView webViewLayoutView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.messageDetailsDialogImage = messageDetailsDialogImage;
    this.messageDetailsDialogSubject = messageDetailsDialogSubject;
    this.webViewLayoutView = webViewLayoutView;
  }

  @NonNull
  public static InboxDetailsPageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InboxDetailsPageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<InboxDetailsPageLayoutBinding>inflateInternal(inflater, R.layout.inbox_details_page_layout, root, attachToRoot, component);
  }

  @NonNull
  public static InboxDetailsPageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InboxDetailsPageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns the root detached and without container layout
    // params.
    return ViewDataBinding.<InboxDetailsPageLayoutBinding>inflateInternal(inflater, R.layout.inbox_details_page_layout, null, false, component);
  }

  public static InboxDetailsPageLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static InboxDetailsPageLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to ViewDataBinding.bind with this layout's id, and the cast assumes the view was
    // inflated from inbox_details_page_layout.
    return (InboxDetailsPageLayoutBinding)bind(component, view, R.layout.inbox_details_page_layout);
  }
}
