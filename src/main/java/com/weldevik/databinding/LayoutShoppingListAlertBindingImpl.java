/*
 * Concrete binding for the alert layout: it finds its views through an id-to-slot map at
 * construction and hands them to the abstract parent. It has no bindable values, so its dirty-flag
 * cycle covers only the initial pass: the constructor calls invalidateAll, and executeBindings
 * clears the flag without touching any view.
 */
package com.weldevik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weldevik.R;

public class LayoutShoppingListAlertBindingImpl extends LayoutShoppingListAlertBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array, with slot 0 kept for the root; for
        // example, ll_shopping_list_alert_shop_online goes to slot 6 and becomes
        // llShoppingListAlertShopOnline.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.card_shopping_list_alert, 1);
        sViewsWithIds.put(R.id.txt_shopping_list_alert, 2);
        sViewsWithIds.put(R.id.ll_shopping_list_alert_dont_show, 3);
        sViewsWithIds.put(R.id.ll_shopping_list_alert_ok, 4);
        sViewsWithIds.put(R.id.vertical_line_shop_online, 5);
        sViewsWithIds.put(R.id.ll_shopping_list_alert_shop_online, 6);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public LayoutShoppingListAlertBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root RelativeLayout at 0 plus the six ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private LayoutShoppingListAlertBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order, not slot order; the do-not-show row is
        // slot 3 and the text view is slot 2.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[6]
            , (com.google.android.material.textview.MaterialTextView) bindings[2]
            , (android.view.View) bindings[5]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first pass; until executeBindings runs, hasPendingBindings reports true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag and marks a full rebind; it replaces the all-ones start
                // value of the field.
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
            // Ignores both arguments, stores nothing and returns true.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view here depends on data, so clearing the flags is the whole pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
