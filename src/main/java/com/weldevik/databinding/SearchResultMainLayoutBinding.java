/*
 * Declares the binding type for the main search-result screen. It holds two included child
 * bindings, an autocomplete header and a tab layout, as well as the root LinearLayout, a
 * FrameLayout that holds the results and a done text view. A subclass supplies every field through
 * the constructor, and the fields never change afterwards. The static inflate and bind overloads
 * all resolve search_result_main_layout. The short forms use DataBindingUtil's default component
 * and delegate to the deprecated forms that take an explicit component.
 */
package com.weldevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weldevik.R;
import com.google.android.material.textview.MaterialTextView;

@SuppressWarnings("unchecked")
public abstract class SearchResultMainLayoutBinding extends ViewDataBinding {

    /**
     * These two fields hold whole child bindings rather than views, so their own views are reached
     * through them.
     */
    @NonNull
    public final AutocompleteViewHeaderLayoutBinding autocompleteViewHeaderLayoutInclude;
    @NonNull
    public final GlobalTabLayoutBinding globalTabLayoutInclude;
    /**
     * Holds the root LinearLayout of this layout.
     */
    @NonNull
    public final LinearLayout llSearchResultMainContainer;
    /**
     * Holds the FrameLayout that takes the result content.
     */
    @NonNull
    public final FrameLayout searchResultContainer;
    @NonNull
    public final MaterialTextView tvSearchResultDone;

    protected SearchResultMainLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, AutocompleteViewHeaderLayoutBinding autocompleteViewHeaderLayoutInclude, GlobalTabLayoutBinding globalTabLayoutInclude, LinearLayout llSearchResultMainContainer, FrameLayout searchResultContainer, MaterialTextView tvSearchResultDone) {
        super(_bindingComponent, _root, _localFieldCount);
        this.autocompleteViewHeaderLayoutInclude = autocompleteViewHeaderLayoutInclude;
        this.globalTabLayoutInclude = globalTabLayoutInclude;
        this.llSearchResultMainContainer = llSearchResultMainContainer;
        this.searchResultContainer = searchResultContainer;
        this.tvSearchResultDone = tvSearchResultDone;
    }

    @NonNull
    public static SearchResultMainLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the caller's parent and attach choice through and adds the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SearchResultMainLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // A binding of any type other than this one or a subclass fails the cast with
        // ClassCastException.
        return ((SearchResultMainLayoutBinding) (inflateInternal(inflater, R.layout.search_result_main_layout, root, attachToRoot, component)));
    }

    @NonNull
    public static SearchResultMainLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching, using the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SearchResultMainLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent the returned root is detached and has no parent layout parameters.
        return ((SearchResultMainLayoutBinding) (inflateInternal(inflater, R.layout.search_result_main_layout, null, false, component)));
    }

    @NonNull
    public static SearchResultMainLayoutBinding bind(@NonNull View view) {
        // Wraps an existing view instead of inflating one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SearchResultMainLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be inflated from search_result_main_layout, or the cast fails.
        return ((SearchResultMainLayoutBinding) (bind(component, view, R.layout.search_result_main_layout)));
    }
}
