/*
 * Binds a layout whose root RelativeLayout holds two included layouts, an error layout and a
 * vertical list layout, and which has no variables of its own. The static include table lets
 * mapBindings fill a three-slot array. The constructor casts those slots into the parent's include
 * fields. One dirty-flag word records whether this binding or either include needs rebinding, and
 * executeBindings clears it and forwards to both includes.
 */
package com.weldevik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.weldevik.BR;
import com.weldevik.R;

public class FragmentMyReceiptBindingImpl extends FragmentMyReceiptBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Three binding slots: index 0 is the root view, and 1 and 2 are the two includes. This
        // count must match the 3 passed to mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        // Both includes sit directly under view 0. The parallel arrays pair each layout name with
        // its slot and resource, so global_basic_error_layout lands in bindings[1] and
        // recycle_view_vertical_layout in bindings[2].
        sIncludes.setIncludes(0,
            new String[]{"global_basic_error_layout", "recycle_view_vertical_layout"},
            new int[]{1, 2},
            new int[]{R.layout.global_basic_error_layout,
                R.layout.recycle_view_vertical_layout});
        // No plain views are looked up by id.
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentMyReceiptBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentMyReceiptBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields, one per include, matching the ids 0 and 1
        // handled in onFieldChange.
        super(bindingComponent, root, 2
            , (com.weldevik.databinding.GlobalBasicErrorLayoutBinding) bindings[1]
            , (com.weldevik.databinding.RecycleViewVerticalLayoutBinding) bindings[2]
            );
        this.mDirtyFlags = -1L;
        setContainedBinding(this.globalBasicErrorLayoutInclude);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.recycleViewVerticalLayoutInclude);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is this binding's own full-refresh bit, while 0x1 and 0x2 come from
                // include changes. For example, a change on the error include then gives 0x5 until
                // executeBindings resets the word to 0.
                mDirtyFlags = 0x4L;
        }
        globalBasicErrorLayoutInclude.invalidateAll();
        recycleViewVerticalLayoutInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own flags are checked first, so the includes are only asked when this binding itself
            // is clean.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (globalBasicErrorLayoutInclude.hasPendingBindings()) {
            return true;
        }
        if (recycleViewVerticalLayoutInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        globalBasicErrorLayoutInclude.setLifecycleOwner(lifecycleOwner);
        recycleViewVerticalLayoutInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeGlobalBasicErrorLayoutInclude((com.weldevik.databinding.GlobalBasicErrorLayoutBinding) object, fieldId);
            case 1 :
                return onChangeRecycleViewVerticalLayoutInclude((com.weldevik.databinding.RecycleViewVerticalLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeGlobalBasicErrorLayoutInclude(com.weldevik.databinding.GlobalBasicErrorLayoutBinding GlobalBasicErrorLayoutInclude, int fieldId) {
        switch (fieldId) {
            // Only a whole-object change (BR._all) marks the include dirty; any other field id is
            // reported as unhandled.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeRecycleViewVerticalLayoutInclude(com.weldevik.databinding.RecycleViewVerticalLayoutBinding RecycleViewVerticalLayoutInclude, int fieldId) {
        switch (fieldId) {
            case BR._all: {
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
        synchronized(this) {
            // Flags are cleared under the lock before the includes run, so a bit set by a change
            // during their work is kept for the next pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(globalBasicErrorLayoutInclude);
        executeBindingsOn(recycleViewVerticalLayoutInclude);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // There are no variables to store, so every id is accepted and nothing is kept.
        return true;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
