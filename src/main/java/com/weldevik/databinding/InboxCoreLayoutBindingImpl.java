/*
 * Concrete binding for inbox_core_layout. The static tables tell mapBindings where the two
 * includes sit, and the constructor registers both as contained bindings. A long of dirty bits
 * tracks what must be rebound. A change inside either include arrives through onFieldChange and
 * sets that include's bit, while invalidateAll sets its own bit and cascades to both includes.
 * executeBindings clears the bits and then runs both includes' pending bindings, and every read or
 * write of mDirtyFlags happens inside synchronized(this).
 */
package com.weldevik.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weldevik.BR;
import com.weldevik.R;

public class InboxCoreLayoutBindingImpl extends InboxCoreLayoutBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Three slots: slot 0 is the root RelativeLayout, which holds the error include at slot 1
        // and the vertical list include at slot 2, and no plain views are looked up by id, so
        // sViewsWithIds is null.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"global_basic_error_layout", "recycle_view_vertical_layout"},
            new int[] {1, 2},
            new int[] {R.layout.global_basic_error_layout,
                R.layout.recycle_view_vertical_layout});
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public InboxCoreLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree and returns a 3-element array indexed as sIncludes describes,
        // and the private constructor then casts each slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private InboxCoreLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local field slots, ids 0 and 1, which onFieldChange maps to the error include and
        // the list include.
        super(bindingComponent, root, 2
            , (com.weldevik.databinding.GlobalBasicErrorLayoutBinding) bindings[1]
            , (com.weldevik.databinding.RecycleViewVerticalLayoutBinding) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag that mapBindings used to locate the root view.
        this.mboundView0.setTag(null);
        // Registering each include as contained routes its rebind requests through this binding,
        // so parent and includes rebind together.
        setContainedBinding(this.globalBasicErrorLayoutInclude);
        setContainedBinding(this.recycleViewVerticalLayoutInclude);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 marks a full invalidation, and bits 0x1 and 0x2 mark the error include and
                // the list include.
                mDirtyFlags = 0x4L;
        }
        globalBasicErrorLayoutInclude.invalidateAll();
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
        // Pending work counts even if only an include is dirty, so this binding reports true while
        // either child still has changes.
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
        // This binding holds no variables, so it returns true for every id and stores nothing.
        return true;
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
        // BR._all means the whole include changed, and any other field id is ignored, with false
        // telling the caller nothing was marked.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRecycleViewVerticalLayoutInclude(com.weldevik.databinding.RecycleViewVerticalLayoutBinding RecycleViewVerticalLayoutInclude, int fieldId) {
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
        synchronized(this) {
            // Bits are cleared before the includes run, so a change arriving during their rebind
            // sets a bit again instead of being lost.
            mDirtyFlags = 0;
        }
        executeBindingsOn(globalBasicErrorLayoutInclude);
        executeBindingsOn(recycleViewVerticalLayoutInclude);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
