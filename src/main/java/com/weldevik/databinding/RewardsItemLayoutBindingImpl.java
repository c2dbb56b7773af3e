/*
 * Concrete binding for rewards_item_layout that finds each id-bearing view and keeps a dirty-flag
 * word, but binds no variables and observes no fields. The public constructor has mapBindings fill
 * a 16-slot array from the view tree: the root goes in slot 0, and the ids listed in sViewsWithIds
 * fill slots 1 to 15. The private constructor hands those slots to the superclass, clears the
 * root's tag and calls invalidateAll. invalidateAll, hasPendingBindings and executeBindings then
 * share mDirtyFlags under a lock on this object.
 */
package com.weldevik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.weldevik.R;

public class RewardsItemLayoutBindingImpl extends RewardsItemLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout has no include tags, so mapBindings creates no nested bindings.
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. For example,
        // R.id.rewards_item_counter goes to slot 10, which the private constructor casts to
        // LinearLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rewards_item_name, 1);
        sViewsWithIds.put(R.id.rewards_item_toggle, 2);
        sViewsWithIds.put(R.id.rewards_item_web_container, 3);
        sViewsWithIds.put(R.id.rewards_item_gauge_data, 4);
        sViewsWithIds.put(R.id.rewards_item_progress_top_text, 5);
        sViewsWithIds.put(R.id.rewards_item_progress, 6);
        sViewsWithIds.put(R.id.rewards_item_progress_bottom_text, 7);
        sViewsWithIds.put(R.id.rewards_item_school_data, 8);
        sViewsWithIds.put(R.id.rewards_item_school_name, 9);
        sViewsWithIds.put(R.id.rewards_item_counter, 10);
        sViewsWithIds.put(R.id.rewards_item_counter_1, 11);
        sViewsWithIds.put(R.id.rewards_item_counter_2, 12);
        sViewsWithIds.put(R.id.rewards_item_unit, 13);
        sViewsWithIds.put(R.id.rewards_item_school_points, 14);
        sViewsWithIds.put(R.id.rewards_item_school_change, 15);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public RewardsItemLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private RewardsItemLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because nothing is observed. The casts follow the
        // superclass's alphabetical parameter order, so slot 10 comes first and slot 3, the
        // WebView, comes last.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[10]
            , (com.weldevik.ui.CustomOtpView) bindings[11]
            , (com.weldevik.ui.CustomOtpView) bindings[12]
            , (android.widget.LinearLayout) bindings[4]
            , (com.google.android.material.textview.MaterialTextView) bindings[1]
            , (android.widget.ProgressBar) bindings[6]
            , (com.google.android.material.textview.MaterialTextView) bindings[7]
            , (com.google.android.material.textview.MaterialTextView) bindings[5]
            , (com.google.android.material.textview.MaterialTextView) bindings[15]
            , (android.widget.LinearLayout) bindings[8]
            , (com.google.android.material.textview.MaterialTextView) bindings[9]
            , (com.google.android.material.textview.MaterialTextView) bindings[14]
            , (androidx.appcompat.widget.SwitchCompat) bindings[2]
            , (com.google.android.material.textview.MaterialTextView) bindings[13]
            , (android.webkit.WebView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's plain tag, which mapBindings read to place the root in slot 0;
        // setRootTag then links the root back to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 (root) exists, so invalidating means setting it; requestRebind then
                // schedules executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No layout variables are declared, so any id is accepted and reported as set, and nothing
        // is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero observed fields, there is never a change to report.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole rebind, since there are no expressions to evaluate.
            // The field starts as all ones, but the constructor's invalidateAll sets it to 0x1. At
            // that point hasPendingBindings returns true; after this method runs, the value is 0
            // and it returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): root
        flag mapping end*/
}
