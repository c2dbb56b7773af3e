/*
 * Binds the coupon pager dialog layout: a root frame holding a notify header include, a card
 * holding a progress-dialog include, and a linear container holding a dialog header include, plus
 * four views found only by id. Its one variable, loaderOn, is stored by setLoaderOn, which sets a
 * dirty bit and requests a rebind. executeBindings later takes and clears the dirty bits under the
 * lock and pushes loaderOn into the progress include. Invalidation, pending checks, lifecycle
 * owners and binding passes are each forwarded to all three includes.
 */
package com.weldevik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.weldevik.R;

public class CouponDetailsPagerDialogFragmentLayoutBindingImpl extends CouponDetailsPagerDialogFragmentLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ten binding slots: 0 to 2 are the tagged containers, 3 to 5 the included bindings and 6
        // to 9 the id-only views, matching the casts in the private constructor.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        // Slot 0, the root frame, includes the notify header, whose binding lands in slot 5; the
        // next two calls put the progress include of slot 1 in slot 4 and the header include of
        // slot 2 in slot 3.
        sIncludes.setIncludes(0, 
            new String[] {"notify_header_layout"},
            new int[] {5},
            new int[] {R.layout.notify_header_layout});
        sIncludes.setIncludes(1, 
            new String[] {"global_progress_dialog"},
            new int[] {4},
            new int[] {R.layout.global_progress_dialog});
        sIncludes.setIncludes(2, 
            new String[] {"dialog_fragment_header_layout"},
            new int[] {3},
            new int[] {R.layout.dialog_fragment_header_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.coupon_pager_details_dialog_pager, 6);
        sViewsWithIds.put(R.id.coupon_pager_details_dialog_footer, 7);
        sViewsWithIds.put(R.id.coupon_pager_details_dialog_dots, 8);
        sViewsWithIds.put(R.id.coupon_pager_details_dialog_dot_text, 9);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final com.weldevik.databinding.NotifyHeaderLayoutBinding mboundView01;
    @NonNull
    private final com.google.android.material.card.MaterialCardView mboundView1;
    @NonNull
    private final com.weldevik.databinding.GlobalProgressDialogBinding mboundView11;
    @NonNull
    private final android.widget.LinearLayout mboundView2;

    public CouponDetailsPagerDialogFragmentLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private CouponDetailsPagerDialogFragmentLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields: only the dialog header include, local field
        // 0, reports changes back through onFieldChange.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.cardview.widget.CardView) bindings[7]
            , (androidx.viewpager.widget.ViewPager) bindings[6]
            , (com.weldevik.databinding.DialogFragmentHeaderLayoutBinding) bindings[3]
            );
        this.setContainedBinding(this.dialogFragmentHeaderLayoutInclude);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (com.weldevik.databinding.NotifyHeaderLayoutBinding) bindings[5];
        this.setContainedBinding(this.mboundView01);
        this.mboundView1 = (com.google.android.material.card.MaterialCardView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (com.weldevik.databinding.GlobalProgressDialogBinding) bindings[4];
        this.setContainedBinding(this.mboundView11);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Starts the first pass: flags become the invalidate-all bit 0x4, so loaderOn is pushed to
        // the progress include on the first bind even while it is still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        dialogFragmentHeaderLayoutInclude.invalidateAll();
        mboundView11.invalidateAll();
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (dialogFragmentHeaderLayoutInclude.hasPendingBindings()) {
            return true;
        }
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only variable id 3 is accepted; any other id returns false so the caller can tell it was
        // not handled. A value that is not a Boolean fails the cast, while null is passed through.
        boolean variableSet = true;
        // 3 is the id of the loaderOn variable
        if (3 == variableId) {
            setLoaderOn((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLoaderOn(@Nullable java.lang.Boolean LoaderOn) {
        this.mLoaderOn = LoaderOn;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner is forwarded to each include so observers inside them follow the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        dialogFragmentHeaderLayoutInclude.setLifecycleOwner(lifecycleOwner);
        mboundView11.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDialogFragmentHeaderLayoutInclude((com.weldevik.databinding.DialogFragmentHeaderLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDialogFragmentHeaderLayoutInclude(com.weldevik.databinding.DialogFragmentHeaderLayoutBinding DialogFragmentHeaderLayoutInclude, int fieldId) {
        // Only field id 0 of the header include sets bit 0x1 and returns true, which lets the base
        // class schedule a rebind; other field ids return false.
        if (fieldId == 0) {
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
        // Flags are copied and cleared under the lock, so a setter running during this pass sets
        // fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean loaderOn = mLoaderOn;
        // Mask 0x6 covers loaderOn (0x2) and invalidate-all (0x4). For example, flags 0x4 after
        // invalidateAll give 0x4 & 0x6 = 0x4, so the value is pushed, while flags of only 0x1 give
        // 0, so it is skipped and only the includes run.
        if ((dirtyFlags & 0x6L) != 0) {
            this.mboundView11.setLoaderOn(loaderOn);
        }
        executeBindingsOn(dialogFragmentHeaderLayoutInclude);
        executeBindingsOn(mboundView11);
        executeBindingsOn(mboundView01);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dialogFragmentHeaderLayoutInclude
        flag 1 (0x2L): loaderOn
        flag 2 (0x4L): null
    flag mapping end*/
}
