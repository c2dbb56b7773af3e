/*
 * Binds the products layout, whose RelativeLayout root at slot 0 contains two includes: the
 * recycler layout at slot 1 and the progress dialog at slot 2. It has no variables of its own. The
 * constructor maps three slots, registers both includes as contained and calls invalidateAll. Bits
 * 0x1 and 0x2 come from changes in the includes, and 0x4 comes from invalidateAll. executeBindings
 * only clears the bits and runs the includes, since this layout has no expressions of its own.
 */
package com.weldevik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.weldevik.BR;

public class ProductsFragmentLayoutBindingImpl extends ProductsFragmentLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are three slots in total, and both includes hang off parent slot 0, filling slots
        // 1 and 2 in the order listed.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"recycle_view_vertical_layout", "global_progress_dialog"},
            new int[] {1, 2},
            new int[] {com.weldevik.R.layout.recycle_view_vertical_layout, com.weldevik.R.layout.global_progress_dialog});
        // No view needs mapping by id alone, so no id table exists, and mapBindings receives null.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ProductsFragmentLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ProductsFragmentLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 counts the two includes observed through onFieldChange. Note that bindings[2] is
        // the progress dialog and bindings[1] is the recycler, per sIncludes.
        super(bindingComponent, root, 2
            , (com.weldevik.databinding.GlobalProgressDialogBinding) bindings[2]
            , (com.weldevik.databinding.RecycleViewVerticalLayoutBinding) bindings[1]
            );
        setContainedBinding(this.globalProgressDialogInclude);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The root's marker tag only served the mapping step and is cleared here.
        this.mboundView0.setTag(null);
        setContainedBinding(this.recycleViewVerticalLayoutInclude);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 alone stands for a full rebind and replaces any earlier bits.
                mDirtyFlags = 0x4L;
        }
        recycleViewVerticalLayoutInclude.invalidateAll();
        globalProgressDialogInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending work means this binding's own flags are nonzero or either include still has
        // bindings to run.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (recycleViewVerticalLayoutInclude.hasPendingBindings()) {
            return true;
        }
        if (globalProgressDialogInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // This layout declares no variables, so any id and value are ignored, and the result is
        // always true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner is passed to both includes so their lifecycle-aware observers match this
        // binding.
        super.setLifecycleOwner(lifecycleOwner);
        recycleViewVerticalLayoutInclude.setLifecycleOwner(lifecycleOwner);
        globalProgressDialogInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // These ids differ from the constructor's argument order: 0 is the recycler include (0x1)
        // and 1 is the progress dialog (0x2).
        switch (localFieldId) {
            case 0 :
                return onChangeRecycleViewVerticalLayoutInclude((com.weldevik.databinding.RecycleViewVerticalLayoutBinding) object, fieldId);
            case 1 :
                return onChangeGlobalProgressDialogInclude((com.weldevik.databinding.GlobalProgressDialogBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRecycleViewVerticalLayoutInclude(com.weldevik.databinding.RecycleViewVerticalLayoutBinding RecycleViewVerticalLayoutInclude, int fieldId) {
        switch (fieldId) {
            // Only BR._all marks the recycler include dirty, and other field ids return false.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeGlobalProgressDialogInclude(com.weldevik.databinding.GlobalProgressDialogBinding GlobalProgressDialogInclude, int fieldId) {
        switch (fieldId) {
            // This follows the same rule for the progress dialog, with bit 0x2.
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
        // The flags are not read, because there is nothing to update beyond the includes, so
        // clearing them is enough before the includes run.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(recycleViewVerticalLayoutInclude);
        executeBindingsOn(globalProgressDialogInclude);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): recycleViewVerticalLayoutInclude
        flag 1 (0x2L): globalProgressDialogInclude
        flag 2 (0x4L): null
    flag mapping end*/
}
