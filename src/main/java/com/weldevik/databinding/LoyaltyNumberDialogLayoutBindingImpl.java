/*
 * Concrete binding for loyalty_number_dialog_layout that forwards its loaderOn variable into the
 * included global_progress_dialog binding. The static tables tell mapBindings where each view
 * lands in a ten-slot array. Slot 0 is the root RelativeLayout, slot 1 the included binding, and
 * slots 2 to 9 the id-tagged views. Setters and change callbacks set bits in mDirtyFlags and
 * request a rebind. executeBindings then reads and clears those bits, pushes loaderOn when bit 0x2
 * or 0x4 is set, and always runs the included binding's pending work.
 */
package com.weldevik.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weldevik.BR;
import com.weldevik.R;

public class LoyaltyNumberDialogLayoutBindingImpl extends LoyaltyNumberDialogLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The include sits under the view at slot 0, and its binding is stored at slot 1 of the
        // ten-slot array.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"global_progress_dialog"},
            new int[] {1},
            new int[] {R.layout.global_progress_dialog});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mtv_loyalty_title, 2);
        sViewsWithIds.put(R.id.loyalty_number_dialog_close, 3);
        sViewsWithIds.put(R.id.loyalty_number_dialog_input_box, 4);
        sViewsWithIds.put(R.id.loyalty_number_dialog_error_text, 5);
        sViewsWithIds.put(R.id.tv_loyalty_validation_message, 6);
        sViewsWithIds.put(R.id.loyalty_number_dialog_scan_text, 7);
        sViewsWithIds.put(R.id.loyalty_number_dialog_external_link, 8);
        sViewsWithIds.put(R.id.loyalty_number_dialog_done, 9);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public LoyaltyNumberDialogLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private LoyaltyNumberDialogLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, handled as id 0 in onFieldChange, which is the included binding.
        super(bindingComponent, root, 1
            , (com.weldevik.databinding.GlobalProgressDialogBinding) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (com.weldevik.ui.CustomOtpView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (com.google.android.material.textview.MaterialTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            );
        // Links the included binding to this one, so its rebind requests are handled here and run
        // from executeBindings.
        setContainedBinding(this.globalProgressDialogInclude);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 marks a full rebind. It falls inside the 0x6 mask in executeBindings, so
                // loaderOn is pushed even when it was never set, in which case null is pushed.
                mDirtyFlags = 0x4L;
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
        // A pending change in the include alone is enough to report pending bindings.
        if (globalProgressDialogInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3: loaderOn
        if (3 == variableId) {
            // A variable that is not a Boolean fails this cast with ClassCastException.
            setLoaderOn((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLoaderOn(@Nullable java.lang.Boolean LoaderOn) {
        // The value is stored before the flag is raised, so the rebind triggered by this call
        // reads the new value.
        this.mLoaderOn = LoaderOn;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Id 3 matches the loaderOn case in setVariable.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner, so both follow one lifecycle.
        globalProgressDialogInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeGlobalProgressDialogInclude((com.weldevik.databinding.GlobalProgressDialogBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeGlobalProgressDialogInclude(com.weldevik.databinding.GlobalProgressDialogBinding GlobalProgressDialogInclude, int fieldId) {
        // Only a whole-object change of the include sets flag 0x1; other field ids are ignored.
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean loaderOn = mLoaderOn;

        // Example: after setLoaderOn(true) the flags are 0x2, and 0x2 & 0x6 = 0x2, so true is
        // pushed. If only the include changed, the flags are 0x1, and 0x1 & 0x6 = 0, so loaderOn
        // is not pushed again.
        if ((dirtyFlags & 0x6L) != 0) {
            this.globalProgressDialogInclude.setLoaderOn(loaderOn);
        }
        // This call runs outside the mask check, so the include binds on every pass of this
        // binding.
        executeBindingsOn(globalProgressDialogInclude);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): globalProgressDialogInclude
        flag 1 (0x2L): loaderOn
        flag 2 (0x4L): null
    flag mapping end*/
}
