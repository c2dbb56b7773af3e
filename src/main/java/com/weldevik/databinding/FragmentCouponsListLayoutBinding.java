/*
 * Gives typed access to the coupons list fragment layout: a header with a search view and wallet
 * icon, tabs, a ViewPager, and two included layouts exposed as nested bindings for the error state
 * and the progress dialog. The generated subclass fills every public field from its binding array.
 * The static inflate and bind methods look up the layout resource through ViewDataBinding, and the
 * overloads without a component use DataBindingUtil's default component.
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
public abstract class FragmentCouponsListLayoutBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView couponListDialogWallet;
    /**
     * The root view of the layout, held in slot 0 by the subclass.
     */
    @NonNull
    public final android.widget.LinearLayout couponListView;
    @NonNull
    public final android.widget.LinearLayout couponListViewHeader;
    @NonNull
    public final com.weldevik.ui.WeldevikSearchView couponListViewSearchView;
    @NonNull
    public final androidx.viewpager.widget.ViewPager couponsListViewPager;
    /**
     * The nested binding for the included error layout; the subclass observes it as field 0.
     */
    @NonNull
    public final com.weldevik.databinding.GlobalBasicErrorLayoutBinding globalBasicErrorLayoutInclude;
    /**
     * The nested binding for the included progress dialog; the subclass observes it as field 1.
     */
    @NonNull
    public final com.weldevik.databinding.GlobalProgressDialogBinding globalProgressDialogInclude;
    @NonNull
    public final com.google.android.material.tabs.TabLayout globalTabs;
    /**
     * _localFieldCount tells the base class how many observed fields to track; the Impl passes 2,
     * one for each include.
     */
    protected FragmentCouponsListLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageView couponListDialogWallet
        , android.widget.LinearLayout couponListView
        , android.widget.LinearLayout couponListViewHeader
        , com.weldevik.ui.WeldevikSearchView couponListViewSearchView
        , androidx.viewpager.widget.ViewPager couponsListViewPager
        , com.weldevik.databinding.GlobalBasicErrorLayoutBinding globalBasicErrorLayoutInclude
        , com.weldevik.databinding.GlobalProgressDialogBinding globalProgressDialogInclude
        , com.google.android.material.tabs.TabLayout globalTabs
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.couponListDialogWallet = couponListDialogWallet;
        this.couponListView = couponListView;
        this.couponListViewHeader = couponListViewHeader;
        this.couponListViewSearchView = couponListViewSearchView;
        this.couponsListViewPager = couponsListViewPager;
        this.globalBasicErrorLayoutInclude = globalBasicErrorLayoutInclude;
        this.globalProgressDialogInclude = globalProgressDialogInclude;
        this.globalTabs = globalTabs;
    }
    //static methods
    @NonNull
    public static FragmentCouponsListLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards with the default component; the root and attachToRoot flag reach the inflater
        // unchanged.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentCouponsListLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and returns the binding class registered for this
        // layout id, which makes the cast hold.
        return (FragmentCouponsListLayoutBinding)inflateInternal(inflater, R.layout.fragment_coupons_list_layout, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentCouponsListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Forwards with the default component and no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentCouponsListLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and no attaching, the returned root stays detached until the caller
        // adds it.
        return (FragmentCouponsListLayoutBinding)inflateInternal(inflater, R.layout.fragment_coupons_list_layout, null, false, component);
    }
    @NonNull
    public static FragmentCouponsListLayoutBinding bind(@NonNull View view) {
        // Binds an existing view with the default component; it must be the root inflated from
        // this layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentCouponsListLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id passed here decides which generated class is built, so it must match the
        // view's layout.
        return (FragmentCouponsListLayoutBinding)bind(component, view, R.layout.fragment_coupons_list_layout);
    }
}
