/*
 * Binding for product_badge that exposes its icon and text views as final fields. A subclass
 * constructor sets these fields once from views it has already found. The inflate overloads all
 * reach ViewDataBinding.inflateInternal with this layout; those without a component argument
 * supply DataBindingUtil.getDefaultComponent(). The bind overloads attach a binding to a view that
 * is already inflated.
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

public abstract class ProductBadgeBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView productBadgeIcon;

    @NonNull
    public final AppCompatTextView productBadgeText;

    /**
     * Both views are passed in already cast; this constructor only stores them after the base
     * class has set up the root and its observable slots.
     */
    protected ProductBadgeBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppCompatImageView productBadgeIcon, AppCompatTextView productBadgeText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.productBadgeIcon = productBadgeIcon;
        this.productBadgeText = productBadgeText;
    }

    @NonNull
    public static ProductBadgeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ProductBadgeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout parameters and the badge is not added
        // to it.
        return ViewDataBinding.<ProductBadgeBinding>inflateInternal(inflater, R.layout.product_badge, root, attachToRoot, component);
    }

    @NonNull
    public static ProductBadgeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ProductBadgeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent and no attaching, so the layout root gets no parent layout
        // parameters.
        return ViewDataBinding.<ProductBadgeBinding>inflateInternal(inflater, R.layout.product_badge, null, false, component);
    }

    public static ProductBadgeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ProductBadgeBinding bind(@NonNull View view, @Nullable Object component) {
        // The base bind works from the view's layout, and the cast succeeds only for
        // product_badge.
        return (ProductBadgeBinding)bind(component, view, R.layout.product_badge);
    }
}
