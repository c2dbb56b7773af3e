/*
 * Builds the menu grid binding by walking the inflated view tree once, then routes change tracking
 * to the two included bindings, since it holds no variables of its own. The static tables tell
 * mapBindings which slot each view takes. Slot 0 is the root, slot 1 is the RelativeLayout that
 * hosts the includes in slots 2 and 3, and slots 4 to 6 are views found by id. A change in either
 * include sets its bit in mDirtyFlags and leads the library to schedule a rebind. executeBindings
 * then clears the flags and runs each include's pending bindings in turn.
 */
package com.weldevik.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weldevik.BR;

public class DashboardMenuGridLayoutBindingImpl extends DashboardMenuGridLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Seven slots in all: root, include host, two includes and three views with ids.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // The view in slot 1 hosts both includes, which land in slots 2 and 3 in the order of the
        // names.
        sIncludes.setIncludes(1, 
            new String[] {"recycle_view_horizontal_layout", "dashbord_empty_view"},
            new int[] {2, 3},
            new int[] {com.weldevik.R.layout.recycle_view_horizontal_layout, com.weldevik.R.layout.dashbord_empty_view});
        // Views that carry an id but no expression, mapped to slots 4, 5 and 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.weldevik.R.id.dashboard_menu_grid_core_layout, 4);
        sViewsWithIds.put(com.weldevik.R.id.tv_card_title, 5);
        sViewsWithIds.put(com.weldevik.R.id.dashboard_menu_grid_progress_bar, 6);
    }
    /**
     * The include host is kept only so its tag can be cleared; no field of the parent class refers
     * to it.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView1;

    public DashboardMenuGridLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns an array of length 7, indexed by the slot numbers above, which the
        // private constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DashboardMenuGridLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observed local fields, one per included binding, matching the two
        // cases in onFieldChange.
        super(bindingComponent, root, 2
            , (com.weldevik.databinding.DashbordEmptyViewBinding) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (com.wang.avi.AVLoadingIndicatorView) bindings[6]
            , (android.widget.FrameLayout) bindings[0]
            , (com.weldevik.databinding.RecycleViewHorizontalLayoutBinding) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            );
        // Links the include to this binding so its rebinds are driven from here.
        setContainedBinding(this.dashboardEmptyViewInclude);
        // Clearing the tags removes the markers that mapBindings read, so the views' tags no
        // longer hold them.
        this.frameMainFeeds.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        setContainedBinding(this.recycleViewVerticalInclude);
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        // Starts with the full-refresh bit set so the first pass binds everything.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing: bit 0x4 alone marks a full refresh, and the include
                // bits are not needed because both includes are invalidated next.
                mDirtyFlags = 0x4L;
        }
        recycleViewVerticalInclude.invalidateAll();
        dashboardEmptyViewInclude.invalidateAll();
        // Schedules executeBindings instead of running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only this binding's own flags are read under the lock; the includes are asked
            // afterwards, outside it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (recycleViewVerticalInclude.hasPendingBindings()) {
            return true;
        }
        if (dashboardEmptyViewInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // This binding holds no variable, so the value is dropped and true is returned for any id.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the owner on so both includes observe with the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        recycleViewVerticalInclude.setLifecycleOwner(lifecycleOwner);
        dashboardEmptyViewInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field 0 is the recycler include and field 1 the empty-view include; any other id reports
        // no change.
        switch (localFieldId) {
            case 0 :
                return onChangeRecycleViewVerticalInclude((com.weldevik.databinding.RecycleViewHorizontalLayoutBinding) object, fieldId);
            case 1 :
                return onChangeDashboardEmptyViewInclude((com.weldevik.databinding.DashbordEmptyViewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRecycleViewVerticalInclude(com.weldevik.databinding.RecycleViewHorizontalLayoutBinding RecycleViewVerticalInclude, int fieldId) {
        // Only a whole-binding change counts. For example, with flags at 0 this sets them to 0x1,
        // and hasPendingBindings then returns true.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDashboardEmptyViewInclude(com.weldevik.databinding.DashbordEmptyViewBinding DashboardEmptyViewInclude, int fieldId) {
        // Same rule as the recycler include, but it sets bit 0x2.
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
            // Flags are cleared before the includes run, so a change raised while they bind sets a
            // fresh bit and is not lost.
            mDirtyFlags = 0;
        }
        // The recycler include binds before the empty-view include.
        executeBindingsOn(recycleViewVerticalInclude);
        executeBindingsOn(dashboardEmptyViewInclude);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): recycleViewVerticalInclude
        flag 1 (0x2L): dashboardEmptyViewInclude
        flag 2 (0x4L): null
    flag mapping end*/
}
