/*
 * Builds the binding for the coupons list fragment from an inflated view, including the bindings
 * of its two included layouts. mapBindings fills a nine-slot array from the include table and the
 * id table, and the constructor unpacks it, makes itself the parent of both includes and marks
 * everything dirty. Each include is an observed field whose whole-object change sets its own dirty
 * bit. Invalidation, pending checks, lifecycle owner and execution are all forwarded to both
 * includes, so they stay in step with this binding. There are no variables.
 */
package com.weldevik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.weldevik.BR;
import com.weldevik.R;

public class FragmentCouponsListLayoutBindingImpl extends FragmentCouponsListLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nine slots, matching the count passed to mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        // Both layouts are included inside the RelativeLayout in slot 1; the error binding lands
        // in slot 2 and the progress binding in slot 3, in the same order as the names.
        sIncludes.setIncludes(1, 
            new String[] {"global_basic_error_layout", "global_progress_dialog"},
            new int[] {2, 3},
            new int[] {R.layout.global_basic_error_layout, R.layout.global_progress_dialog});
        // The id'd views take slots 4 to 8; slot 0 is the LinearLayout root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.coupon_list_view_header, 4);
        sViewsWithIds.put(R.id.coupon_list_view_search_view, 5);
        sViewsWithIds.put(R.id.global_tabs, 6);
        sViewsWithIds.put(R.id.coupons_list_view_pager, 7);
        sViewsWithIds.put(R.id.coupon_list_dialog_wallet, 8);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public FragmentCouponsListLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentCouponsListLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A field count of 2 gives field ids 0 and 1, which are the two include cases in
        // onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[4]
            , (com.weldevik.ui.WeldevikSearchView) bindings[5]
            , (androidx.viewpager.widget.ViewPager) bindings[7]
            , (com.weldevik.databinding.GlobalBasicErrorLayoutBinding) bindings[2]
            , (com.weldevik.databinding.GlobalProgressDialogBinding) bindings[3]
            , (com.google.android.material.tabs.TabLayout) bindings[6]
            );
        // Clears the marker tag that mapBindings used to find the root.
        this.couponListView.setTag(null);
        // Both includes become children of this binding, so their rebind requests go through it.
        setContainedBinding(this.globalBasicErrorLayoutInclude);
        setContainedBinding(this.globalProgressDialogInclude);
        // The include container is held privately and also has its marker tag cleared.
        this.rootLayout = (android.widget.RelativeLayout) bindings[1];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4L is flag 2, the catch-all bit; flags 0 and 1 stay clear because the includes
                // are invalidated directly.
                mDirtyFlags = 0x4L;
        }
        globalBasicErrorLayoutInclude.invalidateAll();
        // Each include is invalidated before the single rebind request, so one pass covers all
        // three.
        globalProgressDialogInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending work in this binding or in either include counts, and the checks stop at the
        // first one found.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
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
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Both includes get the owner so that any lifecycle-aware observers inside them follow the
        // fragment's owner.
        globalBasicErrorLayoutInclude.setLifecycleOwner(lifecycleOwner);
        globalProgressDialogInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared; every id returns true and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field 0 maps to the error include and field 1 to the progress include; other ids cause
        // no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeGlobalBasicErrorLayoutInclude((com.weldevik.databinding.GlobalBasicErrorLayoutBinding) object, fieldId);
            case 1 :
                return onChangeGlobalProgressDialogInclude((com.weldevik.databinding.GlobalProgressDialogBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeGlobalBasicErrorLayoutInclude(com.weldevik.databinding.GlobalBasicErrorLayoutBinding GlobalBasicErrorLayoutInclude, int fieldId) {
        // Only a BR._all change marks the error include dirty, setting flag 0; any other field id
        // returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeGlobalProgressDialogInclude(com.weldevik.databinding.GlobalProgressDialogBinding GlobalProgressDialogInclude, int fieldId) {
        // The same rule applies to the progress include, using flag 1 (0x2L).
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
            // Flags are reset first, so changes that arrive while the includes bind mark the
            // binding dirty again.
            mDirtyFlags = 0;
        }
        // Runs the error include's pending bindings and then the progress include's.
        executeBindingsOn(globalBasicErrorLayoutInclude);
        executeBindingsOn(globalProgressDialogInclude);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): globalBasicErrorLayoutInclude
        flag 1 (0x2L): globalProgressDialogInclude
        flag 2 (0x4L): null
    flag mapping end*/
}
