/*
 * Builds the expiry dialog binding from an inflated view tree and keeps its three nested bindings
 * in step with it. The public constructor maps the tree into an 8-slot array, with the nested
 * layouts taken from sIncludes and the views with ids from sViewsWithIds. The slots then go to the
 * parent constructor in its argument order. Four dirty bits are kept: bits 0 to 2 are set when the
 * base class reports a change for one nested binding, and bit 3 marks a full rebind. A rebind
 * clears every bit and runs the nested bindings in a fixed order: header, error, recycler.
 */
package com.weldevik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.weldevik.BR;

public class LayoutWalletExpiryDialogBindingImpl extends LayoutWalletExpiryDialogBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root frame, slot 1 the content LinearLayout that holds the three includes.
        // These fill slots 2, 3 and 4, lined up by position with their names and layout ids.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(1, 
            new String[] {"layout_wallet_expiry_header_adapter", "global_basic_error_layout", "recycle_view_vertical_layout"},
            new int[] {2, 3, 4},
            new int[] {com.weldevik.R.layout.layout_wallet_expiry_header_adapter,
                com.weldevik.R.layout.global_basic_error_layout,
                com.weldevik.R.layout.recycle_view_vertical_layout});
        // The remaining ids take slots 5 to 7; for example, core_progress_bar goes to slot 7,
        // which is passed as the first argument of the parent constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.weldevik.R.id.iv_close_expiry_dialog, 5);
        sViewsWithIds.put(com.weldevik.R.id.tv_expiry_current_balance, 6);
        sViewsWithIds.put(com.weldevik.R.id.core_progress_bar, 7);
    }
    @NonNull
    private final android.widget.FrameLayout flRoot;
    @NonNull
    private final android.widget.LinearLayout llContent;

    public LayoutWalletExpiryDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 8 must match the IncludedLayouts size and exceed the highest slot used, 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private LayoutWalletExpiryDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 declares three local field ids, 0 to 2, which onFieldChange assigns to the error,
        // recycler and header bindings. The slots follow the parent's alphabetical parameter
        // order: 7, 3, 5, 2, 4, 6.
        super(bindingComponent, root, 3
            , (com.wang.avi.AVLoadingIndicatorView) bindings[7]
            , (com.weldevik.databinding.GlobalBasicErrorLayoutBinding) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (com.weldevik.databinding.LayoutWalletExpiryHeaderAdapterBinding) bindings[2]
            , (com.weldevik.databinding.RecycleViewVerticalLayoutBinding) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            );
        // Each nested binding is registered as contained, which ties its rebind requests to this
        // binding.
        setContainedBinding(this.globalBasicErrorLayoutInclude);
        setContainedBinding(this.layoutWalletExpiryHeaderAdapterInclude);
        this.flRoot = (android.widget.FrameLayout) bindings[0];
        // Clears the tag that mapBindings read on this view, leaving the tag free.
        this.flRoot.setTag(null);
        this.llContent = (android.widget.LinearLayout) bindings[1];
        // Same for the content layout, whose tag was also read during mapping.
        this.llContent.setTag(null);
        setContainedBinding(this.recycleViewVerticalLayoutInclude);
        // Tags the root with this binding so the library can return it for that view.
        setRootTag(root);
        // The flags start with every bit set; this call narrows them to bit 3 and schedules the
        // first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 3 is set here; any include bits from earlier changes are dropped, since
                // a full rebind covers them.
                mDirtyFlags = 0x8L;
        }
        // Each nested binding is invalidated too, so a full rebind refreshes all three included
        // layouts.
        layoutWalletExpiryHeaderAdapterInclude.invalidateAll();
        globalBasicErrorLayoutInclude.invalidateAll();
        recycleViewVerticalLayoutInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own flags are read under the lock that writes them; the nested bindings are checked
            // afterwards, outside it, stopping at the first that has pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutWalletExpiryHeaderAdapterInclude.hasPendingBindings()) {
            return true;
        }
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
        // Both arguments are ignored and true is returned for every id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // All three nested bindings get the same owner, so the lifecycle-aware data they observe
        // follows this dialog.
        super.setLifecycleOwner(lifecycleOwner);
        layoutWalletExpiryHeaderAdapterInclude.setLifecycleOwner(lifecycleOwner);
        globalBasicErrorLayoutInclude.setLifecycleOwner(lifecycleOwner);
        recycleViewVerticalLayoutInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each local field id selects one nested binding; an id outside 0 to 2 returns false, so
        // the base class does not request a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeGlobalBasicErrorLayoutInclude((com.weldevik.databinding.GlobalBasicErrorLayoutBinding) object, fieldId);
            case 1 :
                return onChangeRecycleViewVerticalLayoutInclude((com.weldevik.databinding.RecycleViewVerticalLayoutBinding) object, fieldId);
            case 2 :
                return onChangeLayoutWalletExpiryHeaderAdapterInclude((com.weldevik.databinding.LayoutWalletExpiryHeaderAdapterBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeGlobalBasicErrorLayoutInclude(GlobalBasicErrorLayoutBinding GlobalBasicErrorLayoutInclude, int fieldId) {
        switch (fieldId) {
            // Only a BR._all change, meaning the whole nested binding changed, marks this binding
            // dirty; any other field id returns false. For example, flags of 0x8 become 0x9 after
            // an error layout change.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeRecycleViewVerticalLayoutInclude(RecycleViewVerticalLayoutBinding RecycleViewVerticalLayoutInclude, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        // The recycler include owns bit 1, so 0x8 becomes 0xA after its change.
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeLayoutWalletExpiryHeaderAdapterInclude(LayoutWalletExpiryHeaderAdapterBinding LayoutWalletExpiryHeaderAdapterInclude, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        // The header include owns bit 2, so 0x8 becomes 0xC after its change.
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing happens before the nested passes, so a change raised during them sets its
            // bit again instead of being lost.
            mDirtyFlags = 0;
        }
        // The nested bindings run in the same order they are invalidated and checked: header,
        // error, recycler.
        executeBindingsOn(layoutWalletExpiryHeaderAdapterInclude);
        executeBindingsOn(globalBasicErrorLayoutInclude);
        executeBindingsOn(recycleViewVerticalLayoutInclude);
    }
    // bits 0-2: included bindings changed; bit 3: full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
