/*
 * Typed handle over the dialog_fragment_create_save_shopping_list layout. It keeps the header
 * include, a list, a text input with its layout, a create button and separator views as final
 * public fields. Two bindable variables, loaderOn and onClick, are held in protected fields. They
 * can be written only through abstract setters, whose concrete implementation decides how the
 * values reach the views; the getters only read the stored fields. The static inflate and bind
 * methods create or attach an instance through ViewDataBinding with
 * R.layout.dialog_fragment_create_save_shopping_list.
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
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.weldevik.R;

public abstract class DialogFragmentCreateSaveShoppingListBinding extends ViewDataBinding {
  /**
   * Nested binding of the dialog header include; its title and close views are reached through it.
   */
  @NonNull
  public final DialogFragmentHeaderLayoutBinding headerCreateSaveShoppingList;

  @NonNull
  public final RecyclerView rvCreateSaveShoppingList;

  /**
   * saveListToCreateBox is the editable field inside saveListToCreateLayout; text is read from the
   * box, while hints and errors belong to the layout.
   */
  @NonNull
  public final TextInputEditText saveListToCreateBox;

  @NonNull
  public final TextView saveListToCreateButton;

  @NonNull
  public final TextInputLayout saveListToCreateLayout;

  @NonNull
  public final LinearLayout saveListToDialogMain;

  /**
   * A plain View with no behavior of its own, kept so the caller can show or hide the separator.
   */
  @NonNull
  public final View saveListToSeparator;

  @NonNull
  public final TextView saveListToSeparatorText;

  /**
   * Null until setLoaderOn is called; getLoaderOn returns it unchanged.
   */
  @Bindable
  protected Boolean mLoaderOn;

  /**
   * Null until setOnClick is called; getOnClick returns it unchanged.
   */
  @Bindable
  protected View.OnClickListener mOnClick;

  /**
   * The views and the header binding are resolved before this runs; _localFieldCount goes straight
   * to ViewDataBinding.
   */
  protected DialogFragmentCreateSaveShoppingListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, DialogFragmentHeaderLayoutBinding headerCreateSaveShoppingList,
      RecyclerView rvCreateSaveShoppingList, TextInputEditText saveListToCreateBox,
      TextView saveListToCreateButton, TextInputLayout saveListToCreateLayout,
      LinearLayout saveListToDialogMain, View saveListToSeparator, TextView saveListToSeparatorText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerCreateSaveShoppingList = headerCreateSaveShoppingList;
    this.rvCreateSaveShoppingList = rvCreateSaveShoppingList;
    this.saveListToCreateBox = saveListToCreateBox;
    this.saveListToCreateButton = saveListToCreateButton;
    this.saveListToCreateLayout = saveListToCreateLayout;
    this.saveListToDialogMain = saveListToDialogMain;
    this.saveListToSeparator = saveListToSeparator;
    this.saveListToSeparatorText = saveListToSeparatorText;
  }

  /**
   * Null is accepted; whether and when the views react depends on the implementation.
   */
  public abstract void setLoaderOn(@Nullable Boolean loaderOn);

  @Nullable
  public Boolean getLoaderOn() {
    return mLoaderOn;
  }

  public abstract void setOnClick(@Nullable View.OnClickListener onClick);

  @Nullable
  public View.OnClickListener getOnClick() {
    return mOnClick;
  }

  /**
   * Resolves to the four-argument overload with the default component from DataBindingUtil.
   */
  @NonNull
  public static DialogFragmentCreateSaveShoppingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates R.layout.dialog_fragment_create_save_shopping_list. With attachToRoot false, root
   * only supplies layout parameters.
   */
  @NonNull
  @Deprecated
  public static DialogFragmentCreateSaveShoppingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogFragmentCreateSaveShoppingListBinding>inflateInternal(inflater, R.layout.dialog_fragment_create_save_shopping_list, root, attachToRoot, component);
  }

  @NonNull
  public static DialogFragmentCreateSaveShoppingListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates without a parent, so the dialog's window provides the layout parameters once the root
   * is placed.
   */
  @NonNull
  @Deprecated
  public static DialogFragmentCreateSaveShoppingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogFragmentCreateSaveShoppingListBinding>inflateInternal(inflater, R.layout.dialog_fragment_create_save_shopping_list, null, false, component);
  }

  @NonNull
  public static DialogFragmentCreateSaveShoppingListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Attaches to an already inflated view of this layout and casts the looked-up binding to this
   * type.
   */
  @Deprecated
  public static DialogFragmentCreateSaveShoppingListBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (DialogFragmentCreateSaveShoppingListBinding)bind(component, view, R.layout.dialog_fragment_create_save_shopping_list);
  }
}
