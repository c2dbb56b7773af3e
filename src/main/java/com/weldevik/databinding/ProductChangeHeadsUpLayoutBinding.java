/*
 * Abstract binding for the heads-up card layout. It holds final references to the card, its
 * message, its button row and the included progress-dialog binding. Its static factories inflate
 * or bind product_change_heads_up_layout, and the overloads without a component look up
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated ones, which hand the layout
 * id to the library.
 */
package com.weldevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weldevik.R;

public abstract class ProductChangeHeadsUpLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView headsUpCardCancelButton;

  @NonNull
  public final AppCompatTextView headsUpCardDoneButton;

  @NonNull
  public final LinearLayout productHeadsUpCardButtonLayout;

  @NonNull
  public final AppCompatTextView productHeadsUpCardCenterButton;

  @NonNull
  public final CardView productHeadsUpCardMain;

  @NonNull
  public final AppCompatTextView productHeadsUpCardMessage;

  /**
   * The included progress layout is exposed as its own binding, so its views are reached through
   * this object rather than by id.
   */
  @NonNull
  public final GlobalProgressDialogBinding globalProgressDialogInclude;

  /**
   * Only stores the references the concrete binding found in the inflated tree; _localFieldCount
   * tells the base class how many observed slots to reserve.
   */
  protected ProductChangeHeadsUpLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, GlobalProgressDialogBinding globalProgressDialogInclude,
      AppCompatTextView headsUpCardCancelButton, AppCompatTextView headsUpCardDoneButton,
      LinearLayout productHeadsUpCardButtonLayout,
      AppCompatTextView productHeadsUpCardCenterButton, CardView productHeadsUpCardMain,
      AppCompatTextView productHeadsUpCardMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.globalProgressDialogInclude = globalProgressDialogInclude;
    this.headsUpCardCancelButton = headsUpCardCancelButton;
    this.headsUpCardDoneButton = headsUpCardDoneButton;
    this.productHeadsUpCardButtonLayout = productHeadsUpCardButtonLayout;
    this.productHeadsUpCardCenterButton = productHeadsUpCardCenterButton;
    this.productHeadsUpCardMain = productHeadsUpCardMain;
    this.productHeadsUpCardMessage = productHeadsUpCardMessage;
  }

  @NonNull
  public static ProductChangeHeadsUpLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true the new view is added to root; with it false, a non-null root only
   * supplies layout parameters.
   */
  @Deprecated
  @NonNull
  public static ProductChangeHeadsUpLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ProductChangeHeadsUpLayoutBinding>inflateInternal(inflater, R.layout.product_change_heads_up_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ProductChangeHeadsUpLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the root view gets no layout parameters from a container.
   */
  @Deprecated
  @NonNull
  public static ProductChangeHeadsUpLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ProductChangeHeadsUpLayoutBinding>inflateInternal(inflater, R.layout.product_change_heads_up_layout, null, false, component);
  }

  public static ProductChangeHeadsUpLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the view was inflated from product_change_heads_up_layout.
   */
  @Deprecated
  public static ProductChangeHeadsUpLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ProductChangeHeadsUpLayoutBinding)bind(component, view, R.layout.product_change_heads_up_layout);
  }
}
