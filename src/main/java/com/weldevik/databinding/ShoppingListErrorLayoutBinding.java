/*
 * Declares the binding type for the shopping list error layout: a scroll view, a text view and a
 * bindable click listener. Callers get an instance through inflate or bind, then hand in a
 * listener with setOnClick. The implementing subclass stores that listener in mOnClick and decides
 * how clicks reach it, while getOnClick reads the stored value back. Overloads without a component
 * fall back to DataBindingUtil.getDefaultComponent().
 */
package com.weldevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weldevik.R;

/**
 * DataBinding abstract class for {@code shopping_list_error_layout.xml} to eliminate
 * {@code findViewById} calls.
 */
public abstract class ShoppingListErrorLayoutBinding extends ViewDataBinding {
    @NonNull
    public final ScrollView svShoppingListError;
    @NonNull
    public final AppCompatTextView tvAddItems;

    /**
     * Null until a listener is set, and it may be set back to null; it is protected so the
     * subclass can write it and read it when a click arrives.
     */
    @Nullable
    @Bindable
    protected View.OnClickListener mOnClick;

    /**
     * Views arrive already located by the subclass; each is stored once, and the fields stay
     * final.
     */
    protected ShoppingListErrorLayoutBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            ScrollView svShoppingListError,
            AppCompatTextView tvAddItems) {
        super(_bindingComponent, _root, _localFieldCount);
        this.svShoppingListError = svShoppingListError;
        this.tvAddItems = tvAddItems;
    }

    /**
     * Returns whatever was last stored, possibly null.
     */
    @Nullable
    public View.OnClickListener getOnClick() {
        return mOnClick;
    }

    /**
     * Subclasses must store the listener and schedule a rebind; this base class does neither.
     */
    public abstract void setOnClick(@Nullable View.OnClickListener OnClick);

    /**
     * With attachToRoot true the new tree is added to root; otherwise root, when not null, only
     * lends layout parameters.
     */
    @NonNull
    public static ShoppingListErrorLayoutBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ShoppingListErrorLayoutBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup root,
            boolean attachToRoot,
            @Nullable Object component) {
        return ViewDataBinding.<ShoppingListErrorLayoutBinding>inflateInternal(inflater, R.layout.shopping_list_error_layout, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and without attaching.
     */
    @NonNull
    public static ShoppingListErrorLayoutBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ShoppingListErrorLayoutBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ShoppingListErrorLayoutBinding>inflateInternal(inflater, R.layout.shopping_list_error_layout, null, false, component);
    }

    /**
     * Wraps an existing view from shopping_list_error_layout instead of inflating a new one.
     */
    @NonNull
    public static ShoppingListErrorLayoutBinding bind(
            @NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ShoppingListErrorLayoutBinding bind(
            @NonNull View view,
            @Nullable Object component) {
        // Casts the base result to this type; the layout id selects which binding class is built.
        return (ShoppingListErrorLayoutBinding) bind(component, view, R.layout.shopping_list_error_layout);
    }
}
