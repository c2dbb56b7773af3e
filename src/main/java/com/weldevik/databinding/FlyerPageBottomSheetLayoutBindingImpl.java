/*
 * Connects the flyer page bottom sheet layout to its views and to the error layout included inside
 * it. The static tables tell mapBindings which slot of an eight-entry array each view or included
 * binding lands in. The constructor passes those slots to the base class, registers the include as
 * a child binding and marks everything dirty. A single long of dirty bits records pending work,
 * and executeBindings clears it and then forwards to the include. setVariable stores nothing.
 */
package com.weldevik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.weldevik.BR;
import com.weldevik.R;

public class FlyerPageBottomSheetLayoutBindingImpl extends FlyerPageBottomSheetLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size 8 matches the count given to mapBindings, so slots run from 0 to 7.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        // The error layout is included inside the view in slot 1 (rootLayout), and its binding is
        // placed in slot 2.
        sIncludes.setIncludes(1, 
            new String[] {"global_basic_error_layout"},
            new int[] {2},
            new int[] {R.layout.global_basic_error_layout});
        // Views that carry ids but have no expressions go to slots 3 to 7, which the constructor
        // casts to the matching header, count, close and scroller views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_flyer_page_bottom_sheet_product, 3);
        sViewsWithIds.put(R.id.ll_flyer_page_list_bottom_sheet_header, 4);
        sViewsWithIds.put(R.id.tv_flyer_page_bottom_sheet_count, 5);
        sViewsWithIds.put(R.id.iv_flyer_list_bottom_sheet_close, 6);
        sViewsWithIds.put(R.id.dsv_flyer_page_bottom_sheet, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public FlyerPageBottomSheetLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills the Object[8] that the private
        // constructor unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FlyerPageBottomSheetLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves field id 0 for the included error binding, which is
        // the case handled in onFieldChange; slot 0 is the root FrameLayout.
        super(bindingComponent, root, 1
            , (com.weldevik.ui.scalablerecyclerview.DiscreteScrollView) bindings[7]
            , (android.widget.FrameLayout) bindings[0]
            , (com.weldevik.databinding.GlobalBasicErrorLayoutBinding) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (com.google.android.material.textview.MaterialTextView) bindings[5]
            );
        // Clears the marker tag that mapBindings used to locate this view.
        this.flFlyerPageBottom.setTag(null);
        // Makes this binding the parent of the include, so the include's rebind requests go
        // through this binding.
        setContainedBinding(this.globalBasicErrorLayoutInclude);
        this.rootLayout = (android.widget.LinearLayout) bindings[1];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Schedules the first bind, so the views are bound before the first frame even though
        // nothing has changed yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2L is flag 1, the catch-all bit in the mapping below. Flag 0 is left clear
                // because the include is invalidated directly on the next line.
                mDirtyFlags = 0x2L;
        }
        globalBasicErrorLayoutInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The own flags are read under the same lock that writers use; after that the include's
        // own pending state also counts.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (globalBasicErrorLayoutInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner to the include as well, so its observers follow the same lifecycle.
        globalBasicErrorLayoutInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so every id is reported as set and nothing is kept.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only field 0, the include, is observed; any other id means no rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeGlobalBasicErrorLayoutInclude((com.weldevik.databinding.GlobalBasicErrorLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeGlobalBasicErrorLayoutInclude(com.weldevik.databinding.GlobalBasicErrorLayoutBinding GlobalBasicErrorLayoutInclude, int fieldId) {
        // A BR._all change from the include sets flag 0; returning true lets the base class
        // request a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the include runs, so a change made during binding marks the
            // binding dirty again instead of being lost.
            mDirtyFlags = 0;
        }
        executeBindingsOn(globalBasicErrorLayoutInclude);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): globalBasicErrorLayoutInclude
        flag 1 (0x2L): null
    flag mapping end*/
}
