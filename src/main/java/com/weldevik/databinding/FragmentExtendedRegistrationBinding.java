/*
 * Binding for the fragment_extended_registration layout. It holds eight view references: five
 * text-entry fields, two header text views and two action text views. The header and action views
 * are AppCompatTextView, while address, city, state and date are TextInputEditText. Static inflate
 * and bind overloads create or attach the binding. The overloads without a component argument
 * fetch DataBindingUtil's default component, and every path is keyed by
 * R.layout.fragment_extended_registration.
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

import com.google.android.material.textfield.TextInputEditText;
import com.weldevik.R;

public abstract class FragmentExtendedRegistrationBinding extends ViewDataBinding {
  /**
   * Unlike the create-profile binding, these entry fields come without TextInputLayout wrappers,
   * so error text cannot be set through a layout field here.
   */
  @NonNull
  public final TextInputEditText extendedProfileAddress;

  @NonNull
  public final AppCompatTextView extendedProfileCancelButton;

  @NonNull
  public final TextInputEditText extendedProfileCity;

  /**
   * The date is held as a TextInputEditText, like the other entries, so its value arrives as text.
   */
  @NonNull
  public final TextInputEditText extendedProfileDate;

  @NonNull
  public final AppCompatTextView extendedProfileDoneButton;

  @NonNull
  public final AppCompatTextView extendedProfileHeaderEmail;

  @NonNull
  public final AppCompatTextView extendedProfileHeaderMessage;

  @NonNull
  public final TextInputEditText extendedProfileState;

  /**
   * Parameters follow the fields in alphabetical name order. Five are TextInputEditText and three
   * are AppCompatTextView, so two views of the same type swapped by a subclass would compile and
   * run with the wrong widget behind each field.
   */
  protected FragmentExtendedRegistrationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextInputEditText extendedProfileAddress,
      AppCompatTextView extendedProfileCancelButton, TextInputEditText extendedProfileCity,
      TextInputEditText extendedProfileDate, AppCompatTextView extendedProfileDoneButton,
      AppCompatTextView extendedProfileHeaderEmail, AppCompatTextView extendedProfileHeaderMessage,
      TextInputEditText extendedProfileState) {
    // The local field count comes from the subclass; the concrete binding in this package passes
    // zero.
    super(_bindingComponent, _root, _localFieldCount);
    this.extendedProfileAddress = extendedProfileAddress;
    this.extendedProfileCancelButton = extendedProfileCancelButton;
    this.extendedProfileCity = extendedProfileCity;
    this.extendedProfileDate = extendedProfileDate;
    this.extendedProfileDoneButton = extendedProfileDoneButton;
    this.extendedProfileHeaderEmail = extendedProfileHeaderEmail;
    this.extendedProfileHeaderMessage = extendedProfileHeaderMessage;
    this.extendedProfileState = extendedProfileState;
  }

  @NonNull
  public static FragmentExtendedRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentExtendedRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_extended_registration under root, adding the tree to root only
    // when attachToRoot is true.
    return ViewDataBinding.<FragmentExtendedRegistrationBinding>inflateInternal(inflater, R.layout.fragment_extended_registration, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentExtendedRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, through the component-taking overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentExtendedRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false yields a detached root view that has no parent layout
    // parameters.
    return ViewDataBinding.<FragmentExtendedRegistrationBinding>inflateInternal(inflater, R.layout.fragment_extended_registration, null, false, component);
  }

  @NonNull
  public static FragmentExtendedRegistrationBinding bind(@NonNull View view) {
    // Binds an already inflated tree with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentExtendedRegistrationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only if view is the root of a fragment_extended_registration inflation.
    return (FragmentExtendedRegistrationBinding)bind(component, view, R.layout.fragment_extended_registration);
  }
}
