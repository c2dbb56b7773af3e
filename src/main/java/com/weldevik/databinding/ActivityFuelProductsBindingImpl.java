/*
 * Concrete binding for the fuel products layout. It locates the views of the inflated tree in an
 * 11-slot array, passes them to ActivityFuelProductsBinding and registers four included bindings
 * as children. It has no variables of its own, so executeBindings only clears its flags and runs
 * each include's pending bindings. invalidateAll, hasPendingBindings and setLifecycleOwner fan out
 * to the four includes in the same fixed order, and the includes' change callbacks set per-include
 * bits in mDirtyFlags under the object's lock.
 */
package com.weldevik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.weldevik.R;

public class ActivityFuelProductsBindingImpl extends ActivityFuelProductsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
        // All four includes sit inside the tagged LinearLayout at slot 1 and land in slots 2 to 5,
        // read position by position from the parallel name, slot and layout arrays; the root is
        // slot 0.
        sIncludes.setIncludes(1,
            new String[] {"local_search_view", "global_tab_layout", "global_basic_error_layout", "global_progress_dialog"},
            new int[] {2, 3, 4, 5},
            new int[] {R.layout.local_search_view, R.layout.global_tab_layout, R.layout.global_basic_error_layout, R.layout.global_progress_dialog});
        // Id-only views take slots 6 to 10, after the root, the tagged container and the includes.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.my_toolbar, 6);
        sViewsWithIds.put(R.id.ll_back_from_fuel_rewards, 7);
        sViewsWithIds.put(R.id.tv_toolbar_title_fuel_rewards, 8);
        sViewsWithIds.put(R.id.store_promotion_tabs, 9);
        sViewsWithIds.put(R.id.store_promotion_view_pager, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public ActivityFuelProductsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 11 here must equal the IncludedLayouts size and cover the highest slot used, which
        // is 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds)
        );
    }
    private ActivityFuelProductsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 4 matches the four include ids handled by onFieldChange; the root
        // LinearLayout in slot 0 is passed in as llFuelRewardsRootView instead of being kept in a
        // separate field.
        super(bindingComponent, root, 4
            , (com.weldevik.databinding.GlobalBasicErrorLayoutBinding) bindings[4]
            , (com.weldevik.databinding.GlobalProgressDialogBinding) bindings[5]
            , (com.weldevik.databinding.GlobalTabLayoutBinding) bindings[3]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[0]
            , (com.weldevik.databinding.LocalSearchViewBinding) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[6]
            , (com.google.android.material.tabs.TabLayout) bindings[9]
            , (androidx.viewpager.widget.ViewPager) bindings[10]
            , (com.google.android.material.textview.MaterialTextView) bindings[8]
            );
        setContainedBinding(this.globalBasicErrorLayoutInclude);
        setContainedBinding(this.globalProgressDialogInclude);
        setContainedBinding(this.globalTabLayoutInclude);
        // The root and the slot-1 container have their lookup tags cleared once their slots have
        // been read.
        this.llFuelRewardsRootView.setTag(null);
        setContainedBinding(this.localSearchViewInclude);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial value with just bit 0x10 and schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x10 is the invalidate-all bit, one above the four per-include bits; since there are
            // no variables, any non-zero value just means a rebind is pending.
            mDirtyFlags = 0x10L;
        }
        localSearchViewInclude.invalidateAll();
        globalTabLayoutInclude.invalidateAll();
        globalBasicErrorLayoutInclude.invalidateAll();
        globalProgressDialogInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own flags are checked under the lock, then each include in turn; the first include with
        // pending work returns true.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (localSearchViewInclude.hasPendingBindings()) {
            return true;
        }
        if (globalTabLayoutInclude.hasPendingBindings()) {
            return true;
        }
        if (globalBasicErrorLayoutInclude.hasPendingBindings()) {
            return true;
        }
        if (globalProgressDialogInclude.hasPendingBindings()) {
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
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Each of the four includes gets the same owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        this.localSearchViewInclude.setLifecycleOwner(lifecycleOwner);
        this.globalTabLayoutInclude.setLifecycleOwner(lifecycleOwner);
        this.globalBasicErrorLayoutInclude.setLifecycleOwner(lifecycleOwner);
        this.globalProgressDialogInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids 0 to 3 follow the flag map order, which differs from the order in which
        // includes are invalidated and executed; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeGlobalBasicErrorLayoutInclude((com.weldevik.databinding.GlobalBasicErrorLayoutBinding) object, fieldId);
            case 1 :
                return onChangeLocalSearchViewInclude((com.weldevik.databinding.LocalSearchViewBinding) object, fieldId);
            case 2 :
                return onChangeGlobalTabLayoutInclude((com.weldevik.databinding.GlobalTabLayoutBinding) object, fieldId);
            case 3 :
                return onChangeGlobalProgressDialogInclude((com.weldevik.databinding.GlobalProgressDialogBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 sets this include's bit; every other id returns false, and the same rule
     * holds in the three handlers below with bits 0x2, 0x4 and 0x8.
     */
    private boolean onChangeGlobalBasicErrorLayoutInclude(com.weldevik.databinding.GlobalBasicErrorLayoutBinding GlobalBasicErrorLayoutInclude, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLocalSearchViewInclude(com.weldevik.databinding.LocalSearchViewBinding LocalSearchViewInclude, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeGlobalTabLayoutInclude(com.weldevik.databinding.GlobalTabLayoutBinding GlobalTabLayoutInclude, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeGlobalProgressDialogInclude(com.weldevik.databinding.GlobalProgressDialogBinding GlobalProgressDialogInclude, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are cleared without being read, since no bound expression here depends on
        // them; each include then runs its own pending bindings.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(localSearchViewInclude);
        executeBindingsOn(globalTabLayoutInclude);
        executeBindingsOn(globalBasicErrorLayoutInclude);
        executeBindingsOn(globalProgressDialogInclude);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): globalBasicErrorLayoutInclude
        flag 1 (0x2L): localSearchViewInclude
        flag 2 (0x4L): globalTabLayoutInclude
        flag 3 (0x8L): globalProgressDialogInclude
        flag 4 (0x10L): null
    flag mapping end*/
}
