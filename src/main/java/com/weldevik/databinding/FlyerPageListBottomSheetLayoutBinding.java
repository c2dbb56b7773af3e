/*
 * Gives typed access to the views of the flyer page list bottom sheet layout: a frame root, a
 * header row, a count text, a close icon and a RecyclerView. The generated subclass fills the
 * public final fields from its binding array. The static inflate and bind methods resolve the
 * layout resource and cast the binding that the data binding library returns. The overloads
 * without a component forward to the matching overloads with DataBindingUtil's default component.
 */
package com.weldevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.weldevik.R;

@SuppressWarnings("unchecked")
public abstract class FlyerPageListBottomSheetLayoutBinding extends androidx.databinding.ViewDataBinding {
    /**
     * The root view of the layout, held in slot 0 by the subclass.
     */
    @NonNull
    public final android.widget.FrameLayout flFlyerPageListBottom;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivFlyerPageListBottomSheetClose;
    @NonNull
    public final android.widget.LinearLayout llFlyerPageListBottomSheetHeader;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvFlyerPageListBottomSheet;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView tvFlyerPageListBottomSheetCount;
    /**
     * _localFieldCount is the number of observed fields the subclass tracks; the Impl passes 0
     * because nothing here is observable.
     */
    protected FlyerPageListBottomSheetLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout flFlyerPageListBottom
        , androidx.appcompat.widget.AppCompatImageView ivFlyerPageListBottomSheetClose
        , android.widget.LinearLayout llFlyerPageListBottomSheetHeader
        , androidx.recyclerview.widget.RecyclerView rvFlyerPageListBottomSheet
        , com.google.android.material.textview.MaterialTextView tvFlyerPageListBottomSheetCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flFlyerPageListBottom = flFlyerPageListBottom;
        this.ivFlyerPageListBottomSheetClose = ivFlyerPageListBottomSheetClose;
        this.llFlyerPageListBottomSheetHeader = llFlyerPageListBottomSheetHeader;
        this.rvFlyerPageListBottomSheet = rvFlyerPageListBottomSheet;
        this.tvFlyerPageListBottomSheetCount = tvFlyerPageListBottomSheetCount;
    }
    //static methods
    @NonNull
    public static FlyerPageListBottomSheetLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards with the default component. A null root with attachToRoot false just returns an
        // unattached view tree.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FlyerPageListBottomSheetLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and returns the binding that DataBindingUtil maps to
        // this layout id, so the cast holds only while the resource is generated for this class.
        return (FlyerPageListBottomSheetLayoutBinding)inflateInternal(inflater, R.layout.flyer_page_list_bottom_sheet_layout, root, attachToRoot, component);
    }
    @NonNull
    public static FlyerPageListBottomSheetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Forwards with the default component and no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FlyerPageListBottomSheetLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and no attaching, the caller must add the root view to a container
        // itself.
        return (FlyerPageListBottomSheetLayoutBinding)inflateInternal(inflater, R.layout.flyer_page_list_bottom_sheet_layout, null, false, component);
    }
    @NonNull
    public static FlyerPageListBottomSheetLayoutBinding bind(@NonNull View view) {
        // Binds a view that was already inflated, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FlyerPageListBottomSheetLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of this same layout; the resource id is what selects the
        // subclass.
        return (FlyerPageListBottomSheetLayoutBinding)bind(component, view, R.layout.flyer_page_list_bottom_sheet_layout);
    }
}
