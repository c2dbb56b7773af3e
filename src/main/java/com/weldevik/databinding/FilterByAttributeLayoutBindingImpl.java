/*
 * Concrete binding for the filter-by-attribute layout, whose root LinearLayout is the filter tile.
 * The constructor maps three child ids into a four-slot bindings array, passes all four views to
 * the base class, clears the root's tag and calls invalidateAll. No variables or observable fields
 * exist, so setVariable and onFieldChange change nothing and a binding pass only clears the dirty
 * flag.
 */
package com.weldevik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.weldevik.R;

public class FilterByAttributeLayoutBindingImpl extends FilterByAttributeLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots are 1 to 3 because slot 0 is reserved for the root tile.
        sViewsWithIds.put(R.id.tv_filter_range, 1);
        sViewsWithIds.put(R.id.ll_delete_filter, 2);
        sViewsWithIds.put(R.id.iv_delete_filter, 3);
    }
    /**
     * All bits start set, and the constructor's invalidateAll reduces this to bit 0.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FilterByAttributeLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FilterByAttributeLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index 3 comes first because the base class takes the delete icon first; bindings[0], the
        // root, becomes llFilterTile.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        // Only the root tile's tag is cleared, since it is the only view here that is not located
        // by id.
        this.llFilterTile.setTag(null);
        setRootTag(root);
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
            // Stays true from construction until executeBindings runs; no child bindings are
            // checked.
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
        // The switch has no cases, so a field change never triggers a rebind.
        switch (localFieldId) {
        }
        return false;
    }
}
