/*
 * Declares the binding type for shopping_list_item_layout: 23 views, a nested
 * GlobalBasicErrorLayoutBinding and a bindable click listener. A subclass locates every view and
 * passes them all to the protected constructor, which stores each in a final field, so callers
 * reach views directly instead of looking them up. The inflate and bind overloads create that
 * subclass for the layout, falling back to DataBindingUtil.getDefaultComponent() when no component
 * is given. setOnClick is left abstract for the subclass.
 */
package com.weldevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.weldevik.R;
import com.weldevik.ui.QuantityButton;
import com.weldevik.ui.swipelayout.SwipeLayout;
import com.google.android.material.textview.MaterialTextView;

/**
 * DataBinding abstract class for {@code shopping_list_item_layout.xml} to eliminate
 * {@code findViewById} calls.
 */
public abstract class ShoppingListItemLayoutBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatCheckBox cbShoppingListItem;
    /**
     * Not a View but a whole binding, so the views it holds are reached through its own fields,
     * one level down.
     */
    @NonNull
    public final GlobalBasicErrorLayoutBinding errorShoppingListItem;
    @NonNull
    public final FrameLayout flShoppingListItemEndLayout;
    @NonNull
    public final AppCompatImageView ivShoppingListItemAddToCart;
    @NonNull
    public final AppCompatImageView ivShoppingListItemDetails;
    @NonNull
    public final AppCompatImageView ivShoppingListItemFavorite;
    @NonNull
    public final AppCompatImageView ivShoppingListItemMore;
    @NonNull
    public final LinearLayoutCompat llShoppingItemFuel;
    @NonNull
    public final LinearLayoutCompat llShoppingItemPrice;
    @NonNull
    public final LinearLayoutCompat llShoppingItemText;
    @NonNull
    public final LinearLayoutCompat llShoppingListItemActionEnd;
    @NonNull
    public final LinearLayoutCompat llShoppingListItemActionStart;
    @NonNull
    public final LinearLayoutCompat llShoppingListItemSuggestions;
    /**
     * Typed as the app's QuantityButton rather than a framework view, so its own methods can be
     * called without a cast.
     */
    @NonNull
    public final QuantityButton qbShoppingListItem;
    /**
     * A RecyclerView shows nothing until an adapter and a layout manager are set on it.
     */
    @NonNull
    public final RecyclerView rvShoppingListItem;
    /**
     * Typed as the app's SwipeLayout, so its own methods are reachable without a cast.
     */
    @NonNull
    public final SwipeLayout slShoppingListItem;
    @NonNull
    public final MaterialTextView tvShoppingListItemCategory;
    @NonNull
    public final MaterialTextView tvShoppingListItemCouponLink;
    @NonNull
    public final MaterialTextView tvShoppingListItemDelete;
    /**
     * The only AppCompatTextView among the text fields; the other seven are MaterialTextView, so a
     * cast to MaterialTextView fails here.
     */
    @NonNull
    public final AppCompatTextView tvShoppingListItemFuel;
    @NonNull
    public final MaterialTextView tvShoppingListItemName;
    @NonNull
    public final MaterialTextView tvShoppingListItemOldPrice;
    @NonNull
    public final MaterialTextView tvShoppingListItemPrice;
    @NonNull
    public final MaterialTextView tvShoppingListItemQuantity;

    /**
     * Holds the listener the subclass stores from setOnClick; it is null until one is set and may
     * be reset to null.
     */
    @Nullable
    @Bindable
    protected View.OnClickListener mOnClick;

    /**
     * Parameters follow the fields' alphabetical order by name. Seven MaterialTextView, six
     * LinearLayoutCompat and four AppCompatImageView parameters share types. Swapping two of the
     * same type compiles and silently exposes the wrong view under a field.
     */
    protected ShoppingListItemLayoutBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            AppCompatCheckBox cbShoppingListItem,
            GlobalBasicErrorLayoutBinding errorShoppingListItem,
            FrameLayout flShoppingListItemEndLayout,
            AppCompatImageView ivShoppingListItemAddToCart,
            AppCompatImageView ivShoppingListItemDetails,
            AppCompatImageView ivShoppingListItemFavorite,
            AppCompatImageView ivShoppingListItemMore,
            LinearLayoutCompat llShoppingItemFuel,
            LinearLayoutCompat llShoppingItemPrice,
            LinearLayoutCompat llShoppingItemText,
            LinearLayoutCompat llShoppingListItemActionEnd,
            LinearLayoutCompat llShoppingListItemActionStart,
            LinearLayoutCompat llShoppingListItemSuggestions,
            QuantityButton qbShoppingListItem,
            RecyclerView rvShoppingListItem,
            SwipeLayout slShoppingListItem,
            MaterialTextView tvShoppingListItemCategory,
            MaterialTextView tvShoppingListItemCouponLink,
            MaterialTextView tvShoppingListItemDelete,
            AppCompatTextView tvShoppingListItemFuel,
            MaterialTextView tvShoppingListItemName,
            MaterialTextView tvShoppingListItemOldPrice,
            MaterialTextView tvShoppingListItemPrice,
            MaterialTextView tvShoppingListItemQuantity) {
        // _localFieldCount tells the base class how many observable fields the subclass watches.
        super(_bindingComponent, _root, _localFieldCount);
        this.cbShoppingListItem = cbShoppingListItem;
        this.errorShoppingListItem = errorShoppingListItem;
        this.flShoppingListItemEndLayout = flShoppingListItemEndLayout;
        this.ivShoppingListItemAddToCart = ivShoppingListItemAddToCart;
        this.ivShoppingListItemDetails = ivShoppingListItemDetails;
        this.ivShoppingListItemFavorite = ivShoppingListItemFavorite;
        this.ivShoppingListItemMore = ivShoppingListItemMore;
        this.llShoppingItemFuel = llShoppingItemFuel;
        this.llShoppingItemPrice = llShoppingItemPrice;
        this.llShoppingItemText = llShoppingItemText;
        this.llShoppingListItemActionEnd = llShoppingListItemActionEnd;
        this.llShoppingListItemActionStart = llShoppingListItemActionStart;
        this.llShoppingListItemSuggestions = llShoppingListItemSuggestions;
        this.qbShoppingListItem = qbShoppingListItem;
        this.rvShoppingListItem = rvShoppingListItem;
        this.slShoppingListItem = slShoppingListItem;
        this.tvShoppingListItemCategory = tvShoppingListItemCategory;
        this.tvShoppingListItemCouponLink = tvShoppingListItemCouponLink;
        this.tvShoppingListItemDelete = tvShoppingListItemDelete;
        this.tvShoppingListItemFuel = tvShoppingListItemFuel;
        this.tvShoppingListItemName = tvShoppingListItemName;
        this.tvShoppingListItemOldPrice = tvShoppingListItemOldPrice;
        this.tvShoppingListItemPrice = tvShoppingListItemPrice;
        this.tvShoppingListItemQuantity = tvShoppingListItemQuantity;
    }

    /**
     * Returns the last listener stored, possibly null.
     */
    @Nullable
    public View.OnClickListener getOnClick() {
        return mOnClick;
    }

    /**
     * Implementations must store the listener in mOnClick and refresh the binding; this class
     * holds no logic for it.
     */
    public abstract void setOnClick(@Nullable View.OnClickListener OnClick);

    /**
     * When attachToRoot is false, root only supplies layout parameters for the row's top view;
     * when true, the row is added to root.
     */
    @NonNull
    public static ShoppingListItemLayoutBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The component is passed through to inflateInternal unchanged; null is allowed.
     */
    @NonNull
    @Deprecated
    public static ShoppingListItemLayoutBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup root,
            boolean attachToRoot,
            @Nullable Object component) {
        return ViewDataBinding.<ShoppingListItemLayoutBinding>inflateInternal(inflater, R.layout.shopping_list_item_layout, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and without attaching, so the top view gets no layout parameters
     * from a container.
     */
    @NonNull
    public static ShoppingListItemLayoutBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ShoppingListItemLayoutBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ShoppingListItemLayoutBinding>inflateInternal(inflater, R.layout.shopping_list_item_layout, null, false, component);
    }

    /**
     * Wraps an already inflated view of shopping_list_item_layout instead of creating a new tree.
     */
    @NonNull
    public static ShoppingListItemLayoutBinding bind(
            @NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ShoppingListItemLayoutBinding bind(
            @NonNull View view,
            @Nullable Object component) {
        // Casts the base result to this type; the layout id selects which binding class is built.
        return (ShoppingListItemLayoutBinding) bind(component, view, R.layout.shopping_list_item_layout);
    }
}
