/*
 * Fills SuggestionListItemBinding from an inflated suggestion_list_item view. It maps seven
 * id-bearing views to slots 1 to 7 and the root to slot 0. There are no observed fields or
 * variables, so the dirty mask holds a single invalidate-all bit. A rebind only clears that bit.
 */
package com.weldevik.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.weldevik.R;

public class SuggestionListItemBindingImpl extends SuggestionListItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // No included layouts, so mapBindings only resolves views by id.
        sIncludes = null;
        // Each view's slot index is where mapBindings puts it. The constructor reads the same
        // indices when passing views to the parent, for example slot 3 is the check box.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_suggestion_list_item_section, 1);
        sViewsWithIds.put(R.id.ll_suggestion_list_item, 2);
        sViewsWithIds.put(R.id.cb_suggestion_list_item, 3);
        sViewsWithIds.put(R.id.tv_suggestion_list_item_title, 4);
        sViewsWithIds.put(R.id.rl_suggestion_list_item_price, 5);
        sViewsWithIds.put(R.id.tv_suggestion_list_item_price, 6);
        sViewsWithIds.put(R.id.tv_suggestion_list_item_price_new, 7);
    }

    private long mDirtyFlags = -1L;
    private final LinearLayoutCompat mboundView0;

    public SuggestionListItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 8 slots: the root plus the seven ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private SuggestionListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed local fields, so onFieldChange below has no cases and always returns false.
        super(bindingComponent, root, 0
                , (AppCompatCheckBox) bindings[3]
                , (LinearLayoutCompat) bindings[2]
                , (RelativeLayout) bindings[5]
                , (AppCompatTextView) bindings[6]
                , (AppCompatTextView) bindings[7]
                , (AppCompatTextView) bindings[1]
                , (AppCompatTextView) bindings[4]
        );
        // Slot 0 is the root LinearLayoutCompat. It is kept here because the parent class has no
        // field for it.
        this.mboundView0 = (LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 is the only flag. The constructor sets it, so the first rebind runs once
            // even with nothing to bind.
            mDirtyFlags = 0x1;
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No expressions are evaluated, so clearing the mask is all a rebind does.
            mDirtyFlags = 0;
        }
    }
}
