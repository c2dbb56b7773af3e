/*
 * Binding for the big product card layout. It holds each of its 25 views as a final field,
 * together with two bindable values, mTag and mOnClick. A subclass constructor fills every view
 * field once, in the order of the long parameter list. Callers then set the two values through the
 * abstract setters, which a subclass implements. The getters return whatever those setters last
 * stored. The inflate and bind overloads follow one pattern: those without a component pass
 * DataBindingUtil.getDefaultComponent() on to the versions that call inflateInternal or the base
 * bind with R.layout.product_card_big_layout.
 */
package com.weldevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weldevik.R;

public abstract class ProductCardBigLayoutBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView ivPennyPincher;

    @NonNull
    public final LinearLayoutCompat llPlusTenCheckoutProductCard;

    @NonNull
    public final LinearLayoutCompat llProductFooterCheckout;

    @NonNull
    public final LinearLayoutCompat productCardBig;

    /**
     * Held as a CheckBox, so it carries a checked state of its own beside any click handling.
     */
    @NonNull
    public final CheckBox productCardBigAddIcon;

    @NonNull
    public final AppCompatTextView productCardBigClipText;

    @NonNull
    public final AppCompatTextView productCardBigDescription;

    @NonNull
    public final AppCompatTextView productCardBigExpiry;

    @NonNull
    public final AppCompatImageView productCardBigFavIcon;

    @NonNull
    public final RelativeLayout productCardBigFooterLayout;

    @NonNull
    public final AppCompatImageView productCardBigFuelIcon;

    @NonNull
    public final AppCompatImageView productCardBigImage;

    @NonNull
    public final LinearLayoutCompat productCardBigLayout;

    @NonNull
    public final AppCompatTextView productCardBigName;

    @NonNull
    public final AppCompatTextView productCardBigOldPrice;

    @NonNull
    public final AppCompatTextView productCardBigPrice;

    @NonNull
    public final AppCompatTextView productCardBigPriceDiscount;

    @NonNull
    public final LinearLayoutCompat productCardBigPriceLayout;

    @NonNull
    public final AppCompatTextView productCardBigTime;

    @NonNull
    public final AppCompatImageView productCardBigTimerIcon;

    @NonNull
    public final LinearLayoutCompat productCardBigTimerLayout;

    @NonNull
    public final CardView productCardBigView;

    @NonNull
    public final AppCompatTextView productCardFuelReward;

    @NonNull
    public final RelativeLayout rlProductCardBigView;

    @NonNull
    public final AppCompatTextView tvPlusTenTitleProductCard;

    /**
     * A layout variable that the subclass's setTag stores; it is null until set.
     */
    @Bindable
    protected Integer mTag;

    /**
     * Click listener variable; null until setOnClick is called, and null is also accepted.
     */
    @Bindable
    protected View.OnClickListener mOnClick;

    /**
     * The 25 view parameters must stay in the same order as the subclass passes them, because a
     * swap between two views of the same type would still compile but bind the wrong view.
     */
    protected ProductCardBigLayoutBinding(Object _bindingComponent, View _root,
        int _localFieldCount, AppCompatImageView ivPennyPincher,
        LinearLayoutCompat llPlusTenCheckoutProductCard,
        LinearLayoutCompat llProductFooterCheckout, LinearLayoutCompat productCardBig,
        CheckBox productCardBigAddIcon, AppCompatTextView productCardBigClipText,
        AppCompatTextView productCardBigDescription, AppCompatTextView productCardBigExpiry,
        AppCompatImageView productCardBigFavIcon, RelativeLayout productCardBigFooterLayout,
        AppCompatImageView productCardBigFuelIcon, AppCompatImageView productCardBigImage,
        LinearLayoutCompat productCardBigLayout, AppCompatTextView productCardBigName,
        AppCompatTextView productCardBigOldPrice, AppCompatTextView productCardBigPrice,
        AppCompatTextView productCardBigPriceDiscount,
        LinearLayoutCompat productCardBigPriceLayout, AppCompatTextView productCardBigTime,
        AppCompatImageView productCardBigTimerIcon,
        LinearLayoutCompat productCardBigTimerLayout, CardView productCardBigView,
        AppCompatTextView productCardFuelReward, RelativeLayout rlProductCardBigView,
        AppCompatTextView tvPlusTenTitleProductCard) {
        // The base constructor runs first, so the root and local field slots exist before any view
        // field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivPennyPincher = ivPennyPincher;
        this.llPlusTenCheckoutProductCard = llPlusTenCheckoutProductCard;
        this.llProductFooterCheckout = llProductFooterCheckout;
        this.productCardBig = productCardBig;
        this.productCardBigAddIcon = productCardBigAddIcon;
        this.productCardBigClipText = productCardBigClipText;
        this.productCardBigDescription = productCardBigDescription;
        this.productCardBigExpiry = productCardBigExpiry;
        this.productCardBigFavIcon = productCardBigFavIcon;
        this.productCardBigFooterLayout = productCardBigFooterLayout;
        this.productCardBigFuelIcon = productCardBigFuelIcon;
        this.productCardBigImage = productCardBigImage;
        this.productCardBigLayout = productCardBigLayout;
        this.productCardBigName = productCardBigName;
        this.productCardBigOldPrice = productCardBigOldPrice;
        this.productCardBigPrice = productCardBigPrice;
        this.productCardBigPriceDiscount = productCardBigPriceDiscount;
        this.productCardBigPriceLayout = productCardBigPriceLayout;
        this.productCardBigTime = productCardBigTime;
        this.productCardBigTimerIcon = productCardBigTimerIcon;
        this.productCardBigTimerLayout = productCardBigTimerLayout;
        this.productCardBigView = productCardBigView;
        this.productCardFuelReward = productCardFuelReward;
        this.rlProductCardBigView = rlProductCardBigView;
        this.tvPlusTenTitleProductCard = tvPlusTenTitleProductCard;
    }

    /**
     * Implemented by the subclass, which stores the value in mTag and schedules a rebind. Null is
     * accepted.
     */
    public abstract void setTag(@Nullable Integer tag);

    @Nullable
    public Integer getTag() {
        // Returns the stored variable as is; it does not read any view.
        return mTag;
    }

    /**
     * Implemented by the subclass, which stores the listener in mOnClick for the layout's bindings
     * to use.
     */
    public abstract void setOnClick(@Nullable View.OnClickListener onClick);

    @Nullable
    public View.OnClickListener getOnClick() {
        return mOnClick;
    }

    @NonNull
    public static ProductCardBigLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ProductCardBigLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Every inflate overload reaches this call or the one below, so both use the same layout
        // resource.
        return ViewDataBinding.<ProductCardBigLayoutBinding>inflateInternal(inflater, R.layout.product_card_big_layout, root, attachToRoot, component);
    }

    @NonNull
    public static ProductCardBigLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ProductCardBigLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent and no attaching: the card's root layout parameters are not resolved until the
        // caller adds it to a parent.
        return ViewDataBinding.<ProductCardBigLayoutBinding>inflateInternal(inflater, R.layout.product_card_big_layout, null, false, component);
    }

    public static ProductCardBigLayoutBinding bind(@NonNull View view) {
        // Uses the default component, which is the same one the non-deprecated inflate overloads
        // use.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ProductCardBigLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the base result, which succeeds only if the view was inflated from
        // product_card_big_layout.
        return (ProductCardBigLayoutBinding)bind(component, view, R.layout.product_card_big_layout);
    }
}
