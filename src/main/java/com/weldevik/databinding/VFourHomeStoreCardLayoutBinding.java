/*
 * Gives typed access to the twelve id'd views of v_four_home_store_card_layout: a card view, image
 * views, linear containers, a relative container and text views. The inflate overloads inflate
 * that layout, and the bind overloads wrap a view already inflated from it. Each route ends in the
 * data binding library, which constructs the concrete subclass; that subclass finds the views and
 * passes them to the protected constructor. After that, the public final fields do not change.
 */
package com.weldevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weldevik.R;

public abstract class VFourHomeStoreCardLayoutBinding extends ViewDataBinding {

    public final CardView cvStoreCard;

    public final AppCompatImageView ivRightSideArrow;

    public final AppCompatImageView ivStoreCardImage;

    public final AppCompatImageView ivStoreMapLocation;

    public final LinearLayoutCompat llStoreHoursContainer;

    public final LinearLayoutCompat llStoreMapSecondaryView;

    public final LinearLayoutCompat llStoreMapView;

    public final RelativeLayout rlStoreNameContainer;

    public final AppCompatTextView tvStoreHours;

    public final AppCompatTextView tvStoreMapTextSecondaryView;

    public final AppCompatTextView tvStoreMapTextView;

    public final AppCompatTextView tvStoreName;

    /**
     * Parameters follow the field order, not the order of views in the layout, and a subclass must
     * match it. Because several parameters share a type, a mismatch compiles yet binds the wrong
     * view.
     */
    protected VFourHomeStoreCardLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                              CardView cvStoreCard, AppCompatImageView ivRightSideArrow,
                                              AppCompatImageView ivStoreCardImage, AppCompatImageView ivStoreMapLocation,
                                              LinearLayoutCompat llStoreHoursContainer, LinearLayoutCompat llStoreMapSecondaryView,
                                              LinearLayoutCompat llStoreMapView, RelativeLayout rlStoreNameContainer,
                                              AppCompatTextView tvStoreHours, AppCompatTextView tvStoreMapTextSecondaryView,
                                              AppCompatTextView tvStoreMapTextView, AppCompatTextView tvStoreName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cvStoreCard = cvStoreCard;
        this.ivRightSideArrow = ivRightSideArrow;
        this.ivStoreCardImage = ivStoreCardImage;
        this.ivStoreMapLocation = ivStoreMapLocation;
        this.llStoreHoursContainer = llStoreHoursContainer;
        this.llStoreMapSecondaryView = llStoreMapSecondaryView;
        this.llStoreMapView = llStoreMapView;
        this.rlStoreNameContainer = rlStoreNameContainer;
        this.tvStoreHours = tvStoreHours;
        this.tvStoreMapTextSecondaryView = tvStoreMapTextSecondaryView;
        this.tvStoreMapTextView = tvStoreMapTextView;
        this.tvStoreName = tvStoreName;
    }

    /**
     * Adds the default binding component and delegates to the overload that inflates.
     */
    public static VFourHomeStoreCardLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static VFourHomeStoreCardLayoutBinding inflate(LayoutInflater inflater, ViewGroup root,
                                                          boolean attachToRoot, Object component) {
        // Inflates v_four_home_store_card_layout. root provides layout parameters for the top view
        // and also becomes its parent when attachToRoot is true.
        return ViewDataBinding.<VFourHomeStoreCardLayoutBinding>inflateInternal(inflater, R.layout.v_four_home_store_card_layout, root,
                attachToRoot, component);
    }

    public static VFourHomeStoreCardLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static VFourHomeStoreCardLayoutBinding inflate(LayoutInflater inflater, Object component) {
        // No parent is given, so the result is detached and the top view's layout_ attributes are
        // not applied until it is added somewhere.
        return ViewDataBinding.<VFourHomeStoreCardLayoutBinding>inflateInternal(inflater, R.layout.v_four_home_store_card_layout, null, false, component);
    }

    public static VFourHomeStoreCardLayoutBinding bind(View view) {
        // Wraps an existing view without inflating it again.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static VFourHomeStoreCardLayoutBinding bind(View view, Object component) {
        // The cast assumes view was inflated from v_four_home_store_card_layout.
        return (VFourHomeStoreCardLayoutBinding) bind(component, view, R.layout.v_four_home_store_card_layout);
    }
}
