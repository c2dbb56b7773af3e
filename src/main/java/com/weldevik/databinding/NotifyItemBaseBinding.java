/*
 * Binding for R.layout.notify_item_base that exposes one image view and one text view. The static
 * inflate and bind factories load the layout or wrap an existing view, and the overloads without a
 * component add DataBindingUtil's default component before calling the deprecated overloads that
 * do the work.
 */
package com.weldevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weldevik.R;

public abstract class NotifyItemBaseBinding extends ViewDataBinding {
  /**
   * The item's image; nothing is bound to it here, so callers set its content through this
   * reference.
   */
  @NonNull
  public final AppCompatImageView ivNotifyItemBase;

  /**
   * The item's text, set by callers the same way as the image.
   */
  @NonNull
  public final AppCompatTextView tvNotifyItemBase;

  /**
   * The two views arrive in a fixed order, image first and text second, and are stored after the
   * base class is set up.
   */
  protected NotifyItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivNotifyItemBase, AppCompatTextView tvNotifyItemBase) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivNotifyItemBase = ivNotifyItemBase;
    this.tvNotifyItemBase = tvNotifyItemBase;
  }

  @NonNull
  public static NotifyItemBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Use this variant to inflate into a parent, attached or not.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NotifyItemBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The parent-taking overloads end here, with the layout id fixed to notify_item_base.
    return ViewDataBinding.<NotifyItemBaseBinding>inflateInternal(inflater, R.layout.notify_item_base, root, attachToRoot, component);
  }

  @NonNull
  public static NotifyItemBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NotifyItemBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and detached, so the caller has to add the root to a container.
    return ViewDataBinding.<NotifyItemBaseBinding>inflateInternal(inflater, R.layout.notify_item_base, null, false, component);
  }

  @NonNull
  public static NotifyItemBaseBinding bind(@NonNull View view) {
    // Wraps a view inflated elsewhere instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NotifyItemBaseBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The lookup is keyed by this layout id, so the result is cast to this type.
    return (NotifyItemBaseBinding)bind(component, view, R.layout.notify_item_base);
  }
}
