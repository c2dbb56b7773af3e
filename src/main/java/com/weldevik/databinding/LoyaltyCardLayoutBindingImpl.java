/*
 * Concrete binding for loyalty_card_layout. A static table maps nine view ids to slots 1 to 9. The
 * public constructor has mapBindings fill a ten-entry array from the root, with slot 0 holding the
 * root FrameLayout. The private constructor then hands those slots to LoyaltyCardLayoutBinding.
 * This class stores no variables and observes no fields, so its dirty state is a single bit that
 * invalidateAll sets and executeBindings clears without updating any view.
 */
package com.weldevik.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weldevik.R;

public class LoyaltyCardLayoutBindingImpl extends LoyaltyCardLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each number is an index into the bindings array. The private constructor casts by these
        // same indices, so the two must change together.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.loyalty_card_main, 1);
        sViewsWithIds.put(R.id.tv_loyalty_title, 2);
        sViewsWithIds.put(R.id.loyalty_card_banner, 3);
        sViewsWithIds.put(R.id.loyalty_card_barcode_layout, 4);
        sViewsWithIds.put(R.id.loyalty_card_barcode_image, 5);
        sViewsWithIds.put(R.id.loyalty_card_barcode_number, 6);
        sViewsWithIds.put(R.id.tv_v4_loyalty_card_no, 7);
        sViewsWithIds.put(R.id.loyalty_card_club_settings, 8);
        sViewsWithIds.put(R.id.loyalty_card_wallet_link, 9);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public LoyaltyCardLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: the root at 0 plus the nine ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private LoyaltyCardLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, which matches onFieldChange having no case to handle.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root view, so a later lookup on the same view returns this
        // instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones start value of mDirtyFlags with flag 0, the only flag this
                // class defines.
                mDirtyFlags = 0x1L;
        }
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
        // No variable is stored; any variableId is reported as set.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and reset under the lock so a concurrent invalidateAll is not lost. With
        // no bound expressions, nothing else runs after the reset.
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
