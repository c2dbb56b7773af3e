/*
 * Concrete binding for the loyalty info dialog. It collects the three id-tagged views and the
 * root, hands them to the abstract parent, and keeps one dirty flag. With no variables or observed
 * fields, rebinding only resets that flag.
 */
package com.weldevik.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weldevik.R;

public class DialogLoyaltyInfoBindingImpl extends DialogLoyaltyInfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot numbers start at 1 because slot 0 is the root.
        sViewsWithIds.put(R.id.loyalty_info_card, 1);
        sViewsWithIds.put(R.id.loyalty_card_barcode_image, 2);
        sViewsWithIds.put(R.id.loyalty_card_barcode_number, 3);
    }

    public DialogLoyaltyInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root plus three mapped ids. mapBindings fills each slot with the view
        // found under its id, so loyalty_card_barcode_number ends up in bindings[3].
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DialogLoyaltyInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from the parameter order: the image is in slot 2 but is the first
        // argument. A view of another type in the layout would make its cast throw.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (com.google.android.material.card.MaterialCardView) bindings[1]
            , (android.widget.RelativeLayout) bindings[0]
            );

        // Clears the root's plain view tag, then attaches this binding to the root through
        // setRootTag.
        this.rlWelcomeLoyaltyMainContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1L is the single flag bit; requestRebind schedules executeBindings to run
                // later.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expressions to evaluate, so this only marks the binding clean.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any id without storing anything.
        return true;
    }

    /**
     * All bits start set. The constructor's invalidateAll replaces this with 0x1L.
     */
    private   long mDirtyFlags = 0xffffffffffffffffL;
}
