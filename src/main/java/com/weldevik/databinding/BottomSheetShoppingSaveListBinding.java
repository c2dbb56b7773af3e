/*
 * Declares the binding for the save-list bottom sheet. It exposes the CoordinatorLayout root and
 * its RecyclerView as fields and offers static inflate and bind factories. Each factory resolves
 * to ViewDataBinding.inflateInternal or the inherited bind with layout
 * bottom_sheet_shopping_save_list, and the result is cast to this type.
 */
package com.weldevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.weldevik.R;

public abstract class BottomSheetShoppingSaveListBinding extends ViewDataBinding {
  @NonNull
  public final CoordinatorLayout clBottomShoppingSaveList;

  @NonNull
  public final RecyclerView rvBottomShoppingSaveList;

  protected BottomSheetShoppingSaveListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CoordinatorLayout clBottomShoppingSaveList,
      RecyclerView rvBottomShoppingSaveList) {
    // _localFieldCount is the number of observed fields the subclass tracks; the save-list
    // subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.clBottomShoppingSaveList = clBottomShoppingSaveList;
    this.rvBottomShoppingSaveList = rvBottomShoppingSaveList;
  }

  @NonNull
  public static BottomSheetShoppingSaveListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The overloads without a component call the deprecated ones, passing
    // DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetShoppingSaveListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BottomSheetShoppingSaveListBinding>inflateInternal(inflater, R.layout.bottom_sheet_shopping_save_list, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetShoppingSaveListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetShoppingSaveListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the view is inflated without being attached to
    // anything.
    return ViewDataBinding.<BottomSheetShoppingSaveListBinding>inflateInternal(inflater, R.layout.bottom_sheet_shopping_save_list, null, false, component);
  }

  public static BottomSheetShoppingSaveListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetShoppingSaveListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view already inflated from this layout, and the cast depends on the layout id giving
    // this binding type.
    return (BottomSheetShoppingSaveListBinding)bind(component, view, R.layout.bottom_sheet_shopping_save_list);
  }
}
