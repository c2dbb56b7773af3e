/*
 * Gives typed access to the footer button layout's container and its text view. A generated
 * subclass fills the two fields. The static methods inflate the footer_button_layout resource, or
 * bind an existing view, through ViewDataBinding and cast the result, with the shorter overloads
 * using the default component.
 */
package com.weldevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.weldevik.R;

@SuppressWarnings("unchecked")
public abstract class FooterButtonLayoutBinding extends androidx.databinding.ViewDataBinding {
    /**
     * The container of the button.
     */
    @NonNull
    public final android.widget.LinearLayout footerButtonMain;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView footerButtonText;
    /**
     * The subclass supplies the views and the count of fields it observes.
     */
    protected FooterButtonLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout footerButtonMain
        , com.google.android.material.textview.MaterialTextView footerButtonText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.footerButtonMain = footerButtonMain;
        this.footerButtonText = footerButtonText;
    }
    //static methods
    @NonNull
    public static FooterButtonLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component; the root and attachToRoot flag pass straight through to
        // inflation.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FooterButtonLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds because the layout id selects the binding class.
        return (FooterButtonLayoutBinding)inflateInternal(inflater, R.layout.footer_button_layout, root, attachToRoot, component);
    }
    @NonNull
    public static FooterButtonLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and leaves the view unattached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FooterButtonLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The caller is responsible for adding the returned root to a container.
        return (FooterButtonLayoutBinding)inflateInternal(inflater, R.layout.footer_button_layout, null, false, component);
    }
    @NonNull
    public static FooterButtonLayoutBinding bind(@NonNull View view) {
        // Binds a view already inflated from this layout, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FooterButtonLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // Passing a view from another layout would map to a different binding class.
        return (FooterButtonLayoutBinding)bind(component, view, R.layout.footer_button_layout);
    }
}
