/*
 * Gives typed access to three views of favorite_error_layout: a linear container, a favourite
 * image button and a QuantityButton. The inflate overloads all end in
 * ViewDataBinding.inflateInternal with that layout id and differ only in parent, attachment and
 * binding component. The shorter ones pass DataBindingUtil's default component. The bind overloads
 * wrap an existing view of this layout instead of inflating a new one.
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
import com.weldevik.ui.QuantityButton;

public abstract class FavoriteErrorLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout myFavErrorLayout;

  @NonNull
  public final AppCompatImageView productDetailsDialogFavButton;

  @NonNull
  public final QuantityButton productDetailsDialogQuantityButton;

  /**
   * All three references are final and assigned only here, so an instance stays tied to the views
   * of the tree it was created from.
   */
  protected FavoriteErrorLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout myFavErrorLayout, AppCompatImageView productDetailsDialogFavButton,
      QuantityButton productDetailsDialogQuantityButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.myFavErrorLayout = myFavErrorLayout;
    this.productDetailsDialogFavButton = productDetailsDialogFavButton;
    this.productDetailsDialogQuantityButton = productDetailsDialogQuantityButton;
  }

  @NonNull
  public static FavoriteErrorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FavoriteErrorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only provides layout parameters for the new tree. With true,
    // the tree is also added to root.
    return ViewDataBinding.<FavoriteErrorLayoutBinding>inflateInternal(inflater, R.layout.favorite_error_layout, root, attachToRoot, component);
  }

  @NonNull
  public static FavoriteErrorLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FavoriteErrorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false inflate the tree unattached and without parent layout parameters.
    return ViewDataBinding.<FavoriteErrorLayoutBinding>inflateInternal(inflater, R.layout.favorite_error_layout, null, false, component);
  }

  public static FavoriteErrorLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FavoriteErrorLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the library pick the matching binding. The cast holds only when the view
    // was inflated from favorite_error_layout.
    return (FavoriteErrorLayoutBinding)bind(component, view, R.layout.favorite_error_layout);
  }
}
