/*
 * Concrete binding for the store-operation layout. It maps the inflated view tree into an
 * index-addressed array and casts each slot into the typed fields of its parent class. It has no
 * variables or expressions of its own, so its work is bookkeeping: mDirtyFlags records which
 * includes reported a full change. invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings each forward to all four includes, and onFieldChange turns a local field id into
 * a single dirty bit. The constructor ends by calling invalidateAll, which schedules the first
 * binding pass.
 */
package com.weldevik.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weldevik.BR;
import com.weldevik.R;

public class FragmentStoreOperationLayoutBindingImpl extends FragmentStoreOperationLayoutBinding {

    /**
     * sIncludes and sViewsWithIds tell mapBindings which array slot each bound view lands in; they
     * are shared by all instances and filled once when the class loads.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eight slots in total: 0 is the main container, 1 the list container, 2 to 5 the included
        // layouts, 6 the map, 7 the done button.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // Slot 0 hosts two includes: local_search_view goes to slot 2 and global_tab_layout to
        // slot 3. The three parallel arrays must keep equal length and matching order.
        sIncludes.setIncludes(0, 
            new String[] {"local_search_view", "global_tab_layout"},
            new int[] {2, 3},
            new int[] {com.weldevik.R.layout.local_search_view,
                com.weldevik.R.layout.global_tab_layout});
        sIncludes.setIncludes(1, 
            new String[] {"store_list_item_layout", "recycle_view_vertical_layout"},
            new int[] {4, 5},
            new int[] {com.weldevik.R.layout.store_list_item_layout,
                com.weldevik.R.layout.recycle_view_vertical_layout});
        // Views that have an id but no binding expressions are found by id and placed at the value
        // given here: 6 for the map, 7 for the button.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.map_store_operation, 6);
        sViewsWithIds.put(R.id.btn_store_operation_done, 7);
    }

    public FragmentStoreOperationLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and returns an Object array of length 8 whose entries are
        // views or nested binding objects, as laid out by the two tables.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentStoreOperationLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 sizes the observer slots that onFieldChange's cases 0 to 3 refer to. Each bindings
        // index used in a cast must agree with the tables, or the cast throws ClassCastException.
        super(bindingComponent, root, 4
            , (androidx.appcompat.widget.AppCompatButton) bindings[7]
            , (com.weldevik.databinding.GlobalTabLayoutBinding) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (com.weldevik.databinding.LocalSearchViewBinding) bindings[2]
            , (com.google.android.gms.maps.MapView) bindings[6]
            , (com.weldevik.databinding.RecycleViewVerticalLayoutBinding) bindings[5]
            , (com.weldevik.databinding.StoreListItemLayoutBinding) bindings[4]
            );
        // Linking each include to this binding as its container routes the include's rebind
        // requests through this parent.
        setContainedBinding(this.globalTabLayoutInclude);
        // Mapping has already consumed these views' binding tags, so they are cleared to leave the
        // views untagged.
        this.llStoreOperationList.setTag(null);
        this.llStoreOperationsMainContainer.setTag(null);
        setContainedBinding(this.localSearchViewInclude);
        setContainedBinding(this.recycleViewVerticalLayoutInclude);
        setContainedBinding(this.storeListItemLayoutInclude);
        // Stores this binding on the root view so later lookups on that view find this instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so any include bits set earlier are replaced
                // by bit 4 (0x10), the full-invalidation bit that has no variable behind it.
                mDirtyFlags = 0x10L;
        }
        // Invalidating every include as well makes the next pass rebind each nested layout.
        localSearchViewInclude.invalidateAll();
        globalTabLayoutInclude.invalidateAll();
        storeListItemLayoutInclude.invalidateAll();
        recycleViewVerticalLayoutInclude.invalidateAll();
        // requestRebind schedules executeBindings for a later frame rather than running it
        // immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Its own flags are checked under the lock first, then each include in turn; the first
            // pending one returns true at once.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (localSearchViewInclude.hasPendingBindings()) {
            return true;
        }
        if (globalTabLayoutInclude.hasPendingBindings()) {
            return true;
        }
        if (storeListItemLayoutInclude.hasPendingBindings()) {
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
        super.setLifecycleOwner(lifecycleOwner);
        localSearchViewInclude.setLifecycleOwner(lifecycleOwner);
        globalTabLayoutInclude.setLifecycleOwner(lifecycleOwner);
        storeListItemLayoutInclude.setLifecycleOwner(lifecycleOwner);
        recycleViewVerticalLayoutInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The localFieldId order (0 search, 1 recycler, 2 tab, 3 store item) differs from the
        // constructor's argument order. Each id sets bit 1 shifted left by that id, so id 2 gives
        // 0x4.
        switch (localFieldId) {
            case 0 :
                return onChangeLocalSearchViewInclude((com.weldevik.databinding.LocalSearchViewBinding) object, fieldId);
            case 1 :
                return onChangeRecycleViewVerticalLayoutInclude((com.weldevik.databinding.RecycleViewVerticalLayoutBinding) object, fieldId);
            case 2 :
                return onChangeGlobalTabLayoutInclude((com.weldevik.databinding.GlobalTabLayoutBinding) object, fieldId);
            case 3 :
                return onChangeStoreListItemLayoutInclude((com.weldevik.databinding.StoreListItemLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLocalSearchViewInclude(com.weldevik.databinding.LocalSearchViewBinding LocalSearchViewInclude, int fieldId) {
        // Only a change to all of the include's properties (BR._all) marks it dirty; any other
        // fieldId returns false and leaves the flags untouched.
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
    private boolean onChangeGlobalTabLayoutInclude(com.weldevik.databinding.GlobalTabLayoutBinding GlobalTabLayoutInclude, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStoreListItemLayoutInclude(com.weldevik.databinding.StoreListItemLayoutBinding StoreListItemLayoutInclude, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the includes run, so a change reported during their
            // execution sets a bit again and keeps hasPendingBindings true.
            mDirtyFlags = 0;
        }
        // Every include runs its pending bindings regardless of which bits were set, since this
        // layout has no expressions of its own to evaluate.
        executeBindingsOn(localSearchViewInclude);
        executeBindingsOn(globalTabLayoutInclude);
        executeBindingsOn(storeListItemLayoutInclude);
        executeBindingsOn(recycleViewVerticalLayoutInclude);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): localSearchViewInclude
        flag 1 (0x2L): recycleViewVerticalLayoutInclude
        flag 2 (0x4L): globalTabLayoutInclude
        flag 3 (0x8L): storeListItemLayoutInclude
        flag 4 (0x10L): null
    flag mapping end*/
}
