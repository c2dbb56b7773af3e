/*
 * Implements the filter dialog binding by finding all twenty-five named views and the root
 * ScrollView in one mapBindings pass and handing them to the parent's constructor. There are no
 * variables and no observed fields, so the only state is a dirty flag. invalidateAll sets the flag
 * and schedules a rebind, executeBindings clears it, and hasPendingBindings reports whether it is
 * still set. Each read and write of the flag happens inside synchronized(this).
 */
package com.weldevik.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weldevik.R;

public class RecipeFilterByDialogBindingImpl extends RecipeFilterByDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each id maps to its index in the bindings array, 1 to 25 here; index 0 is left for the
        // root, which makes the size passed to mapBindings 26.
        sViewsWithIds.put(R.id.ll_dismiss_btn, 1);
        sViewsWithIds.put(R.id.ll_filter_content, 2);
        sViewsWithIds.put(R.id.ll_calories, 3);
        sViewsWithIds.put(R.id.tv_calories_min, 4);
        sViewsWithIds.put(R.id.ms_calories_range_slider, 5);
        sViewsWithIds.put(R.id.tv_calories_max, 6);
        sViewsWithIds.put(R.id.ll_ingredients, 7);
        sViewsWithIds.put(R.id.tv_ingredients_min, 8);
        sViewsWithIds.put(R.id.ms_ingredients_range_slider, 9);
        sViewsWithIds.put(R.id.tv_ingredients_max, 10);
        sViewsWithIds.put(R.id.rl_prep_time, 11);
        sViewsWithIds.put(R.id.et_prep_time_hh_min, 12);
        sViewsWithIds.put(R.id.et_prep_time_mm_min, 13);
        sViewsWithIds.put(R.id.view_line_prep_time, 14);
        sViewsWithIds.put(R.id.et_prep_time_hh_max, 15);
        sViewsWithIds.put(R.id.et_prep_time_mm_max, 16);
        sViewsWithIds.put(R.id.rl_cook_time, 17);
        sViewsWithIds.put(R.id.et_cook_time_hh_min, 18);
        sViewsWithIds.put(R.id.et_cook_time_mm_min, 19);
        sViewsWithIds.put(R.id.view_line_cook_time, 20);
        sViewsWithIds.put(R.id.et_cook_time_hh_max, 21);
        sViewsWithIds.put(R.id.et_cook_time_mm_max, 22);
        sViewsWithIds.put(R.id.ll_clear_all_filters, 23);
        sViewsWithIds.put(R.id.ll_apply_filters, 24);
        sViewsWithIds.put(R.id.tv_apply_filter, 25);
    }
    /**
     * Root ScrollView, kept here so its tag can be reset; the public parent class does not expose
     * it.
     */
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public RecipeFilterByDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings must finish before any super call, so its array goes to the private
        // constructor as an argument.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private RecipeFilterByDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent's alphabetical parameter order, so the indices jump about:
        // etCookTimeHhMax is slot 21 (et_cook_time_hh_max) and etCookTimeHhMin is slot 18. Adding
        // a view needs a new map entry, a larger mapBindings size and a cast in the matching
        // parameter position.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatEditText) bindings[21]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[18]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[22]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[19]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[15]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[12]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[16]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[13]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[7]
            , (io.apptik.widget.MultiSlider) bindings[5]
            , (io.apptik.widget.MultiSlider) bindings[9]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[25]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (android.view.View) bindings[20]
            , (android.view.View) bindings[14]
            );
        // Slot 0 holds the root view that mapBindings was given.
        View view5 = (View) bindings[0];
        this.mboundView0 = (android.widget.ScrollView) view5;
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the flag and requests a rebind so the first pass runs after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts, though only bit 0 is ever set here.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id without storing the value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed to super is 0, so no observable fields are registered, and
        // this callback never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the flag; no view receives a value here, so each view keeps what the
            // layout or other code gave it.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
