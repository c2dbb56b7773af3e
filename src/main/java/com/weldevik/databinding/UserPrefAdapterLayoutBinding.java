/*
 * Gives typed access to the five views of user_pref_adapter_layout: three image views, a linear
 * container and a title text view. Instances come from inflate, which inflates that layout, or
 * from bind, which wraps a view already inflated from it. The views are fixed once in the
 * protected constructor.
 */
package com.weldevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weldevik.R;

public abstract class UserPrefAdapterLayoutBinding extends ViewDataBinding {

    public final AppCompatImageView ivPrefChip;

    public final AppCompatImageView ivPrefChipCache;

    public final AppCompatImageView ivPrefChipUnselectCache;

    public final LinearLayout llMainPrefChip;

    public final AppCompatTextView tvPrefTitle;

    /**
     * A subclass passes the views in this parameter order. Swapping two views of the same type,
     * such as the three AppCompatImageViews, would still compile but assign the wrong view to a
     * field.
     */
    protected UserPrefAdapterLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                           AppCompatImageView ivPrefChip, AppCompatImageView ivPrefChipCache,
                                           AppCompatImageView ivPrefChipUnselectCache, LinearLayout llMainPrefChip,
                                           AppCompatTextView tvPrefTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivPrefChip = ivPrefChip;
        this.ivPrefChipCache = ivPrefChipCache;
        this.ivPrefChipUnselectCache = ivPrefChipUnselectCache;
        this.llMainPrefChip = llMainPrefChip;
        this.tvPrefTitle = tvPrefTitle;
    }

    public static UserPrefAdapterLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static UserPrefAdapterLayoutBinding inflate(LayoutInflater inflater, ViewGroup root,
                                                       boolean attachToRoot, Object component) {
        // root gives the top view its layout parameters and becomes its parent only when
        // attachToRoot is true.
        return ViewDataBinding.<UserPrefAdapterLayoutBinding>inflateInternal(inflater, R.layout.user_pref_adapter_layout, root,
                attachToRoot, component);
    }

    public static UserPrefAdapterLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static UserPrefAdapterLayoutBinding inflate(LayoutInflater inflater, Object component) {
        // With a null root and attachToRoot false, the layout is inflated detached from any
        // parent.
        return ViewDataBinding.<UserPrefAdapterLayoutBinding>inflateInternal(inflater, R.layout.user_pref_adapter_layout, null, false, component);
    }

    public static UserPrefAdapterLayoutBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static UserPrefAdapterLayoutBinding bind(View view, Object component) {
        // The cast holds only when view was inflated from user_pref_adapter_layout.
        return (UserPrefAdapterLayoutBinding) bind(component, view, R.layout.user_pref_adapter_layout);
    }
}
