/*
 * Concrete binding for the onboarding screen layout behind FragmentOnBoardBinding. mapBindings
 * fills an 11-slot array: slot 0 is the root LinearLayout and slots 1 to 10 come from the id table
 * built in the static block. The private constructor casts each slot and passes the views to the
 * parent constructor. No variables or observed fields are handled. One dirty bit is set by
 * invalidateAll and cleared by executeBindings under the object's lock.
 */
package com.weldevik.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weldevik.R;

public class FragmentOnBoardBindingImpl extends FragmentOnBoardBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 10, with slot 0 kept for the root. Example: on_board_app_message is put at 3,
        // and bindings[3] is the fourth argument handed to the parent.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.on_board_app_name, 1);
        sViewsWithIds.put(R.id.on_board_app_tag, 2);
        sViewsWithIds.put(R.id.on_board_app_message, 3);
        sViewsWithIds.put(R.id.ll_onboarding_info_box, 4);
        sViewsWithIds.put(R.id.tv_onboarding_info_label, 5);
        sViewsWithIds.put(R.id.on_board_app_option_layout, 6);
        sViewsWithIds.put(R.id.on_board_app_sign_in, 7);
        sViewsWithIds.put(R.id.on_board_app_register, 8);
        sViewsWithIds.put(R.id.on_board_app_cancel, 9);
        sViewsWithIds.put(R.id.on_board_app_link_text, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentOnBoardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots: the root plus ten ids. The count must track the table, or a new id could index
        // past the end of the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentOnBoardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields. The argument order is the parent's: first the info box LinearLayout
        // from slot 4, then the cancel text from slot 9 and the link text from slot 10. Each cast
        // must match the widget type in the layout, or construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            );
        // Slot 0 is the root LinearLayout; it has no id entry in the table.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Narrows the all-ones initial flags to 0x1 and schedules the first rebind.
        invalidateAll();
    }

    /**
     * Replaces all bits with 0x1 under the lock, then asks for a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Returns true from construction until executeBindings clears the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Stores nothing and returns true for any variableId.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * No observables were registered, so this always returns false and never marks the binding
     * dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Takes and zeroes the flags under the lock; no view update follows.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
