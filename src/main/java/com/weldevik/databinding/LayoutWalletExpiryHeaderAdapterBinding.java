/*
 * Gives typed access to the single RelativeLayout, rlHeader, of the wallet expiry header adapter
 * layout and offers static ways to get an instance. The inflate overloads load the layout through
 * the data binding library and the bind overloads wrap a view that is already inflated. Each
 * overload without a component argument calls its deprecated twin with the library's default
 * component. A concrete subclass supplies the view through the protected constructor.
 */
package com.weldevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weldevik.R;

public abstract class LayoutWalletExpiryHeaderAdapterBinding extends ViewDataBinding {

    @NonNull
    public final RelativeLayout rlHeader;

    /**
     * The base class gets the component, root and local field count before the header view is
     * stored in its final field.
     */
    protected LayoutWalletExpiryHeaderAdapterBinding(Object _bindingComponent, View _root,
            int _localFieldCount, RelativeLayout rlHeader) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rlHeader = rlHeader;
    }

    @NonNull
    public static LayoutWalletExpiryHeaderAdapterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true the header is added to root; when false, root, which may be
        // null, only supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutWalletExpiryHeaderAdapterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LayoutWalletExpiryHeaderAdapterBinding>inflateInternal(inflater, R.layout.layout_wallet_expiry_header_adapter, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutWalletExpiryHeaderAdapterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutWalletExpiryHeaderAdapterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null root with attachToRoot false leaves the header without a parent until the caller
        // attaches it.
        return ViewDataBinding.<LayoutWalletExpiryHeaderAdapterBinding>inflateInternal(inflater, R.layout.layout_wallet_expiry_header_adapter, null, false, component);
    }

    public static LayoutWalletExpiryHeaderAdapterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutWalletExpiryHeaderAdapterBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The library finds the binding by this layout id; the cast narrows the base type it
        // returns.
        return (LayoutWalletExpiryHeaderAdapterBinding)bind(component, view, R.layout.layout_wallet_expiry_header_adapter);
    }
}
