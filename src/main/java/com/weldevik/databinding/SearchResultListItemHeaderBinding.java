/*
 * Declares the binding type for a list header row that holds two text views, a count and a title,
 * which a subclass passes in through the constructor. Every static inflate and bind overload
 * resolves the search_result_list_item_header layout. The short forms fill in DataBindingUtil's
 * default component and delegate to the longer forms.
 */
package com.weldevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weldevik.R;
import com.google.android.material.textview.MaterialTextView;

@SuppressWarnings("unchecked")
public abstract class SearchResultListItemHeaderBinding extends ViewDataBinding {

    @NonNull
    public final MaterialTextView searchResultListItemHeaderCount;
    @NonNull
    public final MaterialTextView searchResultListItemHeaderTitle;

    /**
     * _localFieldCount is the number of observed fields the subclass tracks. Both views are stored
     * once and are final, so swapping a view needs a new binding instance.
     */
    protected SearchResultListItemHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialTextView searchResultListItemHeaderCount, MaterialTextView searchResultListItemHeaderTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.searchResultListItemHeaderCount = searchResultListItemHeaderCount;
        this.searchResultListItemHeaderTitle = searchResultListItemHeaderTitle;
    }

    @NonNull
    public static SearchResultListItemHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes root and attachToRoot through unchanged; with a non-null root and attachToRoot
        // false, the root only supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SearchResultListItemHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast relies on the layout's binding being this type or a subclass of it; any other
        // type throws ClassCastException.
        return ((SearchResultListItemHeaderBinding) (inflateInternal(inflater, R.layout.search_result_list_item_header, root, attachToRoot, component)));
    }

    @NonNull
    public static SearchResultListItemHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, then delegates to the component-taking overload.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SearchResultListItemHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and attachToRoot false, the new view is returned detached and gets no
        // layout parameters from a parent.
        return ((SearchResultListItemHeaderBinding) (inflateInternal(inflater, R.layout.search_result_list_item_header, null, false, component)));
    }

    @NonNull
    public static SearchResultListItemHeaderBinding bind(@NonNull View view) {
        // Binds an already inflated view instead of inflating a new one, using the default
        // component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SearchResultListItemHeaderBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must come from search_result_list_item_header, since the cast assumes that
        // layout's binding type.
        return ((SearchResultListItemHeaderBinding) (bind(component, view, R.layout.search_result_list_item_header)));
    }
}
