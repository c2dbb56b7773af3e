/*
 * Holds typed references to the wallet expiry dialog layout and offers static ways to get an
 * instance. Three of its fields are nested bindings for the included header adapter, error and
 * vertical recycler layouts. The others are a close image, a current balance text view and an
 * AVLoadingIndicatorView progress view. The inflate overloads load the layout with this layout id
 * and the bind overloads wrap an inflated view. Each overload without a component argument calls
 * its deprecated twin with the library's default component. A concrete subclass fills every field
 * through the protected constructor.
 */
package com.weldevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weldevik.R;
import com.wang.avi.AVLoadingIndicatorView;

public abstract class LayoutWalletExpiryDialogBinding extends ViewDataBinding {

    @NonNull
    public final AVLoadingIndicatorView coreProgressBar;

    /**
     * A nested binding rather than a view; reach the included layout's own views through it.
     */
    @NonNull
    public final GlobalBasicErrorLayoutBinding globalBasicErrorLayoutInclude;

    @NonNull
    public final AppCompatImageView ivCloseExpiryDialog;

    /**
     * Its type is the header adapter binding, so the included header is reached through its
     * rlHeader field.
     */
    @NonNull
    public final LayoutWalletExpiryHeaderAdapterBinding layoutWalletExpiryHeaderAdapterInclude;

    @NonNull
    public final RecycleViewVerticalLayoutBinding recycleViewVerticalLayoutInclude;

    @NonNull
    public final AppCompatTextView tvExpiryCurrentBalance;

    /**
     * Parameters follow the alphabetical order of the field names; the three nested bindings have
     * distinct types, so the compiler catches a swap among them, but not one of them swapped with
     * a view of the same type.
     */
    protected LayoutWalletExpiryDialogBinding(Object _bindingComponent, View _root,
            int _localFieldCount, AVLoadingIndicatorView coreProgressBar,
            GlobalBasicErrorLayoutBinding globalBasicErrorLayoutInclude,
            AppCompatImageView ivCloseExpiryDialog,
            LayoutWalletExpiryHeaderAdapterBinding layoutWalletExpiryHeaderAdapterInclude,
            RecycleViewVerticalLayoutBinding recycleViewVerticalLayoutInclude,
            AppCompatTextView tvExpiryCurrentBalance) {
        super(_bindingComponent, _root, _localFieldCount);
        this.coreProgressBar = coreProgressBar;
        this.globalBasicErrorLayoutInclude = globalBasicErrorLayoutInclude;
        this.ivCloseExpiryDialog = ivCloseExpiryDialog;
        this.layoutWalletExpiryHeaderAdapterInclude = layoutWalletExpiryHeaderAdapterInclude;
        this.recycleViewVerticalLayoutInclude = recycleViewVerticalLayoutInclude;
        this.tvExpiryCurrentBalance = tvExpiryCurrentBalance;
    }

    @NonNull
    public static LayoutWalletExpiryDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true the dialog content is added to root; when false, root, which
        // may be null, only supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutWalletExpiryDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The generic type argument fixes the return type, so the result needs no cast.
        return ViewDataBinding.<LayoutWalletExpiryDialogBinding>inflateInternal(inflater, R.layout.layout_wallet_expiry_dialog, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutWalletExpiryDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutWalletExpiryDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With a null root and attachToRoot false the result has no parent until the caller
        // attaches it.
        return ViewDataBinding.<LayoutWalletExpiryDialogBinding>inflateInternal(inflater, R.layout.layout_wallet_expiry_dialog, null, false, component);
    }

    public static LayoutWalletExpiryDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutWalletExpiryDialogBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The library finds the binding by this layout id; the cast narrows the base type it
        // returns.
        return (LayoutWalletExpiryDialogBinding)bind(component, view, R.layout.layout_wallet_expiry_dialog);
    }
}
