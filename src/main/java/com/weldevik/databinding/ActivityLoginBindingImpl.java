/*
 * Connects a login screen layout to its view fields and keeps two included layouts, a blurred
 * background and a progress dialog, in step with it. Static tables tell mapBindings where each
 * include and each id-bearing view lands in a ten-slot array, and the private constructor hands
 * those slots to the parent. A change is recorded as a bit in mDirtyFlags, under a lock on this
 * object, and a rebind is requested. executeBindings later takes and clears the bits, pushes the
 * loader flag into the progress dialog when its bit or the full-refresh bit is set, and then lets
 * each include run its own pending work.
 */
package com.weldevik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityLoginBindingImpl extends ActivityLoginBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size 10 equals the slot count passed to mapBindings below; each setIncludes call
        // names the slot of the containing view, then the include tag, its slot and its layout.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"global_blur_background_layout"},
            new int[] {2},
            new int[] {com.weldevik.R.layout.global_blur_background_layout});
        sIncludes.setIncludes(1, 
            new String[] {"global_progress_dialog"},
            new int[] {3},
            new int[] {com.weldevik.R.layout.global_progress_dialog});
        // Views that have an id but no binding expression are listed by resource id so mapBindings
        // can place them in slots 4 to 9.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.weldevik.R.id.overlay_layout, 4);
        sViewsWithIds.put(com.weldevik.R.id.core_layout_content_area, 5);
        sViewsWithIds.put(com.weldevik.R.id.core_heads_up_frame_layout, 6);
        sViewsWithIds.put(com.weldevik.R.id.global_fragment_container, 7);
        sViewsWithIds.put(com.weldevik.R.id.core_menu_icon, 8);
        sViewsWithIds.put(com.weldevik.R.id.core_menu_name, 9);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView1;

    public ActivityLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns the array the private constructor
        // reads, so the slot numbers there must match the static tables above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observed local fields, one per included binding; onFieldChange
        // receives them as ids 0 and 1.
        super(bindingComponent, root, 2
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (com.weldevik.databinding.GlobalBlurBackgroundLayoutBinding) bindings[2]
            , (android.widget.FrameLayout) bindings[7]
            , (com.blurview.BlurView) bindings[4]
            , (com.weldevik.databinding.GlobalProgressDialogBinding) bindings[3]
            , (android.widget.RelativeLayout) bindings[0]
            );
        // Registers the include as a nested binding of this one; it is also invalidated, checked
        // and bound from the methods below.
        setContainedBinding(this.globalBackgroundInclude);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        // Clears the tag the layout used to locate this view, now that the view is held in a
        // field.
        this.mboundView1.setTag(null);
        setContainedBinding(this.progressBarContainer);
        this.viewGroup.setTag(null);
        // Stores this binding on the root view so it can be found from that view later.
        setRootTag(root);
        // Forces a full first bind, replacing the all-ones starting value of mDirtyFlags with the
        // single full-refresh bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-refresh bit; set alone it still passes the 0xc test in
                // executeBindings, so the loader value is pushed again.
                mDirtyFlags = 0x8L;
        }
        globalBackgroundInclude.invalidateAll();
        progressBarContainer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own bits are read under the same lock the setters use, and any nonzero value means work
        // is queued before the includes are even checked.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (globalBackgroundInclude.hasPendingBindings()) {
            return true;
        }
        if (progressBarContainer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 3 is handled; any other id returns false so the caller can tell it was
        // not applied.
        if (3 == variableId) {
            setLoaderOn((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLoaderOn(@Nullable java.lang.Boolean LoaderOn) {
        // Stores the value, marks bit 0x4 dirty, notifies observers of property 3 and schedules a
        // rebind; a null value is stored and later passed on unchanged.
        this.mLoaderOn = LoaderOn;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        globalBackgroundInclude.setLifecycleOwner(lifecycleOwner);
        progressBarContainer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId picks the include, 0 for the background and 1 for the progress dialog;
        // unknown ids report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeGlobalBackgroundInclude((com.weldevik.databinding.GlobalBlurBackgroundLayoutBinding) object, fieldId);
            case 1 :
                return onChangeProgressBarContainer((com.weldevik.databinding.GlobalProgressDialogBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeGlobalBackgroundInclude(com.weldevik.databinding.GlobalBlurBackgroundLayoutBinding GlobalBackgroundInclude, int fieldId) {
        switch (fieldId) {
            // Only field id 0 of the include marks it dirty (bit 0x1); any other field id returns
            // false and leaves the flags alone.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeProgressBarContainer(com.weldevik.databinding.GlobalProgressDialogBinding ProgressBarContainer, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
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
            // Flags are copied and cleared in one locked step, so a change arriving while this
            // pass runs leaves its own bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean loaderOn = mLoaderOn;
        // 0xc is bits 0x4 and 0x8: after setLoaderOn the flags are 0x4 and 0x4 & 0xc = 0x4, so the
        // value is pushed, while an include-only change of 0x1 gives 0 and skips it.
        if ((dirtyFlags & 0xcL) != 0) {

            this.progressBarContainer.setLoaderOn(loaderOn);
        }
        // Includes are bound after the loader value is set on the progress dialog, so its pass
        // already uses the new value.
        executeBindingsOn(globalBackgroundInclude);
        executeBindingsOn(progressBarContainer);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): globalBackgroundInclude
        flag 1 (0x2L): progressBarContainer
        flag 2 (0x4L): loaderOn
        flag 3 (0x8L): null
    flag mapping end*/
}
