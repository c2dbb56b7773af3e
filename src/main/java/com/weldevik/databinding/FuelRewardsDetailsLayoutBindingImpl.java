/*
 * Connects the fuel rewards details screen to its two included sub-layouts and keeps them in step
 * with it. The static tables tell mapBindings to place the header include at slot 3 inside view
 * slot 1, the vertical list include at slot 4 inside slot 2, and the id-only widgets at slots 5 to
 * 10. The outer binding has no variables of its own. Its dirty flags only record that an include
 * changed (0x1, 0x2) or that everything was invalidated (0x4), and executeBindings passes the work
 * on by running each include's bindings. invalidateAll, hasPendingBindings and setLifecycleOwner
 * all reach both includes so that they stay in line with the parent.
 */
package com.weldevik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.weldevik.R;

public class FuelRewardsDetailsLayoutBindingImpl extends FuelRewardsDetailsLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The array has 11 slots: the root at 0, two container views at 1 and 2, the two includes
        // at 3 and 4, and six id-only views at 5 to 10.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
        // Example: the include tagged dialog_fragment_header_layout is searched for under the view
        // in slot 1, and its binding is stored at slot 3.
        sIncludes.setIncludes(1, 
            new String[] {"dialog_fragment_header_layout"},
            new int[] {3},
            new int[] {R.layout.dialog_fragment_header_layout});
        sIncludes.setIncludes(2, 
            new String[] {"recycle_view_vertical_layout"},
            new int[] {4},
            new int[] {R.layout.recycle_view_vertical_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fuel_rewards_item_counter, 5);
        sViewsWithIds.put(R.id.fuel_rewards_item_counter_1, 6);
        sViewsWithIds.put(R.id.fuel_rewards_item_counter_2, 7);
        sViewsWithIds.put(R.id.fuel_rewards_item_unit, 8);
        sViewsWithIds.put(R.id.fuel_rewards_details_warning_text, 9);
        sViewsWithIds.put(R.id.fuel_rewards_details_done_button, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.RelativeLayout mboundView2;

    public FuelRewardsDetailsLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FuelRewardsDetailsLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 2 gives one observed field per include. Their ids, 0 and 1, are
        // the localFieldId values that onFieldChange switches on.
        super(bindingComponent, root, 2
            , (com.weldevik.databinding.DialogFragmentHeaderLayoutBinding) bindings[3]
            , (androidx.appcompat.widget.AppCompatButton) bindings[10]
            , (android.widget.LinearLayout) bindings[0]
            , (com.google.android.material.textview.MaterialTextView) bindings[9]
            , (android.widget.LinearLayout) bindings[5]
            , (com.weldevik.ui.CustomOtpView) bindings[6]
            , (com.weldevik.ui.CustomOtpView) bindings[7]
            , (com.google.android.material.textview.MaterialTextView) bindings[8]
            , (com.weldevik.databinding.RecycleViewVerticalLayoutBinding) bindings[4]
            );
        // Registers the header binding as a child, so its rebinds run through this parent's
        // executeBindings rather than on their own.
        setContainedBinding(this.dialogFragmentHeaderLayoutInclude);
        this.fuelRewardsDetailsMain.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        // The list include gets the same registration, done after the container views have been
        // stored and untagged.
        setContainedBinding(this.recycleViewVerticalLayoutInclude);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x4 rather than OR-ing it drops any set 0x1 or 0x2 bits.
                // executeBindings runs both includes whatever the bits are, so nothing is lost.
                mDirtyFlags = 0x4L;
        }
        // The includes are invalidated as well, because this binding's executeBindings only runs
        // them, and a full refresh must reach their views.
        dialogFragmentHeaderLayoutInclude.invalidateAll();
        recycleViewVerticalLayoutInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either include counts as pending here, since that work is applied
        // through this binding's executeBindings.
        if (dialogFragmentHeaderLayoutInclude.hasPendingBindings()) {
            return true;
        }
        if (recycleViewVerticalLayoutInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
            return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Both includes get the same owner as the parent, so anything they observe follows one
        // lifecycle.
        dialogFragmentHeaderLayoutInclude.setLifecycleOwner(lifecycleOwner);
        recycleViewVerticalLayoutInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the header include and 1 is the list include. Any other id returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeDialogFragmentHeaderLayoutInclude((com.weldevik.databinding.DialogFragmentHeaderLayoutBinding) object, fieldId);
            case 1 :
                return onChangeRecycleViewVerticalLayoutInclude((com.weldevik.databinding.RecycleViewVerticalLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDialogFragmentHeaderLayoutInclude(com.weldevik.databinding.DialogFragmentHeaderLayoutBinding DialogFragmentHeaderLayoutInclude, int fieldId) {
        // Only fieldId 0 marks bit 0x1 and returns true. A change to a specific field of the
        // header binding returns false and leaves the flags as they are.
        switch (fieldId)
        {
            // 0 means any field changed
            case 0:
            {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeRecycleViewVerticalLayoutInclude(com.weldevik.databinding.RecycleViewVerticalLayoutBinding RecycleViewVerticalLayoutInclude, int fieldId) {
        // Works like the header handler, but a whole-binding change of the list include marks bit
        // 0x2.
        switch (fieldId)
        {
            // 0 means any field changed
            case 0:
            {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are cleared under the lock, so a change that arrives during this pass sets
            // fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The header runs before the list, and each call applies whatever bindings are pending in
        // that include.
        executeBindingsOn(dialogFragmentHeaderLayoutInclude);
        executeBindingsOn(recycleViewVerticalLayoutInclude);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dialogFragmentHeaderLayoutInclude
        flag 1 (0x2L): recycleViewVerticalLayoutInclude
        flag 2 (0x4L): null
    flag mapping end*/
}
