/*
 * Gives typed access to the views of the swipe_inbox_list_item_layout layout: a SwipeLayout, its
 * linear and relative containers, image views and text views. Callers get an instance in one of
 * two ways. The inflate overloads inflate the layout resource, and the bind overloads wrap a view
 * already inflated from it. Both routes end in the data binding library, which builds the concrete
 * subclass and hands it the views. The public final fields are set once in the constructor and are
 * not reassigned afterwards.
 */
package com.weldevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weldevik.R;
import com.weldevik.ui.swipelayout.SwipeLayout;

/**
 * Abstract: instances come from a concrete subclass, reached through the static factories below,
 * that locates the views and passes them to the protected constructor.
 */
public abstract class SwipeInboxListItemLayoutBinding extends ViewDataBinding {

    public final SwipeLayout swipeInboxListItem;

    public final LinearLayout swipeInboxListItemActionLayoutRight;

    public final LinearLayout swipeInboxListItemCenterLayout;

    public final AppCompatImageView swipeInboxListItemCheck;

    public final RelativeLayout swipeInboxListItemContentLayout;

    public final AppCompatTextView swipeInboxListItemDeleteButton;

    public final AppCompatTextView swipeInboxListItemDescription;

    public final RelativeLayout swipeInboxListItemErrorLayout;

    public final AppCompatTextView swipeInboxListItemErrorText;

    public final AppCompatImageView swipeInboxListItemFavButton;

    public final AppCompatImageView swipeInboxListItemIcon;

    public final RelativeLayout swipeInboxListItemStartLayout;

    public final AppCompatTextView swipeInboxListItemSubject;

    public final AppCompatTextView swipeInboxListItemTime;

    /**
     * Receives each view already cast to its type. The argument order is fixed, and a subclass
     * must pass views in exactly this order, so adding or reordering a view means changing both
     * sides. _localFieldCount is handed unchanged to the base class.
     */
    protected SwipeInboxListItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                              SwipeLayout swipeInboxListItem,
                                              LinearLayout swipeInboxListItemActionLayoutRight, LinearLayout swipeInboxListItemCenterLayout,
                                              AppCompatImageView swipeInboxListItemCheck,
                                              RelativeLayout swipeInboxListItemContentLayout,
                                              AppCompatTextView swipeInboxListItemDeleteButton,
                                              AppCompatTextView swipeInboxListItemDescription,
                                              RelativeLayout swipeInboxListItemErrorLayout, AppCompatTextView swipeInboxListItemErrorText,
                                              AppCompatImageView swipeInboxListItemFavButton, AppCompatImageView swipeInboxListItemIcon,
                                              RelativeLayout swipeInboxListItemStartLayout, AppCompatTextView swipeInboxListItemSubject,
                                              AppCompatTextView swipeInboxListItemTime) {
        super(_bindingComponent, _root, _localFieldCount);
        this.swipeInboxListItem = swipeInboxListItem;
        this.swipeInboxListItemActionLayoutRight = swipeInboxListItemActionLayoutRight;
        this.swipeInboxListItemCenterLayout = swipeInboxListItemCenterLayout;
        this.swipeInboxListItemCheck = swipeInboxListItemCheck;
        this.swipeInboxListItemContentLayout = swipeInboxListItemContentLayout;
        this.swipeInboxListItemDeleteButton = swipeInboxListItemDeleteButton;
        this.swipeInboxListItemDescription = swipeInboxListItemDescription;
        this.swipeInboxListItemErrorLayout = swipeInboxListItemErrorLayout;
        this.swipeInboxListItemErrorText = swipeInboxListItemErrorText;
        this.swipeInboxListItemFavButton = swipeInboxListItemFavButton;
        this.swipeInboxListItemIcon = swipeInboxListItemIcon;
        this.swipeInboxListItemStartLayout = swipeInboxListItemStartLayout;
        this.swipeInboxListItemSubject = swipeInboxListItemSubject;
        this.swipeInboxListItemTime = swipeInboxListItemTime;
    }

    /**
     * Supplies only the default binding component and defers to the four-argument overload, which
     * does the inflation.
     */
    public static SwipeInboxListItemLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SwipeInboxListItemLayoutBinding inflate(LayoutInflater inflater, ViewGroup root,
                                                          boolean attachToRoot, Object component) {
        // Inflates through the given inflater. root supplies the layout parameters for the top
        // view and also becomes its parent when attachToRoot is true. The explicit type argument
        // fixes the return type without a cast.
        return ViewDataBinding.<SwipeInboxListItemLayoutBinding>inflateInternal(inflater, R.layout.swipe_inbox_list_item_layout, root,
                attachToRoot, component);
    }

    public static SwipeInboxListItemLayoutBinding inflate(LayoutInflater inflater) {
        // Inflates without a parent, so the top view is not attached anywhere and its layout_
        // attributes have no parent to resolve against until it is added to one.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SwipeInboxListItemLayoutBinding inflate(LayoutInflater inflater, Object component) {
        return ViewDataBinding.<SwipeInboxListItemLayoutBinding>inflateInternal(inflater, R.layout.swipe_inbox_list_item_layout, null, false, component);
    }

    /**
     * Wraps a view that was already inflated from this layout without inflating it again.
     */
    public static SwipeInboxListItemLayoutBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SwipeInboxListItemLayoutBinding bind(View view, Object component) {
        // The base class finds the binding by layout id, and the result is cast to this type, so
        // view must have been inflated from swipe_inbox_list_item_layout.
        return (SwipeInboxListItemLayoutBinding) bind(component, view, R.layout.swipe_inbox_list_item_layout);
    }
}
