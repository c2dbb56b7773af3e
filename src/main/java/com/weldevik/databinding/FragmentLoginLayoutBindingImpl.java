/*
 * Locates the fourteen id-bearing views of the login layout plus its root and hands them to the
 * base class. There are no variables and no observed fields to bind. The static id table gives
 * each view a slot in a 15-entry array, and the constructor unpacks those slots into the base
 * class's typed fields. The dirty mask still goes through the usual cycle, set by invalidateAll
 * and cleared by executeBindings, but no view is updated during a pass.
 */
package com.weldevik.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weldevik.R;

public class FragmentLoginLayoutBindingImpl extends FragmentLoginLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot numbers start at 1 because slot 0 is held by the root FrameLayout.
        sViewsWithIds.put(R.id.email_fragment_app_name, 1);
        sViewsWithIds.put(R.id.email_fragment_app_name_tag, 2);
        sViewsWithIds.put(R.id.email_fragment_warning_message, 3);
        sViewsWithIds.put(R.id.email_fragment_back, 4);
        sViewsWithIds.put(R.id.email_fragment_input_layout, 5);
        sViewsWithIds.put(R.id.email_fragment_input_email_layout, 6);
        sViewsWithIds.put(R.id.email_fragment_email_box, 7);
        sViewsWithIds.put(R.id.email_fragment_input_password_layout, 8);
        sViewsWithIds.put(R.id.email_fragment_password_box, 9);
        sViewsWithIds.put(R.id.email_fragment_next, 10);
        sViewsWithIds.put(R.id.email_fragment_submit, 11);
        sViewsWithIds.put(R.id.email_fragment_link_text, 12);
        sViewsWithIds.put(R.id.email_fragment_support_link, 13);
        sViewsWithIds.put(R.id.email_fragment_cancel_button, 14);
    }

    public FragmentLoginLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 15 covers the root plus the fourteen ids in the table above; every slot number in
        // the table must stay below this count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentLoginLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered here to fit the base constructor's alphabetical parameter order. For
        // example, the cancel button is passed fourth although it sits in slot 14, and the root
        // from slot 0 is passed last. The 0 means no fields are observed.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (com.google.android.material.textfield.TextInputEditText) bindings[7]
            , (com.google.android.material.textfield.TextInputLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (com.google.android.material.textfield.TextInputLayout) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (com.google.android.material.textfield.TextInputEditText) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (android.widget.FrameLayout) bindings[0]
            );
        // The root's tag is cleared before setRootTag ties this binding to the root view.
        this.loginFragmentRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag in this binding, and it stands for a full rebind.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // With no includes, the dirty mask alone decides whether work is pending.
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
        // No local fields are registered, so every change notification falls through to false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the mask under the lock is what turns hasPendingBindings false
            // after a pass.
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
