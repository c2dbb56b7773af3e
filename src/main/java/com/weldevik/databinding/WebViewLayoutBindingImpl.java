/*
 * Binds a layout whose root frame holds a web view and an included progress-dialog layout, and
 * forwards one value, loaderOn, into that include. Setters record a bit in mDirtyFlags and request
 * a rebind. executeBindings then takes and clears those bits under the lock, pushes only the
 * values whose bits are set, and rebinds the include. The include is invalidated, checked for
 * pending work and given the lifecycle owner together with this binding, so the two stay in step.
 */
package com.weldevik.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.weldevik.R;

public class WebViewLayoutBindingImpl extends WebViewLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are three binding slots in all. The root at index 0 includes the dialog layout,
        // and that layout's binding lands in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"global_progress_dialog"},
            new int[] {1},
            new int[] {R.layout.global_progress_dialog});
        sViewsWithIds = new SparseIntArray();
        // The web view is found by id and placed in slot 2, which matches the casts in the private
        // constructor.
        sViewsWithIds.put(R.id.web_view_layout_view, 2);
    }

    public WebViewLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private WebViewLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is declared: the include, which onFieldChange handles as field 0.
        super(bindingComponent, root, 1
            , (GlobalProgressDialogBinding) bindings[1]
            , (FrameLayout) bindings[0]
            , (WebView) bindings[2]
            );
        setContainedBinding(this.globalProgressDialogInclude);
        this.webViewLayoutMain.setTag(null);
        setRootTag(root);
        // This runs after the super constructor, so it overwrites the all-ones start value of
        // mDirtyFlags with 0x8 and schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x8 marks a full refresh, and executeBindings tests it together with the
            // loaderOn bit.
            mDirtyFlags = 0x8L;
        }
        globalProgressDialogInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (globalProgressDialogInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only ids 3 and 7 are accepted. Any other id leaves the binding unchanged and returns
        // false.
        if (3 == variableId) {
            setLoaderOn((java.lang.Boolean) variable);
        }
        else if (7 == variableId) {
            setProgressText((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLoaderOn(@Nullable java.lang.Boolean LoaderOn) {
        this.mLoaderOn = LoaderOn;
        synchronized(this) {
            // Bit 0x2 tells executeBindings that loaderOn has changed.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setProgressText(@Nullable java.lang.String ProgressText) {
        this.mProgressText = ProgressText;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The owner is forwarded so the include observes with the same owner as this binding.
        globalProgressDialogInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeGlobalProgressDialogInclude((GlobalProgressDialogBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeGlobalProgressDialogInclude(GlobalProgressDialogBinding GlobalProgressDialogInclude, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    // Bit 0x1 records a change inside the include. It is not part of the 0xa mask,
                    // so on its own it does not push loaderOn again.
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean loaderOn = mLoaderOn;
        // 0xa is 0x2 | 0x8. After setLoaderOn the flags hold 0x2, and after invalidateAll they
        // hold 0x8, so both pass. Flags of only 0x1 give 0 here, which skips the push.
        if ((dirtyFlags & 0xaL) != 0) {

            this.globalProgressDialogInclude.setLoaderOn(loaderOn);
        }
        // This runs even when no bit passed the mask, so pending changes inside the include are
        // still applied.
        executeBindingsOn(globalProgressDialogInclude);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
