/*
 * Gives typed access to the views of the store-operation fragment layout: a done button, two
 * LinearLayout containers, a MapView, and four nested bindings for included layouts. Every static
 * inflate and bind overload ends in ViewDataBinding's inflateInternal or bind with the
 * fragment_store_operation_layout resource. The object returned is whichever concrete binding the
 * data-binding mapper supplies for that layout id. Overloads without a component argument pass
 * DataBindingUtil's default component. All fields are final and assigned once in the constructor,
 * so each holds the same view or binding for the life of the object.
 */
package com.weldevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weldevik.R;
import com.google.android.gms.maps.MapView;

public abstract class FragmentStoreOperationLayoutBinding extends ViewDataBinding {
  /**
   * Included layouts are exposed as their own binding objects, not as plain views, so callers
   * reach inner views through fields such as globalTabLayoutInclude and then that binding's
   * members.
   */
  @NonNull
  public final AppCompatButton btnStoreOperationDone;

  @NonNull
  public final GlobalTabLayoutBinding globalTabLayoutInclude;

  @NonNull
  public final LinearLayout llStoreOperationList;

  @NonNull
  public final LinearLayout llStoreOperationsMainContainer;

  @NonNull
  public final LocalSearchViewBinding localSearchViewInclude;

  @NonNull
  public final MapView mapStoreOperation;

  @NonNull
  public final RecycleViewVerticalLayoutBinding recycleViewVerticalLayoutInclude;

  @NonNull
  public final StoreListItemLayoutBinding storeListItemLayoutInclude;

  /**
   * Subclasses pass in views and include bindings they have already located in the inflated tree;
   * _localFieldCount tells ViewDataBinding how many change-tracking slots to allocate.
   */
  protected FragmentStoreOperationLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton btnStoreOperationDone,
      GlobalTabLayoutBinding globalTabLayoutInclude, LinearLayout llStoreOperationList,
      LinearLayout llStoreOperationsMainContainer, LocalSearchViewBinding localSearchViewInclude,
      MapView mapStoreOperation, RecycleViewVerticalLayoutBinding recycleViewVerticalLayoutInclude,
      StoreListItemLayoutBinding storeListItemLayoutInclude) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnStoreOperationDone = btnStoreOperationDone;
    this.globalTabLayoutInclude = globalTabLayoutInclude;
    this.llStoreOperationList = llStoreOperationList;
    this.llStoreOperationsMainContainer = llStoreOperationsMainContainer;
    this.localSearchViewInclude = localSearchViewInclude;
    this.mapStoreOperation = mapStoreOperation;
    this.recycleViewVerticalLayoutInclude = recycleViewVerticalLayoutInclude;
    this.storeListItemLayoutInclude = storeListItemLayoutInclude;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the returned root view is
   * not added to it, following LayoutInflater's rule.
   */
  @NonNull
  public static FragmentStoreOperationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentStoreOperationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentStoreOperationLayoutBinding>inflateInternal(inflater, R.layout.fragment_store_operation_layout, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentStoreOperationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentStoreOperationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false means the inflated root has no container, so the
    // caller must add it to one itself.
    return ViewDataBinding.<FragmentStoreOperationLayoutBinding>inflateInternal(inflater, R.layout.fragment_store_operation_layout, null, false, component);
  }

  public static FragmentStoreOperationLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentStoreOperationLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view was inflated from fragment_store_operation_layout, so the
    // mapper returns a binding of this type.
    return (FragmentStoreOperationLayoutBinding)bind(component, view, R.layout.fragment_store_operation_layout);
  }
}
