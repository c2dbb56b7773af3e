/*
 * Declares the views and two bindable variables, loaderOn and onClick, for the
 * fragment_weekly_adflyer layout, along with the static factories that produce a binding for it.
 * Subclasses receive the views, already found, through the protected constructor and implement the
 * two setters. The getters return whatever was last stored in the protected fields. Each inflate
 * and bind overload without a component delegates to its deprecated twin, passing
 * DataBindingUtil's default component.
 */
package com.weldevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.weldevik.R;

public abstract class FragmentWeeklyAdflyerBinding extends ViewDataBinding {

    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat llFlyerSpecialFuelRewards;
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat llFlyerSpecialHeader;
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat llFlyerSpecialSpecialProduct;
    @NonNull
    public final androidx.cardview.widget.CardView mcvFlyerSpecialFuelRewards;
    @NonNull
    public final androidx.cardview.widget.CardView mcvFlyerSpecialSpecials;
    /**
     * This is the binding of the included progress dialog layout, not a plain view; the subclass
     * forwards loaderOn to it.
     */
    @NonNull
    public final com.weldevik.databinding.GlobalProgressDialogBinding progressBarContainer;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvFlyerSpecial;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView tvFlyerHeaderFuelRewards;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView tvFlyerHeaderSpecialRewards;
    @Bindable
    protected Boolean mLoaderOn;
    @Bindable
    protected android.view.View.OnClickListener mOnClick;

    /**
     * _localFieldCount reserves slots for observed fields such as included bindings; the subclass
     * passes 1.
     */
    protected FragmentWeeklyAdflyerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.LinearLayoutCompat llFlyerSpecialFuelRewards
        , androidx.appcompat.widget.LinearLayoutCompat llFlyerSpecialHeader
        , androidx.appcompat.widget.LinearLayoutCompat llFlyerSpecialSpecialProduct
        , androidx.cardview.widget.CardView mcvFlyerSpecialFuelRewards
        , androidx.cardview.widget.CardView mcvFlyerSpecialSpecials
        , com.weldevik.databinding.GlobalProgressDialogBinding progressBarContainer
        , androidx.recyclerview.widget.RecyclerView rvFlyerSpecial
        , com.google.android.material.textview.MaterialTextView tvFlyerHeaderFuelRewards
        , com.google.android.material.textview.MaterialTextView tvFlyerHeaderSpecialRewards
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llFlyerSpecialFuelRewards = llFlyerSpecialFuelRewards;
        this.llFlyerSpecialHeader = llFlyerSpecialHeader;
        this.llFlyerSpecialSpecialProduct = llFlyerSpecialSpecialProduct;
        this.mcvFlyerSpecialFuelRewards = mcvFlyerSpecialFuelRewards;
        this.mcvFlyerSpecialSpecials = mcvFlyerSpecialSpecials;
        this.progressBarContainer = progressBarContainer;
        this.rvFlyerSpecial = rvFlyerSpecial;
        this.tvFlyerHeaderFuelRewards = tvFlyerHeaderFuelRewards;
        this.tvFlyerHeaderSpecialRewards = tvFlyerHeaderSpecialRewards;
    }

    /**
     * Implementations store the value, mark it dirty and schedule a rebind; null is accepted.
     */
    public abstract void setLoaderOn(@Nullable Boolean LoaderOn);
    @Nullable
    public Boolean getLoaderOn() {
        // Returns the last value set, or null if none has been set yet.
        return mLoaderOn;
    }

    public abstract void setOnClick(@Nullable android.view.View.OnClickListener OnClick);
    @Nullable
    public android.view.View.OnClickListener getOnClick() {
        return mOnClick;
    }

    @NonNull
    public static FragmentWeeklyAdflyerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentWeeklyAdflyerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and builds its binding, typed to this class.
        return androidx.databinding.ViewDataBinding.<FragmentWeeklyAdflyerBinding>inflateInternal(inflater, R.layout.fragment_weekly_adflyer, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentWeeklyAdflyerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentWeeklyAdflyerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<FragmentWeeklyAdflyerBinding>inflateInternal(inflater, R.layout.fragment_weekly_adflyer, null, false, component);
    }
    @NonNull
    public static FragmentWeeklyAdflyerBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentWeeklyAdflyerBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the view having been inflated from this layout.
        return (FragmentWeeklyAdflyerBinding)bind(component, view, R.layout.fragment_weekly_adflyer);
    }
}
