/*
 * Concrete binding for fragment_profile: the constructor maps the inflated tree into 34 slots,
 * slot 0 being the root RelativeLayout and slots 1 to 33 the views listed by id. It then casts
 * each slot and passes it to FragmentProfileBinding in that class's parameter order. The binding
 * holds no variables, includes or observed fields, so its dirty flags only ever carry one bit.
 * invalidateAll sets that bit and asks for a rebind, hasPendingBindings reports it, and
 * executeBindings clears it under the same lock without writing anything into the views.
 */
package com.weldevik.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weldevik.R;

public class FragmentProfileBindingImpl extends FragmentProfileBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to a fixed slot in the array mapBindings fills. For example,
        // R.id.profile_address goes to slot 14, which the constructor casts to TextInputEditText
        // and passes as the profileAddress argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_container, 1);
        sViewsWithIds.put(R.id.profile_first_name_layout, 2);
        sViewsWithIds.put(R.id.profile_first_name, 3);
        sViewsWithIds.put(R.id.profile_last_name_layout, 4);
        sViewsWithIds.put(R.id.profile_last_name, 5);
        sViewsWithIds.put(R.id.profile_email_layout, 6);
        sViewsWithIds.put(R.id.profile_email, 7);
        sViewsWithIds.put(R.id.profile_password_layout, 8);
        sViewsWithIds.put(R.id.profile_password, 9);
        sViewsWithIds.put(R.id.tv_pwd_validation_info, 10);
        sViewsWithIds.put(R.id.profile_phone_layout, 11);
        sViewsWithIds.put(R.id.profile_phone, 12);
        sViewsWithIds.put(R.id.profile_address_layout, 13);
        sViewsWithIds.put(R.id.profile_address, 14);
        sViewsWithIds.put(R.id.profile_city_layout, 15);
        sViewsWithIds.put(R.id.profile_city, 16);
        sViewsWithIds.put(R.id.profile_state_layout, 17);
        sViewsWithIds.put(R.id.profile_state, 18);
        sViewsWithIds.put(R.id.profile_zip_code_layout, 19);
        sViewsWithIds.put(R.id.profile_zip_code, 20);
        sViewsWithIds.put(R.id.profile_date_layout, 21);
        sViewsWithIds.put(R.id.profile_date_text, 22);
        sViewsWithIds.put(R.id.profile_gender_layout, 23);
        sViewsWithIds.put(R.id.profile_gender, 24);
        sViewsWithIds.put(R.id.profile_loyalty_layout, 25);
        sViewsWithIds.put(R.id.profile_loyalty_number, 26);
        sViewsWithIds.put(R.id.profile_store_layout, 27);
        sViewsWithIds.put(R.id.profile_store_name, 28);
        sViewsWithIds.put(R.id.profile_language_layout, 29);
        sViewsWithIds.put(R.id.profile_language_name, 30);
        sViewsWithIds.put(R.id.profile_button_footer, 31);
        sViewsWithIds.put(R.id.profile_button_cancel, 32);
        sViewsWithIds.put(R.id.profile_button_update, 33);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 34 is the slot count: one for the root plus the 33 ids above; sIncludes is null because
        // nothing is included.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    private FragmentProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed fields, matching onFieldChange, which handles none. The arguments follow the
        // parent's alphabetical parameter order, not slot order: llContainer is slot 1, but
        // profileAddress (slot 14) comes before profileAddressLayout (slot 13).
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (com.google.android.material.textfield.TextInputEditText) bindings[14]
            , (com.google.android.material.textfield.TextInputLayout) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[32]
            , (android.widget.LinearLayout) bindings[31]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[33]
            , (com.google.android.material.textfield.TextInputEditText) bindings[16]
            , (com.google.android.material.textfield.TextInputLayout) bindings[15]
            , (com.google.android.material.textfield.TextInputLayout) bindings[21]
            , (com.google.android.material.textfield.TextInputEditText) bindings[22]
            , (com.google.android.material.textfield.TextInputEditText) bindings[7]
            , (com.google.android.material.textfield.TextInputLayout) bindings[6]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[2]
            , (com.google.android.material.textfield.TextInputEditText) bindings[24]
            , (com.google.android.material.textfield.TextInputLayout) bindings[23]
            , (com.google.android.material.textfield.TextInputLayout) bindings[29]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[30]
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (com.google.android.material.textfield.TextInputLayout) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[25]
            , (com.google.android.material.textfield.TextInputEditText) bindings[26]
            , (com.google.android.material.textfield.TextInputEditText) bindings[9]
            , (com.google.android.material.textfield.TextInputLayout) bindings[8]
            , (com.google.android.material.textfield.TextInputEditText) bindings[12]
            , (com.google.android.material.textfield.TextInputLayout) bindings[11]
            , (com.google.android.material.textfield.TextInputEditText) bindings[18]
            , (com.google.android.material.textfield.TextInputLayout) bindings[17]
            , (com.google.android.material.textfield.TextInputLayout) bindings[27]
            , (com.google.android.material.textfield.TextInputEditText) bindings[28]
            , (com.google.android.material.textfield.TextInputEditText) bindings[20]
            , (com.google.android.material.textfield.TextInputLayout) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's tag once mapping has located it.
        this.mboundView0.setTag(null);
        // Stores this binding on root so later lookups from the view find it.
        setRootTag(root);
        // Overwrites the all-ones starting value of mDirtyFlags with 0x1 and schedules the first
        // pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings rather than running it at once.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist to set; every id is reported as accepted, and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields there is no slot to dispatch, so every change report is
        // declined.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing under the lock means an invalidateAll that arrives afterwards
            // sets a fresh bit for the next pass.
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
