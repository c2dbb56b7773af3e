/*
 * Concrete binding for the favourites fragment layout. It locates 12 views, six of which are the
 * roots of included layouts that get their own nested bindings, and passes them all up. It has no
 * variables or expressions of its own. Its work is coordinating the nested bindings by forwarding
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings to each of the six.
 * mDirtyFlags is guarded by the instance lock and holds one bit per include, set by onFieldChange,
 * plus 0x40 for a full invalidation.
 */
package com.weldevik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.weldevik.R;

public class MyFavFragmentLayoutBindingImpl extends MyFavFragmentLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Twelve slots, matching the count passed to mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
        // Slot 1, the myFavView LinearLayout, contains four includes whose bindings go to slots 5
        // to 8 in the order listed. The three arrays must stay aligned by position.
        sIncludes.setIncludes(1, 
            new String[] {"global_tab_layout", "expandable_list_view_layout", "global_basic_error_layout_my_fav", "favorite_error_layout"},
            new int[] {5, 6, 7, 8},
            new int[] {R.layout.global_tab_layout, R.layout.expandable_list_view_layout,
                R.layout.global_basic_error_layout_my_fav, R.layout.favorite_error_layout});
        // Slot 2, myFavHeaderLayout, contains the header and search includes, whose bindings go to
        // slots 3 and 4.
        sIncludes.setIncludes(2, 
            new String[] {"dialog_fragment_header_layout", "local_search_view"},
            new int[] {3, 4},
            new int[] {R.layout.dialog_fragment_header_layout, R.layout.local_search_view});
        // Views found by id take slots 9 to 11, and slot 0 is the root, mboundView0.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.my_fav_space, 9);
        sViewsWithIds.put(R.id.my_fav_fragment_title, 10);
        sViewsWithIds.put(R.id.core_progress_bar, 11);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public MyFavFragmentLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Walks root once and builds nested bindings for the includes. The private constructor
        // then unpacks the array by slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private MyFavFragmentLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 6 reserves one observed slot per included binding, numbered 0 to 5 as
        // onFieldChange dispatches them.
        super(bindingComponent, root, 6
            , (com.wang.avi.AVLoadingIndicatorView) bindings[11]
            , (com.weldevik.databinding.DialogFragmentHeaderLayoutBinding) bindings[3]
            , (com.weldevik.databinding.ExpandableListViewLayoutBinding) bindings[6]
            , (com.weldevik.databinding.FavoriteErrorLayoutBinding) bindings[8]
            , (com.weldevik.databinding.GlobalBasicErrorLayoutMyFavBinding) bindings[7]
            , (com.weldevik.databinding.GlobalTabLayoutBinding) bindings[5]
            , (com.weldevik.databinding.LocalSearchViewBinding) bindings[4]
            , (com.google.android.material.textview.MaterialTextView) bindings[10]
            , (android.widget.LinearLayout) bindings[2]
            , (android.view.View) bindings[9]
            , (android.widget.LinearLayout) bindings[1]
            );
        // Links each nested binding to this one as its container.
        setContainedBinding(this.dialogFragmentHeaderLayoutInclude);
        setContainedBinding(this.expandableListViewLayoutInclude);
        setContainedBinding(this.favoriteErrorLayoutInclude);
        setContainedBinding(this.globalBasicErrorLayoutMyFavInc);
        setContainedBinding(this.globalTabLayoutInclude);
        setContainedBinding(this.localSearchViewInclude);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tags that mapBindings used to locate these views.
        this.mboundView0.setTag(null);
        this.myFavHeaderLayout.setTag(null);
        this.myFavView.setTag(null);
        setRootTag(root);
        // Runs last, so every nested binding is already assigned when invalidateAll passes the
        // call on to them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 marks a full rebind. It replaces any per-include bits because each include
                // is invalidated directly below.
                mDirtyFlags = 0x40L;
        }
        dialogFragmentHeaderLayoutInclude.invalidateAll();
        localSearchViewInclude.invalidateAll();
        globalTabLayoutInclude.invalidateAll();
        expandableListViewLayoutInclude.invalidateAll();
        globalBasicErrorLayoutMyFavInc.invalidateAll();
        favoriteErrorLayoutInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending if this binding has any flag set, or if any included binding has pending work of
        // its own. The includes are checked in order until one is found.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (dialogFragmentHeaderLayoutInclude.hasPendingBindings()) {
            return true;
        }
        if (localSearchViewInclude.hasPendingBindings()) {
            return true;
        }
        if (globalTabLayoutInclude.hasPendingBindings()) {
            return true;
        }
        if (expandableListViewLayoutInclude.hasPendingBindings()) {
            return true;
        }
        if (globalBasicErrorLayoutMyFavInc.hasPendingBindings()) {
            return true;
        }
        if (favoriteErrorLayoutInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // This layout declares no variables, so the value is not stored and true is returned for
        // any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the same owner to each include, so lifecycle-aware data in them follows the same
        // owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        dialogFragmentHeaderLayoutInclude.setLifecycleOwner(lifecycleOwner);
        localSearchViewInclude.setLifecycleOwner(lifecycleOwner);
        globalTabLayoutInclude.setLifecycleOwner(lifecycleOwner);
        expandableListViewLayoutInclude.setLifecycleOwner(lifecycleOwner);
        globalBasicErrorLayoutMyFavInc.setLifecycleOwner(lifecycleOwner);
        favoriteErrorLayoutInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId selects the include: 0 header, 1 search, 2 expandable list, 3 tab, 4
        // favourite error, 5 basic error. Each handler accepts only fieldId 0 and sets that
        // include's bit. For example, localFieldId 3 with fieldId 0 ORs in 0x8, while fieldId 1
        // returns false and leaves the flags unchanged.
        switch (localFieldId) {
            case 0 :
                return onChangeDialogFragmentHeaderLayoutInclude((com.weldevik.databinding.DialogFragmentHeaderLayoutBinding) object, fieldId);
            case 1 :
                return onChangeLocalSearchViewInclude((com.weldevik.databinding.LocalSearchViewBinding) object, fieldId);
            case 2 :
                return onChangeExpandableListViewLayoutInclude((com.weldevik.databinding.ExpandableListViewLayoutBinding) object, fieldId);
            case 3 :
                return onChangeGlobalTabLayoutInclude((com.weldevik.databinding.GlobalTabLayoutBinding) object, fieldId);
            case 4 :
                return onChangeFavoriteErrorLayoutInclude((com.weldevik.databinding.FavoriteErrorLayoutBinding) object, fieldId);
            case 5 :
                return onChangeGlobalBasicErrorLayoutMyFavInc((com.weldevik.databinding.GlobalBasicErrorLayoutMyFavBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDialogFragmentHeaderLayoutInclude(com.weldevik.databinding.DialogFragmentHeaderLayoutBinding DialogFragmentHeaderLayoutInclude, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // ORs in the bit, so bits already set for other includes are kept.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLocalSearchViewInclude(com.weldevik.databinding.LocalSearchViewBinding LocalSearchViewInclude, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeExpandableListViewLayoutInclude(com.weldevik.databinding.ExpandableListViewLayoutBinding ExpandableListViewLayoutInclude, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeGlobalTabLayoutInclude(com.weldevik.databinding.GlobalTabLayoutBinding GlobalTabLayoutInclude, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFavoriteErrorLayoutInclude(com.weldevik.databinding.FavoriteErrorLayoutBinding FavoriteErrorLayoutInclude, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeGlobalBasicErrorLayoutMyFavInc(com.weldevik.databinding.GlobalBasicErrorLayoutMyFavBinding GlobalBasicErrorLayoutMyFavInc, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are cleared without being read, so every pass hands work to all six includes
        // in a fixed order.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(dialogFragmentHeaderLayoutInclude);
        executeBindingsOn(localSearchViewInclude);
        executeBindingsOn(globalTabLayoutInclude);
        executeBindingsOn(expandableListViewLayoutInclude);
        executeBindingsOn(globalBasicErrorLayoutMyFavInc);
        executeBindingsOn(favoriteErrorLayoutInclude);
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces this with 0x40.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dialogFragmentHeaderLayoutInclude
        flag 1 (0x2L): localSearchViewInclude
        flag 2 (0x4L): expandableListViewLayoutInclude
        flag 3 (0x8L): globalTabLayoutInclude
        flag 4 (0x10L): favoriteErrorLayoutInclude
        flag 5 (0x20L): globalBasicErrorLayoutMyFavInc
        flag 6 (0x40L): null
    flag mapping end*/
}
