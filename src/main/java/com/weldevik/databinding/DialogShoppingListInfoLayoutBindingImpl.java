/*
 * Concrete binding for the info dialog layout, which declares no variables and observes no fields,
 * so a binding pass only clears its dirty state. The public constructor uses mapBindings to
 * collect the view tree into a six-slot array, with slot 0 as the root and slots 1 to 5 as set in
 * sViewsWithIds, and the private constructor passes those slots to the parent's view fields.
 * invalidateAll, hasPendingBindings and executeBindings share mDirtyFlags under this object's
 * lock.
 */
package com.weldevik.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.weldevik.R;

public class DialogShoppingListInfoLayoutBindingImpl extends DialogShoppingListInfoLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each view id maps to its slot in the bindings array; slot 0 holds the root, so ids start
        // at 1 and the array size is 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_shopping_list_popup_other, 1);
        sViewsWithIds.put(R.id.cv_shopping_list_card, 2);
        sViewsWithIds.put(R.id.ll_check_box_layout, 3);
        sViewsWithIds.put(R.id.chk_dont_show, 4);
        sViewsWithIds.put(R.id.ll_ok_dismiss, 5);
    }

    public DialogShoppingListInfoLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DialogShoppingListInfoLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, which matches onFieldChange
        // returning false for every input.
        super(bindingComponent, root, 0
            , (AppCompatCheckBox) bindings[4]
            , (CardView) bindings[2]
            , (LinearLayout) bindings[3]
            , (LinearLayout) bindings[5]
            , (RelativeLayout) bindings[0]
            , (RelativeLayout) bindings[1]
            );
        // Clears the root's layout tag before setRootTag attaches this binding to the root.
        this.rlShoppingListPopupMain.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit this class sets; requestRebind then schedules
                // executeBindings.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view depends on a variable, so a pass only resets the flags, and after it
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces this with 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
