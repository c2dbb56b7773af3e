/*
 * Holds typed references to the views of the wallet custom keyboard dialog layout and offers
 * static ways to get an instance. These views are eleven text views named for the digits and a
 * dot, an editing text view, a backspace image, a redeem button, a close LinearLayout and an
 * AVLoadingIndicatorView progress view. Inflating goes through the data binding library with this
 * layout id, and binding wraps a view that is already inflated. Each overload without a component
 * argument calls its deprecated twin with the library's default component. A concrete subclass
 * fills every field through the protected constructor.
 */
package com.weldevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weldevik.R;
import com.wang.avi.AVLoadingIndicatorView;

/**
 * Abstract, so callers only receive instances from inflate or bind, which return the concrete
 * subclass the library picks for this layout.
 */
public abstract class LayoutWalletCustomKeyboardDialogBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatButton btnKeyboardRedeem;

    @NonNull
    public final AVLoadingIndicatorView coreProgressBar;

    @NonNull
    public final AppCompatImageView ivBtnBackspace;

    @NonNull
    public final LinearLayout ivKeyboardDialogClose;

    @NonNull
    public final AppCompatTextView tvBtnDot;

    @NonNull
    public final AppCompatTextView tvBtnEight;

    @NonNull
    public final AppCompatTextView tvBtnFive;

    @NonNull
    public final AppCompatTextView tvBtnFour;

    @NonNull
    public final AppCompatTextView tvBtnNine;

    @NonNull
    public final AppCompatTextView tvBtnOne;

    @NonNull
    public final AppCompatTextView tvBtnSeven;

    @NonNull
    public final AppCompatTextView tvBtnSix;

    @NonNull
    public final AppCompatTextView tvBtnThree;

    @NonNull
    public final AppCompatTextView tvBtnTwo;

    @NonNull
    public final AppCompatTextView tvBtnZero;

    @NonNull
    public final AppCompatTextView tvEditingField;

    /**
     * Parameters follow the alphabetical order of the field names, not their order on screen;
     * twelve of them share the type AppCompatTextView, so passing two in swapped order still
     * compiles and silently wires one key to another key's field.
     */
    protected LayoutWalletCustomKeyboardDialogBinding(Object _bindingComponent, View _root,
            int _localFieldCount, AppCompatButton btnKeyboardRedeem,
            AVLoadingIndicatorView coreProgressBar, AppCompatImageView ivBtnBackspace,
            LinearLayout ivKeyboardDialogClose, AppCompatTextView tvBtnDot,
            AppCompatTextView tvBtnEight, AppCompatTextView tvBtnFive,
            AppCompatTextView tvBtnFour, AppCompatTextView tvBtnNine, AppCompatTextView tvBtnOne,
            AppCompatTextView tvBtnSeven, AppCompatTextView tvBtnSix, AppCompatTextView tvBtnThree,
            AppCompatTextView tvBtnTwo, AppCompatTextView tvBtnZero,
            AppCompatTextView tvEditingField) {
        // The base class needs the component, root and local field count before any view reference
        // is stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnKeyboardRedeem = btnKeyboardRedeem;
        this.coreProgressBar = coreProgressBar;
        this.ivBtnBackspace = ivBtnBackspace;
        this.ivKeyboardDialogClose = ivKeyboardDialogClose;
        this.tvBtnDot = tvBtnDot;
        this.tvBtnEight = tvBtnEight;
        this.tvBtnFive = tvBtnFive;
        this.tvBtnFour = tvBtnFour;
        this.tvBtnNine = tvBtnNine;
        this.tvBtnOne = tvBtnOne;
        this.tvBtnSeven = tvBtnSeven;
        this.tvBtnSix = tvBtnSix;
        this.tvBtnThree = tvBtnThree;
        this.tvBtnTwo = tvBtnTwo;
        this.tvBtnZero = tvBtnZero;
        this.tvEditingField = tvEditingField;
    }

    @NonNull
    public static LayoutWalletCustomKeyboardDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true the dialog content is added to root; when false, root, which
        // may be null, only supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutWalletCustomKeyboardDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The generic type argument fixes the return type, so no cast is needed on the result.
        return ViewDataBinding.<LayoutWalletCustomKeyboardDialogBinding>inflateInternal(inflater, R.layout.layout_wallet_custom_keyboard_dialog, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutWalletCustomKeyboardDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutWalletCustomKeyboardDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With a null root and attachToRoot false, the result has no parent and no parent layout
        // parameters until the caller attaches it.
        return ViewDataBinding.<LayoutWalletCustomKeyboardDialogBinding>inflateInternal(inflater, R.layout.layout_wallet_custom_keyboard_dialog, null, false, component);
    }

    public static LayoutWalletCustomKeyboardDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutWalletCustomKeyboardDialogBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The library finds the binding by this layout id; the cast narrows the base type it
        // returns.
        return (LayoutWalletCustomKeyboardDialogBinding)bind(component, view, R.layout.layout_wallet_custom_keyboard_dialog);
    }
}
