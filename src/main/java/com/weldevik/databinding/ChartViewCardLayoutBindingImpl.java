/*
 * Concrete binding for chart_view_card_layout, which has no variables and no expressions.
 * mapBindings walks the view tree once and fills a seven-slot array: slot 0 is the root, and slots
 * 1 to 6 come from the id table below. The private constructor then hands these views to the
 * abstract parent in its parameter order. The dirty-flag bookkeeping tracks a single "rebind
 * everything" bit, and executeBindings only clears it.
 */
package com.weldevik.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.weldevik.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;

public class ChartViewCardLayoutBindingImpl extends ChartViewCardLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Each id maps to its slot in the bindings array. Slot 0 is reserved for the root, which
        // is why numbering starts at 1.
        sViewsWithIds.put(R.id.mcv_popular_card, 1);
        sViewsWithIds.put(R.id.ll_popular_times, 2);
        sViewsWithIds.put(R.id.sp_popular_time, 3);
        sViewsWithIds.put(R.id.chart_view_card_content_layout, 4);
        sViewsWithIds.put(R.id.chart_view_card_view_pager, 5);
        sViewsWithIds.put(R.id.chart_view_card_tab_layout, 6);
    }

    public ChartViewCardLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the array size: the root plus the six ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ChartViewCardLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count, since nothing observable is watched. The casts reorder
        // slots to the parent's parameter order; for example, bindings[4] is the content layout
        // but is passed first.
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[4]
            , (TabLayout) bindings[6]
            , (ViewPager) bindings[5]
            , (FrameLayout) bindings[0]
            , (LinearLayout) bindings[2]
            , (MaterialCardView) bindings[1]
            , (Spinner) bindings[3]
            );
        // Clears the tag left on the root by layout processing, before setRootTag stores this
        // binding on the root.
        this.llMainChartContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag. It is assigned rather than OR-ed because a full invalidate
                // marks everything dirty.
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so no field change can ever ask for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to apply. Clearing the flags is what makes hasPendingBindings
            // return false afterwards.
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts with all bits set, so the binding counts as pending until the constructor's
     * invalidateAll narrows it to 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
