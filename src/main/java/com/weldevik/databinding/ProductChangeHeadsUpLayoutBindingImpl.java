/*
 * Binds the heads-up card, which has no variables of its own, mainly to keep the included
 * progress-dialog binding in step with it. The include is registered as observed local field 0, so
 * a whole-object change it reports sets dirty bit 0x1, while a full invalidate sets 0x2 and also
 * invalidates the include. Pending-state checks, the lifecycle owner and each binding pass are
 * forwarded to the include, so driving this binding drives the progress dialog too.
 */
package com.weldevik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.weldevik.BR;
import com.weldevik.R;

public class ProductChangeHeadsUpLayoutBindingImpl extends ProductChangeHeadsUpLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eight slots match the size passed to mapBindings. The include entry says the view at
        // index 0 contains global_progress_dialog, whose binding lands in slot 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"global_progress_dialog"},
            new int[] {1},
            new int[] {R.layout.global_progress_dialog});
        // Id-bearing views take slots 2 to 7; slot 0 is the root, which is found by tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.product_heads_up_card_main, 2);
        sViewsWithIds.put(R.id.product_heads_up_card_message, 3);
        sViewsWithIds.put(R.id.product_heads_up_card_button_layout, 4);
        sViewsWithIds.put(R.id.heads_up_card_cancel_button, 5);
        sViewsWithIds.put(R.id.product_heads_up_card_center_button, 6);
        sViewsWithIds.put(R.id.heads_up_card_done_button, 7);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ProductChangeHeadsUpLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ProductChangeHeadsUpLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves the slot that setContainedBinding then fills with the
        // include.
        super(bindingComponent, root, 1
            , (com.weldevik.databinding.GlobalProgressDialogBinding) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.cardview.widget.CardView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        // Registers the include as local field 0, so its change reports reach onFieldChange.
        setContainedBinding(this.globalProgressDialogInclude);
        // The root RelativeLayout is kept only in this class and is not exposed by the base class.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The include is invalidated as well, so the first pass refreshes its views too.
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
        // Reports pending work while the include still has unapplied changes, even when this
        // binding's own flags are clear.
        if (globalProgressDialogInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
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
        // Only a whole-object change (BR._all) marks this binding dirty; a change to a single
        // property returns false and is left to the include.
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
            // No view here depends on the flags, so they are only cleared; executeBindingsOn then
            // runs the include's pending bindings in the same pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(globalProgressDialogInclude);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts every variable id and discards the value, since no variable is stored here.
        return true;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): globalProgressDialogInclude
        flag 1 (0x2L): null
    flag mapping end*/
}
