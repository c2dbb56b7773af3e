/*
 * Declares typed handles for the twelve views of the loyalty registration layout and the static
 * factories that produce them. A concrete subclass finds the views and passes them to the
 * protected constructor, which stores each one in a final public field. Callers then reach the
 * card image, barcode, input and confirm boxes and the navigation text directly. inflate builds a
 * fresh tree from fragment_loyalty_registration_layout, with or without a parent, while bind wraps
 * a tree that is already inflated. The overloads without a component use the default one from
 * DataBindingUtil.
 */
package com.weldevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weldevik.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class FragmentLoyaltyRegistrationLayoutBinding extends ViewDataBinding {
  public final androidx.appcompat.widget.AppCompatImageView ivCardImage;

  public final androidx.appcompat.widget.AppCompatTextView loyaltyLoginAppName;

  public final androidx.appcompat.widget.AppCompatTextView loyaltyLoginAppTag;

  public final androidx.appcompat.widget.AppCompatTextView loyaltyLoginBack;

  public final androidx.appcompat.widget.AppCompatImageView loyaltyLoginBarcode;

  public final com.google.android.material.textfield.TextInputEditText loyaltyLoginConfirmBox;

  public final com.google.android.material.textfield.TextInputLayout loyaltyLoginConfirmLayout;

  /**
   * This is the root container of the layout; the subclass fills it from slot 0.
   */
  public final android.widget.FrameLayout loyaltyLoginFragmentRoot;

  public final com.google.android.material.textfield.TextInputEditText loyaltyLoginInputBox;

  public final com.google.android.material.textfield.TextInputLayout loyaltyLoginInputLayout;

  public final androidx.appcompat.widget.AppCompatTextView loyaltyLoginNext;

  public final androidx.appcompat.widget.AppCompatTextView loyaltyLoginWarningMessage;

  /**
   * Parameters follow alphabetical field order, so the subclass must reorder its slots to match.
   * Several parameters share the same type, such as the two input boxes and the two input layouts.
   * Passing them in swapped positions would compile but connect the wrong views.
   */
  protected FragmentLoyaltyRegistrationLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView ivCardImage, AppCompatTextView loyaltyLoginAppName,
      AppCompatTextView loyaltyLoginAppTag, AppCompatTextView loyaltyLoginBack,
      AppCompatImageView loyaltyLoginBarcode,
      TextInputEditText loyaltyLoginConfirmBox,
      TextInputLayout loyaltyLoginConfirmLayout, FrameLayout loyaltyLoginFragmentRoot,
      TextInputEditText loyaltyLoginInputBox, TextInputLayout loyaltyLoginInputLayout,
      AppCompatTextView loyaltyLoginNext, AppCompatTextView loyaltyLoginWarningMessage) {
    // The base constructor receives the component, root and observed-field count before any field
    // is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCardImage = ivCardImage;
    this.loyaltyLoginAppName = loyaltyLoginAppName;
    this.loyaltyLoginAppTag = loyaltyLoginAppTag;
    this.loyaltyLoginBack = loyaltyLoginBack;
    this.loyaltyLoginBarcode = loyaltyLoginBarcode;
    this.loyaltyLoginConfirmBox = loyaltyLoginConfirmBox;
    this.loyaltyLoginConfirmLayout = loyaltyLoginConfirmLayout;
    this.loyaltyLoginFragmentRoot = loyaltyLoginFragmentRoot;
    this.loyaltyLoginInputBox = loyaltyLoginInputBox;
    this.loyaltyLoginInputLayout = loyaltyLoginInputLayout;
    this.loyaltyLoginNext = loyaltyLoginNext;
    this.loyaltyLoginWarningMessage = loyaltyLoginWarningMessage;
  }

  @NonNull
  public static FragmentLoyaltyRegistrationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component from DataBindingUtil, which is null unless one has been set,
    // then delegates to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLoyaltyRegistrationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by resource id and returns the binding for its root.
    // With attachToRoot false, root only supplies layout params.
    return ViewDataBinding.<FragmentLoyaltyRegistrationLayoutBinding>inflateInternal(inflater, R.layout.fragment_loyalty_registration_layout, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLoyaltyRegistrationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent by way of the two-argument overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLoyaltyRegistrationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false produces a detached tree that the caller must place in a hierarchy.
    return ViewDataBinding.<FragmentLoyaltyRegistrationLayoutBinding>inflateInternal(inflater, R.layout.fragment_loyalty_registration_layout, null, false, component);
  }

  public static FragmentLoyaltyRegistrationLayoutBinding bind(@NonNull View view) {
    // The view must be the root of an inflated fragment_loyalty_registration_layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLoyaltyRegistrationLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The lookup is keyed by fragment_loyalty_registration_layout and its result is cast to this
    // type.
    return (FragmentLoyaltyRegistrationLayoutBinding)bind(component, view, R.layout.fragment_loyalty_registration_layout);
  }
}
