/*
 * Finds the eleven id-bearing views of the loyalty registration layout plus the root and hands
 * them to the base class. There are no variables and no observed fields. The static table maps
 * each id to a slot in a 12-entry array, and the private constructor unpacks the slots in the base
 * class's parameter order. The dirty mask goes through the usual set-and-clear cycle without
 * updating any view.
 */
package com.weldevik.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weldevik.R;

public class FragmentLoyaltyRegistrationLayoutBindingImpl extends FragmentLoyaltyRegistrationLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots start at 1 because slot 0 is the root FrameLayout.
        sViewsWithIds.put(R.id.loyalty_login_app_name, 1);
        sViewsWithIds.put(R.id.loyalty_login_app_tag, 2);
        sViewsWithIds.put(R.id.loyalty_login_warning_message, 3);
        sViewsWithIds.put(R.id.iv_card_image, 4);
        sViewsWithIds.put(R.id.loyalty_login_input_layout, 5);
        sViewsWithIds.put(R.id.loyalty_login_input_box, 6);
        sViewsWithIds.put(R.id.loyalty_login_barcode, 7);
        sViewsWithIds.put(R.id.loyalty_login_confirm_layout, 8);
        sViewsWithIds.put(R.id.loyalty_login_confirm_box, 9);
        sViewsWithIds.put(R.id.loyalty_login_back, 10);
        sViewsWithIds.put(R.id.loyalty_login_next, 11);
    }

    public FragmentLoyaltyRegistrationLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 12 covers the root plus the eleven ids in the table; every slot number there must
        // stay below it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentLoyaltyRegistrationLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are unpacked in parameter order, not slot order. For example, ivCardImage comes
        // first from slot 4, and the root from slot 0 is the eighth argument. The 0 means no
        // fields are observed.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (com.google.android.material.textfield.TextInputEditText) bindings[9]
            , (com.google.android.material.textfield.TextInputLayout) bindings[8]
            , (android.widget.FrameLayout) bindings[0]
            , (com.google.android.material.textfield.TextInputEditText) bindings[6]
            , (com.google.android.material.textfield.TextInputLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        // The root's tag is cleared before setRootTag ties this binding to the root view.
        this.loyaltyLoginFragmentRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the single full-rebind flag in this binding.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // With nothing included, pending work depends only on this mask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields exist, so every change notification returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing the mask under the lock is what makes hasPendingBindings report false after
            // a pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
