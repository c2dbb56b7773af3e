/*
 * Concrete binding for the pie chart layout that carries an included progress-dialog binding
 * through its own rebind cycle. mapBindings fills a three-slot array: slot 0 is the root
 * FrameLayout, slot 1 is the include's binding, and slot 2 is the PieChart found by ID.
 * Invalidation, pending checks, lifecycle owner and execution are each passed on to the include,
 * so the two rebind together. It binds no variables of its own, and its only observed field is the
 * include, at local field 0.
 */
package com.weldevik.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weldevik.BR;
import com.weldevik.R;

public class PiechartViewLayoutBindingImpl extends PiechartViewLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The table is sized to match the three-slot array. setIncludes(0, ...) declares that the
        // include sits under the slot-0 view and that its binding goes into slot 1, inflated from
        // global_progress_dialog.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"global_progress_dialog"},
            new int[] {1},
            new int[] {com.weldevik.R.layout.global_progress_dialog});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.pieChart, 2);
    }

    /**
     * Bit 0x1 records a change reported by the include, and bit 0x2 is set by invalidateAll.
     * Starting at -1 keeps everything pending until the first execute.
     */
    private long mDirtyFlags = -1L;

    public PiechartViewLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private PiechartViewLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.weldevik.databinding.GlobalProgressDialogBinding) bindings[1]
            , (com.weldevik.charting.charts.PieChart) bindings[2]
            , (android.widget.FrameLayout) bindings[0]
            );
        // Registers this binding as the include's container, so the include's rebind requests pass
        // through this binding.
        setContainedBinding(this.globalProgressDialogInclude);
        this.webViewLayoutMain.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x2, which leaves bit 0x1 to mean a change notification from the
                // include.
                mDirtyFlags = 0x2L;
        }
        globalProgressDialogInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Also reports pending work when only the include has unapplied changes and this binding's
        // own flags are clear.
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
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include gets the same owner, so any LiveData in it follows the same lifecycle.
        globalProgressDialogInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the include; any other id is ignored and triggers no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeGlobalProgressDialogInclude((com.weldevik.databinding.GlobalProgressDialogBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeGlobalProgressDialogInclude(GlobalProgressDialogBinding GlobalProgressDialogInclude, int fieldId) {
        // Only a whole-object change (BR._all) marks the include dirty. A single-property change
        // returns false, so this binding does not rebind for it.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Flags are cleared first, and then the include's pending bindings run right after this
        // binding's.
        executeBindingsOn(globalProgressDialogInclude);
    }
}
