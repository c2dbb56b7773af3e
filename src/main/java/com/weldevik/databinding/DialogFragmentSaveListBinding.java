/*
 * Declares the typed handle for the save-list dialog layout. It holds public final references to
 * the layout's input box, button, separators and main container, plus the nested header and list
 * bindings. It also holds the bindable loaderOn value, read through getLoaderOn and written by a
 * subclass's setLoaderOn. Every inflate and bind factory ends in ViewDataBinding.inflateInternal
 * or bind with the dialog_fragment_save_list layout. The overloads without a component fill it in
 * from DataBindingUtil.getDefaultComponent.
 */
package com.weldevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weldevik.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class DialogFragmentSaveListBinding extends ViewDataBinding {
  /**
   * Binding of the included header layout; the close, title and menu views are reached through it
   * rather than through fields on this class.
   */
  @NonNull
  public final DialogFragmentHeaderLayoutBinding headerSaveListDialog;

  /**
   * Binding of the included list layout, held the same way as the header binding.
   */
  @NonNull
  public final ListViewLayoutBinding listSaveListDialog;

  /**
   * Text field inside saveListToCreateLayout; both are exposed so callers can read input and set
   * errors or hints on the wrapper.
   */
  @NonNull
  public final TextInputEditText saveListToCreateBox;

  @NonNull
  public final TextView saveListToCreateButton;

  @NonNull
  public final TextInputLayout saveListToCreateLayout;

  @NonNull
  public final LinearLayout saveListToDialogMain;

  @NonNull
  public final View saveListToSeparator;

  @NonNull
  public final TextView saveListToSeparatorText;

  /**
   * Boxed so it can hold null as well as true or false; subclasses write it in setLoaderOn before
   * flagging it dirty.
   */
  @Bindable
  protected Boolean mLoaderOn;

  /**
   * _localFieldCount tells the base class how many observed fields the subclass tracks; the
   * implementation passes 2, one for each nested binding.
   */
  protected DialogFragmentSaveListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DialogFragmentHeaderLayoutBinding headerSaveListDialog, ListViewLayoutBinding listSaveListDialog,
      TextInputEditText saveListToCreateBox, TextView saveListToCreateButton,
      TextInputLayout saveListToCreateLayout, LinearLayout saveListToDialogMain, View saveListToSeparator,
      TextView saveListToSeparatorText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerSaveListDialog = headerSaveListDialog;
    this.listSaveListDialog = listSaveListDialog;
    this.saveListToCreateBox = saveListToCreateBox;
    this.saveListToCreateButton = saveListToCreateButton;
    this.saveListToCreateLayout = saveListToCreateLayout;
    this.saveListToDialogMain = saveListToDialogMain;
    this.saveListToSeparator = saveListToSeparator;
    this.saveListToSeparatorText = saveListToSeparatorText;
  }

  /**
   * Implementations must store the value, mark it dirty and request a rebind; writing mLoaderOn
   * directly would leave the views unchanged.
   */
  public abstract void setLoaderOn(@Nullable Boolean LoaderOn);

  @Nullable
  public Boolean getLoaderOn() {
    return mLoaderOn;
  }

  /**
   * root supplies layout params and, when attachToRoot is true, becomes the parent of the inflated
   * view.
   */
  @NonNull
  public static DialogFragmentSaveListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the component as a plain Object and passes it through to inflateInternal without a type
   * check.
   */
  @Deprecated
  @NonNull
  public static DialogFragmentSaveListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogFragmentSaveListBinding>inflateInternal(inflater, R.layout.dialog_fragment_save_list, root, attachToRoot, component);
  }

  /**
   * With no parent, the view is created detached and its root layout_ attributes have no parent to
   * build params from.
   */
  @NonNull
  public static DialogFragmentSaveListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogFragmentSaveListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null as parent and false for attach, matching LayoutInflater's rules for a parentless
    // inflate.
    return ViewDataBinding.<DialogFragmentSaveListBinding>inflateInternal(inflater, R.layout.dialog_fragment_save_list, null, false, component);
  }

  /**
   * Wraps a view that is already inflated; the view is expected to be the root of
   * dialog_fragment_save_list.
   */
  @NonNull
  public static DialogFragmentSaveListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogFragmentSaveListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind returns a general ViewDataBinding, hence the cast to this type.
    return (DialogFragmentSaveListBinding)bind(component, view, R.layout.dialog_fragment_save_list);
  }
}
