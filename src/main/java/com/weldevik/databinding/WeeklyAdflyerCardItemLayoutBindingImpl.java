/*
 * Implements the flyer card binding for a layout that has no variables and no observed fields, so
 * it only locates views and keeps the dirty-flag bookkeeping. The constructor maps five slots and
 * triggers one initial bind. executeBindings has nothing to set and simply clears the flag.
 */
package com.weldevik.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.weldevik.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

public class WeeklyAdflyerCardItemLayoutBindingImpl extends WeeklyAdflyerCardItemLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts. The four inner views are looked up by id and placed in
        // slots 1 to 4.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_flyer_card_item, 1);
        sViewsWithIds.put(R.id.iv_flyer_card_item, 2);
        sViewsWithIds.put(R.id.tv_flyer_card_item_title, 3);
        sViewsWithIds.put(R.id.tv_flyer_card_item_sub_text, 4);
    }

    public WeeklyAdflyerCardItemLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private WeeklyAdflyerCardItemLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields are declared. Slot 0 is the root card, and the other slots follow the
        // ids in sViewsWithIds.
        super(bindingComponent, root, 0
            , (ShapeableImageView) bindings[2]
            , (LinearLayoutCompat) bindings[1]
            , (MaterialCardView) bindings[0]
            , (MaterialTextView) bindings[4]
            , (MaterialTextView) bindings[3]
            );
        // Clears the card's tag and registers this binding on the root, so the binding can be
        // found from the view later.
        this.mcvFlyerCardItem.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough because there is no per-variable state to track.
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every change because nothing is observed.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole bind, and it leaves hasPendingBindings false until
            // the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
