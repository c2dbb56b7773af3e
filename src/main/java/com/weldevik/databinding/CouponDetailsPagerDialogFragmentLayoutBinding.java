/*
 * Holds typed references to the views of the coupon_details_pager_dialog_fragment_layout layout: a
 * ViewPager, a row of dots with its text, a footer card and an included dialog header binding. It
 * also holds one bindable layout variable, mLoaderOn. Callers get an instance through the static
 * inflate or bind methods, which pass the layout id to the data binding library. The concrete
 * subclass the library creates fills the final fields and must implement setLoaderOn, while
 * getLoaderOn returns the field as it stands.
 */
package com.weldevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.weldevik.R;

public abstract class CouponDetailsPagerDialogFragmentLayoutBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView couponPagerDetailsDialogDotText;

    @NonNull
    public final LinearLayout couponPagerDetailsDialogDots;

    @NonNull
    public final CardView couponPagerDetailsDialogFooter;

    @NonNull
    public final ViewPager couponPagerDetailsDialogPager;

    /**
     * This is the binding of an included layout, not a view, and the header's own views are
     * reached through it.
     */
    @NonNull
    public final DialogFragmentHeaderLayoutBinding dialogFragmentHeaderLayoutInclude;

    @Bindable
    protected Boolean mLoaderOn;

    protected CouponDetailsPagerDialogFragmentLayoutBinding(Object _bindingComponent, View _root,
            int _localFieldCount, AppCompatTextView couponPagerDetailsDialogDotText,
            LinearLayout couponPagerDetailsDialogDots, CardView couponPagerDetailsDialogFooter,
            ViewPager couponPagerDetailsDialogPager,
            DialogFragmentHeaderLayoutBinding dialogFragmentHeaderLayoutInclude) {
        super(_bindingComponent, _root, _localFieldCount);
        this.couponPagerDetailsDialogDotText = couponPagerDetailsDialogDotText;
        this.couponPagerDetailsDialogDots = couponPagerDetailsDialogDots;
        this.couponPagerDetailsDialogFooter = couponPagerDetailsDialogFooter;
        this.couponPagerDetailsDialogPager = couponPagerDetailsDialogPager;
        this.dialogFragmentHeaderLayoutInclude = dialogFragmentHeaderLayoutInclude;
    }

    /**
     * Abstract, so the concrete binding decides how a new value is stored and when the views
     * refresh. Callers go through this method rather than writing the field.
     */
    public abstract void setLoaderOn(@Nullable Boolean loaderOn);

    @Nullable
    public Boolean getLoaderOn() {
        // Returns null when no value has been assigned yet, so unboxing the result straight into a
        // boolean can throw NullPointerException.
        return mLoaderOn;
    }

    @NonNull
    public static CouponDetailsPagerDialogFragmentLayoutBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component, which may be null. root supplies layout parameters and, when
        // attachToRoot is true, becomes the parent of the new tree.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CouponDetailsPagerDialogFragmentLayoutBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return ViewDataBinding.<CouponDetailsPagerDialogFragmentLayoutBinding>inflateInternal(inflater, R.layout.coupon_details_pager_dialog_fragment_layout, root, attachToRoot, component);
    }

    @NonNull
    public static CouponDetailsPagerDialogFragmentLayoutBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root view is detached until the caller adds it
        // somewhere.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CouponDetailsPagerDialogFragmentLayoutBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<CouponDetailsPagerDialogFragmentLayoutBinding>inflateInternal(inflater, R.layout.coupon_details_pager_dialog_fragment_layout, null, false, component);
    }

    public static CouponDetailsPagerDialogFragmentLayoutBinding bind(@NonNull View view) {
        // The view must be the root of this layout, because the layout id tells the library which
        // binding class to build for it.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CouponDetailsPagerDialogFragmentLayoutBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The cast narrows the general ViewDataBinding result to this layout's binding type.
        return (CouponDetailsPagerDialogFragmentLayoutBinding)bind(component, view, R.layout.coupon_details_pager_dialog_fragment_layout);
    }
}
