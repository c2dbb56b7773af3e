/*
 * Declares the typed view fields for the suggestion_list_item layout and the static entry points
 * that create an instance from it. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.suggestion_list_item. The
 * short overloads pass DataBindingUtil's default component, and the deprecated ones take the
 * component as a parameter.
 */
package com.weldevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weldevik.R;

public abstract class SuggestionListItemBinding extends ViewDataBinding {
    public final AppCompatCheckBox cbSuggestionListItem;
    public final LinearLayoutCompat llSuggestionListItem;
    public final RelativeLayout rlSuggestionListItemPrice;
    public final AppCompatTextView tvSuggestionListItemPrice;
    public final AppCompatTextView tvSuggestionListItemPriceNew;
    public final AppCompatTextView tvSuggestionListItemSection;
    public final AppCompatTextView tvSuggestionListItemTitle;

    /**
     * Takes the already-located views in a fixed parameter order. A subclass must pass them in the
     * order of the fields, or a view lands in the wrong field.
     */
    protected SuggestionListItemBinding(final Object _bindingComponent, final View _root, final int _localFieldCount
            , final AppCompatCheckBox cbSuggestionListItem
            , final LinearLayoutCompat llSuggestionListItem
            , final RelativeLayout rlSuggestionListItemPrice
            , final AppCompatTextView tvSuggestionListItemPrice
            , final AppCompatTextView tvSuggestionListItemPriceNew
            , final AppCompatTextView tvSuggestionListItemSection
            , final AppCompatTextView tvSuggestionListItemTitle
    ) {
        // _localFieldCount is the number of observed fields the parent class tracks for change
        // callbacks.
        super(_bindingComponent, _root, _localFieldCount);
        this.cbSuggestionListItem = cbSuggestionListItem;
        this.llSuggestionListItem = llSuggestionListItem;
        this.rlSuggestionListItemPrice = rlSuggestionListItemPrice;
        this.tvSuggestionListItemPrice = tvSuggestionListItemPrice;
        this.tvSuggestionListItemPriceNew = tvSuggestionListItemPriceNew;
        this.tvSuggestionListItemSection = tvSuggestionListItemSection;
        this.tvSuggestionListItemTitle = tvSuggestionListItemTitle;
    }

    public static SuggestionListItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default component, so callers only choose the parent and whether
        // to attach.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SuggestionListItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The view is created from suggestion_list_item. When attachToRoot is true it is added to
        // root; when false, root only supplies layout parameters.
        return ViewDataBinding.<SuggestionListItemBinding>inflateInternal(inflater, R.layout.suggestion_list_item, root, attachToRoot, component);
    }

    public static SuggestionListItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SuggestionListItemBinding inflate(LayoutInflater inflater, Object component) {
        // Passes no parent and no attach, so the inflated view has no parent until the caller adds
        // it.
        return ViewDataBinding.<SuggestionListItemBinding>inflateInternal(inflater, R.layout.suggestion_list_item, null, false, component);
    }

    public static SuggestionListItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SuggestionListItemBinding bind(View view, Object component) {
        // The view must be the root of a suggestion_list_item inflation; the result is cast to
        // this type.
        return (SuggestionListItemBinding) bind(component, view, R.layout.suggestion_list_item);
    }
}
