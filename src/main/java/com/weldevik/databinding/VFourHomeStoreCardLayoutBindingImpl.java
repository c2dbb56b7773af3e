/*
 * Concrete binding for v_four_home_store_card_layout. The constructor walks the view tree once
 * through mapBindings, places the root and twelve id'd views in a thirteen-slot array, and passes
 * them to the parent constructor in its parameter order. The layout has no variables, so the dirty
 * flag only records that a rebind is pending, and executeBindings just clears it.
 */
package com.weldevik.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.weldevik.R;

public class VFourHomeStoreCardLayoutBindingImpl extends VFourHomeStoreCardLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slot numbers start at 1 because mapBindings puts the root view in slot 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cv_store_card, 1);
        sViewsWithIds.put(R.id.iv_store_card_image, 2);
        sViewsWithIds.put(R.id.ll_store_map_view, 3);
        sViewsWithIds.put(R.id.iv_store_map_location, 4);
        sViewsWithIds.put(R.id.tv_store_map_text_view, 5);
        sViewsWithIds.put(R.id.rl_store_name_container, 6);
        sViewsWithIds.put(R.id.tv_store_name, 7);
        sViewsWithIds.put(R.id.iv_right_side_arrow, 8);
        sViewsWithIds.put(R.id.ll_store_hours_container, 9);
        sViewsWithIds.put(R.id.tv_store_hours, 10);
        sViewsWithIds.put(R.id.ll_store_map_secondary_view, 11);
        sViewsWithIds.put(R.id.tv_store_map_text_secondary_view, 12);
    }

    @NonNull
    private final RelativeLayout mboundView0;

    public VFourHomeStoreCardLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the root in slot 0 plus the 12 mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private VFourHomeStoreCardLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast reads the slot set in the static block. For example, iv_right_side_arrow is
        // slot 8, so bindings[8] is passed second as ivRightSideArrow. A slot mismatch would throw
        // ClassCastException or attach a field to the wrong view.
        super(bindingComponent, root, 0
                , (CardView) bindings[1]
                , (AppCompatImageView) bindings[8]
                , (AppCompatImageView) bindings[2]
                , (AppCompatImageView) bindings[4]
                , (LinearLayoutCompat) bindings[9]
                , (LinearLayoutCompat) bindings[11]
                , (LinearLayoutCompat) bindings[3]
                , (RelativeLayout) bindings[6]
                , (AppCompatTextView) bindings[10]
                , (AppCompatTextView) bindings[12]
                , (AppCompatTextView) bindings[5]
                , (AppCompatTextView) bindings[7]
        );
        // The root view comes from slot 0, and the cast requires the layout's top element to be a
        // RelativeLayout.
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting one bit is enough to make hasPendingBindings return true until the scheduled
            // executeBindings clears it.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist for this layout, so any id is accepted and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so a change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
