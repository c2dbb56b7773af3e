/*
 * Concrete binding for fragment_extended_registration. mapBindings fills a 9-slot array from the
 * root view: slot 0 is the ScrollView root and slots 1 to 8 come from the id table. The private
 * constructor casts each slot into the parent's fields. The binding handles no variables or
 * observed fields. It keeps one dirty bit, set by invalidateAll and cleared by executeBindings,
 * both under the object's lock.
 */
package com.weldevik.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weldevik.R;

public class FragmentExtendedRegistrationBindingImpl extends FragmentExtendedRegistrationBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids take slots 1 to 8 because slot 0 holds the root. Example: extended_profile_address
        // is put at 3, and bindings[3] becomes the first constructor argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.extended_profile_header_email, 1);
        sViewsWithIds.put(R.id.extended_profile_header_message, 2);
        sViewsWithIds.put(R.id.extended_profile_address, 3);
        sViewsWithIds.put(R.id.extended_profile_city, 4);
        sViewsWithIds.put(R.id.extended_profile_state, 5);
        sViewsWithIds.put(R.id.extended_profile_date, 6);
        sViewsWithIds.put(R.id.extended_profile_cancel_button, 7);
        sViewsWithIds.put(R.id.extended_profile_done_button, 8);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public FragmentExtendedRegistrationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots: the root plus the eight ids in the table. This count must grow with any new id
        // entry, or the highest index would fall outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentExtendedRegistrationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, so nothing is observed. Arguments are listed in parent field order,
        // not slot order; for instance the cancel button comes from slot 7 and the done button
        // from slot 8.
        super(bindingComponent, root, 0
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (com.google.android.material.textfield.TextInputEditText) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            );
        // Slot 0 is the ScrollView root, which has no id entry.
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root, so a later lookup on that view returns this instance.
        setRootTag(root);
        // Replaces the all-ones initial mDirtyFlags with 0x1 and schedules the first rebind.
        invalidateAll();
    }

    /**
     * Sets only flag 0 (0x1) under the lock, then requests a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Returns true from construction until executeBindings zeroes the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Stores nothing and returns true for any variableId.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * With no registered observables, no field change can dirty this binding.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Takes and clears the flags under the lock; no view is updated from the copied value.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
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
