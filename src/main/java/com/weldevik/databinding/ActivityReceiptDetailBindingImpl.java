/*
 * Connects the receipt detail layout to its fields and keeps its two included layouts, a progress
 * dialog and an error layout, in step with it. The static tables tell mapBindings that the
 * RelativeLayout at slot 1 holds both includes, at slots 2 and 3, and that the WebView sits at
 * slot 4, out of five slots. The layout declares no variables of its own, so the dirty flags
 * record only include changes and full refreshes. executeBindings just clears them and lets each
 * include bind its own pending work.
 */
package com.weldevik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityReceiptDetailBindingImpl extends ActivityReceiptDetailBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five slots in all: root LinearLayout 0, RelativeLayout 1, progress dialog 2, error
        // layout 3, WebView 4.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(1, 
            new String[] {"global_progress_dialog", "global_basic_error_layout"},
            new int[] {2, 3},
            new int[] {com.weldevik.R.layout.global_progress_dialog,
                com.weldevik.R.layout.global_basic_error_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.weldevik.R.id.wv_receipt_detail, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;

    public ActivityReceiptDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityReceiptDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed local fields, one per include; onFieldChange numbers the error layout 0 and
        // the progress dialog 1.
        super(bindingComponent, root, 2
            , (com.weldevik.databinding.GlobalBasicErrorLayoutBinding) bindings[3]
            , (com.weldevik.databinding.GlobalProgressDialogBinding) bindings[2]
            , (android.webkit.WebView) bindings[4]
            );
        setContainedBinding(this.globalBasicErrorLayoutInclude);
        setContainedBinding(this.globalProgressDialogInclude);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the locating tags on both plain views now that they are held in fields.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Starts the first full bind, which sets the flags to the single refresh bit 0x4.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // The includes keep their own flags, so each is invalidated too.
        globalProgressDialogInclude.invalidateAll();
        globalBasicErrorLayoutInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if this binding's bits are set or if either include still has
        // bindings queued.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (globalProgressDialogInclude.hasPendingBindings()) {
            return true;
        }
        if (globalBasicErrorLayoutInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable id is dispatched to a setter here, and the method returns true whatever id
        // is given.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The same lifecycle owner is passed to both includes.
        super.setLifecycleOwner(lifecycleOwner);
        globalProgressDialogInclude.setLifecycleOwner(lifecycleOwner);
        globalBasicErrorLayoutInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeGlobalBasicErrorLayoutInclude((com.weldevik.databinding.GlobalBasicErrorLayoutBinding) object, fieldId);
            case 1 :
                return onChangeGlobalProgressDialogInclude((com.weldevik.databinding.GlobalProgressDialogBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeGlobalBasicErrorLayoutInclude(com.weldevik.databinding.GlobalBasicErrorLayoutBinding GlobalBasicErrorLayoutInclude, int fieldId) {
        // Field id 0 of the error layout sets bit 0x1; the progress dialog handler uses 0x2 the
        // same way, and other field ids report no change.
        switch (fieldId) {
            case 0: {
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
            case 0: {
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
        // With no expressions of its own, the flags are only reset and never tested; bits set
        // after this point keep hasPendingBindings true until the next pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Each include then runs only what it has pending.
        executeBindingsOn(globalProgressDialogInclude);
        executeBindingsOn(globalBasicErrorLayoutInclude);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): globalBasicErrorLayoutInclude
        flag 1 (0x2L): globalProgressDialogInclude
        flag 2 (0x4L): null
    flag mapping end*/
}
