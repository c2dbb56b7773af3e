/*
 * Gives typed access to the two views of the wallet balance sub-header layout, a RelativeLayout
 * and an AppCompatTextView, and offers static ways to get an instance. The inflate overloads load
 * the layout through the data binding library. The bind overloads wrap a view that is already
 * inflated. Each overload without a component argument calls its deprecated twin with the
 * library's default component, so the layout id appears only in the two deprecated inflate
 * overloads and the deprecated bind overload. A concrete subclass supplies the views through the
 * protected constructor.
 */
package com.weldevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weldevik.R;

public abstract class LayoutWalletBalanceSubHeaderBinding extends ViewDataBinding {

    @NonNull
    public final RelativeLayout rlWalletBalanceSubHeader;

    @NonNull
    public final AppCompatTextView tvTotalEarnedBalance;

    /**
     * The base class gets the component, root and count of observed local fields; the view
     * references are then stored in final fields, so they cannot be swapped after construction.
     */
    protected LayoutWalletBalanceSubHeaderBinding(Object _bindingComponent, View _root,
            int _localFieldCount, RelativeLayout rlWalletBalanceSubHeader,
            AppCompatTextView tvTotalEarnedBalance) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rlWalletBalanceSubHeader = rlWalletBalanceSubHeader;
        this.tvTotalEarnedBalance = tvTotalEarnedBalance;
    }

    @NonNull
    public static LayoutWalletBalanceSubHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true the inflated layout is added to root; when false, root, which
        // may be null, only lends layout parameters to the new views.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutWalletBalanceSubHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LayoutWalletBalanceSubHeaderBinding>inflateInternal(inflater, R.layout.layout_wallet_balance_sub_header, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutWalletBalanceSubHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutWalletBalanceSubHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Passing a null root with attachToRoot false leaves the result without a parent and
        // without parent layout parameters; the caller must add it to a view tree itself.
        return ViewDataBinding.<LayoutWalletBalanceSubHeaderBinding>inflateInternal(inflater, R.layout.layout_wallet_balance_sub_header, null, false, component);
    }

    public static LayoutWalletBalanceSubHeaderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutWalletBalanceSubHeaderBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The library finds the binding by this layout id, and the cast narrows the base type it
        // returns to this class.
        return (LayoutWalletBalanceSubHeaderBinding)bind(component, view, R.layout.layout_wallet_balance_sub_header);
    }
}
