/*
 * Binds a search-result layout whose root LinearLayout holds a core LinearLayout with two included
 * child layouts, an expandable list and a vertical recycler, plus sort, filter and warning views.
 * The public constructor fills a ten-slot array through mapBindings and passes the slots to the
 * superclass by index. It then links both includes as contained bindings and marks everything
 * dirty. One dirty-flag long, read and written under synchronized(this), ties the methods
 * together: invalidateAll sets it, onFieldChange ORs bits into it, hasPendingBindings reads it,
 * and executeBindings clears it before forwarding execution to the includes.
 */
package com.weldevik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weldevik.BR;

public class SearchResultExpandableLayoutBindingImpl extends SearchResultExpandableLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ten slots are used: 0 is the root, 1 the core container, 2 and 3 the included bindings,
        // and 4 to 9 the views found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        // The includes sit under the view in slot 1, and their bindings go to slots 2 and 3. The
        // three arrays pair up by position, so reordering one array without the others would put a
        // binding of the wrong type in a slot.
        sIncludes.setIncludes(1, 
            new String[] {"expandable_list_view_layout", "recycle_view_vertical_layout"},
            new int[] {2, 3},
            new int[] {com.weldevik.R.layout.expandable_list_view_layout,
                com.weldevik.R.layout.recycle_view_vertical_layout});
        // Maps view ids to slots 4 to 9 so that mapBindings can place each of those views by its
        // id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.weldevik.R.id.search_results_list_action_layout, 4);
        sViewsWithIds.put(com.weldevik.R.id.search_results_list_view_sort_layout, 5);
        sViewsWithIds.put(com.weldevik.R.id.search_result_main_sort_text, 6);
        sViewsWithIds.put(com.weldevik.R.id.search_results_list_view_filter_layout, 7);
        sViewsWithIds.put(com.weldevik.R.id.search_result_main_filter_text, 8);
        sViewsWithIds.put(com.weldevik.R.id.search_result_core_warning, 9);
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public SearchResultExpandableLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 10 must equal the highest slot index (9) plus one, or filling slot 9 would
        // overflow the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private SearchResultExpandableLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields, one per include, matching localFieldId 0
        // and 1 in onFieldChange. Each cast trusts the slot to hold that type; a mismatch throws
        // ClassCastException here.
        super(bindingComponent, root, 2
            , (com.weldevik.databinding.ExpandableListViewLayoutBinding) bindings[2]
            , (com.weldevik.databinding.RecycleViewVerticalLayoutBinding) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (com.google.android.material.textview.MaterialTextView) bindings[9]
            , (com.google.android.material.textview.MaterialTextView) bindings[8]
            , (com.google.android.material.textview.MaterialTextView) bindings[6]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[5]
            );
        // Links each include to this binding as its container, done for both includes before the
        // first invalidateAll.
        setContainedBinding(this.expandableListViewLayoutInclude);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the tag used to locate this view while mapping, so it no longer carries a binding
        // tag.
        this.rootLayout.setTag(null);
        setContainedBinding(this.recycleViewVerticalLayoutInclude);
        this.searchResultCore.setTag(null);
        // Stores this binding on the root view so that a later lookup on the same view finds this
        // instance.
        setRootTag(root);
        // Sets the initial dirty state and requests the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is flag 2, which stands for no field; it only makes the flags non-zero.
                // Plain assignment also drops any pending 0x1 or 0x2 bits, and those are covered
                // by invalidating both includes next.
                mDirtyFlags = 0x4L;
        }
        // Each include is invalidated too, because executeBindings only forwards to them and does
        // not rebind their views itself.
        expandableListViewLayoutInclude.invalidateAll();
        recycleViewVerticalLayoutInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checks its own flags first, then each include, so a pending change anywhere in the
            // tree counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (expandableListViewLayoutInclude.hasPendingBindings()) {
            return true;
        }
        if (recycleViewVerticalLayoutInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are bound, so every id is accepted and nothing is stored.
        return true;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwards the owner to both includes, which otherwise would not receive it.
        super.setLifecycleOwner(lifecycleOwner);
        expandableListViewLayoutInclude.setLifecycleOwner(lifecycleOwner);
        recycleViewVerticalLayoutInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is the expandable-list include and 1 the recycler include; any other id
        // returns false and triggers no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeExpandableListViewLayoutInclude((com.weldevik.databinding.ExpandableListViewLayoutBinding) object, fieldId);
            case 1 :
                return onChangeRecycleViewVerticalLayoutInclude((com.weldevik.databinding.RecycleViewVerticalLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeExpandableListViewLayoutInclude(com.weldevik.databinding.ExpandableListViewLayoutBinding ExpandableListViewLayoutInclude, int fieldId) {
        // Only a full invalidation of the include (BR._all) marks this binding dirty; other field
        // ids return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x1 records a change in the expandable-list include.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRecycleViewVerticalLayoutInclude(com.weldevik.databinding.RecycleViewVerticalLayoutBinding RecycleViewVerticalLayoutInclude, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x2 records a change in the recycler include.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the includes run, so a change reported during
            // executeBindingsOn sets fresh bits and is not wiped out.
            mDirtyFlags = 0;
        }
        executeBindingsOn(expandableListViewLayoutInclude);
        executeBindingsOn(recycleViewVerticalLayoutInclude);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): expandableListViewLayoutInclude
        flag 1 (0x2L): recycleViewVerticalLayoutInclude
        flag 2 (0x4L): null
    flag mapping end*/
}
