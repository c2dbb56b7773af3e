/*
 * Binds a layout with several root views to typed fields for a LinearLayout root, an image view
 * and a QuantityButton, and declares no variables. The constructor maps the views by id into a
 * bindings array, passes them to the base class and calls invalidateAll, which sets one dirty bit
 * and requests a rebind. executeBindings only clears that bit, so hasPendingBindings reports true
 * from construction until the first binding pass.
 */
package com.weldevik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.weldevik.R;

public class FavoriteErrorLayoutBindingImpl extends FavoriteErrorLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Each value is a slot in the bindings array; slot 0 is the tagged root, so mapBindings is
        // given a size of 3 for these two ids.
        sViewsWithIds.put(R.id.product_details_dialog_quantity_button, 1);
        sViewsWithIds.put(R.id.product_details_dialog_fav_button, 2);
    }
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FavoriteErrorLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 3, sIncludes, sViewsWithIds));
    }
    private FavoriteErrorLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // Only roots[0] becomes the base root, although mapBindings scanned every root; a local
        // field count of 0 means nothing observable is tracked.
        super(bindingComponent, roots[0], 0
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (com.weldevik.ui.QuantityButton) bindings[1]
            );
        this.myFavErrorLayout.setTag(null);
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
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
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }
}
