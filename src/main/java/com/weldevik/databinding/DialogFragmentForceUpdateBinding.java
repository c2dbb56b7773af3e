/*
 * Abstract binding for a force-update dialog layout. Its public final fields hold the dialog's
 * button, card, message, skip and title views, a root RelativeLayout and an icon. It also declares
 * two bindable variables, a click listener and a message string, which subclasses set through the
 * abstract setters. The getters return the stored fields as they stand, null until set. Every
 * inflate and bind overload resolves R.layout.dialog_fragment_force_update, using
 * DataBindingUtil's default component when none is passed.
 */
package com.weldevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weldevik.R;
import com.google.android.material.card.MaterialCardView;

public abstract class DialogFragmentForceUpdateBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView forceUpdateButton;
    @NonNull
    public final MaterialCardView forceUpdateCard;
    @NonNull
    public final TextView forceUpdateMessage;
    @NonNull
    public final AppCompatTextView forceUpdateSkip;
    @NonNull
    public final TextView forceUpdateTitle;
    @NonNull
    public final RelativeLayout loyaltyNumberDialogMain;
    @NonNull
    public final AppCompatImageView topIcon;
  /**
   * Protected so a subclass setter can write it; getOnClick returns it and gives null until a
   * listener is set.
   */
  @Bindable
  protected View.OnClickListener mOnClick;

    /**
     * Holds the message string as given, including null; getMessage returns the same reference.
     */
    @Bindable
    protected String mMessage;

  protected DialogFragmentForceUpdateBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView forceUpdateButton, MaterialCardView forceUpdateCard,
      TextView forceUpdateMessage, AppCompatTextView forceUpdateSkip, TextView forceUpdateTitle,
      RelativeLayout loyaltyNumberDialogMain, AppCompatImageView topIcon) {
    // _localFieldCount goes to ViewDataBinding unchanged, and each view argument is stored as
    // passed.
    super(_bindingComponent, _root, _localFieldCount);
    this.forceUpdateButton = forceUpdateButton;
    this.forceUpdateCard = forceUpdateCard;
    this.forceUpdateMessage = forceUpdateMessage;
    this.forceUpdateSkip = forceUpdateSkip;
    this.forceUpdateTitle = forceUpdateTitle;
    this.loyaltyNumberDialogMain = loyaltyNumberDialogMain;
    this.topIcon = topIcon;
  }

  /**
   * Left abstract, so storing the listener and triggering any rebind is up to the concrete
   * subclass; the base only reads mOnClick back.
   */
  public abstract void setOnClick(@Nullable View.OnClickListener onClick);

    public View.OnClickListener getOnClick() {
        return mOnClick;
    }
    public abstract void setMessage(@Nullable String message);

    public String getMessage() {
        return mMessage;
    }

  @NonNull
  public static DialogFragmentForceUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogFragmentForceUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must attach the returned root
    // view.
    return ViewDataBinding.<DialogFragmentForceUpdateBinding>inflateInternal(inflater, R.layout.dialog_fragment_force_update, null, false, component);
  }

  @NonNull
  public static DialogFragmentForceUpdateBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogFragmentForceUpdateBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated view is added to root, and the binding is returned
    // either way.
    return ViewDataBinding.<DialogFragmentForceUpdateBinding>inflateInternal(inflater, R.layout.dialog_fragment_force_update, root, attachToRoot, component);
  }

  @NonNull
  public static DialogFragmentForceUpdateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogFragmentForceUpdateBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Resolves the binding for the given view by this layout's id and casts it to this type.
    return (DialogFragmentForceUpdateBinding)bind(component, view, R.layout.dialog_fragment_force_update);
  }
}
