/*
 * Holds typed references to the twelve views of the coupon_details_content_layout layout and
 * offers the static ways to get them. The inflate overloads build a new view tree from the layout
 * resource. The bind overloads wrap a view tree that already exists. Every path hands the same
 * layout id to the data binding library, and a concrete subclass fills the final fields through
 * the protected constructor. The view references are assigned once and never change, so a caller
 * can keep the binding for as long as the view tree lives.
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

public abstract class CouponDetailsContentLayoutBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout couponDetailsContentClipButton;

    @NonNull
    public final AppCompatImageView couponDetailsContentClipIcon;

    @NonNull
    public final AppCompatTextView couponDetailsContentClipText;

    @NonNull
    public final LinearLayout couponDetailsContentConfirmButton;

    @NonNull
    public final AppCompatTextView couponDetailsContentDate;

    @NonNull
    public final AppCompatTextView couponDetailsContentHelpLink;

    /**
     * The ScrollView is the root of this layout, and the concrete binding takes it from slot 0 of
     * its view array.
     */
    @NonNull
    public final ScrollView couponDetailsContentMain;

    @NonNull
    public final AppCompatTextView couponDetailsContentRule;

    @NonNull
    public final AppCompatTextView couponDetailsContentSavingLink;

    @NonNull
    public final AppCompatTextView couponDetailsContentSubTitle;

    @NonNull
    public final AppCompatTextView couponDetailsContentTitle;

    @NonNull
    public final AppCompatImageView couponDetailsDialogImage;

    /**
     * Only a subclass can call this. _localFieldCount tells the base class how many observable
     * fields to track, and every view must already have been found in the inflated tree.
     */
    protected CouponDetailsContentLayoutBinding(Object _bindingComponent, View _root,
            int _localFieldCount, LinearLayout couponDetailsContentClipButton,
            AppCompatImageView couponDetailsContentClipIcon,
            AppCompatTextView couponDetailsContentClipText,
            LinearLayout couponDetailsContentConfirmButton,
            AppCompatTextView couponDetailsContentDate,
            AppCompatTextView couponDetailsContentHelpLink, ScrollView couponDetailsContentMain,
            AppCompatTextView couponDetailsContentRule,
            AppCompatTextView couponDetailsContentSavingLink,
            AppCompatTextView couponDetailsContentSubTitle,
            AppCompatTextView couponDetailsContentTitle, AppCompatImageView couponDetailsDialogImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.couponDetailsContentClipButton = couponDetailsContentClipButton;
        this.couponDetailsContentClipIcon = couponDetailsContentClipIcon;
        this.couponDetailsContentClipText = couponDetailsContentClipText;
        this.couponDetailsContentConfirmButton = couponDetailsContentConfirmButton;
        this.couponDetailsContentDate = couponDetailsContentDate;
        this.couponDetailsContentHelpLink = couponDetailsContentHelpLink;
        this.couponDetailsContentMain = couponDetailsContentMain;
        this.couponDetailsContentRule = couponDetailsContentRule;
        this.couponDetailsContentSavingLink = couponDetailsContentSavingLink;
        this.couponDetailsContentSubTitle = couponDetailsContentSubTitle;
        this.couponDetailsContentTitle = couponDetailsContentTitle;
        this.couponDetailsDialogImage = couponDetailsDialogImage;
    }

    /**
     * Uses the app-wide default component, which may be null. root supplies layout parameters, and
     * when attachToRoot is true it also becomes the parent of the new tree.
     */
    @NonNull
    public static CouponDetailsContentLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CouponDetailsContentLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id chooses both the resource to inflate and the binding type the library
        // builds for it.
        return ViewDataBinding.<CouponDetailsContentLayoutBinding>inflateInternal(inflater, R.layout.coupon_details_content_layout, root, attachToRoot, component);
    }

    @NonNull
    public static CouponDetailsContentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the new root view is detached and gets no layout parameters from a
        // parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CouponDetailsContentLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<CouponDetailsContentLayoutBinding>inflateInternal(inflater, R.layout.coupon_details_content_layout, null, false, component);
    }

    /**
     * The view must come from coupon_details_content_layout, because the layout id passed below
     * tells the library which binding to build for it.
     */
    public static CouponDetailsContentLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CouponDetailsContentLayoutBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The cast narrows the general ViewDataBinding result to this layout's binding type.
        return (CouponDetailsContentLayoutBinding)bind(component, view, R.layout.coupon_details_content_layout);
    }
}
