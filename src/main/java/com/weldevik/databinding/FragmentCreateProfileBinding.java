/*
 * Holds typed references to the nineteen views of the fragment_create_profile layout and provides
 * static ways to build the binding or attach it to a view. The inflate overloads end in
 * ViewDataBinding.inflateInternal with that layout id. The bind overloads wrap a view tree that
 * was inflated earlier. Each overload without a component argument looks up DataBindingUtil's
 * default component and passes it to the variant that takes one. A concrete subclass fills the
 * final view fields once through the protected constructor, so callers read them after inflate or
 * bind returns and cannot reassign them.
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
import com.google.android.material.textfield.TextInputLayout;
import com.weldevik.R;

public abstract class FragmentCreateProfileBinding extends ViewDataBinding {
  /**
   * Every view field is final and annotated non-null: it is assigned once in the constructor, and
   * the annotation tells callers they need no null check before using it.
   */
  @NonNull
  public final AppCompatTextView createProfileCancelButton;

  @NonNull
  public final AppCompatTextView createProfileConditionLink;

  @NonNull
  public final AppCompatTextView createProfileDoneButton;

  @NonNull
  public final TextInputEditText createProfileEmail;

  @NonNull
  public final TextInputLayout createProfileEmailLayout;

  @NonNull
  public final TextInputEditText createProfileFirstName;

  @NonNull
  public final TextInputLayout createProfileFirstNameLayout;

  /**
   * The gender entry has no matching TextInputLayout field, unlike the name, email, phone, zip
   * code and password entries.
   */
  @NonNull
  public final TextInputEditText createProfileGender;

  @NonNull
  public final TextInputEditText createProfileLastName;

  @NonNull
  public final TextInputLayout createProfileLastNameLayout;

  @NonNull
  public final TextInputEditText createProfilePassword;

  @NonNull
  public final TextInputEditText createProfilePasswordConfirm;

  @NonNull
  public final TextInputLayout createProfilePasswordConfirmLayout;

  @NonNull
  public final TextInputLayout createProfilePasswordLayout;

  @NonNull
  public final TextInputEditText createProfilePhone;

  @NonNull
  public final TextInputLayout createProfilePhoneLayout;

  @NonNull
  public final TextInputEditText createProfileZipCode;

  @NonNull
  public final TextInputLayout createProfileZipCodeLayout;

  @NonNull
  public final AppCompatTextView tvPwdValidationInfo;

  /**
   * Parameters follow the fields in alphabetical name order. Many share a type, so a view passed
   * in the wrong slot of the same type would be accepted without error and would surface only as
   * the wrong widget behind a field.
   */
  protected FragmentCreateProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView createProfileCancelButton, AppCompatTextView createProfileConditionLink,
      AppCompatTextView createProfileDoneButton, TextInputEditText createProfileEmail,
      TextInputLayout createProfileEmailLayout, TextInputEditText createProfileFirstName,
      TextInputLayout createProfileFirstNameLayout, TextInputEditText createProfileGender,
      TextInputEditText createProfileLastName, TextInputLayout createProfileLastNameLayout,
      TextInputEditText createProfilePassword, TextInputEditText createProfilePasswordConfirm,
      TextInputLayout createProfilePasswordConfirmLayout,
      TextInputLayout createProfilePasswordLayout, TextInputEditText createProfilePhone,
      TextInputLayout createProfilePhoneLayout, TextInputEditText createProfileZipCode,
      TextInputLayout createProfileZipCodeLayout, AppCompatTextView tvPwdValidationInfo) {
    // _localFieldCount tells ViewDataBinding how many observable fields this binding may listen
    // to; the concrete create-profile binding passes zero.
    super(_bindingComponent, _root, _localFieldCount);
    this.createProfileCancelButton = createProfileCancelButton;
    this.createProfileConditionLink = createProfileConditionLink;
    this.createProfileDoneButton = createProfileDoneButton;
    this.createProfileEmail = createProfileEmail;
    this.createProfileEmailLayout = createProfileEmailLayout;
    this.createProfileFirstName = createProfileFirstName;
    this.createProfileFirstNameLayout = createProfileFirstNameLayout;
    this.createProfileGender = createProfileGender;
    this.createProfileLastName = createProfileLastName;
    this.createProfileLastNameLayout = createProfileLastNameLayout;
    this.createProfilePassword = createProfilePassword;
    this.createProfilePasswordConfirm = createProfilePasswordConfirm;
    this.createProfilePasswordConfirmLayout = createProfilePasswordConfirmLayout;
    this.createProfilePasswordLayout = createProfilePasswordLayout;
    this.createProfilePhone = createProfilePhone;
    this.createProfilePhoneLayout = createProfilePhoneLayout;
    this.createProfileZipCode = createProfileZipCode;
    this.createProfileZipCodeLayout = createProfileZipCodeLayout;
    this.tvPwdValidationInfo = tvPwdValidationInfo;
  }

  @NonNull
  public static FragmentCreateProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component and defers to the four-argument overload, so
    // callers that never set a component still get the app-wide default.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCreateProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_create_profile. When attachToRoot is false the
    // new tree is not added to root, and root only supplies layout parameters; when it is true the
    // tree becomes a child of root.
    return ViewDataBinding.<FragmentCreateProfileBinding>inflateInternal(inflater, R.layout.fragment_create_profile, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCreateProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, through the overload that takes a component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCreateProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null for the parent and false for attachToRoot leaves the root view detached and
    // without parent layout parameters until a caller adds it to a container.
    return ViewDataBinding.<FragmentCreateProfileBinding>inflateInternal(inflater, R.layout.fragment_create_profile, null, false, component);
  }

  @NonNull
  public static FragmentCreateProfileBinding bind(@NonNull View view) {
    // Wraps a view tree that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCreateProfileBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind returns a plain ViewDataBinding. The cast holds only when view is the
    // root of a fragment_create_profile inflation.
    return (FragmentCreateProfileBinding)bind(component, view, R.layout.fragment_create_profile);
  }
}
