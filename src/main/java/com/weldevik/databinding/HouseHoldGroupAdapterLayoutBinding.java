/*
 * Exposes the three views of house_hold_group_adapter_layout, a chip container, a RecyclerView and
 * a title text, as public fields. The binding is created either by inflating that layout or by
 * binding an existing tree. The constructor only stores the views a subclass passes in. Every
 * inflate and bind overload goes through ViewDataBinding with
 * R.layout.house_hold_group_adapter_layout, using DataBindingUtil's default component when none is
 * given.
 */
package com.weldevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.weldevik.R;

public abstract class HouseHoldGroupAdapterLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llChipContainer;

  @NonNull
  public final RecyclerView rvHouseHoldMember;

  @NonNull
  public final AppCompatTextView tvHouseHoldGroupTitle;

  /**
   * Stores the views already cast by the subclass; _localFieldCount tells ViewDataBinding how many
   * observable fields to track.
   */
  protected HouseHoldGroupAdapterLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llChipContainer, RecyclerView rvHouseHoldMember,
      AppCompatTextView tvHouseHoldGroupTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llChipContainer = llChipContainer;
    this.rvHouseHoldMember = rvHouseHoldMember;
    this.tvHouseHoldGroupTitle = tvHouseHoldGroupTitle;
  }

  /**
   * With attachToRoot true the tree is added to root; otherwise root only supplies layout
   * parameters.
   */
  @NonNull
  public static HouseHoldGroupAdapterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HouseHoldGroupAdapterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HouseHoldGroupAdapterLayoutBinding>inflateInternal(inflater, R.layout.house_hold_group_adapter_layout, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attach, the same as passing null and false.
   */
  @NonNull
  public static HouseHoldGroupAdapterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HouseHoldGroupAdapterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HouseHoldGroupAdapterLayoutBinding>inflateInternal(inflater, R.layout.house_hold_group_adapter_layout, null, false, component);
  }

  /**
   * For a tree already inflated from house_hold_group_adapter_layout; the cast below relies on the
   * binding matching that layout id.
   */
  public static HouseHoldGroupAdapterLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HouseHoldGroupAdapterLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (HouseHoldGroupAdapterLayoutBinding)bind(component, view, R.layout.house_hold_group_adapter_layout);
  }
}
