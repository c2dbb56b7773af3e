/*
 * Connects the rewards dialog layout to its bindings by mapping the inflated view tree into a
 * 17-slot array, filling the base-class fields from it, and managing four included bindings. The
 * only bound variable, loaderOn, is stored by setLoaderOn and recorded as dirty bit 0x8.
 * executeBindings then forwards it to the progress dialog include. Whole-object changes in three
 * includes set their own bits through onFieldChange, while invalidateAll, hasPendingBindings and
 * setLifecycleOwner fan out to all four includes. The constructor ends with invalidateAll so the
 * first rebind pushes loaderOn and runs every include.
 */
package com.weldevik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.weldevik.BR;
import com.weldevik.R;

public class DialogRewardsLayoutBindingImpl extends DialogRewardsLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot count 17 matches the array length passed to mapBindings; slot 0 is the root
        // FrameLayout, holding the notify header at index 5 and the progress dialog at index 6.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(0, 
            new String[] {"notify_header_layout", "global_progress_dialog"},
            new int[] {5, 6},
            new int[] {R.layout.notify_header_layout, R.layout.global_progress_dialog});
        // Slot 1 is the LinearLayout exposed as rewardsFragmentUserLayout, whose list include
        // lands at index 4.
        sIncludes.setIncludes(1, 
            new String[] {"recycle_view_vertical_layout"},
            new int[] {4},
            new int[] {R.layout.recycle_view_vertical_layout});
        // Slot 2 is a LinearLayout kept only privately as mboundView2; the loyalty barcode include
        // sits at index 3.
        sIncludes.setIncludes(2, 
            new String[] {"loyalty_barcode_data_layout"},
            new int[] {3},
            new int[] {R.layout.loyalty_barcode_data_layout});
        // Views reached by resource id take indices 7 to 16 and are cast to the matching
        // base-class fields in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.reward_header, 7);
        sViewsWithIds.put(R.id.reward_dialog_close, 8);
        sViewsWithIds.put(R.id.tv_title, 9);
        sViewsWithIds.put(R.id.rewards_fragment_banner, 10);
        sViewsWithIds.put(R.id.rewards_fragment_expand_text, 11);
        sViewsWithIds.put(R.id.rewards_fragment_guest_layout, 12);
        sViewsWithIds.put(R.id.rewards_fragment_vendor, 13);
        sViewsWithIds.put(R.id.rewards_fragment_guest_banner, 14);
        sViewsWithIds.put(R.id.rewards_fragment_guest_message, 15);
        sViewsWithIds.put(R.id.tv_fragment_rewards_sign_up_link, 16);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @Nullable
    private final com.weldevik.databinding.NotifyHeaderLayoutBinding mboundView01;
    @NonNull
    private final android.widget.LinearLayout mboundView2;

    public DialogRewardsLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private DialogRewardsLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 local field ids cover the progress dialog, list and barcode includes, matching
        // cases 0 to 2 in onFieldChange; the notify header has no id of its own.
        super(bindingComponent, root, 3
            , (com.weldevik.databinding.LoyaltyBarcodeDataLayoutBinding) bindings[3]
            , (com.weldevik.databinding.GlobalProgressDialogBinding) bindings[6]
            , (com.weldevik.databinding.RecycleViewVerticalLayoutBinding) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (com.google.android.material.textview.MaterialTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (android.widget.LinearLayout) bindings[12]
            , (com.google.android.material.textview.MaterialTextView) bindings[15]
            , (android.widget.LinearLayout) bindings[1]
            , (com.google.android.material.textview.MaterialTextView) bindings[13]
            , (com.google.android.material.textview.MaterialTextView) bindings[16]
            , (com.google.android.material.textview.MaterialTextView) bindings[9]
            );
        setContainedBinding(this.loyaltyBarcodeDataLayoutInclude);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (com.weldevik.databinding.NotifyHeaderLayoutBinding) bindings[5];
        setContainedBinding(this.mboundView01);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        setContainedBinding(this.progressBarContainer);
        setContainedBinding(this.recycleViewVerticalLayoutInclude);
        this.rewardsFragmentUserLayout.setTag(null);
        setRootTag(root);
        // Runs after all fields are assigned, since invalidateAll touches each include.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the catch-all bit; executeBindings treats it like a loaderOn change, so
                // a full invalidate also re-sends loaderOn.
                mDirtyFlags = 0x10L;
        }
        loyaltyBarcodeDataLayoutInclude.invalidateAll();
        recycleViewVerticalLayoutInclude.invalidateAll();
        mboundView01.invalidateAll();
        progressBarContainer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true on the first of: own dirty bits, then each include in the order below.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (loyaltyBarcodeDataLayoutInclude.hasPendingBindings()) {
            return true;
        }
        if (recycleViewVerticalLayoutInclude.hasPendingBindings()) {
            return true;
        }
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        if (progressBarContainer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3 is the id of the loaderOn variable
        if (3 == variableId) {
            setLoaderOn((Boolean) variable);
        }
        else {
            // Any other id leaves state untouched and returns false, telling the caller this
            // layout has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLoaderOn(@Nullable Boolean LoaderOn) {
        // The field is written before bit 0x8 is set under the lock, and executeBindings reads it
        // only after taking the flags.
        this.mLoaderOn = LoaderOn;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        // Tells observers of this binding that loaderOn changed; requestRebind then schedules
        // executeBindings.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Each include gets the same owner so any lifecycle-aware data they observe follows this
        // binding's owner.
        super.setLifecycleOwner(lifecycleOwner);
        loyaltyBarcodeDataLayoutInclude.setLifecycleOwner(lifecycleOwner);
        recycleViewVerticalLayoutInclude.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
        progressBarContainer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 0 to 2 select which include reported the change; any other id returns false and no
        // rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeProgressBarContainer((com.weldevik.databinding.GlobalProgressDialogBinding) object, fieldId);
            case 1 :
                return onChangeRecycleViewVerticalLayoutInclude((com.weldevik.databinding.RecycleViewVerticalLayoutBinding) object, fieldId);
            case 2 :
                return onChangeLoyaltyBarcodeDataLayoutInclude((com.weldevik.databinding.LoyaltyBarcodeDataLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeProgressBarContainer(com.weldevik.databinding.GlobalProgressDialogBinding ProgressBarContainer, int fieldId) {
        // Only a whole-object change sets bit 0x1 and asks for a rebind; the list and barcode
        // handlers below do the same with 0x2 and 0x4.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRecycleViewVerticalLayoutInclude(com.weldevik.databinding.RecycleViewVerticalLayoutBinding RecycleViewVerticalLayoutInclude, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoyaltyBarcodeDataLayoutInclude(com.weldevik.databinding.LoyaltyBarcodeDataLayoutBinding LoyaltyBarcodeDataLayoutInclude, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared together under the lock, so a setLoaderOn that arrives
        // during this rebind sets a fresh bit for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean loaderOn = mLoaderOn;
        // 0x18 is loaderOn (0x8) plus the catch-all (0x10). For example, after setLoaderOn(true)
        // the snapshot is 0x8, and 0x8 & 0x18 = 0x8, so the value is forwarded; if only the list
        // include changed, 0x2 & 0x18 = 0 and the call is skipped.
        if ((dirtyFlags & 0x18L) != 0) {
            this.progressBarContainer.setLoaderOn(loaderOn);
        }
        // The includes then apply their own pending bindings, including the loaderOn value just
        // handed to the progress dialog.
        executeBindingsOn(loyaltyBarcodeDataLayoutInclude);
        executeBindingsOn(recycleViewVerticalLayoutInclude);
        executeBindingsOn(mboundView01);
        executeBindingsOn(progressBarContainer);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): progressBarContainer
        flag 1 (0x2L): recycleViewVerticalLayout
        flag 2 (0x4L): loyaltyBarcodeDataLayout
        flag 3 (0x8L): loaderOn
        flag 4 (0x10L): null
    flag mapping end*/
}
