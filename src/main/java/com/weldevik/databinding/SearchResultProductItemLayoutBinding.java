/*
 * Declares the binding type for one product card in search results. It exposes image views, a
 * CardView, two CheckBoxes with their RelativeLayouts, several LinearLayout groups and many
 * MaterialTextViews. Each field is final, marked @NonNull and set once by the protected
 * constructor, which a subclass calls with the resolved views. The static inflate and bind
 * overloads all resolve search_result_product_item_layout. The short forms use DataBindingUtil's
 * default component and forward to the deprecated forms that take one.
 */
package com.weldevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weldevik.R;
import com.google.android.material.textview.MaterialTextView;

/**
 * The class has no setters and no observable state of its own; it only carries view references for
 * callers to read and update directly.
 */
@SuppressWarnings("unchecked")
public abstract class SearchResultProductItemLayoutBinding extends ViewDataBinding {

    /**
     * The fields follow the order of the constructor parameters, which a subclass must keep when
     * passing views in.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivPennyPincher;
    /**
     * The CardView is held as a separate field, so callers can reach the card itself as well as
     * the views inside it.
     */
    @NonNull
    public final androidx.cardview.widget.CardView searchResultItemCard;
    /**
     * The two CheckBox fields are distinct instances, each with its own RelativeLayout and text
     * field, so toggling one does not touch the other.
     */
    @NonNull
    public final CheckBox searchResultItemCheck;
    @NonNull
    public final RelativeLayout searchResultItemCheckLayout;
    @NonNull
    public final MaterialTextView searchResultItemCheckText;
    @NonNull
    public final LinearLayout searchResultItemDataLayout;
    /**
     * Some fields spell out MaterialTextView's full name and others use the import; they are the
     * same type.
     */
    @NonNull
    public final com.google.android.material.textview.MaterialTextView searchResultItemExpiry;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView searchResultItemFavIcon;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView searchResultItemFuelIcon;
    /**
     * The LinearLayout fields allow a whole group of views to be shown, hidden or changed as one.
     */
    @NonNull
    public final LinearLayout searchResultItemFuelLayout;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView searchResultItemFuelText;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView searchResultItemGreenText;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView searchResultItemHeader;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView searchResultItemImage;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView searchResultItemOldPriceText;
    @NonNull
    public final LinearLayout searchResultItemPriceLayout;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView searchResultItemPriceText;
    @NonNull
    public final CheckBox searchResultItemStoreCheck;
    @NonNull
    public final RelativeLayout searchResultItemStoreLayout;
    @NonNull
    public final MaterialTextView searchResultItemStoreText;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView searchResultItemSubText;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView searchResultItemTernaryText;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView searchResultItemTime;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView searchResultItemTimerIcon;
    @NonNull
    public final LinearLayout searchResultItemTimerLayout;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView searchResultItemTitleText;
    /**
     * A second time text view and a second timer LinearLayout exist alongside searchResultItemTime
     * and searchResultItemTimerLayout; each pair is a separate view.
     */
    @NonNull
    public final MaterialTextView searchResultStoreItemTime;
    @NonNull
    public final LinearLayout searchResultStoreTimerLayout;

    /**
     * The parameters must arrive in exactly this order and with these types, since each one is
     * assigned to the field of the same position; no null checks are made here.
     */
    protected SearchResultProductItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView ivPennyPincher, CardView searchResultItemCard, CheckBox searchResultItemCheck, RelativeLayout searchResultItemCheckLayout, MaterialTextView searchResultItemCheckText, LinearLayout searchResultItemDataLayout, MaterialTextView searchResultItemExpiry, AppCompatImageView searchResultItemFavIcon, AppCompatImageView searchResultItemFuelIcon, LinearLayout searchResultItemFuelLayout, MaterialTextView searchResultItemFuelText, MaterialTextView searchResultItemGreenText, MaterialTextView searchResultItemHeader, AppCompatImageView searchResultItemImage, MaterialTextView searchResultItemOldPriceText, LinearLayout searchResultItemPriceLayout, MaterialTextView searchResultItemPriceText, CheckBox searchResultItemStoreCheck, RelativeLayout searchResultItemStoreLayout, MaterialTextView searchResultItemStoreText, MaterialTextView searchResultItemSubText, MaterialTextView searchResultItemTernaryText, MaterialTextView searchResultItemTime, AppCompatImageView searchResultItemTimerIcon, LinearLayout searchResultItemTimerLayout, MaterialTextView searchResultItemTitleText, MaterialTextView searchResultStoreItemTime, LinearLayout searchResultStoreTimerLayout) {
        // _localFieldCount is passed through to the superclass so that a subclass can observe that
        // many fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivPennyPincher = ivPennyPincher;
        this.searchResultItemCard = searchResultItemCard;
        this.searchResultItemCheck = searchResultItemCheck;
        this.searchResultItemCheckLayout = searchResultItemCheckLayout;
        this.searchResultItemCheckText = searchResultItemCheckText;
        this.searchResultItemDataLayout = searchResultItemDataLayout;
        this.searchResultItemExpiry = searchResultItemExpiry;
        this.searchResultItemFavIcon = searchResultItemFavIcon;
        this.searchResultItemFuelIcon = searchResultItemFuelIcon;
        this.searchResultItemFuelLayout = searchResultItemFuelLayout;
        this.searchResultItemFuelText = searchResultItemFuelText;
        this.searchResultItemGreenText = searchResultItemGreenText;
        this.searchResultItemHeader = searchResultItemHeader;
        this.searchResultItemImage = searchResultItemImage;
        this.searchResultItemOldPriceText = searchResultItemOldPriceText;
        this.searchResultItemPriceLayout = searchResultItemPriceLayout;
        this.searchResultItemPriceText = searchResultItemPriceText;
        this.searchResultItemStoreCheck = searchResultItemStoreCheck;
        this.searchResultItemStoreLayout = searchResultItemStoreLayout;
        this.searchResultItemStoreText = searchResultItemStoreText;
        this.searchResultItemSubText = searchResultItemSubText;
        this.searchResultItemTernaryText = searchResultItemTernaryText;
        this.searchResultItemTime = searchResultItemTime;
        this.searchResultItemTimerIcon = searchResultItemTimerIcon;
        this.searchResultItemTimerLayout = searchResultItemTimerLayout;
        this.searchResultItemTitleText = searchResultItemTitleText;
        this.searchResultStoreItemTime = searchResultStoreItemTime;
        this.searchResultStoreTimerLayout = searchResultStoreTimerLayout;
    }

    @NonNull
    public static SearchResultProductItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Keeps the caller's parent and attach choice and adds the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SearchResultProductItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the product card layout; the result must be this type or a subclass of it, or
        // the cast throws ClassCastException.
        return ((SearchResultProductItemLayoutBinding) (inflateInternal(inflater, R.layout.search_result_product_item_layout, root, attachToRoot, component)));
    }

    @NonNull
    public static SearchResultProductItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, using the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SearchResultProductItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The null parent and false attach leave the card detached, so the adapter or caller must
        // add it to a parent.
        return ((SearchResultProductItemLayoutBinding) (inflateInternal(inflater, R.layout.search_result_product_item_layout, null, false, component)));
    }

    @NonNull
    public static SearchResultProductItemLayoutBinding bind(@NonNull View view) {
        // Binds a card view that has already been inflated, for example a recycled one, without
        // inflating again.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SearchResultProductItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The view has to come from search_result_product_item_layout, since the cast assumes that
        // layout's binding type.
        return ((SearchResultProductItemLayoutBinding) (bind(component, view, R.layout.search_result_product_item_layout)));
    }
}
