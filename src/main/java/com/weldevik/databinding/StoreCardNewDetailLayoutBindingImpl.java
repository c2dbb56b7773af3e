/*
 * Binds the store detail layout: the constructors locate all 23 views through mapBindings and hand
 * them to the parent in its parameter order. With no variables and no observed fields, the only
 * state is a dirty-flag mask guarded by synchronized(this). invalidateAll sets bit 0x1 and
 * schedules a rebind. executeBindings only clears the mask, so a rebind writes to no view.
 * hasPendingBindings is therefore true only between an invalidation and the next executeBindings.
 */
package com.weldevik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.weldevik.R;

public class StoreCardNewDetailLayoutBindingImpl extends StoreCardNewDetailLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 22 are found by view id. Slot 0, the root, is not listed, and its tag is
        // cleared after mapping.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.store_details_card_name, 1);
        sViewsWithIds.put(R.id.iv_clock, 2);
        sViewsWithIds.put(R.id.ll_store_hours_main_layout, 3);
        sViewsWithIds.put(R.id.tv_store_hours, 4);
        sViewsWithIds.put(R.id.hr_line_phone, 5);
        sViewsWithIds.put(R.id.ll_phone_layout, 6);
        sViewsWithIds.put(R.id.iv_phone, 7);
        sViewsWithIds.put(R.id.tv_store_phone, 8);
        sViewsWithIds.put(R.id.store_details_dialog_store_map, 9);
        sViewsWithIds.put(R.id.ll_direction, 10);
        sViewsWithIds.put(R.id.core_progress_bar, 11);
        sViewsWithIds.put(R.id.ll_main_chart_container, 12);
        sViewsWithIds.put(R.id.ll_popular_times, 13);
        sViewsWithIds.put(R.id.sp_popular_time, 14);
        sViewsWithIds.put(R.id.chart_view_card_content_layout, 15);
        sViewsWithIds.put(R.id.chart_view_card_view_pager, 16);
        sViewsWithIds.put(R.id.chart_view_card_tab_layout, 17);
        sViewsWithIds.put(R.id.ll_store_detail_change_store, 18);
        sViewsWithIds.put(R.id.tv_change_store_label, 19);
        sViewsWithIds.put(R.id.ll_return_home_store, 20);
        sViewsWithIds.put(R.id.tv_return_home_store_label, 21);
        sViewsWithIds.put(R.id.ll_store_detail_done, 22);
    }

    public StoreCardNewDetailLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 slots: slot 0 for the root plus the 22 ids listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private StoreCardNewDetailLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot numbers follow sViewsWithIds, not parameter order. For example, slot 1 becomes
        // storeDetailsCardName, the eighteenth view argument. A wrong index fails with
        // ClassCastException only when the types differ; two LinearLayout slots swapped would pass
        // unnoticed.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[15]
            , (com.google.android.material.tabs.TabLayout) bindings[17]
            , (androidx.viewpager.widget.ViewPager) bindings[16]
            , (com.wang.avi.AVLoadingIndicatorView) bindings[11]
            , (android.view.View) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.Spinner) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (com.google.android.gms.maps.MapView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            );
        this.rlStoreDialogMain.setTag(null);
        setRootTag(root);
        // Leaves bit 0x1 set, so hasPendingBindings is true until the first executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; 0x1 is the only flag this binding defines.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending. The field starts at all ones and invalidateAll
            // narrows it to 0x1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // With no variables the value is ignored, and the result is true for every id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so data changes never mark bindings dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clears the mask under the lock. No view is written, since no flag maps to a view update.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
