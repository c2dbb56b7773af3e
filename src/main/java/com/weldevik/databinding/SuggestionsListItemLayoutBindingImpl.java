/*
 * Fills SuggestionsListItemLayoutBinding from an inflated suggestions_list_item_layout view. The
 * root, which is also llSuggestionsMainLayout, takes slot 0, and five id-bearing views take slots
 * 1 to 5. Nothing is observed or settable, so the single dirty bit only signals that the first
 * rebind is still due.
 */
package com.weldevik.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.weldevik.R;
import com.google.android.material.textview.MaterialTextView;

public class SuggestionsListItemLayoutBindingImpl extends SuggestionsListItemLayoutBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // The slot numbers here decide which array index the constructor reads. For example, index
        // 2 is cast to the CheckBox.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.suggestions_list_item_section_name, 1);
        sViewsWithIds.put(R.id.suggestions_list_item_check_box, 2);
        sViewsWithIds.put(R.id.suggestions_list_item_title, 3);
        sViewsWithIds.put(R.id.suggestions_list_item_price_one, 4);
        sViewsWithIds.put(R.id.suggestions_list_item_price_two, 5);
    }

    private long mDirtyFlags = -1L;

    public SuggestionsListItemLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 6 slots: the root plus five ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private SuggestionsListItemLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[0]
                , (CheckBox) bindings[2]
                , (MaterialTextView) bindings[4]
                , (MaterialTextView) bindings[5]
                , (MaterialTextView) bindings[1]
                , (MaterialTextView) bindings[3]
        );
        // The root comes in as llSuggestionsMainLayout, so its tag is cleared through that field
        // rather than a separate root field.
        this.llSuggestionsMainLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One flag only; the constructor's call leaves it set until the first executeBindings
            // clears it.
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
            mDirtyFlags = 0;
        }
    }
}
