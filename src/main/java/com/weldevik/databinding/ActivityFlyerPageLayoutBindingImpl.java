/*
 * Connects the flyer page layout to its views and to five included sub-layout bindings, and passes
 * one nullable Boolean, loaderOn, down into the progress-dialog include. The constructor walks the
 * inflated tree once through mapBindings into a 27-slot array, hands the typed slots to the
 * superclass, registers each include as a child, then marks everything dirty. setLoaderOn, the
 * include change callbacks and invalidateAll set bits in mDirtyFlags under the object's lock and
 * request a rebind. executeBindings later copies and clears those bits, forwards loaderOn when bit
 * 0x20 or 0x40 is set, and then runs each include's pending bindings.
 */
package com.weldevik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.weldevik.R;

public class ActivityFlyerPageLayoutBindingImpl extends ActivityFlyerPageLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(27);
        // Includes under the root view (slot 0) go to slots 5, 6 and 7; the three arrays are
        // parallel, so the name, slot and layout id at one position describe one include.
        sIncludes.setIncludes(0,
            new String[] {"flyer_page_bottom_sheet_layout", "flyer_page_list_bottom_sheet_layout", "global_progress_dialog"},
            new int[] {5, 6, 7},
            new int[] {R.layout.flyer_page_bottom_sheet_layout, R.layout.flyer_page_list_bottom_sheet_layout, R.layout.global_progress_dialog});
        // The vertical list include sits inside the tagged LinearLayout at slot 1 and lands in
        // slot 3.
        sIncludes.setIncludes(1,
            new String[] {"recycle_view_vertical_layout"},
            new int[] {3},
            new int[] {R.layout.recycle_view_vertical_layout});
        // The tab include sits inside the tagged RelativeLayout at slot 2 and lands in slot 4.
        sIncludes.setIncludes(2,
            new String[] {"global_tab_layout"},
            new int[] {4},
            new int[] {R.layout.global_tab_layout});
        // Views that have an id but no binding tag take slots 8 to 26, after the tagged views 0 to
        // 2 and the includes 3 to 7; the constructor reads each slot back by the same number.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.sv_flyer_page, 8);
        sViewsWithIds.put(R.id.fl_flyer_info_button, 9);
        sViewsWithIds.put(R.id.fl_flyer_info_icon, 10);
        sViewsWithIds.put(R.id.iv_info_flyer, 11);
        sViewsWithIds.put(R.id.fr_page_view, 12);
        sViewsWithIds.put(R.id.vp_flyer_page, 13);
        sViewsWithIds.put(R.id.rl_page_navigation_footer, 14);
        sViewsWithIds.put(R.id.ll_previous_page, 15);
        sViewsWithIds.put(R.id.tv_flyer_page_count, 16);
        sViewsWithIds.put(R.id.ll_next_page, 17);
        sViewsWithIds.put(R.id.rl_flyer_page_hint, 18);
        sViewsWithIds.put(R.id.iv_flyer_page_hint_icon, 19);
        sViewsWithIds.put(R.id.tv_flyer_page_hint, 20);
        sViewsWithIds.put(R.id.iv_flyer_page_hint, 21);
        sViewsWithIds.put(R.id.ll_flyer_page_category, 22);
        sViewsWithIds.put(R.id.tl_flyer_page_category, 23);
        sViewsWithIds.put(R.id.sp_specials_category, 24);
        sViewsWithIds.put(R.id.vp_flyer_page_category, 25);
        sViewsWithIds.put(R.id.tv_flyer_page_error, 26);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    /**
     * The tagged containers from slots 1 and 2 are held only so the constructor can clear their
     * tags; nothing else in this class reads them.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.RelativeLayout mboundView2;

    /**
     * mapBindings fills a 27-element array from the inflated root, using sIncludes for included
     * layouts and sViewsWithIds for id-only views; the private constructor then casts each slot to
     * its field type.
     */
    public ActivityFlyerPageLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds)
        );
    }
    private ActivityFlyerPageLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 5 as the local field count, one per include handled by onFieldChange (local ids 0
        // to 4); each cast must match the object at that slot or construction throws
        // ClassCastException.
        super(bindingComponent, root, 5
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.FrameLayout) bindings[10]
            , (com.weldevik.databinding.FlyerPageBottomSheetLayoutBinding) bindings[5]
            , (com.weldevik.databinding.FlyerPageListBottomSheetLayoutBinding) bindings[6]
            , (android.widget.FrameLayout) bindings[12]
            , (com.weldevik.databinding.GlobalTabLayoutBinding) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[21]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[19]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[15]
            , (com.weldevik.databinding.GlobalProgressDialogBinding) bindings[7]
            , (com.weldevik.databinding.RecycleViewVerticalLayoutBinding) bindings[3]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.Spinner) bindings[24]
            , (com.weldevik.ui.WeldevikSearchView) bindings[8]
            , (com.google.android.material.tabs.TabLayout) bindings[23]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (com.google.android.material.textview.MaterialTextView) bindings[26]
            , (com.google.android.material.textview.MaterialTextView) bindings[20]
            , (androidx.viewpager.widget.ViewPager) bindings[13]
            , (androidx.viewpager.widget.ViewPager) bindings[25]
            );
        // Registering an include as a child routes the rebinds it requests through this binding.
        setContainedBinding(this.flyerPageBottomSheetLayoutInclude);
        setContainedBinding(this.flyerPageVerticalListSheet);
        setContainedBinding(this.globalTabLayoutInclude);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // Clears the tag that mapBindings used to locate this view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        setContainedBinding(this.progressBarContainer);
        setContainedBinding(this.recycleViewVerticalLayoutInclude);
        // Stores this binding on the root view so a later lookup of the binding for that root can
        // find it.
        setRootTag(root);
        // Overwrites the all-ones initial dirty value with the single invalidate-all bit and
        // schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets only 0x40, the bit the flag map leaves unnamed; it is one of the two bits
            // executeBindings tests before forwarding loaderOn, so a full invalidation sends the
            // current value again even if setLoaderOn was never called.
            mDirtyFlags = 0x40L;
        }
        // Each include is invalidated as well, so on the next pass it rebinds all of its own
        // state, not only what changed.
        recycleViewVerticalLayoutInclude.invalidateAll();
        globalTabLayoutInclude.invalidateAll();
        flyerPageBottomSheetLayoutInclude.invalidateAll();
        flyerPageVerticalListSheet.invalidateAll();
        progressBarContainer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // This binding's own flags are checked under the lock; the includes are then asked in turn
        // outside it, and the first one with pending work returns true at once.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (recycleViewVerticalLayoutInclude.hasPendingBindings()) {
            return true;
        }
        if (globalTabLayoutInclude.hasPendingBindings()) {
            return true;
        }
        if (flyerPageBottomSheetLayoutInclude.hasPendingBindings()) {
            return true;
        }
        if (flyerPageVerticalListSheet.hasPendingBindings()) {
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
            // Only variable id 3 is accepted, the same id setLoaderOn passes to
            // notifyPropertyChanged; a non-Boolean value throws ClassCastException, and any other
            // id returns false so the caller knows it was not handled.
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
        // The value is stored before the dirty bit is set, so a rebind that sees bit 0x20 reads
        // the new value; null is stored as it is and forwarded unchanged.
        this.mLoaderOn = LoaderOn;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The owner is passed on to all five includes, so any lifecycle-aware values they bind
        // follow the same owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        recycleViewVerticalLayoutInclude.setLifecycleOwner(lifecycleOwner);
        this.globalTabLayoutInclude.setLifecycleOwner(lifecycleOwner);
        this.flyerPageBottomSheetLayoutInclude.setLifecycleOwner(lifecycleOwner);
        this.flyerPageVerticalListSheet.setLifecycleOwner(lifecycleOwner);
        this.progressBarContainer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId tells which include reported the change, in the order of flags 0 to 4 in
        // the flag map; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeProgressBarContainer((com.weldevik.databinding.GlobalProgressDialogBinding) object, fieldId);
            case 1 :
                return onChangeRecycleViewVerticalLayoutInclude((com.weldevik.databinding.RecycleViewVerticalLayoutBinding) object, fieldId);
            case 2 :
                return onChangeGlobalTabLayoutInclude((com.weldevik.databinding.GlobalTabLayoutBinding) object, fieldId);
            case 3 :
                return onChangeFlyerPageBottomSheetLayoutInclude((com.weldevik.databinding.FlyerPageBottomSheetLayoutBinding) object, fieldId);
            case 4 :
                return onChangeFlyerPageVerticalListSheet((com.weldevik.databinding.FlyerPageListBottomSheetLayoutBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 sets this include's bit and returns true; any other field id is ignored and
     * returns false.
     */
    private boolean onChangeProgressBarContainer(com.weldevik.databinding.GlobalProgressDialogBinding ProgressBarContainer, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule as above, with bit 0x2.
     */
    private boolean onChangeRecycleViewVerticalLayoutInclude(com.weldevik.databinding.RecycleViewVerticalLayoutBinding RecycleViewVerticalLayoutInclude, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule as above, with bit 0x4.
     */
    private boolean onChangeGlobalTabLayoutInclude(com.weldevik.databinding.GlobalTabLayoutBinding GlobalTabLayoutInclude, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule as above, with bit 0x8.
     */
    private boolean onChangeFlyerPageBottomSheetLayoutInclude(com.weldevik.databinding.FlyerPageBottomSheetLayoutBinding FlyerPageBottomSheetLayoutInclude, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule as above, with bit 0x10.
     */
    private boolean onChangeFlyerPageVerticalListSheet(com.weldevik.databinding.FlyerPageListBottomSheetLayoutBinding FlyerPageVerticalListSheet, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared in one locked step, so a change that arrives while
        // bindings run sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean loaderOn = mLoaderOn;
        // Mask 0x60 is bit 0x20 (setLoaderOn) plus bit 0x40 (invalidateAll); for example, flags
        // 0x21 forward the value, while 0x1 alone does not.
        if ((dirtyFlags & 0x60L) != 0) {
                progressBarContainer.setLoaderOn(loaderOn);
        }
        // Every include is run on every pass, whatever bits were set; in this class the
        // per-include bits 0x1 to 0x10 are read only by hasPendingBindings.
        executeBindingsOn(recycleViewVerticalLayoutInclude);
        executeBindingsOn(globalTabLayoutInclude);
        executeBindingsOn(flyerPageBottomSheetLayoutInclude);
        executeBindingsOn(flyerPageVerticalListSheet);
        executeBindingsOn(progressBarContainer);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): progressBarContainer
        flag 1 (0x2L): recycleViewVerticalLayoutInclude
        flag 2 (0x4L): globalTabLayoutInclude
        flag 3 (0x8L): flyerPageBottomSheetLayoutInclude
        flag 4 (0x10L): flyerPageVerticalListSheet
        flag 5 (0x20L): loaderOn
        flag 6 (0x40L): null
    flag mapping end*/
}
