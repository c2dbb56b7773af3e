/*
 * Declares the views of the free-text dialog layout as public final fields, along with two
 * bindable variables: a loader flag and a shared click listener. A subclass must supply the
 * setters for both variables. The static inflate and bind methods create or attach an instance for
 * the dialog_fragment_free_text layout. The short forms pass DataBindingUtil's default component
 * on to the deprecated long forms, which hand the work to ViewDataBinding. The getters return
 * whatever value was last stored, which may be null.
 */
package com.weldevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weldevik.R;
import com.weldevik.ui.QuantityButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Every field is final and set only through the constructor, so the view references never change
 * after construction.
 */
public abstract class DialogFragmentFreeTextBinding extends ViewDataBinding {
  @NonNull
  public final TextView freeTextDialogAisle;

  @NonNull
  public final LinearLayout freeTextDialogAisleLayout;

  @NonNull
  public final TextView freeTextDialogCategory;

  @NonNull
  public final LinearLayout freeTextDialogCategoryLayout;

  @NonNull
  public final AppCompatImageView freeTextDialogCloseButton;

  @NonNull
  public final AppCompatImageView freeTextDialogFavButton;

  @NonNull
  public final LinearLayout freeTextDialogFragmentSuggestionsLayout;

  @NonNull
  public final LinearLayout freeTextDialogMain;

  @NonNull
  public final AppCompatEditText freeTextDialogPrice;

  @NonNull
  public final QuantityButton freeTextDialogQuantityButton;

  @NonNull
  public final CheckedTextView freeTextDialogRelatedItems;

  @NonNull
  public final AppCompatTextView freeTextDialogRelatedItemsError;

  @NonNull
  public final TextInputEditText freeTextDialogTitle;

  @NonNull
  public final MaterialCardView freeTextSuggestionCard;

  @NonNull
  public final LinearLayout llFreeTextRelatedItems;

  /**
   * This field holds the binding of an included layout, not a view. The list's own views are
   * reached through it.
   */
  @NonNull
  public final RecycleViewVerticalLayoutBinding rvFreeTextDialog;

  /**
   * mLoaderOn is a boxed Boolean, so null is a possible value distinct from false. Only the
   * subclass setter assigns it.
   */
  @Bindable
  protected Boolean mLoaderOn;

  /**
   * One listener serves every clickable view. It receives the clicked View, which is how it tells
   * the sources apart.
   */
  @Bindable
  protected View.OnClickListener mOnClick;

  /**
   * _localFieldCount goes to ViewDataBinding as the number of observable fields the subclass may
   * register. The views are stored exactly as passed.
   */
  protected DialogFragmentFreeTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView freeTextDialogAisle, LinearLayout freeTextDialogAisleLayout,
      TextView freeTextDialogCategory, LinearLayout freeTextDialogCategoryLayout,
      AppCompatImageView freeTextDialogCloseButton, AppCompatImageView freeTextDialogFavButton,
      LinearLayout freeTextDialogFragmentSuggestionsLayout, LinearLayout freeTextDialogMain,
      AppCompatEditText freeTextDialogPrice, QuantityButton freeTextDialogQuantityButton,
      CheckedTextView freeTextDialogRelatedItems, AppCompatTextView freeTextDialogRelatedItemsError,
      TextInputEditText freeTextDialogTitle, MaterialCardView freeTextSuggestionCard,
      LinearLayout llFreeTextRelatedItems, RecycleViewVerticalLayoutBinding rvFreeTextDialog) {
    super(_bindingComponent, _root, _localFieldCount);
    this.freeTextDialogAisle = freeTextDialogAisle;
    this.freeTextDialogAisleLayout = freeTextDialogAisleLayout;
    this.freeTextDialogCategory = freeTextDialogCategory;
    this.freeTextDialogCategoryLayout = freeTextDialogCategoryLayout;
    this.freeTextDialogCloseButton = freeTextDialogCloseButton;
    this.freeTextDialogFavButton = freeTextDialogFavButton;
    this.freeTextDialogFragmentSuggestionsLayout = freeTextDialogFragmentSuggestionsLayout;
    this.freeTextDialogMain = freeTextDialogMain;
    this.freeTextDialogPrice = freeTextDialogPrice;
    this.freeTextDialogQuantityButton = freeTextDialogQuantityButton;
    this.freeTextDialogRelatedItems = freeTextDialogRelatedItems;
    this.freeTextDialogRelatedItemsError = freeTextDialogRelatedItemsError;
    this.freeTextDialogTitle = freeTextDialogTitle;
    this.freeTextSuggestionCard = freeTextSuggestionCard;
    this.llFreeTextRelatedItems = llFreeTextRelatedItems;
    this.rvFreeTextDialog = rvFreeTextDialog;
  }

  /**
   * The subclass stores the value, marks its dirty bit and requests a rebind. getLoaderOn reads
   * the stored field directly.
   */
  public abstract void setLoaderOn(@Nullable Boolean LoaderOn);

  @Nullable
  public Boolean getLoaderOn() {
    return mLoaderOn;
  }

  public abstract void setOnClick(@Nullable View.OnClickListener OnClick);

  @Nullable
  public View.OnClickListener getOnClick() {
    return mOnClick;
  }

  /**
   * The chain ends in inflateInternal with a null parent, attachToRoot set to false, and the
   * default component.
   */
  @NonNull
  public static DialogFragmentFreeTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogFragmentFreeTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes root and attachToRoot through. When attachToRoot is true, the inflated tree is added
    // to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFragmentFreeTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout id and returns the binding created for it, typed as this
    // class.
    return ViewDataBinding.<DialogFragmentFreeTextBinding>inflateInternal(inflater, R.layout.dialog_fragment_free_text, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogFragmentFreeTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, LayoutInflater does not apply the root element's layout parameters
    // against any container.
    return ViewDataBinding.<DialogFragmentFreeTextBinding>inflateInternal(inflater, R.layout.dialog_fragment_free_text, null, false, component);
  }

  @NonNull
  public static DialogFragmentFreeTextBinding bind(@NonNull View view) {
    // Use this for a view already inflated from this layout, with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFragmentFreeTextBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from dialog_fragment_free_text.
    return (DialogFragmentFreeTextBinding)bind(component, view, R.layout.dialog_fragment_free_text);
  }
}
