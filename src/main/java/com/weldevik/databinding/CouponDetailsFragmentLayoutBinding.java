/*
 * Holds typed references to the views of the coupon_details_fragment_layout layout, together with
 * the binding of an included progress dialog layout, and offers static inflate and bind entry
 * points. The inflate overloads build a new view tree from the layout resource, either under a
 * parent or detached. The bind overloads wrap a tree that already exists. Every path passes the
 * same layout id to the data binding library, which creates the concrete subclass that fills the
 * final fields through the protected constructor.
 */
package com.weldevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weldevik.R;

public abstract class CouponDetailsFragmentLayoutBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout couponDetailsDialogClipButtonLayout;

    @NonNull
    public final AppCompatTextView couponDetailsDialogClipButtonText;

    @NonNull
    public final AppCompatImageView couponDetailsDialogClipIcon;

    @NonNull
    public final AppCompatImageView couponDetailsDialogClose;

    @NonNull
    public final LinearLayout couponDetailsDialogConfirmButtonLayout;

    @NonNull
    public final AppCompatTextView couponDetailsDialogDate;

    @NonNull
    public final AppCompatImageView couponDetailsDialogImage;

    @NonNull
    public final AppCompatTextView couponDetailsDialogRule;

    @NonNull
    public final AppCompatTextView couponDetailsDialogSubTitle;

    @NonNull
    public final AppCompatTextView couponDetailsDialogTitle;

    /**
     * This LinearLayout container and the ScrollView below are separate fields. Neither is the
     * layout root, which is a FrameLayout kept private in the subclass.
     */
    @NonNull
    public final LinearLayout couponDetailsFragmentMain;

    @NonNull
    public final ScrollView couponDetailsFragmentMainScroll;

    /**
     * This is a nested binding, not a view, and the included progress dialog's own views are
     * reached through it. The subclass registers it so that rebinds, invalidation and lifecycle
     * owner changes also reach the included layout.
     */
    @NonNull
    public final GlobalProgressDialogBinding globalProgressDialogInclude;

    @NonNull
    public final AppCompatImageView ivPennyPincher;

    @NonNull
    public final AppCompatTextView productDetailsDialogHelpLink;

    @NonNull
    public final AppCompatTextView productDetailsDialogSavingsLink;

    /**
     * The subclass passes a local field count of 1. That reserves one observed slot, which it uses
     * to watch the included progress binding.
     */
    protected CouponDetailsFragmentLayoutBinding(Object _bindingComponent, View _root,
            int _localFieldCount, LinearLayout couponDetailsDialogClipButtonLayout,
            AppCompatTextView couponDetailsDialogClipButtonText,
            AppCompatImageView couponDetailsDialogClipIcon,
            AppCompatImageView couponDetailsDialogClose,
            LinearLayout couponDetailsDialogConfirmButtonLayout,
            AppCompatTextView couponDetailsDialogDate,
            AppCompatImageView couponDetailsDialogImage,
            AppCompatTextView couponDetailsDialogRule,
            AppCompatTextView couponDetailsDialogSubTitle,
            AppCompatTextView couponDetailsDialogTitle, LinearLayout couponDetailsFragmentMain,
            ScrollView couponDetailsFragmentMainScroll,
            GlobalProgressDialogBinding globalProgressDialogInclude,
            AppCompatImageView ivPennyPincher, AppCompatTextView productDetailsDialogHelpLink,
            AppCompatTextView productDetailsDialogSavingsLink) {
        // The base class must be set up before the fields are assigned, and Java requires the
        // super call to come first.
        super(_bindingComponent, _root, _localFieldCount);
        this.couponDetailsDialogClipButtonLayout = couponDetailsDialogClipButtonLayout;
        this.couponDetailsDialogClipButtonText = couponDetailsDialogClipButtonText;
        this.couponDetailsDialogClipIcon = couponDetailsDialogClipIcon;
        this.couponDetailsDialogClose = couponDetailsDialogClose;
        this.couponDetailsDialogConfirmButtonLayout = couponDetailsDialogConfirmButtonLayout;
        this.couponDetailsDialogDate = couponDetailsDialogDate;
        this.couponDetailsDialogImage = couponDetailsDialogImage;
        this.couponDetailsDialogRule = couponDetailsDialogRule;
        this.couponDetailsDialogSubTitle = couponDetailsDialogSubTitle;
        this.couponDetailsDialogTitle = couponDetailsDialogTitle;
        this.couponDetailsFragmentMain = couponDetailsFragmentMain;
        this.couponDetailsFragmentMainScroll = couponDetailsFragmentMainScroll;
        this.globalProgressDialogInclude = globalProgressDialogInclude;
        this.ivPennyPincher = ivPennyPincher;
        this.productDetailsDialogHelpLink = productDetailsDialogHelpLink;
        this.productDetailsDialogSavingsLink = productDetailsDialogSavingsLink;
    }

    /**
     * Uses the default component, which may be null. root gives the new tree its layout
     * parameters, and attachToRoot decides whether the tree is also added to root.
     */
    @NonNull
    public static CouponDetailsFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CouponDetailsFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id chooses both the resource to inflate and the binding type the library
        // creates for it.
        return ViewDataBinding.<CouponDetailsFragmentLayoutBinding>inflateInternal(inflater, R.layout.coupon_details_fragment_layout, root, attachToRoot, component);
    }

    @NonNull
    public static CouponDetailsFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root view is detached and gets no layout parameters from
        // a parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CouponDetailsFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Passing null and false leaves the new tree unattached. The caller must add it to a
        // parent itself.
        return ViewDataBinding.<CouponDetailsFragmentLayoutBinding>inflateInternal(inflater, R.layout.coupon_details_fragment_layout, null, false, component);
    }

    /**
     * The view must be the root of an inflated coupon_details_fragment_layout, because the layout
     * id below tells the library which binding to build.
     */
    public static CouponDetailsFragmentLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CouponDetailsFragmentLayoutBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The cast narrows the general ViewDataBinding result to this layout's binding type.
        return (CouponDetailsFragmentLayoutBinding)bind(component, view, R.layout.coupon_details_fragment_layout);
    }
}
