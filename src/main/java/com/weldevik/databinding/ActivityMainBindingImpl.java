/*
 * Binds a main screen built around a drawer layout to its view fields and drives four included
 * layouts: an app bar, two navigation headers and a navigation footer. Static tables place each
 * include and each id-bearing view into one of ten slots filled by mapBindings, which the private
 * constructor passes to the parent in its field order. Each change sets one bit in mDirtyFlags
 * under a lock on this object: 0x1 to 0x8 for the four includes, 0x10 for the click listener and
 * 0x20 for a full refresh. executeBindings takes and clears those bits, hands the listener to
 * three of the includes when needed, and then runs pending work in all four.
 */
package com.weldevik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityMainBindingImpl extends ActivityMainBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0, the drawer root, holds the app bar at slot 3; slot 1, a RelativeLayout, holds
        // the footer at slot 6; slot 2, a LinearLayout, holds both headers at slots 4 and 5.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"app_bar_main"},
            new int[] {3},
            new int[] {com.weldevik.R.layout.app_bar_main});
        sIncludes.setIncludes(1, 
            new String[] {"layout_navigation_footer"},
            new int[] {6},
            new int[] {com.weldevik.R.layout.layout_navigation_footer});
        sIncludes.setIncludes(2, 
            new String[] {"layout_navigation_header", "new_layout_navigation_header"},
            new int[] {4, 5},
            new int[] {com.weldevik.R.layout.layout_navigation_header,
                com.weldevik.R.layout.new_layout_navigation_header});
        // Id-bearing views without expressions go to slots 7 to 9: the navigation view, an image
        // view and a RecyclerView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.weldevik.R.id.nv_main, 7);
        sViewsWithIds.put(com.weldevik.R.id.iv_main_navigation_bg, 8);
        sViewsWithIds.put(com.weldevik.R.id.rv_main_navigation, 9);
    }

    public ActivityMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is one observed local field per include; onFieldChange numbers them 0 to 3 in the
        // order app bar, old header, new header, footer.
        super(bindingComponent, root, 4
            , (com.weldevik.databinding.AppBarMainBinding) bindings[3]
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (android.widget.RelativeLayout) bindings[1]
            , (com.weldevik.databinding.NewLayoutNavigationHeaderBinding) bindings[5]
            , (android.widget.LinearLayout) bindings[2]
            , (com.weldevik.databinding.LayoutNavigationFooterBinding) bindings[6]
            , (com.weldevik.databinding.LayoutNavigationHeaderBinding) bindings[4]
            , (com.google.android.material.navigation.NavigationView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            );
        // Includes are registered as nested bindings, and plain views get their locating tags
        // cleared once they are held in fields.
        setContainedBinding(this.appBarMainInclude);
        this.dlMain.setTag(null);
        this.llMainNavigation.setTag(null);
        setContainedBinding(this.llNavHeader);
        this.llNavHeaderBox.setTag(null);
        setContainedBinding(this.llNavigationFooter);
        setContainedBinding(this.llOldNavHeaderMenu);
        setRootTag(root);
        // Starts the first bind with only the full-refresh bit, replacing the all-ones initial
        // value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 alone passes the 0x30 test in executeBindings, so the listener is handed
                // down again; if setOnClick was never called, null is passed.
                mDirtyFlags = 0x20L;
        }
        // The includes keep their own flags, separate from this binding's, so each is invalidated
        // as well.
        appBarMainInclude.invalidateAll();
        llOldNavHeaderMenu.invalidateAll();
        llNavHeader.invalidateAll();
        llNavigationFooter.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true as soon as any source has work: first this binding's own bits, checked
        // under the lock, then each include in turn.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (appBarMainInclude.hasPendingBindings()) {
            return true;
        }
        if (llOldNavHeaderMenu.hasPendingBindings()) {
            return true;
        }
        if (llNavHeader.hasPendingBindings()) {
            return true;
        }
        if (llNavigationFooter.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 5 is the only one handled, and other ids return false; a non-null value that
        // is not a View.OnClickListener makes the cast throw ClassCastException.
        if (5 == variableId) {
            setOnClick((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnClick(@Nullable android.view.View.OnClickListener OnClick) {
        // One listener is stored for the whole screen; bit 0x10 marks it, observers of property 5
        // are notified and a rebind is scheduled.
        this.mOnClick = OnClick;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner is handed to each include as well, so every nested binding sees the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        appBarMainInclude.setLifecycleOwner(lifecycleOwner);
        llOldNavHeaderMenu.setLifecycleOwner(lifecycleOwner);
        llNavHeader.setLifecycleOwner(lifecycleOwner);
        llNavigationFooter.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps local field ids to includes; an id outside 0 to 3 reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeAppBarMainInclude((com.weldevik.databinding.AppBarMainBinding) object, fieldId);
            case 1 :
                return onChangeLlOldNavHeaderMenu((com.weldevik.databinding.LayoutNavigationHeaderBinding) object, fieldId);
            case 2 :
                return onChangeLlNavHeader((com.weldevik.databinding.NewLayoutNavigationHeaderBinding) object, fieldId);
            case 3 :
                return onChangeLlNavigationFooter((com.weldevik.databinding.LayoutNavigationFooterBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAppBarMainInclude(com.weldevik.databinding.AppBarMainBinding AppBarMainInclude, int fieldId) {
        switch (fieldId) {
            // Field id 0 of the app bar sets bit 0x1; the other three handlers follow the same
            // rule with bits 0x2, 0x4 and 0x8, and other field ids return false.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeLlOldNavHeaderMenu(com.weldevik.databinding.LayoutNavigationHeaderBinding LlOldNavHeaderMenu, int fieldId) {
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
    private boolean onChangeLlNavHeader(com.weldevik.databinding.NewLayoutNavigationHeaderBinding LlNavHeader, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeLlNavigationFooter(com.weldevik.databinding.LayoutNavigationFooterBinding LlNavigationFooter, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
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
            // Copying and clearing under one lock means a change made during this pass sets new
            // bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClick = mOnClick;
        // 0x30 covers the listener bit 0x10 and the full-refresh bit 0x20; after setOnClick the
        // flags are 0x10 and 0x10 & 0x30 is nonzero, but a header-only change of 0x4 gives 0 and
        // skips this block.
        if ((dirtyFlags & 0x30L) != 0) {

            // The old navigation header is not given the listener; only the app bar, new header
            // and footer receive it.
            this.appBarMainInclude.setOnClick(onClick);
            this.llNavHeader.setOnClick(onClick);
            this.llNavigationFooter.setOnClick(onClick);
        }
        // Each include runs its own pending bindings after the listener has been set on it.
        executeBindingsOn(appBarMainInclude);
        executeBindingsOn(llOldNavHeaderMenu);
        executeBindingsOn(llNavHeader);
        executeBindingsOn(llNavigationFooter);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): appBarMainInclude
        flag 1 (0x2L): llOldNavHeaderMenu
        flag 2 (0x4L): llNavHeader
        flag 3 (0x8L): llNavigationFooter
        flag 4 (0x10L): onClick
        flag 5 (0x20L): null
    flag mapping end*/
}
