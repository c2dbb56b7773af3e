/*
 * Exposes typed references to the views of the autocomplete search header. These are the outer and
 * inner relative layouts, the auto-complete text field, the clear and barcode icons, a progress
 * bar, a right-side container, a done text and a plain anchor view. There are no bindable values,
 * and the constructor only stores the views handed over by the subclass. Static inflate and bind
 * methods pick the layout resource and the default binding component, then cast the result.
 */
package com.weldevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.weldevik.R;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;

public abstract class AutocompleteViewHeaderLayoutBinding extends ViewDataBinding {

    /**
     * In AutocompleteViewHeaderLayoutBindingImpl this comes from bindings[0], the root view of the
     * layout.
     */
    @NonNull
    public final RelativeLayout autocompleteViewHeader;
    @NonNull
    public final AppCompatImageView autocompleteViewHeaderBarcode;
    @NonNull
    public final ProgressBar autocompleteViewHeaderProgress;
    @NonNull
    public final MaterialAutoCompleteTextView autocompleteViewHeaderTextView;
    @NonNull
    public final RelativeLayout header;
    @NonNull
    public final AppCompatImageView ivClearSearchText;
    @NonNull
    public final LinearLayout llRightContainer;
    @NonNull
    public final AppCompatTextView tvDoneSearch;
    /**
     * Typed only as View, so callers get no widget-specific methods through it.
     */
    @NonNull
    public final View viewAnchorHolder;

    /**
     * The arguments are views the subclass has already located, and nothing is looked up here; the
     * subclass passes 0 as _localFieldCount.
     */
    protected AutocompleteViewHeaderLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout autocompleteViewHeader
        , AppCompatImageView autocompleteViewHeaderBarcode
        , ProgressBar autocompleteViewHeaderProgress
        , MaterialAutoCompleteTextView autocompleteViewHeaderTextView
        , RelativeLayout header
        , AppCompatImageView ivClearSearchText
        , LinearLayout llRightContainer
        , AppCompatTextView tvDoneSearch
        , View viewAnchorHolder
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.autocompleteViewHeader = autocompleteViewHeader;
        this.autocompleteViewHeaderBarcode = autocompleteViewHeaderBarcode;
        this.autocompleteViewHeaderProgress = autocompleteViewHeaderProgress;
        this.autocompleteViewHeaderTextView = autocompleteViewHeaderTextView;
        this.header = header;
        this.ivClearSearchText = ivClearSearchText;
        this.llRightContainer = llRightContainer;
        this.tvDoneSearch = tvDoneSearch;
        this.viewAnchorHolder = viewAnchorHolder;
    }


    /**
     * Delegates using the default component from DataBindingUtil.
     */
    @NonNull
    public static AutocompleteViewHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AutocompleteViewHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates autocomplete_view_header_layout, adds it to root only when
        // attachToRoot is true, and returns its binding.
        return androidx.databinding.ViewDataBinding.<AutocompleteViewHeaderLayoutBinding>inflateInternal(inflater, R.layout.autocomplete_view_header_layout, root, attachToRoot, component);
    }
    @NonNull
    public static AutocompleteViewHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AutocompleteViewHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent, so the inflated root is detached and gets no layout params from a
        // parent.
        return androidx.databinding.ViewDataBinding.<AutocompleteViewHeaderLayoutBinding>inflateInternal(inflater, R.layout.autocomplete_view_header_layout, null, false, component);
    }
    public static AutocompleteViewHeaderLayoutBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static AutocompleteViewHeaderLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the view having been inflated from autocomplete_view_header_layout.
        return (AutocompleteViewHeaderLayoutBinding)bind(component, view, R.layout.autocomplete_view_header_layout);
    }
}
