/*
 * Gives typed access to the views of the shopping list footer and holds one bindable click
 * listener. The factories resolve to ViewDataBinding's inflate or bind path for
 * R.layout.v_four_shopping_list_footer. The implementation subclass assigns the six view fields
 * through the protected constructor. After creation, setOnClick sets the listener that receives
 * clicks from the footer's wired view.
 */
package com.weldevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weldevik.R;

public abstract class VFourShoppingListFooterBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivFooterInfoBtn;

  @NonNull
  public final LinearLayoutCompat llListFooterMain;

  @NonNull
  public final LinearLayoutCompat llShoppingListInfoBox;

  @NonNull
  public final AppCompatTextView tvAllItems;

  @NonNull
  public final AppCompatTextView tvCompletedItems;

  @NonNull
  public final AppCompatTextView tvFooterText;

  /**
   * The shared click listener, or null until it is set; the subclass reads it at click time.
   */
  @Bindable
  protected View.OnClickListener mOnClick;

  /**
   * The subclass passes its bindings array entries in exactly this order; the three text views
   * share a type, so swapping any two of them would compile but show counts in the wrong places.
   */
  protected VFourShoppingListFooterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView ivFooterInfoBtn, LinearLayoutCompat llListFooterMain,
      LinearLayoutCompat llShoppingListInfoBox, AppCompatTextView tvAllItems,
      AppCompatTextView tvCompletedItems, AppCompatTextView tvFooterText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivFooterInfoBtn = ivFooterInfoBtn;
    this.llListFooterMain = llListFooterMain;
    this.llShoppingListInfoBox = llShoppingListInfoBox;
    this.tvAllItems = tvAllItems;
    this.tvCompletedItems = tvCompletedItems;
    this.tvFooterText = tvFooterText;
  }

  /**
   * The subclass stores the listener, sets a dirty bit and requests a rebind.
   */
  public abstract void setOnClick(@Nullable View.OnClickListener OnClick);

  @Nullable
  public View.OnClickListener getOnClick() {
    return mOnClick;
  }

  /**
   * Uses the default binding component; attachToRoot decides whether the footer is added to root
   * or root only supplies layout params.
   */
  @NonNull
  public static VFourShoppingListFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Both deprecated overloads end at inflateInternal with the footer layout id.
   */
  @NonNull
  @Deprecated
  public static VFourShoppingListFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<VFourShoppingListFooterBinding>inflateInternal(inflater, R.layout.v_four_shopping_list_footer, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the footer comes back detached.
   */
  @NonNull
  public static VFourShoppingListFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VFourShoppingListFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<VFourShoppingListFooterBinding>inflateInternal(inflater, R.layout.v_four_shopping_list_footer, null, false, component);
  }

  @NonNull
  public static VFourShoppingListFooterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast holds only for a view inflated from v_four_shopping_list_footer, since the lookup is
   * keyed by that layout id.
   */
  @NonNull
  @Deprecated
  public static VFourShoppingListFooterBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (VFourShoppingListFooterBinding)bind(component, view, R.layout.v_four_shopping_list_footer);
  }
}
