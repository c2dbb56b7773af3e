/*
 * Concrete binding for the web view activity layout. mapBindings fills a four-slot array: slot 0
 * is the root LinearLayout, slot 1 the included toolbar binding, and slots 2 and 3 the progress
 * bar and WebView. The layout has no variables of its own, so the class only keeps a dirty bitmask
 * and forwards invalidation, lifecycle and execution to the toolbar binding. invalidateAll marks
 * this binding dirty and schedules a rebind; executeBindings clears the flags and runs the
 * toolbar's pending bindings.
 */
package com.weldevik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.weldevik.R;

public class WebViewActivityLayoutBindingImpl extends WebViewActivityLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size 4 matches the slot count given to mapBindings; the global_toolbar_layout
        // include found under index 0 is placed in slot 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"global_toolbar_layout"},
            new int[] {1},
            new int[] {R.layout.global_toolbar_layout});
        // Views found by resource ID instead: the progress bar goes to slot 2 and the WebView to
        // slot 3.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.web_view_activity_pb, 2);
        sViewsWithIds.put(R.id.web_view_layout_view, 3);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public WebViewActivityLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private WebViewActivityLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.weldevik.databinding.GlobalToolbarLayoutBinding) bindings[1]
            , (android.widget.ProgressBar) bindings[2]
            , (android.webkit.WebView) bindings[3]
            );
        // Registers the include as a child binding so this one can drive its rebinding.
        setContainedBinding(this.globalToolbarLayoutInclude);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last, so every field is assigned before the first rebind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: the catch-all flag replaces any pending include bit,
                // since the include is invalidated right after anyway.
                mDirtyFlags = 0x2L;
        }
        globalToolbarLayoutInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include counts as pending here, so callers get one answer for the
        // whole tree.
        if (globalToolbarLayoutInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        globalToolbarLayoutInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeGlobalToolbarLayoutInclude((com.weldevik.databinding.GlobalToolbarLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeGlobalToolbarLayoutInclude(com.weldevik.databinding.GlobalToolbarLayoutBinding GlobalToolbarLayoutInclude, int fieldId) {
        // Only field id 0 of the include sets its dirty bit; any other id is reported back as not
        // handled.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are cleared without being read, because the only work is running the
            // include's bindings whichever bits were set.
            mDirtyFlags = 0;
        }
        executeBindingsOn(globalToolbarLayoutInclude);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    /**
     * Starts with every bit set, then the constructor's invalidateAll narrows it to 0x2L.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): globalToolbarLayoutInclude
        flag 1 (0x2L): null
    flag mapping end*/
}
