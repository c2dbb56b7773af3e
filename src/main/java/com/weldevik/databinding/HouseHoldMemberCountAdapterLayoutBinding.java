/*
 * Exposes the single member-count text view of house_hold_member_count_adapter_layout. The binding
 * is created by inflating that layout or by binding an existing tree. Every overload goes through
 * ViewDataBinding with the same layout id, using DataBindingUtil's default component when none is
 * passed.
 */
package com.weldevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weldevik.R;

public abstract class HouseHoldMemberCountAdapterLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView tvMemberCount;

  /**
   * Only stores the view; _localFieldCount goes to ViewDataBinding as the number of observed
   * fields.
   */
  protected HouseHoldMemberCountAdapterLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView tvMemberCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvMemberCount = tvMemberCount;
  }

  /**
   * With attachToRoot true the tree is added to root; otherwise root only supplies layout
   * parameters.
   */
  @NonNull
  public static HouseHoldMemberCountAdapterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HouseHoldMemberCountAdapterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HouseHoldMemberCountAdapterLayoutBinding>inflateInternal(inflater, R.layout.house_hold_member_count_adapter_layout, root, attachToRoot, component);
  }

  /**
   * Inflates detached with no parent, the same as passing null and false.
   */
  @NonNull
  public static HouseHoldMemberCountAdapterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HouseHoldMemberCountAdapterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HouseHoldMemberCountAdapterLayoutBinding>inflateInternal(inflater, R.layout.house_hold_member_count_adapter_layout, null, false, component);
  }

  public static HouseHoldMemberCountAdapterLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast relies on ViewDataBinding.bind returning the binding for
   * house_hold_member_count_adapter_layout.
   */
  @Deprecated
  public static HouseHoldMemberCountAdapterLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (HouseHoldMemberCountAdapterLayoutBinding)bind(component, view, R.layout.house_hold_member_count_adapter_layout);
  }
}
