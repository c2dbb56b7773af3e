/*
 * Builds the concrete binding for home_store_card_layout. A static table gives each view id a slot
 * number, mapBindings fills a 16-slot array from the inflated tree, and the private constructor
 * hands slots 1 to 15 to the parent's fields while keeping slot 0 as the RelativeLayout root. The
 * binding has no observed fields and setVariable stores nothing, so the dirty flag only records
 * that a pass is pending. executeBindings just reads and clears that flag.
 */
package com.weldevik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.weldevik.R;

public class HomeStoreCardLayoutBindingImpl extends HomeStoreCardLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The numbers are indexes into the array mapBindings returns. Slot 0 is left for the root,
        // which has no entry here, so the highest index, 15, fits the size 16 passed below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.deal_of_the_day_card, 1);
        sViewsWithIds.put(R.id.store_details_card_image, 2);
        sViewsWithIds.put(R.id.ll_store_info, 3);
        sViewsWithIds.put(R.id.store_details_card_name, 4);
        sViewsWithIds.put(R.id.store_details_card_information, 5);
        sViewsWithIds.put(R.id.ll_view_adflyer, 6);
        sViewsWithIds.put(R.id.tv_view_weekly_ad, 7);
        sViewsWithIds.put(R.id.ll_store_map, 8);
        sViewsWithIds.put(R.id.iv_store_image, 9);
        sViewsWithIds.put(R.id.home_store_card_store_map, 10);
        sViewsWithIds.put(R.id.ll_return_to_home, 11);
        sViewsWithIds.put(R.id.tv_return_to_home, 12);
        sViewsWithIds.put(R.id.home_store_card_change_store, 13);
        sViewsWithIds.put(R.id.iv_return_home, 14);
        sViewsWithIds.put(R.id.store_details_browsing_tag, 15);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public HomeStoreCardLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Sixteen slots: index 0 for the root plus the fifteen ids listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private HomeStoreCardLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed fields. Each cast must read the slot its id was given
        // above; for example, homeStoreCardChangeStore reads slot 13 because
        // R.id.home_store_card_change_store maps to 13.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's tag after mapping has used it to find the view.
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so a later bind call on that view can find it.
        setRootTag(root);
        // Marks the binding dirty and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag defined here; any nonzero value means a pass is still
                // pending.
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
        // Returns true for every variableId and stores nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields there are no cases, so every change report returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Read and reset under the same lock as invalidateAll, so hasPendingBindings returns
            // false after this pass until invalidateAll runs again.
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
