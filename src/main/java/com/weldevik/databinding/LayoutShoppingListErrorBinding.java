/*
 * Exposes the eight views of the shopping list error layout and one bindable click listener, and
 * supplies the same inflate and bind factories as the other layout bindings. The listener lives in
 * mOnClick: an abstract setter writes it and getOnClick reads it back. In
 * LayoutShoppingListErrorBindingImpl, clicks on both cards go to whatever listener this field
 * holds at the moment of the click. Factory overloads without a component use DataBindingUtil's
 * default and forward to the deprecated Object-typed ones.
 */
package com.weldevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weldevik.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

@SuppressWarnings("unchecked")
public abstract class LayoutShoppingListErrorBinding extends ViewDataBinding {
  /**
   * The two cards are the views that LayoutShoppingListErrorBindingImpl wires to click callbacks.
   */
  @NonNull
  public final MaterialCardView mcvShoppingListErrorBarcode;

  @NonNull
  public final MaterialCardView mcvShoppingListErrorSearch;

  @NonNull
  public final AppCompatImageView shoppingListErrorIcon;

  @NonNull
  public final MaterialTextView shoppingListErrorSuggestion;

  @NonNull
  public final AppCompatImageView shoppingListErrorSuggestionCardOneIcon;

  @NonNull
  public final MaterialTextView shoppingListErrorSuggestionCardOneText;

  @NonNull
  public final MaterialTextView shoppingListErrorTitle;

  @NonNull
  public final ScrollView svShoppingListError;

  /**
   * Protected so the implementing subclass can assign it in setOnClick and read it when a card is
   * clicked; null is allowed, and in that subclass it makes clicks do nothing.
   */
  @Bindable
  protected View.OnClickListener mOnClick;

  protected LayoutShoppingListErrorBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialCardView mcvShoppingListErrorBarcode,
      MaterialCardView mcvShoppingListErrorSearch, AppCompatImageView shoppingListErrorIcon,
      MaterialTextView shoppingListErrorSuggestion,
      AppCompatImageView shoppingListErrorSuggestionCardOneIcon,
      MaterialTextView shoppingListErrorSuggestionCardOneText,
      MaterialTextView shoppingListErrorTitle, ScrollView svShoppingListError) {
    super(_bindingComponent, _root, _localFieldCount);
    // These fields are final, so this is the only place they can be assigned.
    this.mcvShoppingListErrorBarcode = mcvShoppingListErrorBarcode;
    this.mcvShoppingListErrorSearch = mcvShoppingListErrorSearch;
    this.shoppingListErrorIcon = shoppingListErrorIcon;
    this.shoppingListErrorSuggestion = shoppingListErrorSuggestion;
    this.shoppingListErrorSuggestionCardOneIcon = shoppingListErrorSuggestionCardOneIcon;
    this.shoppingListErrorSuggestionCardOneText = shoppingListErrorSuggestionCardOneText;
    this.shoppingListErrorTitle = shoppingListErrorTitle;
    this.svShoppingListError = svShoppingListError;
  }

  /**
   * Abstract because setting the value must also mark the binding dirty and notify observers, and
   * that bookkeeping lives in the concrete class.
   */
  public abstract void setOnClick(@Nullable View.OnClickListener OnClick);

  @Nullable
  public View.OnClickListener getOnClick() {
    return mOnClick;
  }

  @NonNull
  public static LayoutShoppingListErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; with attachToRoot false, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.layout_shopping_list_error, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static LayoutShoppingListErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Binds to layout_shopping_list_error; inflateInternal inflates that resource and returns its
    // binding as this type.
    return ViewDataBinding.<LayoutShoppingListErrorBinding>inflateInternal(inflater, R.layout.layout_shopping_list_error, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutShoppingListErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null root and attachToRoot false, so the caller must attach the returned
    // root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.layout_shopping_list_error, null, false, component)
   */
  @NonNull
  @Deprecated
  public static LayoutShoppingListErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutShoppingListErrorBinding>inflateInternal(inflater, R.layout.layout_shopping_list_error, null, false, component);
  }

  /**
   * For views already inflated from layout_shopping_list_error; the result is cast to this type.
   */
  public static LayoutShoppingListErrorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static LayoutShoppingListErrorBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Calls the protected ViewDataBinding bind, which takes the component first.
    return (LayoutShoppingListErrorBinding)bind(component, view, R.layout.layout_shopping_list_error);
  }
}
