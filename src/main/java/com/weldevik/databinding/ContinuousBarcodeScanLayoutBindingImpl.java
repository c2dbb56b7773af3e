/*
 * Concrete binding for continuous_barcode_scan_layout that forwards loaderOn into the included
 * global_progress_dialog binding. mapBindings fills an eight-slot array: slot 0 is the
 * RelativeLayout root, slot 1 is the include, and slots 2 to 7 are the listed ids. A dirty mask
 * records changes: bit 0 the include, bit 1 loaderOn, bit 2 a full invalidate. Setters set a bit
 * and request a rebind. executeBindings then reads and clears the mask, pushes loaderOn to the
 * include when needed, and flushes the include's own bindings.
 */
package com.weldevik.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.weldevik.R;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

public class ContinuousBarcodeScanLayoutBindingImpl extends ContinuousBarcodeScanLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 8 matches the bindings array size. The include is registered under the root at index 0,
        // so mapBindings places its binding in slot 1 using layout global_progress_dialog.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"global_progress_dialog"},
            new int[] {1},
            new int[] {R.layout.global_progress_dialog});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.continuous_barcode_scanner, 2);
        sViewsWithIds.put(R.id.barcode_scanner_flash_button, 3);
        sViewsWithIds.put(R.id.barcode_scanner_toggle_view, 4);
        sViewsWithIds.put(R.id.barcode_scanner_toggle_button, 5);
        sViewsWithIds.put(R.id.continuous_barcode_scanner_warning_text, 6);
        sViewsWithIds.put(R.id.continuous_scan_back_button, 7);
    }
    @NonNull
    private final RelativeLayout mboundView0;

    public ContinuousBarcodeScanLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ContinuousBarcodeScanLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 1 because the included binding is watched as observable field
        // 0, which onFieldChange handles.
        super(bindingComponent, root, 1
            , (AppCompatImageView) bindings[3]
            , (SwitchCompat) bindings[5]
            , (LinearLayout) bindings[4]
            , (DecoratedBarcodeView) bindings[2]
            , (AppCompatTextView) bindings[6]
            , (AppCompatButton) bindings[7]
            , (GlobalProgressDialogBinding) bindings[1]
            );
        // Registers the include as a child of this binding so its rebinds are driven from here.
        setContainedBinding(this.globalProgressDialogInclude);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // The include is invalidated too, so a full rebind also refreshes its views.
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
        // Pending work inside the include counts as pending here, even when this binding's own
        // mask is clear.
        if (globalProgressDialogInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3 is the same variable id that setLoaderOn passes to notifyPropertyChanged. Any other id
        // is rejected with false and leaves this binding unchanged.
        if (3 == variableId) {
            setLoaderOn((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setLoaderOn(@Nullable Boolean LoaderOn) {
        this.mLoaderOn = LoaderOn;
        synchronized(this) {
            // OR keeps the other pending bits, so a change made before the previous rebind ran is
            // not lost.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        // The rebind is scheduled rather than run now, so several setter calls before it runs are
        // handled by one executeBindings pass.
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner down so the include shares this binding's lifecycle.
        globalProgressDialogInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the included binding; no other local field exists, so every
                // other id falls through to false.
                return onChangeGlobalProgressDialogInclude((GlobalProgressDialogBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeGlobalProgressDialogInclude(GlobalProgressDialogBinding GlobalProgressDialogInclude, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // fieldId 0 means every property of the include changed; other field ids
                        // are ignored and report no rebind.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the mask under the lock. A setter that races with this pass then sets
        // fresh bits for the next rebind instead of having them wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean loaderOn = mLoaderOn;
        // 0x6 covers loaderOn (0x2) and a full invalidate (0x4). After only setLoaderOn the mask
        // is 0x2, and 0x2 & 0x6 is non-zero, so the value is pushed. A lone include change (0x1)
        // skips this step.
        if ((dirtyFlags & 0x6L) != 0) {
            this.globalProgressDialogInclude.setLoaderOn(loaderOn);
        }
        // Runs whatever the mask holds, so the include's own dirty state is flushed on every pass.
        executeBindingsOn(globalProgressDialogInclude);
    }

    /**
     * Starts with all bits set, so the binding reports pending work until the constructor's
     * invalidateAll narrows the mask to 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): globalProgressDialogInclude
        flag 1 (0x2L): loaderOn
        flag 2 (0x4L): null
    flag mapping end*/
}
