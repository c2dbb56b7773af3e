/*
 * Concrete binding for the live well county dialog. It finds the layout's views by id, passes them
 * to the abstract parent, and tracks pending work in one dirty-flag word. No variables or observed
 * fields are handled, so a rebind started by invalidateAll only clears the flag and never touches
 * a view.
 */
package com.weldevik.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weldevik.R;

public class DialogLiveWellCountyInfoBindingImpl extends DialogLiveWellCountyInfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Each value is a slot in the bindings array. Slot 0 holds the root, so the ids start at
        // 1.
        sViewsWithIds.put(R.id.live_well_info_card, 1);
        sViewsWithIds.put(R.id.ll_liveWell_btn, 2);
        sViewsWithIds.put(R.id.tv_live_well_label, 3);
        sViewsWithIds.put(R.id.iv_close_live_well_dialog, 4);
    }

    public DialogLiveWellCountyInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root plus the four ids mapped above. mapBindings walks root and puts
        // each matching view in its slot; for example, the view with id live_well_info_card lands
        // in bindings[1].
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DialogLiveWellCountyInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable fields are tracked. A cast throws ClassCastException if the layout gives
        // one of these views a different type.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[0]
            , (com.google.android.material.textview.MaterialTextView) bindings[3]
            );

        // Clears the root's plain view tag. setRootTag then records this binding on the root so
        // later lookups on that view find it.
        this.rlLiveWellDialogMain.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used. Any nonzero value counts as a pending rebind.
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
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to push into views, so executing just marks the state clean.
            // hasPendingBindings then stays false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Ignores the value and returns true for every variableId.
        return true;
    }

    /**
     * Starts with all bits set. The initializer runs after the super constructor returns, and the
     * constructor's invalidateAll then narrows the value to 0x1L.
     */
    private   long mDirtyFlags = 0xffffffffffffffffL;
}
