/*
 * Concrete binding for the loyalty dialog: it maps the inflated views into three slots and
 * forwards invalidation, pending-binding checks, lifecycle owner and binding execution to its two
 * included child bindings. mapBindings uses sIncludes to fill the slots: 0 holds the root
 * LinearLayout, 1 the header include and 2 the barcode include. mDirtyFlags uses bit 0x1 for a
 * header change, 0x2 for a barcode change and 0x4 for a full rebind. executeBindings clears the
 * flags and runs each child's pending bindings, because this layout binds no values of its own.
 */
package com.weldevik.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weldevik.BR;
import com.weldevik.R;

public class LoyaltyProgramDialogFragmentLayoutBindingImpl extends LoyaltyProgramDialogFragmentLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized to the three binding slots; setIncludes says the two included layouts sit under
        // the view at slot 0 and are stored in slots 1 and 2, in that order.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"dialog_fragment_header_layout", "loyalty_barcode_data_layout"},
            new int[] {1, 2},
            new int[] {R.layout.dialog_fragment_header_layout,
                R.layout.loyalty_barcode_data_layout});
        // No other views are looked up by id, so only the tagged root and the two includes are
        // mapped.
        sViewsWithIds = null;
    }

    public LoyaltyProgramDialogFragmentLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 3 must match the number of slots used by sIncludes and the casts below, or the
        // array is too short.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LoyaltyProgramDialogFragmentLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed fields: the two child bindings, with local ids 0 and 1 in
        // onFieldChange.
        super(bindingComponent, root, 2
            , (com.weldevik.databinding.DialogFragmentHeaderLayoutBinding) bindings[1]
            , (com.weldevik.databinding.LoyaltyBarcodeDataLayoutBinding) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            );
        // Registers each child with this binding, so a change in a child can mark this parent
        // dirty through onFieldChange.
        setContainedBinding(this.dialogFragmentHeaderLayoutInclude);
        setContainedBinding(this.loyaltyBarcodeDataLayoutInclude);
        // Clears the tag on the root view once it has been mapped.
        this.loyaltyProgramDialogMain.setTag(null);
        // Stores this binding on the root view so bind() on that view can find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-rebind bit 0x4, replacing any earlier bits; the children are
                // invalidated directly on the next lines.
                mDirtyFlags = 0x4L;
        }
        dialogFragmentHeaderLayoutInclude.invalidateAll();
        loyaltyBarcodeDataLayoutInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This binding counts as pending if its own flags are set or if either child still has
            // work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (dialogFragmentHeaderLayoutInclude.hasPendingBindings()) {
            return true;
        }
        if (loyaltyBarcodeDataLayoutInclude.hasPendingBindings()) {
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
        // Passes the same owner to both children so they observe with the same lifecycle as the
        // parent.
        super.setLifecycleOwner(lifecycleOwner);
        dialogFragmentHeaderLayoutInclude.setLifecycleOwner(lifecycleOwner);
        loyaltyBarcodeDataLayoutInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the header child and 1 the barcode child; any other id is ignored and
        // reported as unhandled.
        switch (localFieldId) {
            case 0 :
                return onChangeDialogFragmentHeaderLayoutInclude((com.weldevik.databinding.DialogFragmentHeaderLayoutBinding) object, fieldId);
            case 1 :
                return onChangeLoyaltyBarcodeDataLayoutInclude((com.weldevik.databinding.LoyaltyBarcodeDataLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDialogFragmentHeaderLayoutInclude(com.weldevik.databinding.DialogFragmentHeaderLayoutBinding DialogFragmentHeaderLayoutInclude, int fieldId) {
        // Only a change reported as BR._all marks the header bit 0x1; changes to single properties
        // return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoyaltyBarcodeDataLayoutInclude(com.weldevik.databinding.LoyaltyBarcodeDataLayoutBinding LoyaltyBarcodeDataLayoutInclude, int fieldId) {
        // Same rule as for the header, but marks bit 0x2 for the barcode child.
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
        // Reads and clears the flags under the lock, so a change that arrives afterwards sets new
        // bits for the next pass and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the header child's pending bindings first, then the barcode child's, on every pass
        // whatever the flags hold.
        executeBindingsOn(dialogFragmentHeaderLayoutInclude);
        executeBindingsOn(loyaltyBarcodeDataLayoutInclude);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dialogFragmentHeaderLayoutInclude
        flag 1 (0x2L): loyaltyBarcodeDataLayoutInclude
        flag 2 (0x4L): null
    flag mapping end*/
}
