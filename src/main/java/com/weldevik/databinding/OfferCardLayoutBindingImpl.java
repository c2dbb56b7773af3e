/*
 * Binds the offer card layout's views to fields of its parent binding class. It has no layout
 * variables and no observed fields, so its rebind cycle only sets and clears a single dirty bit.
 * The public constructor has mapBindings walk the root view tree and fill a six-slot array using
 * the ID table from the static block. The private constructor then passes those slots to the
 * superclass, cast to each view's type.
 */
package com.weldevik.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weldevik.R;

public class OfferCardLayoutBindingImpl extends OfferCardLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.offer_card_sub_main, 1);
        sViewsWithIds.put(R.id.offer_card_image, 2);
        sViewsWithIds.put(R.id.offer_card_title, 3);
        sViewsWithIds.put(R.id.ll_master_chef_tile, 4);
        sViewsWithIds.put(R.id.tv_masterchef_points, 5);
    }

    /**
     * Starts with every bit set so a pending-bindings check before the constructor's invalidateAll
     * still reports work; 0x1 is the only bit this class sets afterwards.
     */
    private long mDirtyFlags = -1L;

    public OfferCardLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the array length: the five IDs above take slots 1 to 5, and slot 0 holds the view
        // that is not in the ID table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private OfferCardLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed local fields, which is why onFieldChange can always
        // return false. Arguments follow the superclass parameter order, not slot order, so slot 4
        // comes first.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            , (com.google.android.material.card.MaterialCardView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            );
        this.offerCardMain.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Flag reads and writes share this lock so hasPendingBindings and executeBindings see a
        // consistent value.
        synchronized(this) {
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
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
