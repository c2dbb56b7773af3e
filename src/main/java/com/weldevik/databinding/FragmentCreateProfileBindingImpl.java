/*
 * Concrete binding for fragment_create_profile. It locates every view that has an id once, passes
 * the views to the abstract parent's constructor, and tracks a single dirty bit that marks the
 * binding as due for a rebind. The public constructor calls mapBindings, which walks the root view
 * and fills a 20-slot array using the id-to-index table built in the static block. The private
 * constructor then casts each slot into its field. No variables or observed fields are handled
 * here, so executeBindings only consumes the dirty flags, which are read and written under the
 * object's lock.
 */
package com.weldevik.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weldevik.R;

public class FragmentCreateProfileBindingImpl extends FragmentCreateProfileBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // A null includes table tells mapBindings that this tree has no include tags to bind.
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is reserved for the root, so
        // the ids use 1 to 19. Example: create_profile_email is put at 6, and bindings[6] becomes
        // the fourth constructor argument, createProfileEmail.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.create_profile_first_name_layout, 1);
        sViewsWithIds.put(R.id.create_profile_first_name, 2);
        sViewsWithIds.put(R.id.create_profile_last_name_layout, 3);
        sViewsWithIds.put(R.id.create_profile_last_name, 4);
        sViewsWithIds.put(R.id.create_profile_email_layout, 5);
        sViewsWithIds.put(R.id.create_profile_email, 6);
        sViewsWithIds.put(R.id.create_profile_phone_layout, 7);
        sViewsWithIds.put(R.id.create_profile_phone, 8);
        sViewsWithIds.put(R.id.create_profile_zip_code_layout, 9);
        sViewsWithIds.put(R.id.create_profile_zip_code, 10);
        sViewsWithIds.put(R.id.create_profile_gender, 11);
        sViewsWithIds.put(R.id.create_profile_password_layout, 12);
        sViewsWithIds.put(R.id.create_profile_password, 13);
        sViewsWithIds.put(R.id.create_profile_password_confirm_layout, 14);
        sViewsWithIds.put(R.id.create_profile_password_confirm, 15);
        sViewsWithIds.put(R.id.tv_pwd_validation_info, 16);
        sViewsWithIds.put(R.id.create_profile_condition_link, 17);
        sViewsWithIds.put(R.id.create_profile_cancel_button, 18);
        sViewsWithIds.put(R.id.create_profile_done_button, 19);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public FragmentCreateProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 is the array size: the root at index 0 plus the nineteen ids in sViewsWithIds, whose
        // highest index is 19. Adding another view with an id needs both a new table entry and a
        // larger count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private FragmentCreateProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means this binding observes nothing. Each cast must match the widget
        // type declared in the layout, or construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (com.google.android.material.textfield.TextInputEditText) bindings[6]
            , (com.google.android.material.textfield.TextInputLayout) bindings[5]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[1]
            , (com.google.android.material.textfield.TextInputEditText) bindings[11]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[3]
            , (com.google.android.material.textfield.TextInputEditText) bindings[13]
            , (com.google.android.material.textfield.TextInputEditText) bindings[15]
            , (com.google.android.material.textfield.TextInputLayout) bindings[14]
            , (com.google.android.material.textfield.TextInputLayout) bindings[12]
            , (com.google.android.material.textfield.TextInputEditText) bindings[8]
            , (com.google.android.material.textfield.TextInputLayout) bindings[7]
            , (com.google.android.material.textfield.TextInputEditText) bindings[10]
            , (com.google.android.material.textfield.TextInputLayout) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            );
        // Index 0 holds the root ScrollView, which has no entry in the id table.
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Clears the view tag on the root once mapBindings has used the layout's tags to find the
        // views.
        this.mboundView0.setTag(null);
        // setRootTag stores this binding on the root view, so a later DataBindingUtil lookup on
        // that view returns this instance instead of creating a second one.
        setRootTag(root);
        // mDirtyFlags starts with every bit set. This call narrows it to 0x1 and schedules the
        // first rebind.
        invalidateAll();
    }

    /**
     * Replaces all bits with flag 0 (0x1) and then asks ViewDataBinding to schedule
     * executeBindings. The lock makes the write visible to the thread that runs the rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Returns true while any dirty bit remains, for example 0x1 from construction until
     * executeBindings clears it. The read uses the same lock as the writes.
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
     * The constructor registered zero observable fields, so no change callback can mark this
     * binding dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Copies and zeroes mDirtyFlags under the lock, so a flag set while this pass runs is kept for
     * the next pass. The copied value updates no view.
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
