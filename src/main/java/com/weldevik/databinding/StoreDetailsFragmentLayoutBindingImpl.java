/*
 * Concrete binding for the store details screen. The constructor fills a 17-slot array from the
 * inflated tree, using the include table and id table built in the static block, and passes the
 * slots on as typed fields. Three included layouts become contained bindings, and invalidation,
 * pending checks, lifecycle owner and execution are relayed to each in turn. The layout has no
 * bound expressions of its own, so executeBindings only clears the dirty flags and flushes the
 * includes. Flags 0x1 and 0x2 come from change reports of the two public includes; 0x4 marks a
 * full invalidation.
 */
package com.weldevik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.weldevik.R;

public class StoreDetailsFragmentLayoutBindingImpl extends StoreDetailsFragmentLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each setIncludes call gives the slot of the parent view, then the slot the nested
        // binding lands in. The notify header goes under slot 0 into slot 5, the progress dialog
        // under slot 1 into slot 4, and the dialog header under slot 2 into slot 3.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(0, 
            new String[] {"notify_header_layout"},
            new int[] {5},
            new int[] {R.layout.notify_header_layout});
        sIncludes.setIncludes(1, 
            new String[] {"global_progress_dialog"},
            new int[] {4},
            new int[] {R.layout.global_progress_dialog});
        sIncludes.setIncludes(2, 
            new String[] {"dialog_fragment_header_layout"},
            new int[] {3},
            new int[] {R.layout.dialog_fragment_header_layout});
        // Views with ids take slots 6 to 16; slots 0 to 2 (root, RelativeLayout, LinearLayout) are
        // located through the tags that the constructor later clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.store_details_dialog_store_map, 6);
        sViewsWithIds.put(R.id.store_details_dialog_location, 7);
        sViewsWithIds.put(R.id.ll_store_details_hours, 8);
        sViewsWithIds.put(R.id.iv_clock, 9);
        sViewsWithIds.put(R.id.ll_store_hours_main_layout, 10);
        sViewsWithIds.put(R.id.ll_store_details_phone, 11);
        sViewsWithIds.put(R.id.iv_phone, 12);
        sViewsWithIds.put(R.id.store_details_dialog_store_telephone, 13);
        sViewsWithIds.put(R.id.store_details_dialog_footer, 14);
        sViewsWithIds.put(R.id.store_details_dialog_browse_button, 15);
        sViewsWithIds.put(R.id.store_details_fragment_home_button, 16);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    /**
     * This notify header include is kept private and has no public field, yet it is invalidated,
     * checked and executed alongside the two public includes.
     */
    @Nullable
    private final com.weldevik.databinding.NotifyHeaderLayoutBinding mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;

    public StoreDetailsFragmentLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 17 passed to mapBindings must cover the highest slot used, 16, or the id and include
        // tables would index past the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private StoreDetailsFragmentLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 2 matches the two includes observed as local fields 0 and 1 in onFieldChange.
        // Each cast picks the slot assigned in the static block, for example bindings[6] for the
        // map and bindings[0] for the root FrameLayout.
        super(bindingComponent, root, 2
            , (com.weldevik.databinding.DialogFragmentHeaderLayoutBinding) bindings[3]
            , (com.weldevik.databinding.GlobalProgressDialogBinding) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[10]
            , (androidx.appcompat.widget.AppCompatButton) bindings[15]
            , (android.widget.LinearLayout) bindings[14]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[7]
            , (com.google.android.gms.maps.MapView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatButton) bindings[16]
            , (android.widget.FrameLayout) bindings[0]
            );
        // Registering the includes as contained makes this binding their container, so their
        // bindings run as part of this one rather than on their own.
        setContainedBinding(this.dialogFragmentHeaderLayoutInclude);
        setContainedBinding(this.globalProgressDialogInclude);
        this.mboundView0 = (com.weldevik.databinding.NotifyHeaderLayoutBinding) bindings[5];
        setContainedBinding(this.mboundView0);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        // The tags only served to locate these views during mapping; clearing them leaves the
        // views untagged afterwards.
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.storeDetailsMain.setTag(null);
        // Tags the root with this binding so a later lookup on the root view returns this same
        // instance.
        setRootTag(root);
        // Marks everything dirty and schedules the first bind, so the includes are flushed on the
        // next frame.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR: any pending 0x1 or 0x2 bits are replaced by the
                // single full-invalidate bit 0x4.
                mDirtyFlags = 0x4L;
        }
        dialogFragmentHeaderLayoutInclude.invalidateAll();
        globalProgressDialogInclude.invalidateAll();
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (dialogFragmentHeaderLayoutInclude.hasPendingBindings()) {
            return true;
        }
        if (globalProgressDialogInclude.hasPendingBindings()) {
            return true;
        }
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        dialogFragmentHeaderLayoutInclude.setLifecycleOwner(lifecycleOwner);
        globalProgressDialogInclude.setLifecycleOwner(lifecycleOwner);
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDialogFragmentHeaderLayoutInclude((com.weldevik.databinding.DialogFragmentHeaderLayoutBinding) object, fieldId);
            case 1 :
                return onChangeGlobalProgressDialogInclude((com.weldevik.databinding.GlobalProgressDialogBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDialogFragmentHeaderLayoutInclude(com.weldevik.databinding.DialogFragmentHeaderLayoutBinding DialogFragmentHeaderLayoutInclude, int fieldId) {
        // Only fieldId 0, the all-properties id, sets bit 0x1; any other property id of the
        // include is ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeGlobalProgressDialogInclude(com.weldevik.databinding.GlobalProgressDialogBinding GlobalProgressDialogInclude, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are cleared before the includes run, so a change reported while they execute sets
        // fresh bits and is not lost.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(dialogFragmentHeaderLayoutInclude);
        executeBindingsOn(globalProgressDialogInclude);
        executeBindingsOn(mboundView0);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dialogFragmentHeaderLayoutInclude
        flag 1 (0x2L): globalProgressDialogInclude
        flag 2 (0x4L): null
    flag mapping end*/
}
