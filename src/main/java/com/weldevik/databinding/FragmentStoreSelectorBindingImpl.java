/*
 * Concrete binding for the store-selector layout: the root LinearLayout takes slot 0 of the mapped
 * array and hosts two includes at slots 1 and 2. With no variables or expressions of its own, it
 * keeps a dirty bitmask and forwards invalidation, pending checks, the lifecycle owner and
 * execution to both includes. An include that reports an all-properties change sets its own bit,
 * while invalidateAll sets only bit 2.
 */
package com.weldevik.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weldevik.BR;

public class FragmentStoreSelectorBindingImpl extends FragmentStoreSelectorBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Three slots: 0 is the root, 1 is local_search_view and 2 is
        // recycle_view_vertical_layout, both included directly under slot 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"local_search_view", "recycle_view_vertical_layout"},
            new int[] {1, 2},
            new int[] {com.weldevik.R.layout.local_search_view,
                com.weldevik.R.layout.recycle_view_vertical_layout});
        // No view here is looked up by id alone, so mapBindings receives null for this table.
        sViewsWithIds = null;
    }
    /**
     * The parent class has no field for the root, so it is kept here; its binding tag is cleared
     * right after mapping.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentStoreSelectorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentStoreSelectorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 sizes the change-tracking slots used by onFieldChange's cases 0 and 1, and the
        // bindings indices must match the slot order in sIncludes.
        super(bindingComponent, root, 2
            , (com.weldevik.databinding.LocalSearchViewBinding) bindings[1]
            , (com.weldevik.databinding.RecycleViewVerticalLayoutBinding) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.localSearchViewInclude);
        setContainedBinding(this.recycleViewVerticalInclude);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This overwrites rather than ORs: pending include bits are replaced by 0x4, the
                // full-invalidation bit.
                mDirtyFlags = 0x4L;
        }
        localSearchViewInclude.invalidateAll();
        recycleViewVerticalInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Its own flags are checked first, then each include; any pending one makes the answer
            // true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (localSearchViewInclude.hasPendingBindings()) {
            return true;
        }
        if (recycleViewVerticalInclude.hasPendingBindings()) {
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
        // The owner is passed to both includes too, so they observe with the same lifecycle as
        // this binding.
        super.setLifecycleOwner(lifecycleOwner);
        localSearchViewInclude.setLifecycleOwner(lifecycleOwner);
        recycleViewVerticalInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field id 0 sets bit 0x1 and id 1 sets 0x2; any other id returns false and changes
        // nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeLocalSearchViewInclude((com.weldevik.databinding.LocalSearchViewBinding) object, fieldId);
            case 1 :
                return onChangeRecycleViewVerticalInclude((com.weldevik.databinding.RecycleViewVerticalLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLocalSearchViewInclude(com.weldevik.databinding.LocalSearchViewBinding LocalSearchViewInclude, int fieldId) {
        // Only BR._all counts here; a change to a single property of the include returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRecycleViewVerticalInclude(com.weldevik.databinding.RecycleViewVerticalLayoutBinding RecycleViewVerticalInclude, int fieldId) {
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
            // Flags are cleared before the includes execute, so a change raised during execution
            // sets a bit again and is not lost.
            mDirtyFlags = 0;
        }
        executeBindingsOn(localSearchViewInclude);
        executeBindingsOn(recycleViewVerticalInclude);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): localSearchViewInclude
        flag 1 (0x2L): recycleViewVerticalInclude
        flag 2 (0x4L): null
    flag mapping end*/
}
