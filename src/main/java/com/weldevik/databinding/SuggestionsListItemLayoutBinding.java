/*
 * Declares the typed view fields for the suggestions_list_item_layout layout and the static ways
 * to get an instance for it. The three-argument inflate, the one-argument inflate and bind(View)
 * use DataBindingUtil's default component. They delegate to deprecated overloads that take the
 * component explicitly. Those overloads call ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.suggestions_list_item_layout. A subclass supplies the located
 * views through the protected constructor.
 */
package com.weldevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weldevik.R;
import com.google.android.material.textview.MaterialTextView;

public abstract class SuggestionsListItemLayoutBinding extends ViewDataBinding {
    public final LinearLayout llSuggestionsMainLayout;
    public final CheckBox suggestionsListItemCheckBox;
    public final MaterialTextView suggestionsListItemPriceOne;
    public final MaterialTextView suggestionsListItemPriceTwo;
    public final MaterialTextView suggestionsListItemSectionName;
    public final MaterialTextView suggestionsListItemTitle;

    /**
     * A subclass passes the views in this exact order. Two consecutive MaterialTextView parameters
     * would accept a swap without a compile error.
     */
    protected SuggestionsListItemLayoutBinding(final Object _bindingComponent, final View _root, final int _localFieldCount
            , final LinearLayout llSuggestionsMainLayout
            , final CheckBox suggestionsListItemCheckBox
            , final MaterialTextView suggestionsListItemPriceOne
            , final MaterialTextView suggestionsListItemPriceTwo
            , final MaterialTextView suggestionsListItemSectionName
            , final MaterialTextView suggestionsListItemTitle
    ) {
        // The parent class is given the observed-field count so it can size its change-listener
        // bookkeeping.
        super(_bindingComponent, _root, _localFieldCount);
        this.llSuggestionsMainLayout = llSuggestionsMainLayout;
        this.suggestionsListItemCheckBox = suggestionsListItemCheckBox;
        this.suggestionsListItemPriceOne = suggestionsListItemPriceOne;
        this.suggestionsListItemPriceTwo = suggestionsListItemPriceTwo;
        this.suggestionsListItemSectionName = suggestionsListItemSectionName;
        this.suggestionsListItemTitle = suggestionsListItemTitle;
    }

    public static SuggestionsListItemLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component; root and attachToRoot behave as in the
        // four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SuggestionsListItemLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // With attachToRoot false, root only supplies layout parameters and the caller adds the
        // view later.
        return ViewDataBinding.<SuggestionsListItemLayoutBinding>inflateInternal(inflater, R.layout.suggestions_list_item_layout, root, attachToRoot, component);
    }

    public static SuggestionsListItemLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SuggestionsListItemLayoutBinding inflate(LayoutInflater inflater, Object component) {
        // Neither a parent nor attaching is used, so the returned root view stands alone until
        // added somewhere.
        return ViewDataBinding.<SuggestionsListItemLayoutBinding>inflateInternal(inflater, R.layout.suggestions_list_item_layout, null, false, component);
    }

    public static SuggestionsListItemLayoutBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SuggestionsListItemLayoutBinding bind(View view, Object component) {
        // The view passed must be the root of this layout; the result is cast to this type.
        return (SuggestionsListItemLayoutBinding) bind(component, view, R.layout.suggestions_list_item_layout);
    }
}
