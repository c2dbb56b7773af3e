/*
 * Gives typed, final references to the 33 identified views of the fragment_profile layout, plus
 * static factories that inflate the layout or attach to a view already inflated from it. The
 * factories pass the layout id to ViewDataBinding, and FragmentProfileBindingImpl locates each
 * view and passes it into the protected constructor here. Most entries come in pairs of a
 * TextInputLayout, named with a Layout suffix, and the TextInputEditText it is named after, so a
 * caller reaches the container and the text field separately. Two LinearLayouts and four
 * AppCompatTextViews complete the set, and the binding holds no variables.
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

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.weldevik.R;

public abstract class FragmentProfileBinding extends ViewDataBinding {
  /**
   * The first view after the root in FragmentProfileBindingImpl's slot order (slot 1).
   */
  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final TextInputEditText profileAddress;

  @NonNull
  public final TextInputLayout profileAddressLayout;

  /**
   * The cancel and update controls are AppCompatTextViews, not Button widgets.
   */
  @NonNull
  public final AppCompatTextView profileButtonCancel;

  @NonNull
  public final LinearLayout profileButtonFooter;

  @NonNull
  public final AppCompatTextView profileButtonUpdate;

  @NonNull
  public final TextInputEditText profileCity;

  @NonNull
  public final TextInputLayout profileCityLayout;

  /**
   * The date pair breaks the naming pattern: its text field is profileDateText, not profileDate.
   */
  @NonNull
  public final TextInputLayout profileDateLayout;

  @NonNull
  public final TextInputEditText profileDateText;

  @NonNull
  public final TextInputEditText profileEmail;

  @NonNull
  public final TextInputLayout profileEmailLayout;

  @NonNull
  public final TextInputEditText profileFirstName;

  @NonNull
  public final TextInputLayout profileFirstNameLayout;

  @NonNull
  public final TextInputEditText profileGender;

  @NonNull
  public final TextInputLayout profileGenderLayout;

  /**
   * Language is shown in an AppCompatTextView rather than a TextInputEditText, so unlike the other
   * pairs its text is not edited through an EditText.
   */
  @NonNull
  public final TextInputLayout profileLanguageLayout;

  @NonNull
  public final AppCompatTextView profileLanguageName;

  @NonNull
  public final TextInputEditText profileLastName;

  @NonNull
  public final TextInputLayout profileLastNameLayout;

  /**
   * The loyalty and store pairs are also named apart: profileLoyaltyLayout goes with
   * profileLoyaltyNumber, and profileStoreLayout goes with profileStoreName.
   */
  @NonNull
  public final TextInputLayout profileLoyaltyLayout;

  @NonNull
  public final TextInputEditText profileLoyaltyNumber;

  @NonNull
  public final TextInputEditText profilePassword;

  @NonNull
  public final TextInputLayout profilePasswordLayout;

  @NonNull
  public final TextInputEditText profilePhone;

  @NonNull
  public final TextInputLayout profilePhoneLayout;

  @NonNull
  public final TextInputEditText profileState;

  @NonNull
  public final TextInputLayout profileStateLayout;

  @NonNull
  public final TextInputLayout profileStoreLayout;

  @NonNull
  public final TextInputEditText profileStoreName;

  @NonNull
  public final TextInputEditText profileZipCode;

  @NonNull
  public final TextInputLayout profileZipCodeLayout;

  /**
   * A standalone AppCompatTextView with no TextInputLayout of its own; in slot order it follows
   * the password pair (slots 8 and 9) at slot 10.
   */
  @NonNull
  public final AppCompatTextView tvPwdValidationInfo;

  /**
   * Parameters run in alphabetical order of field name, which is not the layout's order. Thirteen
   * of them are TextInputEditText and fourteen are TextInputLayout, so a swap between two of the
   * same type still compiles and only surfaces as wrong views at runtime. The first three go to
   * ViewDataBinding.
   */
  protected FragmentProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llContainer, TextInputEditText profileAddress,
      TextInputLayout profileAddressLayout, AppCompatTextView profileButtonCancel,
      LinearLayout profileButtonFooter, AppCompatTextView profileButtonUpdate,
      TextInputEditText profileCity, TextInputLayout profileCityLayout,
      TextInputLayout profileDateLayout, TextInputEditText profileDateText,
      TextInputEditText profileEmail, TextInputLayout profileEmailLayout,
      TextInputEditText profileFirstName, TextInputLayout profileFirstNameLayout,
      TextInputEditText profileGender, TextInputLayout profileGenderLayout,
      TextInputLayout profileLanguageLayout, AppCompatTextView profileLanguageName,
      TextInputEditText profileLastName, TextInputLayout profileLastNameLayout,
      TextInputLayout profileLoyaltyLayout, TextInputEditText profileLoyaltyNumber,
      TextInputEditText profilePassword, TextInputLayout profilePasswordLayout,
      TextInputEditText profilePhone, TextInputLayout profilePhoneLayout,
      TextInputEditText profileState, TextInputLayout profileStateLayout,
      TextInputLayout profileStoreLayout, TextInputEditText profileStoreName,
      TextInputEditText profileZipCode, TextInputLayout profileZipCodeLayout,
      AppCompatTextView tvPwdValidationInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llContainer = llContainer;
    this.profileAddress = profileAddress;
    this.profileAddressLayout = profileAddressLayout;
    this.profileButtonCancel = profileButtonCancel;
    this.profileButtonFooter = profileButtonFooter;
    this.profileButtonUpdate = profileButtonUpdate;
    this.profileCity = profileCity;
    this.profileCityLayout = profileCityLayout;
    this.profileDateLayout = profileDateLayout;
    this.profileDateText = profileDateText;
    this.profileEmail = profileEmail;
    this.profileEmailLayout = profileEmailLayout;
    this.profileFirstName = profileFirstName;
    this.profileFirstNameLayout = profileFirstNameLayout;
    this.profileGender = profileGender;
    this.profileGenderLayout = profileGenderLayout;
    this.profileLanguageLayout = profileLanguageLayout;
    this.profileLanguageName = profileLanguageName;
    this.profileLastName = profileLastName;
    this.profileLastNameLayout = profileLastNameLayout;
    this.profileLoyaltyLayout = profileLoyaltyLayout;
    this.profileLoyaltyNumber = profileLoyaltyNumber;
    this.profilePassword = profilePassword;
    this.profilePasswordLayout = profilePasswordLayout;
    this.profilePhone = profilePhone;
    this.profilePhoneLayout = profilePhoneLayout;
    this.profileState = profileState;
    this.profileStateLayout = profileStateLayout;
    this.profileStoreLayout = profileStoreLayout;
    this.profileStoreName = profileStoreName;
    this.profileZipCode = profileZipCode;
    this.profileZipCodeLayout = profileZipCodeLayout;
    this.tvPwdValidationInfo = tvPwdValidationInfo;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params even when attachToRoot is false; the view is added to root only
    // when attachToRoot is true.
    return ViewDataBinding.<FragmentProfileBinding>inflateInternal(inflater, R.layout.fragment_profile, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the root gets no parent layout params until a caller adds
    // it.
    return ViewDataBinding.<FragmentProfileBinding>inflateInternal(inflater, R.layout.fragment_profile, null, false, component);
  }

  @NonNull
  public static FragmentProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProfileBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Narrows the base bind result to this type; view should be the root of a fragment_profile
    // tree.
    return (FragmentProfileBinding)bind(component, view, R.layout.fragment_profile);
  }
}
