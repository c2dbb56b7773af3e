/*
 * Implements the favorite recipe binding, whose whole job is keeping the two included list
 * bindings in step with this one. Slot 0 is the LinearLayout root, slots 1 and 2 the horizontal
 * and vertical list includes, and slots 3 to 5 the search view, sort label and error text. There
 * are no variables, so invalidation, pending checks, lifecycle owner and executeBindings all
 * forward to both includes.
 */
package com.weldevik.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weldevik.BR;
import com.weldevik.R;

public class ActivityFavoriteRecipeBindingImpl extends ActivityFavoriteRecipeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six slots are used, and the same count is passed to mapBindings, so the array indexes in
        // the constructor run from 0 to 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"recycle_view_horizontal_layout", "recycle_view_vertical_layout"},
            new int[] {1, 2},
            new int[] {R.layout.recycle_view_horizontal_layout,
                R.layout.recycle_view_vertical_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recipe_list_view_search_view, 3);
        sViewsWithIds.put(R.id.tv_sort_by, 4);
        sViewsWithIds.put(R.id.global_basic_error_text, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityFavoriteRecipeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityFavoriteRecipeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 means ids 0 and 1 in onFieldChange stand for the horizontal and
        // vertical include.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (com.weldevik.ui.WeldevikSearchView) bindings[3]
            , (com.weldevik.databinding.RecycleViewHorizontalLayoutBinding) bindings[1]
            , (com.weldevik.databinding.RecycleViewVerticalLayoutBinding) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        // Links each include to this binding, so a rebind that an include requests is routed
        // through this one.
        setContainedBinding(this.recycleViewHorizontalLayoutInclude);
        setContainedBinding(this.recycleViewVerticalLayoutInclude);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the invalidate-all bit is left set; the field's all-ones start value is
                // replaced here during construction.
                mDirtyFlags = 0x4L;
        }
        recycleViewHorizontalLayoutInclude.invalidateAll();
        recycleViewVerticalLayoutInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (recycleViewHorizontalLayoutInclude.hasPendingBindings()) {
            return true;
        }
        if (recycleViewVerticalLayoutInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner is passed down so both includes observe under the same owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        recycleViewHorizontalLayoutInclude.setLifecycleOwner(lifecycleOwner);
        recycleViewVerticalLayoutInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeRecycleViewHorizontalLayoutInclude((com.weldevik.databinding.RecycleViewHorizontalLayoutBinding) object, fieldId);
            case 1 :
                return onChangeRecycleViewVerticalLayoutInclude((com.weldevik.databinding.RecycleViewVerticalLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRecycleViewHorizontalLayoutInclude(com.weldevik.databinding.RecycleViewHorizontalLayoutBinding RecycleViewHorizontalLayoutInclude, int fieldId) {
        // Only whole-object changes (BR._all) count; a change reported for one property returns
        // false and sets no bit.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRecycleViewVerticalLayoutInclude(com.weldevik.databinding.RecycleViewVerticalLayoutBinding RecycleViewVerticalLayoutInclude, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are cleared but never tested, because with no variables there is nothing
            // to apply here. Each include applies its own changes in executeBindingsOn.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(recycleViewHorizontalLayoutInclude);
        executeBindingsOn(recycleViewVerticalLayoutInclude);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): recycleViewHorizontalLayoutInclude
        flag 1 (0x2L): recycleViewVerticalLayoutInclude
        flag 2 (0x4L): null
    flag mapping end*/
}
