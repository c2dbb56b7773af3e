/*
 * Holds typed references to five views of the web view card layout: a card container, a default
 * billboard image, a content layout, and a tab layout with its ViewPager. The constructor assigns
 * them once. Every static inflate and bind overload goes through ViewDataBinding with this
 * layout's resource ID. Overloads without a component argument take DataBindingUtil's default
 * component. The class declares no bindable variables, so beyond ViewDataBinding it only gives
 * view access.
 */
package com.weldevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.weldevik.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;

public abstract class WebViewCardLayoutBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCardView billboardMainContainer;

  @NonNull
  public final AppCompatImageView defaultBillboard;

  @NonNull
  public final RelativeLayout webViewCardContentLayout;

  @NonNull
  public final TabLayout webViewCardTabLayout;

  @NonNull
  public final ViewPager webViewCardViewPager;

  /**
   * The view fields are final and set only here, so each reference stays fixed to the view found
   * when the binding was created.
   */
  protected WebViewCardLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView billboardMainContainer, AppCompatImageView defaultBillboard,
      RelativeLayout webViewCardContentLayout, TabLayout webViewCardTabLayout,
      ViewPager webViewCardViewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.billboardMainContainer = billboardMainContainer;
    this.defaultBillboard = defaultBillboard;
    this.webViewCardContentLayout = webViewCardContentLayout;
    this.webViewCardTabLayout = webViewCardTabLayout;
    this.webViewCardViewPager = webViewCardViewPager;
  }

  @NonNull
  public static WebViewCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default component, keeping one path into
    // inflateInternal.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WebViewCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null; attachToRoot decides whether the inflated card is added to it.
    return ViewDataBinding.<WebViewCardLayoutBinding>inflateInternal(inflater, R.layout.web_view_card_layout, root, attachToRoot, component);
  }

  @NonNull
  public static WebViewCardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same defaulting as above, for the form without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WebViewCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and attachToRoot false: the card is inflated unattached, and the caller places
    // getRoot() in a hierarchy itself.
    return ViewDataBinding.<WebViewCardLayoutBinding>inflateInternal(inflater, R.layout.web_view_card_layout, null, false, component);
  }

  public static WebViewCardLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WebViewCardLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The general binding returned for this view and the card layout ID is cast to this type.
    return (WebViewCardLayoutBinding)bind(component, view, R.layout.web_view_card_layout);
  }
}
