/*
 * Concrete binding for the adflyers layout. mapBindings fills a three-slot array: slot 0 is the
 * root FrameLayout, slot 1 the included progress dialog binding and slot 2 the WebView. One
 * bitmask tracks three kinds of change: the include changing, loaderOn being set, and full
 * invalidation. setLoaderOn stores the value, sets its bit and requests a rebind. executeBindings
 * later takes and clears the mask under the lock, passes loaderOn into the dialog, then runs the
 * dialog's own bindings.
 */
package com.weldevik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.weldevik.R;

public class WebViewLayoutAdflyersBindingImpl extends WebViewLayoutAdflyersBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Size 3 matches the slot count given to mapBindings; the global_progress_dialog include
        // found under index 0 lands in slot 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"global_progress_dialog"},
            new int[] {1},
            new int[] {R.layout.global_progress_dialog});
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the WebView is found by resource ID; the root and the include come from the include
        // table.
        sViewsWithIds.put(R.id.web_view_layout_view, 2);
    }

    public WebViewLayoutAdflyersBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private WebViewLayoutAdflyersBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.weldevik.databinding.GlobalProgressDialogBinding) bindings[1]
            , (android.widget.FrameLayout) bindings[0]
            , (android.webkit.WebView) bindings[2]
            );
        setContainedBinding(this.progressBarContainer);
        this.webViewLayoutMain.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns the full-invalidation bit alone, replacing earlier bits; the include is
                // invalidated right after.
                mDirtyFlags = 0x4L;
        }
        progressBarContainer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (progressBarContainer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3 is the binding id of loaderOn
        if (3 == variableId) {
            // A non-Boolean argument makes this cast throw ClassCastException; null passes through
            // as null.
            setLoaderOn((java.lang.Boolean) variable);
        }
        else {
            // Unknown ids are not stored, and the caller sees false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLoaderOn(@Nullable java.lang.Boolean LoaderOn) {
        this.mLoaderOn = LoaderOn;
        synchronized(this) {
            // ORed in, so a pending include change or full invalidation is kept alongside the
            // loaderOn bit.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        // Only schedules the rebind; the dialog receives the value when executeBindings runs.
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        progressBarContainer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeProgressBarContainer((com.weldevik.databinding.GlobalProgressDialogBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeProgressBarContainer(com.weldevik.databinding.GlobalProgressDialogBinding ProgressBarContainer, int fieldId) {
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock lets a setter that runs during execution set
            // fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean loaderOn = mLoaderOn;
        // 0x6L is loaderOn (0x2L) plus full invalidation (0x4L). After invalidateAll the dialog
        // gets the current value even if setLoaderOn was never called, for example null on first
        // bind. An include change alone (0x1L) does not resend it.
        if ((dirtyFlags & 0x6L) != 0) {
            this.progressBarContainer.setLoaderOn(loaderOn);
        }
        // Runs after the value is passed down, so the dialog binds the new loaderOn in the same
        // pass.
        executeBindingsOn(progressBarContainer);
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 0x4L, which still
     * passes the 0x6L test.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): progressBarContainer
        flag 1 (0x2L): loaderOn
        flag 2 (0x4L): null
    flag mapping end*/
}
