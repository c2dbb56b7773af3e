/*
 * Binds a layout whose root frame holds two included sub-layouts (an error view and a progress
 * dialog) plus a web view, and passes a loader flag on to the progress include. The static tables
 * tell mapBindings where each view lands in the bindings array: slot 0 is the root, slots 1 and 2
 * are the includes, and slot 3 is the web view. Setters and child-change callbacks OR bits into
 * mDirtyFlags under the object lock. executeBindings later swaps that mask out, applies only the
 * changes whose bits are set, then flushes both includes. invalidateAll, hasPendingBindings and
 * setLifecycleOwner each cascade to both included bindings.
 */
package com.weldevik.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weldevik.R;

public class FragmentFindItMapBindingImpl extends FragmentFindItMapBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The table has four slots, matching the count given to mapBindings. setIncludes(0, ...)
        // declares that slot 0, the root frame, is the parent holding both includes, which land at
        // slots 1 and 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"global_basic_error_layout", "global_progress_dialog"},
            new int[] {1, 2},
            new int[] {R.layout.global_basic_error_layout,
                R.layout.global_progress_dialog});
        sViewsWithIds = new SparseIntArray();
        // The web view is not an include, so it is found by its id and stored at slot 3.
        sViewsWithIds.put(R.id.wv_web_view, 3);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentFindItMapBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and fills a 4-entry array, which the private constructor
        // then unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentFindItMapBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of locally observed fields, the two includes, which onFieldChange
        // later tells apart as localFieldId 0 and 1.
        super(bindingComponent, root, 2
            , (com.weldevik.databinding.GlobalBasicErrorLayoutBinding) bindings[1]
            , (com.weldevik.databinding.GlobalProgressDialogBinding) bindings[2]
            , (android.webkit.WebView) bindings[3]
            );
        // Both includes are registered as contained bindings of this one so they are treated as
        // children of it.
        setContainedBinding(this.errorContainer);
        setContainedBinding(this.globalProgressDialogInclude);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty and schedules the first bind, so the include receives loaderOn
        // even before any setter runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-rebind flag. Because it is part of the 0x14 mask tested in
                // executeBindings, a full invalidate always pushes loaderOn into the progress
                // include, even when loaderOn is still null.
                mDirtyFlags = 0x10L;
        }
        errorContainer.invalidateAll();
        globalProgressDialogInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This binding's own bits are checked first under the lock, then each include is asked
            // in turn, so a pending change anywhere in the tree reports true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (errorContainer.hasPendingBindings()) {
            return true;
        }
        if (globalProgressDialogInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3: loaderOn, 7: progressText
        if (3 == variableId) {
            setLoaderOn((java.lang.Boolean) variable);
        }
        else if (7 == variableId) {
            setProgressText((java.lang.String) variable);
        }
        else {
            // Any other id is reported as false, so the caller can tell that the variable does not
            // belong to this layout.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLoaderOn(@Nullable java.lang.Boolean LoaderOn) {
        this.mLoaderOn = LoaderOn;
        synchronized(this) {
            // 0x4 marks loaderOn as changed. executeBindings tests it through the 0x14 mask, so
            // the new value reaches the include on the next pass.
            mDirtyFlags |= 0x4L;
        }
        // Observers are told of the change at once, while the actual view update waits for the
        // scheduled rebind.
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setProgressText(@Nullable java.lang.String ProgressText) {
        this.mProgressText = ProgressText;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        errorContainer.setLifecycleOwner(lifecycleOwner);
        globalProgressDialogInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId picks which include changed, in the order given by the field count of 2.
        // Any other id returns false and sets no bit.
        switch (localFieldId) {
            case 0 :
                return onChangeErrorContainer((com.weldevik.databinding.GlobalBasicErrorLayoutBinding) object, fieldId);
            case 1 :
                return onChangeGlobalProgressDialogInclude((com.weldevik.databinding.GlobalProgressDialogBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeErrorContainer(com.weldevik.databinding.GlobalBasicErrorLayoutBinding ErrorContainer, int fieldId) {
        // Only fieldId 0 is acted on. Any other field of the include leaves the mask alone and
        // returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeGlobalProgressDialogInclude(com.weldevik.databinding.GlobalProgressDialogBinding GlobalProgressDialogInclude, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is copied and zeroed inside the lock, so a change that arrives mid-pass
            // sets fresh bits for the next pass instead of being wiped out.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean loaderOn = mLoaderOn;
        // 0x14 is 0x10 (full invalidate) OR 0x4 (loaderOn set). After only setLoaderOn the mask is
        // 0x4, and 0x4 & 0x14 = 0x4, so the include gets the value. After only a child change the
        // mask is 0x1, and 0x1 & 0x14 = 0, so the include is skipped.
        if ((dirtyFlags & 0x14L) != 0) {
            this.globalProgressDialogInclude.setLoaderOn(loaderOn);
        }
        // The includes are flushed after their inputs are set, so the loaderOn value just passed
        // is applied in this same pass.
        executeBindingsOn(errorContainer);
        executeBindingsOn(globalProgressDialogInclude);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): errorContainer
        flag 1 (0x2L): globalProgressDialogInclude
        flag 2 (0x4L): loaderOn
        flag 4 (0x10L): null
    flag mapping end*/
}
