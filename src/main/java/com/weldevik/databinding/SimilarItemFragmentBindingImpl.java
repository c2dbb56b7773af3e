/*
 * Concrete binding for similar_item_fragment, whose root RelativeLayout holds two included
 * layouts. The static tables tell mapBindings where each include sits, and the constructor
 * registers both child bindings as contained ones. Later steps are forwarded to those children:
 * invalidation, pending checks, the lifecycle owner and executing bindings. A change reported by a
 * child arrives through onFieldChange and sets a bit in mDirtyFlags, which executeBindings clears
 * while running the children's bindings.
 */
package com.weldevik.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weldevik.BR;
import com.weldevik.R;

public class SimilarItemFragmentBindingImpl extends SimilarItemFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Three binding slots in total: slot 0 is the root, and slots 1 and 2 hold the included
        // bindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // Index 0 places both includes inside the root. recycle_view_vertical_layout fills slot 1
        // and global_basic_error_layout fills slot 2, the same slots the private constructor casts
        // from.
        sIncludes.setIncludes(0, 
            new String[] {"recycle_view_vertical_layout", "global_basic_error_layout"},
            new int[] {1, 2},
            new int[] {R.layout.recycle_view_vertical_layout,
                R.layout.global_basic_error_layout});
        // No view is reached by id alone, so only the includes need mapping.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public SimilarItemFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private SimilarItemFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 reserves observer ids 0 and 1, which onFieldChange maps to the
        // error include and the recycler include.
        super(bindingComponent, root, 2
            , (com.weldevik.databinding.GlobalBasicErrorLayoutBinding) bindings[2]
            , (com.weldevik.databinding.RecycleViewVerticalLayoutBinding) bindings[1]
            );
        // Registering each child as contained routes its change notifications back into this
        // binding's onFieldChange.
        setContainedBinding(this.globalBasicErrorLayoutInclude);
        setContainedBinding(this.recycleViewVerticalLayoutInclude);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag set on the root at inflation, once mapBindings has used it.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, so bind() on that view can find it later.
        setRootTag(root);
        // Marks the binding dirty so the first pass runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is flag 2 in the mapping below, the flag for the binding as a whole. The
                // children reset their own flags through their invalidateAll calls that follow.
                mDirtyFlags = 0x4L;
        }
        globalBasicErrorLayoutInclude.invalidateAll();
        recycleViewVerticalLayoutInclude.invalidateAll();
        // Schedules executeBindings instead of running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checked under the same lock the change callbacks use when they set bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in either include counts as pending for the whole binding.
        if (globalBasicErrorLayoutInclude.hasPendingBindings()) {
            return true;
        }
        if (recycleViewVerticalLayoutInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passing the owner down lets observable data in the included layouts follow the same
        // lifecycle as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        globalBasicErrorLayoutInclude.setLifecycleOwner(lifecycleOwner);
        recycleViewVerticalLayoutInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only ids 0 and 1 exist, and any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeGlobalBasicErrorLayoutInclude((com.weldevik.databinding.GlobalBasicErrorLayoutBinding) object, fieldId);
            case 1 :
                return onChangeRecycleViewVerticalLayoutInclude((com.weldevik.databinding.RecycleViewVerticalLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeGlobalBasicErrorLayoutInclude(com.weldevik.databinding.GlobalBasicErrorLayoutBinding GlobalBasicErrorLayoutInclude, int fieldId) {
        // Only a change of the whole child binding (BR._all) sets bit 0x1. Other field ids are
        // left to the child and return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRecycleViewVerticalLayoutInclude(com.weldevik.databinding.RecycleViewVerticalLayoutBinding RecycleViewVerticalLayoutInclude, int fieldId) {
        // Follows the same rule as the error include, using bit 0x2 for the recycler include.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and reset in one locked step, so a change that arrives during the
            // rebind sets fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // No view of this binding is written here. The step only runs the pending bindings of both
        // includes, the error layout first.
        executeBindingsOn(globalBasicErrorLayoutInclude);
        executeBindingsOn(recycleViewVerticalLayoutInclude);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): globalBasicErrorLayoutInclude
        flag 1 (0x2L): recycleViewVerticalLayoutInclude
        flag 2 (0x4L): null
    flag mapping end*/
}
