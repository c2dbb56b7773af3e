/*
 * Declares the views and one bindable variable, a ProductModel, for the free_text_related_item
 * layout, plus the static factories that inflate the layout or wrap a view already inflated from
 * it. A subclass receives the five views, already found, through the protected constructor and
 * implements setProduct. getProduct returns the last stored product. Overloads without a component
 * delegate to their deprecated twins, passing DataBindingUtil's default component.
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
import com.weldevik.models.ProductModel;

public abstract class FreeTextRelatedItemBinding extends ViewDataBinding {

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivFreeRelatedItem;
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat llFreeTextRelatedItems;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvFreeRelatedItemDescription;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvFreeRelatedItemPrice;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvFreeRelatedItemTitle;
    /**
     * Written by the subclass's setProduct; it stays null until a product is set.
     */
    @Bindable
    protected ProductModel mProduct;

    /**
     * _localFieldCount reserves slots for fields the subclass observes.
     */
    protected FreeTextRelatedItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageView ivFreeRelatedItem
        , androidx.appcompat.widget.LinearLayoutCompat llFreeTextRelatedItems
        , androidx.appcompat.widget.AppCompatTextView tvFreeRelatedItemDescription
        , androidx.appcompat.widget.AppCompatTextView tvFreeRelatedItemPrice
        , androidx.appcompat.widget.AppCompatTextView tvFreeRelatedItemTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivFreeRelatedItem = ivFreeRelatedItem;
        this.llFreeTextRelatedItems = llFreeTextRelatedItems;
        this.tvFreeRelatedItemDescription = tvFreeRelatedItemDescription;
        this.tvFreeRelatedItemPrice = tvFreeRelatedItemPrice;
        this.tvFreeRelatedItemTitle = tvFreeRelatedItemTitle;
    }

    /**
     * Implementations store the product and schedule a rebind; the annotation allows null.
     */
    public abstract void setProduct(@Nullable ProductModel Product);
    @Nullable
    public ProductModel getProduct() {
        // Returns the last product set, or null.
        return mProduct;
    }

    @NonNull
    public static FreeTextRelatedItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FreeTextRelatedItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates free_text_related_item and builds its binding, typed to this
        // class.
        return androidx.databinding.ViewDataBinding.<FreeTextRelatedItemBinding>inflateInternal(inflater, R.layout.free_text_related_item, root, attachToRoot, component);
    }
    @NonNull
    public static FreeTextRelatedItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FreeTextRelatedItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<FreeTextRelatedItemBinding>inflateInternal(inflater, R.layout.free_text_related_item, null, false, component);
    }
    @NonNull
    public static FreeTextRelatedItemBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FreeTextRelatedItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the view having been inflated from this layout.
        return (FreeTextRelatedItemBinding)bind(component, view, R.layout.free_text_related_item);
    }
}
