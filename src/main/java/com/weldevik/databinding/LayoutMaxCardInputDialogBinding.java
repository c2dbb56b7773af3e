/*
 * Collects eight views of layout_max_card_input_dialog: a RelativeLayout, a CardView, title and
 * message text views, a TextInputLayout, a TextInputEditText, and cancel and OK text views. No
 * bindable variables or listeners exist here, so reading the entered text and handling clicks has
 * to work directly on these fields. A subclass builds the object by passing each view to the
 * protected constructor in parameter order. The inflate and bind overloads create that subclass
 * through ViewDataBinding, and the overloads without a component add DataBindingUtil's default
 * one.
 */
package com.weldevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weldevik.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class LayoutMaxCardInputDialogBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView cancelMaxDialog;

  /**
   * The entered text is only reachable through this field, since no variable is bound to it.
   */
  @NonNull
  public final TextInputEditText inputMaxCardNumber;

  @NonNull
  public final RelativeLayout maxCardDialogMain;

  @NonNull
  public final AppCompatTextView maxCardDialogMessage;

  @NonNull
  public final AppCompatTextView maxCardDialogTitle;

  @NonNull
  public final TextInputLayout maxCardInputBox;

  @NonNull
  public final CardView maxNumberInputCard;

  @NonNull
  public final AppCompatTextView okMaxDialog;

  protected LayoutMaxCardInputDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView cancelMaxDialog,
      TextInputEditText inputMaxCardNumber, RelativeLayout maxCardDialogMain,
      AppCompatTextView maxCardDialogMessage, AppCompatTextView maxCardDialogTitle,
      TextInputLayout maxCardInputBox, CardView maxNumberInputCard,
      AppCompatTextView okMaxDialog) {
    // Parameters follow the field order, so a subclass must put each view in its matching
    // position; swapping two AppCompatTextView arguments would still compile but wire the wrong
    // views.
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelMaxDialog = cancelMaxDialog;
    this.inputMaxCardNumber = inputMaxCardNumber;
    this.maxCardDialogMain = maxCardDialogMain;
    this.maxCardDialogMessage = maxCardDialogMessage;
    this.maxCardDialogTitle = maxCardDialogTitle;
    this.maxCardInputBox = maxCardInputBox;
    this.maxNumberInputCard = maxNumberInputCard;
    this.okMaxDialog = okMaxDialog;
  }

  @NonNull
  public static LayoutMaxCardInputDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; attachToRoot true adds the dialog's root to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static LayoutMaxCardInputDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the dialog layout via ViewDataBinding.inflateInternal with the given component and
    // casts the result to this type.
    return (LayoutMaxCardInputDialogBinding)ViewDataBinding.<LayoutMaxCardInputDialogBinding>inflateInternal(inflater, R.layout.layout_max_card_input_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutMaxCardInputDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static LayoutMaxCardInputDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the root gets no layout parameters from a container at inflation time.
    return (LayoutMaxCardInputDialogBinding)ViewDataBinding.<LayoutMaxCardInputDialogBinding>inflateInternal(inflater, R.layout.layout_max_card_input_dialog, null, false, component);
  }

  public static LayoutMaxCardInputDialogBinding bind(@NonNull View view) {
    // Binds a view tree already inflated from the dialog layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static LayoutMaxCardInputDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind builds the binding for this layout id, and the cast returns it as this
    // type.
    return (LayoutMaxCardInputDialogBinding)bind(component, view, R.layout.layout_max_card_input_dialog);
  }
}
