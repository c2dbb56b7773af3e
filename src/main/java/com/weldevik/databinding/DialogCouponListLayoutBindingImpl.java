/*
 * Concrete binding for dialog_coupon_list_layout. The static tables tell mapBindings which of 13
 * slots hold the root, the three includes and the id-bearing views. The constructor hands those
 * slots to the abstract parent. State lives in mDirtyFlags, a bit set guarded by
 * synchronized(this): setters and child-change callbacks OR bits into it, and executeBindings
 * snapshots and clears it, then applies the work. Both click callbacks end in
 * _internalCallbackOnClick, which reads mOnClick at click time.
 */
package com.weldevik.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weldevik.BR;
import com.weldevik.R;

public class DialogCouponListLayoutBindingImpl extends DialogCouponListLayoutBinding implements com.weldevik.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Thirteen slots in all; slot 0 is the root RelativeLayout, which directly contains the
        // three includes below.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        // Include tags fill slots 3, 4 and 5 from global_basic_error_layout,
        // global_progress_dialog and notify_header_layout, so those slots hold child bindings, not
        // views.
        sIncludes.setIncludes(0, 
            new String[] {"global_basic_error_layout", "global_progress_dialog", "notify_header_layout"},
            new int[] {3, 4, 5},
            new int[] {R.layout.global_basic_error_layout,
                R.layout.global_progress_dialog,
                R.layout.notify_header_layout});
        // Views found by id fill slots 6 to 12. Slots 1 and 2 are missing here because they are
        // found by tag, which is why the constructor clears their tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.coupon_list_view_search_view, 6);
        sViewsWithIds.put(R.id.ll_tabs_container, 7);
        sViewsWithIds.put(R.id.tl_tab_card_list, 8);
        sViewsWithIds.put(R.id.tl_tab_card_sort, 9);
        sViewsWithIds.put(R.id.hsv_category_container, 10);
        sViewsWithIds.put(R.id.ll_category_tile, 11);
        sViewsWithIds.put(R.id.vp_tab_card_list, 12);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final com.weldevik.databinding.NotifyHeaderLayoutBinding mboundView5;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback76;
    @Nullable
    private final android.view.View.OnClickListener mCallback77;

    public DialogCouponListLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns the slot array that the private
        // constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private DialogCouponListLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 counts the locally observed fields, which are the three child bindings that
        // onFieldChange handles as ids 0 to 2.
        super(bindingComponent, root, 3
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (com.weldevik.ui.WeldevikSearchView) bindings[6]
            , (com.weldevik.databinding.GlobalBasicErrorLayoutBinding) bindings[3]
            , (android.widget.HorizontalScrollView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[11]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[7]
            , (com.weldevik.databinding.GlobalProgressDialogBinding) bindings[4]
            , (com.google.android.material.tabs.TabLayout) bindings[8]
            , (com.google.android.material.tabs.TabLayout) bindings[9]
            , (androidx.viewpager.widget.ViewPager) bindings[12]
            );
        // The tag was only needed so mapBindings could find this view; clearing it frees the tag
        // for other use.
        this.couponListDialogClose.setTag(null);
        // Links the child to this binding, so a rebind requested by the child is routed through
        // this one.
        setContainedBinding(this.globalBasicErrorLayoutInclude);
        this.ivTabCardListFab.setTag(null);
        setContainedBinding(this.progressBarContainer);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (com.weldevik.databinding.NotifyHeaderLayoutBinding) bindings[5];
        setContainedBinding(this.mboundView5);
        // Stores this binding on the root so it can be found again from the view.
        setRootTag(root);
        // listeners
        mCallback76 = new com.weldevik.generated.callback.OnClickListener(this, 1);
        // Source ids 1 and 2 tell the two callbacks apart, but _internalCallbackOnClick does not
        // read sourceId, so both reach the same onClick.
        mCallback77 = new com.weldevik.generated.callback.OnClickListener(this, 2);
        // Leaves a pending rebind so that the first executeBindings installs the listeners and
        // pushes loaderOn.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the bit for bindings that depend on no variable. It replaces the
                // all-ones initial value and makes the next pass run both branches of
                // executeBindings.
                mDirtyFlags = 0x20L;
        }
        globalBasicErrorLayoutInclude.invalidateAll();
        progressBarContainer.invalidateAll();
        mboundView5.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the lock because setters may OR bits in from another thread.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any child also counts, since executeBindings always runs all three
        // children.
        if (globalBasicErrorLayoutInclude.hasPendingBindings()) {
            return true;
        }
        if (progressBarContainer.hasPendingBindings()) {
            return true;
        }
        if (mboundView5.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The ids are BR constants 3 and 5. Any other id returns false, so the caller learns that
        // the variable is not part of this layout.
        boolean variableSet = true;
        // 3: loaderOn, 5: onClick
        if (3 == variableId) {
            setLoaderOn((java.lang.Boolean) variable);
        }
        else if (5 == variableId) {
            setOnClick((android.view.View.OnClickListener) variable);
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
            // 0x8 selects only the loaderOn branch of executeBindings; the click listeners are
            // left alone.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setOnClick(@Nullable android.view.View.OnClickListener OnClick) {
        this.mOnClick = OnClick;
        synchronized(this) {
            // No branch of executeBindings tests 0x10. The new listener is picked up at click time
            // through mOnClick.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Each child is given the same owner, so values it observes follow this binding's
        // lifecycle.
        globalBasicErrorLayoutInclude.setLifecycleOwner(lifecycleOwner);
        progressBarContainer.setLifecycleOwner(lifecycleOwner);
        mboundView5.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 0 to 2 are the three children, matching bits 0x1, 0x2 and 0x4; any other id reports
        // no change.
        switch (localFieldId) {
            case 0 :
                return onChangeGlobalBasicErrorLayoutInclude((com.weldevik.databinding.GlobalBasicErrorLayoutBinding) object, fieldId);
            case 1 :
                return onChangeProgressBarContainer((com.weldevik.databinding.GlobalProgressDialogBinding) object, fieldId);
            case 2 :
                return onChangeMboundView5((com.weldevik.databinding.NotifyHeaderLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeGlobalBasicErrorLayoutInclude(com.weldevik.databinding.GlobalBasicErrorLayoutBinding GlobalBasicErrorLayoutInclude, int fieldId) {
        // Only a change to the whole child (BR._all) marks this binding dirty; other property ids
        // return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProgressBarContainer(com.weldevik.databinding.GlobalProgressDialogBinding ProgressBarContainer, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMboundView5(com.weldevik.databinding.NotifyHeaderLayoutBinding MboundView5, int fieldId) {
        if (fieldId == BR._all) {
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
            // Snapshot and clear happen in one locked step, so a change that arrives mid-pass sets
            // fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean loaderOn = mLoaderOn;
        android.view.View.OnClickListener onClick = mOnClick;

        // 0x28 is 0x8 | 0x20. Example: after setLoaderOn(true) the snapshot is 0x8, and 0x8 & 0x28
        // = 0x8, so the progress include gets true; 0x8 & 0x20 = 0, so the listener branch is
        // skipped.
        if ((dirtyFlags & 0x28L) != 0) {
            this.progressBarContainer.setLoaderOn(loaderOn);
        }
        // The callbacks are fixed objects, so installing them on a full invalidate is enough.
        if ((dirtyFlags & 0x20L) != 0) {
            this.couponListDialogClose.setOnClickListener(mCallback76);
            this.ivTabCardListFab.setOnClickListener(mCallback77);
        }
        // Children run after this binding has handed them new values, so the progress include
        // applies loaderOn in the same pass.
        executeBindingsOn(globalBasicErrorLayoutInclude);
        executeBindingsOn(progressBarContainer);
        executeBindingsOn(mboundView5);
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // onClick
        android.view.View.OnClickListener onClick = mOnClick;
        // onClick != null
        boolean onClickJavaLangObjectNull = false;

        // The listener was copied into a local, so a concurrent setOnClick cannot null it between
        // the check and the call. With no listener set, the click does nothing.
        onClickJavaLangObjectNull = (onClick) != (null);
        if (onClickJavaLangObjectNull) {
            onClick.onClick(callbackArg_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): globalBasicErrorLayoutInclude
        flag 1 (0x2L): progressBarContainer
        flag 2 (0x4L): mboundView5
        flag 3 (0x8L): loaderOn
        flag 4 (0x10L): onClick
        flag 5 (0x20L): null
    flag mapping end*/
}
