/*
 * Connects the views of the search result product item layout to a binding object that binds no
 * data to them. The static table gives each view with an id a fixed slot from 1 to 28. The public
 * constructor has ViewDataBinding.mapBindings fill a 29-slot array from the inflated tree, and the
 * private constructor casts each slot and hands it to the parent class. After construction,
 * invalidateAll and executeBindings only set and clear one dirty bit, because no variable or
 * observed field is bound here.
 */
package com.weldevik.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.weldevik.R;

/**
 * DataBinder implementation for {@code search_result_product_item_layout.xml} to eliminate
 * {@code findViewById} calls.
 */
public class SearchResultProductItemLayoutBindingImpl extends SearchResultProductItemLayoutBinding {

    /**
     * No other layouts are included in this one, so mapBindings has no nested bindings to create.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its index in the bindings array; index 0 is the root LinearLayout, read
     * back as bindings[0], which is why the entries start at 1.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.search_result_item_header, 1);
        sViewsWithIds.put(R.id.search_result_item_card, 2);
        sViewsWithIds.put(R.id.search_result_item_data_layout, 3);
        sViewsWithIds.put(R.id.search_result_item_image, 4);
        sViewsWithIds.put(R.id.search_result_item_green_text, 5);
        sViewsWithIds.put(R.id.search_result_item_title_text, 6);
        sViewsWithIds.put(R.id.search_result_item_sub_text, 7);
        sViewsWithIds.put(R.id.search_result_item_expiry, 8);
        sViewsWithIds.put(R.id.iv_penny_pincher, 9);
        sViewsWithIds.put(R.id.search_result_item_price_layout, 10);
        sViewsWithIds.put(R.id.search_result_item_old_price_text, 11);
        sViewsWithIds.put(R.id.search_result_item_price_text, 12);
        sViewsWithIds.put(R.id.search_result_item_ternary_text, 13);
        sViewsWithIds.put(R.id.search_result_item_check_layout, 14);
        sViewsWithIds.put(R.id.search_result_item_check, 15);
        sViewsWithIds.put(R.id.search_result_item_check_text, 16);
        sViewsWithIds.put(R.id.search_result_item_timer_layout, 17);
        sViewsWithIds.put(R.id.search_result_item_timer_icon, 18);
        sViewsWithIds.put(R.id.search_result_item_time, 19);
        sViewsWithIds.put(R.id.search_result_item_fav_icon, 20);
        sViewsWithIds.put(R.id.search_result_item_store_layout, 21);
        sViewsWithIds.put(R.id.search_result_item_store_check, 22);
        sViewsWithIds.put(R.id.search_result_item_store_text, 23);
        sViewsWithIds.put(R.id.search_result_store_timer_layout, 24);
        sViewsWithIds.put(R.id.search_result_store_item_time, 25);
        sViewsWithIds.put(R.id.search_result_item_fuel_layout, 26);
        sViewsWithIds.put(R.id.search_result_item_fuel_text, 27);
        sViewsWithIds.put(R.id.search_result_item_fuel_icon, 28);
    }

    /**
     * Root view from slot 0; it is not passed to the parent constructor, so it is held here.
     */
    @NonNull
    private final LinearLayout mboundView0;

    /**
     * Root must be the top view of this layout, so mapBindings can put it in slot 0 and find the
     * other views by the ids in sViewsWithIds.
     */
    public SearchResultProductItemLayoutBindingImpl(
            @Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // 29 is the array size: slot 0 for the root plus the 28 id slots.
        this(
                bindingComponent,
                root,
                ViewDataBinding.mapBindings(
                        bindingComponent,
                        root,
                        29,
                        sIncludes,
                        sViewsWithIds));
    }

    /**
     * Receives the filled array; each cast index must match the slot given to that id in
     * sViewsWithIds.
     */
    private SearchResultProductItemLayoutBindingImpl(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        // Arguments must follow the parent constructor's parameter order, and the 0 is the count
        // of observed local fields. Several arguments share a type, such as MaterialTextView.
        // Swapping two indexes of the same type still compiles and runs but exposes the wrong
        // view. Pointing an index at a view of another type throws ClassCastException here.
        super(bindingComponent,
                root,
                0,
                (androidx.appcompat.widget.AppCompatImageView) bindings[9],
                (androidx.cardview.widget.CardView) bindings[2],
                (android.widget.CheckBox) bindings[15],
                (android.widget.RelativeLayout) bindings[14],
                (com.google.android.material.textview.MaterialTextView) bindings[16],
                (android.widget.LinearLayout) bindings[3],
                (com.google.android.material.textview.MaterialTextView) bindings[8],
                (androidx.appcompat.widget.AppCompatImageView) bindings[20],
                (androidx.appcompat.widget.AppCompatImageView) bindings[28],
                (android.widget.LinearLayout) bindings[26],
                (com.google.android.material.textview.MaterialTextView) bindings[27],
                (com.google.android.material.textview.MaterialTextView) bindings[5],
                (com.google.android.material.textview.MaterialTextView) bindings[1],
                (androidx.appcompat.widget.AppCompatImageView) bindings[4],
                (com.google.android.material.textview.MaterialTextView) bindings[11],
                (android.widget.LinearLayout) bindings[10],
                (com.google.android.material.textview.MaterialTextView) bindings[12],
                (android.widget.CheckBox) bindings[22],
                (android.widget.RelativeLayout) bindings[21],
                (com.google.android.material.textview.MaterialTextView) bindings[23],
                (com.google.android.material.textview.MaterialTextView) bindings[7],
                (com.google.android.material.textview.MaterialTextView) bindings[13],
                (com.google.android.material.textview.MaterialTextView) bindings[19],
                (androidx.appcompat.widget.AppCompatImageView) bindings[18],
                (android.widget.LinearLayout) bindings[17],
                (com.google.android.material.textview.MaterialTextView) bindings[6],
                (com.google.android.material.textview.MaterialTextView) bindings[25],
                (android.widget.LinearLayout) bindings[24]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's plain view tag once mapBindings has finished reading the tree.
        this.mboundView0.setTag(null);

        // Records this binding on the root view, so later lookups on that view return it instead
        // of building a new one.
        setRootTag(root);
        // Leaves a pending bind from the start, so hasPendingBindings is true until the first
        // executeBindings.
        invalidateAll();
    }

    /**
     * Sets the only dirty bit, 0x1, and asks for a rebind; that pass just clears the flag.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True from construction until executeBindings runs, and again after each invalidateAll; it
     * reads under the same lock that guards the writes.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * With zero observed local fields, no field change reaches this, and it reports none.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Binds no values; clearing the flags under the lock is its whole effect, which makes
     * hasPendingBindings return false.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
