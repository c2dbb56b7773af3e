/*
 * Binds the dialog_mailing_address_update_info layout: an edit-profile button row, a card, a close
 * text and the root RelativeLayout. Static inflate methods create the view tree, and the bind
 * methods wrap one already inflated. The protected constructor stores each view once in a final
 * field. Overloads without a component argument forward DataBindingUtil's default component to the
 * deprecated variants.
 */
package com.weldevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weldevik.R;
import com.google.android.material.card.MaterialCardView;

public abstract class DialogMailingAddressUpdateInfoBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayoutCompat llEditProfileBtn;

  @NonNull
  public final MaterialCardView mailingUpdateInfoCard;

  @NonNull
  public final RelativeLayout rlMailingAddressContainer;

  @NonNull
  public final AppCompatTextView tvClose;

  /**
   * Assigns the four views as given. The fields are final, so a binding keeps pointing at the same
   * views for its whole life.
   */
  protected DialogMailingAddressUpdateInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayoutCompat llEditProfileBtn,
      MaterialCardView mailingUpdateInfoCard, RelativeLayout rlMailingAddressContainer,
      AppCompatTextView tvClose) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llEditProfileBtn = llEditProfileBtn;
    this.mailingUpdateInfoCard = mailingUpdateInfoCard;
    this.rlMailingAddressContainer = rlMailingAddressContainer;
    this.tvClose = tvClose;
  }

  @NonNull
  public static DialogMailingAddressUpdateInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component, null unless set, so callers choose only the parent and the
    // attach flag.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static DialogMailingAddressUpdateInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root. Otherwise root is used only to
    // build layout parameters for the RelativeLayout.
    return ViewDataBinding.<DialogMailingAddressUpdateInfoBinding>inflateInternal(inflater, R.layout.dialog_mailing_address_update_info, root, attachToRoot, component);
  }

  @NonNull
  public static DialogMailingAddressUpdateInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root view lacks parent layout parameters until it is added to a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static DialogMailingAddressUpdateInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and no attaching, which is the same as the single-argument inflate.
    return ViewDataBinding.<DialogMailingAddressUpdateInfoBinding>inflateInternal(inflater, R.layout.dialog_mailing_address_update_info, null, false, component);
  }

  public static DialogMailingAddressUpdateInfoBinding bind(@NonNull View view) {
    // Wraps views that already exist rather than inflating new ones.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static DialogMailingAddressUpdateInfoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind returns ViewDataBinding, so the result is cast. The layout id decides which
    // binding is built.
    return (DialogMailingAddressUpdateInfoBinding)bind(component, view, R.layout.dialog_mailing_address_update_info);
  }
}
