/*
 * Binds the coupon list wallet dialog layout: a root relative layout holding a notify header
 * include, and a main linear container holding the dialog header, search view, vertical list and
 * basic error includes, plus a tab strip and progress indicator found by id. The layout has no
 * variables, so the binding work is bookkeeping. Four of the includes are observed as local fields
 * 0 to 3, each setting its own dirty bit when it reports a change. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each forward to all five includes, and
 * executeBindings clears the flags before running each include's pending bindings.
 */
package com.weldevik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.weldevik.R;

public class CouponListWalletDialogLayoutBindingImpl extends CouponListWalletDialogLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nine slots: 0 is the root, 1 the main container, 2 to 6 the included bindings and 7 and
        // 8 the id-only views. The root includes only the notify header (slot 6), while the main
        // container includes four layouts in the listed order, which land in slots 2 to 5.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"notify_header_layout"},
            new int[] {6},
            new int[] {R.layout.notify_header_layout});
        sIncludes.setIncludes(1, 
            new String[] {"dialog_fragment_header_layout", "local_search_view", "recycle_view_vertical_layout", "global_basic_error_layout"},
            new int[] {2, 3, 4, 5},
            new int[] {R.layout.dialog_fragment_header_layout, R.layout.local_search_view, R.layout.recycle_view_vertical_layout,
                R.layout.global_basic_error_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.global_tabs, 7);
        sViewsWithIds.put(R.id.core_progress_bar, 8);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final com.weldevik.databinding.NotifyHeaderLayoutBinding mboundView01;

    public CouponListWalletDialogLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private CouponListWalletDialogLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 counts the observed includes: dialog header, basic error, search view and list,
        // which are local fields 0 to 3 in onFieldChange. The notify header is contained but not
        // observed.
        super(bindingComponent, root, 4
            , (com.wang.avi.AVLoadingIndicatorView) bindings[8]
            , (android.widget.LinearLayout) bindings[1]
            , (com.weldevik.databinding.DialogFragmentHeaderLayoutBinding) bindings[2]
            , (com.weldevik.databinding.GlobalBasicErrorLayoutBinding) bindings[5]
            , (com.google.android.material.tabs.TabLayout) bindings[7]
            , (com.weldevik.databinding.LocalSearchViewBinding) bindings[3]
            , (com.weldevik.databinding.RecycleViewVerticalLayoutBinding) bindings[4]
            );
        this.couponsListDialogMain.setTag(null);
        this.setContainedBinding(this.dialogFragmentHeaderLayoutInclude);
        this.setContainedBinding(this.globalBasicErrorLayoutInclude);
        this.setContainedBinding(this.localSearchViewInclude);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (com.weldevik.databinding.NotifyHeaderLayoutBinding) bindings[6];
        this.setContainedBinding(this.mboundView01);
        this.setContainedBinding(this.recycleViewVerticalLayoutWallet);
        setRootTag(root);
        // Sets the flags to the invalidate-all bit 0x10, invalidates every include and requests
        // the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        dialogFragmentHeaderLayoutInclude.invalidateAll();
        localSearchViewInclude.invalidateAll();
        recycleViewVerticalLayoutWallet.invalidateAll();
        globalBasicErrorLayoutInclude.invalidateAll();
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // This binding's own bits are checked first under the lock. The includes are then asked in
        // the same order invalidateAll uses, returning at the first one with pending work.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (dialogFragmentHeaderLayoutInclude.hasPendingBindings()) {
            return true;
        }
        if (localSearchViewInclude.hasPendingBindings()) {
            return true;
        }
        if (recycleViewVerticalLayoutWallet.hasPendingBindings()) {
            return true;
        }
        if (globalBasicErrorLayoutInclude.hasPendingBindings()) {
            return true;
        }
        if (mboundView01.hasPendingBindings()) {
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
        // Each include receives the same owner, so observers inside them follow this binding's
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        dialogFragmentHeaderLayoutInclude.setLifecycleOwner(lifecycleOwner);
        localSearchViewInclude.setLifecycleOwner(lifecycleOwner);
        recycleViewVerticalLayoutWallet.setLifecycleOwner(lifecycleOwner);
        globalBasicErrorLayoutInclude.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field id picks which include changed; an id outside 0 to 3 returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeDialogFragmentHeaderLayoutInclude((com.weldevik.databinding.DialogFragmentHeaderLayoutBinding) object, fieldId);
            case 1 :
                return onChangeGlobalBasicErrorLayoutInclude((com.weldevik.databinding.GlobalBasicErrorLayoutBinding) object, fieldId);
            case 2 :
                return onChangeLocalSearchViewInclude((com.weldevik.databinding.LocalSearchViewBinding) object, fieldId);
            case 3 :
                return onChangeRecycleViewVerticalLayoutWallet((com.weldevik.databinding.RecycleViewVerticalLayoutBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler follows one pattern: only field id 0 of its include sets that include's bit
     * (0x1, 0x2, 0x4 or 0x8) and returns true, and other field ids return false. For example, a
     * change in the search view include sets 0x4, and flags stay 0x4 until the next pass clears
     * them.
     */
    private boolean onChangeDialogFragmentHeaderLayoutInclude(com.weldevik.databinding.DialogFragmentHeaderLayoutBinding DialogFragmentHeaderLayoutInclude, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeGlobalBasicErrorLayoutInclude(com.weldevik.databinding.GlobalBasicErrorLayoutBinding GlobalBasicErrorLayoutInclude, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLocalSearchViewInclude(com.weldevik.databinding.LocalSearchViewBinding LocalSearchViewInclude, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRecycleViewVerticalLayoutWallet(com.weldevik.databinding.RecycleViewVerticalLayoutBinding RecycleViewVerticalLayoutWallet, int fieldId) {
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
        // No binding expression reads the flags, so they are only cleared under the lock before
        // the includes run; bits set after this point mark work for a later pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Includes run their pending bindings in the same fixed order as elsewhere, whichever bit
        // was set.
        executeBindingsOn(dialogFragmentHeaderLayoutInclude);
        executeBindingsOn(localSearchViewInclude);
        executeBindingsOn(recycleViewVerticalLayoutWallet);
        executeBindingsOn(globalBasicErrorLayoutInclude);
        executeBindingsOn(mboundView01);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dialogFragmentHeaderLayoutInclude
        flag 1 (0x2L): globalBasicErrorLayoutInclude
        flag 2 (0x4L): localSearchViewInclude
        flag 3 (0x8L): recycleViewVerticalLayoutWallet
        flag 4 (0x10L): null
    flag mapping end*/
}
