/*
 * Declares typed handles for the views of the login layout and the static factories that create
 * them. Each public field is a final reference to one view in fragment_login_layout. A concrete
 * subclass that has already located the views assigns each field once, through the protected
 * constructor. The inflate overloads build a new view tree from the layout resource, while bind
 * attaches to a tree that already exists. The shorter overloads fill in the default binding
 * component and delegate to the longer ones, which call into ViewDataBinding.
 */
package com.weldevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weldevik.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class FragmentLoginLayoutBinding extends ViewDataBinding {
  public final androidx.appcompat.widget.AppCompatTextView emailFragmentAppName;

  public final androidx.appcompat.widget.AppCompatTextView emailFragmentAppNameTag;

  public final androidx.appcompat.widget.AppCompatImageView emailFragmentBack;

  public final androidx.appcompat.widget.AppCompatTextView emailFragmentCancelButton;

  public final com.google.android.material.textfield.TextInputEditText emailFragmentEmailBox;

  public final com.google.android.material.textfield.TextInputLayout emailFragmentInputEmailLayout;

  public final android.widget.LinearLayout emailFragmentInputLayout;

  public final com.google.android.material.textfield.TextInputLayout emailFragmentInputPasswordLayout;

  public final androidx.appcompat.widget.AppCompatTextView emailFragmentLinkText;

  public final androidx.appcompat.widget.AppCompatImageView emailFragmentNext;

  public final com.google.android.material.textfield.TextInputEditText emailFragmentPasswordBox;

  public final androidx.appcompat.widget.AppCompatTextView emailFragmentSubmit;

  public final androidx.appcompat.widget.AppCompatTextView emailFragmentSupportLink;

  public final androidx.appcompat.widget.AppCompatTextView emailFragmentWarningMessage;

  /**
   * This is the root container of the layout; the concrete subclass takes it from slot 0 of its
   * bindings array.
   */
  public final android.widget.FrameLayout loginFragmentRoot;

  /**
   * Parameters come in alphabetical field order, not the order the views sit in the layout, so a
   * subclass must pass each view in the matching position. Two views of the same type passed in
   * swapped positions would still compile but would wire the wrong fields. _localFieldCount is the
   * number of observed fields the base class tracks for this binding.
   */
  protected FragmentLoginLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView emailFragmentAppName, AppCompatTextView emailFragmentAppNameTag,
      AppCompatImageView emailFragmentBack, AppCompatTextView emailFragmentCancelButton,
      TextInputEditText emailFragmentEmailBox,
      TextInputLayout emailFragmentInputEmailLayout, LinearLayout emailFragmentInputLayout,
      TextInputLayout emailFragmentInputPasswordLayout, AppCompatTextView emailFragmentLinkText,
      AppCompatImageView emailFragmentNext, TextInputEditText emailFragmentPasswordBox,
      AppCompatTextView emailFragmentSubmit, AppCompatTextView emailFragmentSupportLink,
      AppCompatTextView emailFragmentWarningMessage, FrameLayout loginFragmentRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emailFragmentAppName = emailFragmentAppName;
    this.emailFragmentAppNameTag = emailFragmentAppNameTag;
    this.emailFragmentBack = emailFragmentBack;
    this.emailFragmentCancelButton = emailFragmentCancelButton;
    this.emailFragmentEmailBox = emailFragmentEmailBox;
    this.emailFragmentInputEmailLayout = emailFragmentInputEmailLayout;
    this.emailFragmentInputLayout = emailFragmentInputLayout;
    this.emailFragmentInputPasswordLayout = emailFragmentInputPasswordLayout;
    this.emailFragmentLinkText = emailFragmentLinkText;
    this.emailFragmentNext = emailFragmentNext;
    this.emailFragmentPasswordBox = emailFragmentPasswordBox;
    this.emailFragmentSubmit = emailFragmentSubmit;
    this.emailFragmentSupportLink = emailFragmentSupportLink;
    this.emailFragmentWarningMessage = emailFragmentWarningMessage;
    this.loginFragmentRoot = loginFragmentRoot;
  }

  @NonNull
  public static FragmentLoginLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component, which DataBindingUtil returns as null unless one has
    // been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLoginLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by resource id and returns the binding for its root.
    // When attachToRoot is false, the parent only supplies layout params and the new tree is not
    // added to it.
    return ViewDataBinding.<FragmentLoginLayoutBinding>inflateInternal(inflater, R.layout.fragment_login_layout, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLoginLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload has no parent at all, so no container supplies layout params and nothing is
    // attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLoginLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false inflates a detached tree; the caller must add the root view to a
    // hierarchy itself.
    return ViewDataBinding.<FragmentLoginLayoutBinding>inflateInternal(inflater, R.layout.fragment_login_layout, null, false, component);
  }

  public static FragmentLoginLayoutBinding bind(@NonNull View view) {
    // The view must be the root of an already inflated fragment_login_layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLoginLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup is keyed by fragment_login_layout, and the result is cast to this type, so a view
    // from another layout cannot be bound here.
    return (FragmentLoginLayoutBinding)bind(component, view, R.layout.fragment_login_layout);
  }
}
