/*
 * Exposes the two identified parts of the fragment_product_card_list layout: the RecyclerView and
 * the included progress dialog, the latter as a GlobalProgressDialogBinding of its own. inflate
 * and bind pass this layout id to ViewDataBinding. FragmentProductCardListBindingImpl then maps
 * the inflated tree and hands both parts to the protected constructor, which stores them in the
 * public final fields.
 */
package com.weldevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.weldevik.R;

public abstract class FragmentProductCardListBinding extends ViewDataBinding {
  /**
   * A child binding rather than a view: the dialog's views are reached through its own fields, and
   * FragmentProductCardListBindingImpl keeps its invalidation and lifecycle owner in step with
   * this binding.
   */
  @NonNull
  public final GlobalProgressDialogBinding progressBarContainer;

  @NonNull
  public final RecyclerView rvProductCardList;

  /**
   * FragmentProductCardListBindingImpl passes 1 for _localFieldCount, reserving one observed-field
   * slot for progressBarContainer.
   */
  protected FragmentProductCardListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, GlobalProgressDialogBinding progressBarContainer,
      RecyclerView rvProductCardList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBarContainer = progressBarContainer;
    this.rvProductCardList = rvProductCardList;
  }

  @NonNull
  public static FragmentProductCardListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProductCardListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentProductCardListBinding>inflateInternal(inflater, R.layout.fragment_product_card_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentProductCardListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProductCardListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, using the given component.
    return ViewDataBinding.<FragmentProductCardListBinding>inflateInternal(inflater, R.layout.fragment_product_card_list, null, false, component);
  }

  @NonNull
  public static FragmentProductCardListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProductCardListBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentProductCardListBinding)bind(component, view, R.layout.fragment_product_card_list);
  }
}
