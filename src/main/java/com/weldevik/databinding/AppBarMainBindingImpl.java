/*
 * Binds the app bar layout: a root linear container holds the main and alternate toolbar includes,
 * a frame holds the progress-dialog include, and four more views are mapped by id. The constructor
 * fills a nine-slot array, passes the views and includes to the base class, registers the three
 * includes and invalidates. setLoaderOn and setOnClick each set their own dirty bit and request a
 * rebind. executeBindings snapshots the bits and sends loaderOn to the progress include and
 * onClick to both toolbars when their bit or the full-refresh bit 0x20 is set. It then runs each
 * include's bindings.
 */
package com.weldevik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.weldevik.R;

public class AppBarMainBindingImpl extends AppBarMainBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 holds both toolbars at indices 2 and 3, and slot 1 holds the progress dialog at
        // index 4; the array has nine slots in total.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"main_toolbar_layout", "v_four_main_toolbar_layout"},
            new int[] {2, 3},
            new int[] {R.layout.main_toolbar_layout,
                R.layout.v_four_main_toolbar_layout});
        sIncludes.setIncludes(1, 
            new String[] {"global_progress_dialog"},
            new int[] {4},
            new int[] {R.layout.global_progress_dialog});
        // Views found by id take indices 5 to 8, after the two plain containers and the three
        // includes.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_app_bar_main, 5);
        sViewsWithIds.put(R.id.fl_app_bar_main, 6);
        sViewsWithIds.put(R.id.bottom_sheet_parent, 7);
        sViewsWithIds.put(R.id.bottom_navigation, 8);
    }
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    @NonNull
    private final android.widget.FrameLayout mboundView1;

    public AppBarMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills nine slots: 0 and 1 are the plain containers, 2 to 4 the includes and
        // 5 to 8 the id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private AppBarMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base-class order, so the indices are not sequential; 3 is the count
        // of observed includes.
        super(bindingComponent, root, 3
            , (com.google.android.material.bottomnavigation.BottomNavigationView) bindings[8]
            , (android.widget.FrameLayout) bindings[7]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[5]
            , (android.widget.FrameLayout) bindings[6]
            , (com.weldevik.databinding.GlobalProgressDialogBinding) bindings[4]
            , (com.weldevik.databinding.MainToolbarLayoutBinding) bindings[2]
            , (com.weldevik.databinding.VFourMainToolbarLayoutBinding) bindings[3]
            );
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Registers this binding as the container of each include, so their rebind requests are
        // routed here.
        setContainedBinding(this.progressAppBarMain);
        setContainedBinding(this.toolbarAppBarMain);
        setContainedBinding(this.vFourToolbarAppBarMain);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the full-refresh bit; executeBindings pairs it with each value bit, so a
                // full refresh pushes both values.
                mDirtyFlags = 0x20L;
        }
        toolbarAppBarMain.invalidateAll();
        vFourToolbarAppBarMain.invalidateAll();
        progressAppBarMain.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Checks its own bits first and then each include in turn; the first one with work ends
        // the check.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarAppBarMain.hasPendingBindings()) {
            return true;
        }
        if (vFourToolbarAppBarMain.hasPendingBindings()) {
            return true;
        }
        if (progressAppBarMain.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 3 goes to setLoaderOn and id 5 to setOnClick, and other ids return false. A value of
        // the wrong type throws ClassCastException.
        if (3 == variableId) {
            setLoaderOn((Boolean) variable);
        }
        else if (5 == variableId) {
            setOnClick((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x8 marks loaderOn, and notifyPropertyChanged(3) uses the same id as setVariable.
     */
    public void setLoaderOn(@Nullable Boolean LoaderOn) {
        this.mLoaderOn = LoaderOn;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    /**
     * Bit 0x10 marks onClick, and notifyPropertyChanged(5) matches its setVariable id.
     */
    public void setOnClick(@Nullable android.view.View.OnClickListener OnClick) {
        this.mOnClick = OnClick;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwards the owner to the main toolbar, alternate toolbar and progress includes after
        // this binding.
        super.setLifecycleOwner(lifecycleOwner);
        toolbarAppBarMain.setLifecycleOwner(lifecycleOwner);
        vFourToolbarAppBarMain.setLifecycleOwner(lifecycleOwner);
        progressAppBarMain.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Id 0 is the alternate toolbar, 1 the progress dialog and 2 the main toolbar; each sets
        // its bit only for fieldId 0, and unknown ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeVFourToolbarAppBarMain((com.weldevik.databinding.VFourMainToolbarLayoutBinding) object, fieldId);
            case 1 :
                return onChangeProgressAppBarMain((com.weldevik.databinding.GlobalProgressDialogBinding) object, fieldId);
            case 2 :
                return onChangeToolbarAppBarMain((com.weldevik.databinding.MainToolbarLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVFourToolbarAppBarMain(com.weldevik.databinding.VFourMainToolbarLayoutBinding VFourToolbarAppBarMain, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProgressAppBarMain(com.weldevik.databinding.GlobalProgressDialogBinding ProgressAppBarMain, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbarAppBarMain(com.weldevik.databinding.MainToolbarLayoutBinding ToolbarAppBarMain, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means changes made while binding set new bits
            // and schedule another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean loaderOn = mLoaderOn;
        android.view.View.OnClickListener onClick = mOnClick;

        // 0x28 is the loaderOn bit 0x8 or full refresh 0x20. After only setOnClick the snapshot is
        // 0x10: 0x10 & 0x28 is 0, so the progress include is skipped, while 0x10 & 0x30 is
        // non-zero, so both toolbars get the listener.
        if ((dirtyFlags & 0x28L) != 0) {
            this.progressAppBarMain.setLoaderOn(loaderOn);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // Both toolbars receive the same listener, null included.
            this.toolbarAppBarMain.setOnClick(onClick);
            this.vFourToolbarAppBarMain.setOnClick(onClick);
        }
        // Includes execute after the values are pushed, so they bind them in this same pass.
        executeBindingsOn(toolbarAppBarMain);
        executeBindingsOn(vFourToolbarAppBarMain);
        executeBindingsOn(progressAppBarMain);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vFourToolbarAppBarMain
        flag 1 (0x2L): progressAppBarMain
        flag 2 (0x4L): toolbarAppBarMain
        flag 3 (0x8L): loaderOn
        flag 4 (0x10L): onClick
        flag 5 (0x20L): null
    flag mapping end*/
}
