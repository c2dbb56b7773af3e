/*
 * Binds the main search-result layout to the base type's fields through a five-slot array filled
 * by mapBindings. The two included layouts are attached directly under the root view, and the
 * other two views are placed by id. After construction, both includes are linked as contained
 * bindings and everything is marked dirty. A dirty-flag long under synchronized(this) records
 * changes from either include. executeBindings clears the flags and forwards execution to both
 * includes.
 */
package com.weldevik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weldevik.BR;

public class SearchResultMainLayoutBindingImpl extends SearchResultMainLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The five slots are: 0 the root, 1 and 2 the included bindings, 3 and 4 the views with
        // ids.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // The includes hang off slot 0, the root itself, with their bindings in slots 1 and 2.
        // Names, slots and layout ids pair up by position.
        sIncludes.setIncludes(0, 
            new String[] {"autocomplete_view_header_layout", "global_tab_layout"},
            new int[] {1, 2},
            new int[] {com.weldevik.R.layout.autocomplete_view_header_layout,
                com.weldevik.R.layout.global_tab_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        // Places the results FrameLayout in slot 3 and the done text view in slot 4.
        sViewsWithIds.put(com.weldevik.R.id.search_result_container, 3);
        sViewsWithIds.put(com.weldevik.R.id.tv_search_result_done, 4);
    }

    public SearchResultMainLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 5 must be the highest slot index (4) plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private SearchResultMainLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 2 covers the two includes; llSearchResultMainContainer receives
        // slot 0, which is the root view.
        super(bindingComponent, root, 2
            , (com.weldevik.databinding.AutocompleteViewHeaderLayoutBinding) bindings[1]
            , (com.weldevik.databinding.GlobalTabLayoutBinding) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[3]
            , (com.google.android.material.textview.MaterialTextView) bindings[4]
            );
        setContainedBinding(this.autocompleteViewHeaderLayoutInclude);
        setContainedBinding(this.globalTabLayoutInclude);
        // Clears the mapping tag on the root container after it has been located.
        this.llSearchResultMainContainer.setTag(null);
        setRootTag(root);
        // Starts in the dirty state so that the first frame gets bound.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 (flag 2) belongs to no field and only makes hasPendingBindings true; the
                // assignment drops earlier bits, which the include invalidations that follow make
                // up for.
                mDirtyFlags = 0x4L;
        }
        autocompleteViewHeaderLayoutInclude.invalidateAll();
        globalTabLayoutInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The includes are checked after the binding's own flags, so a pending rebind in either
        // include still counts.
        if (autocompleteViewHeaderLayoutInclude.hasPendingBindings()) {
            return true;
        }
        if (globalTabLayoutInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist here, so true is returned for every id without storing anything.
        return true;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        autocompleteViewHeaderLayoutInclude.setLifecycleOwner(lifecycleOwner);
        globalTabLayoutInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Here id 0 is the tab include and id 1 the autocomplete header, the reverse of the field
        // order. Bits 0x1 and 0x2 follow these ids, not the fields.
        switch (localFieldId) {
            case 0 :
                return onChangeGlobalTabLayoutInclude((com.weldevik.databinding.GlobalTabLayoutBinding) object, fieldId);
            case 1 :
                return onChangeAutocompleteViewHeaderLayoutInclude((com.weldevik.databinding.AutocompleteViewHeaderLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeGlobalTabLayoutInclude(com.weldevik.databinding.GlobalTabLayoutBinding GlobalTabLayoutInclude, int fieldId) {
        // Only BR._all marks this binding dirty; a change to a single field of the include returns
        // false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAutocompleteViewHeaderLayoutInclude(com.weldevik.databinding.AutocompleteViewHeaderLayoutBinding AutocompleteViewHeaderLayoutInclude, int fieldId) {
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
        synchronized(this) {
            // Clearing comes first, so changes raised while the includes execute leave new bits
            // set for the next pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(autocompleteViewHeaderLayoutInclude);
        executeBindingsOn(globalTabLayoutInclude);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): globalTabLayoutInclude
        flag 1 (0x2L): autocompleteViewHeaderLayoutInclude
        flag 2 (0x4L): null
    flag mapping end*/
}
