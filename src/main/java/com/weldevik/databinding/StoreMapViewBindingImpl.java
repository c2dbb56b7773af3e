/*
 * Binds the views of the store map layout and keeps the binding of an included web view layout in
 * step with this one. A static table tells mapBindings which slot each view goes into. The
 * constructor hands those slots to the parent class and links the nested binding. A two-bit dirty
 * mask records whether a full rebind or a change in the nested binding is pending. executeBindings
 * clears the mask and then runs the nested binding's pending work, since this layout has no
 * expressions of its own.
 */
package com.weldevik.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.weldevik.R;
import com.google.android.material.card.MaterialCardView;

public class StoreMapViewBindingImpl extends StoreMapViewBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Four slots: 0 is the root, 1 is the container holding the include, 2 is the included
        // web_view_layout binding and 3 is store_map_main_container. That is why mapBindings is
        // asked for 4 slots below.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(1,
                new String[]{"web_view_layout"},
                new int[]{2},
                new int[]{R.layout.web_view_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.store_map_main_container, 3);
    }

    /**
     * Bit 0x1 marks a change reported by the included binding and bit 0x2 marks a full
     * invalidation. The constructor's call to invalidateAll replaces the all-ones start value with
     * 0x2.
     */
    private long mDirtyFlags = -1L;
    private final LinearLayout mboundView1;

    public StoreMapViewBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private StoreMapViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; the included binding is local field 0, the
        // case onFieldChange switches on.
        super(bindingComponent, root, 1
                , (LinearLayout) bindings[0]
                , (MaterialCardView) bindings[3]
                , (WebViewLayoutBinding) bindings[2]
        );
        this.llStoreMapHeadContainer.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setContainedBinding(this.webViewContainer);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        // The nested binding is invalidated as well, so a full rebind here also redraws the
        // included layout.
        webViewContainer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout counts as pending here, even when this binding's own
        // mask is zero.
        if (webViewContainer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        webViewContainer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeWebViewContainer((WebViewLayoutBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeWebViewContainer(WebViewLayoutBinding WebViewContainer, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    // Only field id 0 of the nested binding sets the bit and returns true; any
                    // other field id is ignored and returns false.
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(webViewContainer);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The variable id and value are not stored, and true is returned for any id.
        boolean variableSet = true;
        return variableSet;
    }
    /*flag mapping
        flag 0 (0x1L): WebViewContainer
        flag mapping end*/
}
