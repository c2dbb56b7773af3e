/*
 * Binds the shopping-list bottom sheet layout. It maps the inflated view tree into 31 slots, nine
 * of which hold included layout bindings, and wires six clickable views to one shared click
 * listener. It also forwards three variables (progress text, loader flag and click listener) into
 * its includes. Setters and include change handlers only set bits in mDirtyFlags and request a
 * rebind. executeBindings later takes and clears those bits, applies only the branches whose bits
 * are set, then runs every included binding. Invalidation, pending-binding checks and lifecycle
 * owners are passed on to the same nine includes.
 */
package com.weldevik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.weldevik.R;

/**
 * Implementing the callback Listener lets each of the six click callbacks built in the constructor
 * report back into _internalCallbackOnClick with its own source id.
 */
public class BottomSheetShoppingListLayoutBindingImpl extends BottomSheetShoppingListLayoutBinding implements com.weldevik.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 31 is the total slot count, the same size passed to mapBindings. setIncludes(i, ...)
        // records which layouts sit inside the view at slot i and which slots their bindings take.
        // For example, the view at slot 1 contains the footer and progress dialog includes, bound
        // to slots 17 and 18.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(31);
        sIncludes.setIncludes(0, 
            new String[] {"notify_header_layout"},
            new int[] {19},
            new int[] {R.layout.notify_header_layout});
        sIncludes.setIncludes(1, 
            new String[] {"v_four_shopping_list_footer", "global_progress_dialog"},
            new int[] {17, 18},
            new int[] {R.layout.v_four_shopping_list_footer,
                R.layout.global_progress_dialog});
        // Slot 8 holds four includes, and recycle_view_vertical_layout appears twice, at slots 11
        // and 12, so there are two separate bindings of the same type.
        sIncludes.setIncludes(8, 
            new String[] {"recycle_view_vertical_layout", "recycle_view_vertical_layout", "layout_shopping_list_error", "shopping_list_error_layout"},
            new int[] {11, 12, 13, 14},
            new int[] {R.layout.recycle_view_vertical_layout, R.layout.recycle_view_vertical_layout,
                R.layout.layout_shopping_list_error, R.layout.shopping_list_error_layout});
        sIncludes.setIncludes(9, 
            new String[] {"layout_shopping_list_alert"},
            new int[] {15},
            new int[] {R.layout.layout_shopping_list_alert});
        sIncludes.setIncludes(10, 
            new String[] {"layout_plus_ten_per_checkout"},
            new int[] {16},
            new int[] {R.layout.layout_plus_ten_per_checkout});
        // Views that have an id but no binding expression are found by id and put in slots 20 to
        // 30, after every tagged view and include.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.view_bottom, 20);
        sViewsWithIds.put(R.id.llc_main_container_list, 21);
        sViewsWithIds.put(R.id.ll_top_header, 22);
        sViewsWithIds.put(R.id.iv_title, 23);
        sViewsWithIds.put(R.id.iv_my_list_close, 24);
        sViewsWithIds.put(R.id.tv_total_items, 25);
        sViewsWithIds.put(R.id.iv_list_menu, 26);
        sViewsWithIds.put(R.id.rl_main_list_search, 27);
        sViewsWithIds.put(R.id.sv_main_search_view_list, 28);
        sViewsWithIds.put(R.id.pb_sv_main_toolbar, 29);
        sViewsWithIds.put(R.id.tv_fragment_shopping_store, 30);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    /**
     * Despite its name, this holds the header include from slot 19, which sits inside the root
     * view at slot 0.
     */
    @NonNull
    private final com.weldevik.databinding.NotifyHeaderLayoutBinding mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback37;
    /**
     * Each callback is its own listener object carrying a source id from 1 to 6.
     * _internalCallbackOnClick switches on those ids, not on the numeric suffixes of the field
     * names.
     */
    private final android.view.View.OnClickListener mCallback35;
    private final android.view.View.OnClickListener mCallback33;
    private final android.view.View.OnClickListener mCallback38;
    private final android.view.View.OnClickListener mCallback36;
    private final android.view.View.OnClickListener mCallback34;

    public BottomSheetShoppingListLayoutBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and fills a 31-entry array using the include and id tables
        // above. The private constructor then reads typed views out of that array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private BottomSheetShoppingListLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 is the number of locally observed fields: the eight includes that onFieldChange
        // handles as localFieldId 0 to 7. Each argument is cast from its slot, so a slot holding a
        // view of another type fails here with ClassCastException.
        super(bindingComponent, root, 8
            , (com.weldevik.databinding.ShoppingListErrorLayoutBinding) bindings[14]
            , (com.weldevik.databinding.LayoutShoppingListErrorBinding) bindings[13]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.FrameLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[26]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[24]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[22]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[21]
            , (android.widget.ProgressBar) bindings[29]
            , (com.weldevik.databinding.LayoutPlusTenPerCheckoutBinding) bindings[16]
            , (com.weldevik.databinding.GlobalProgressDialogBinding) bindings[18]
            , (com.weldevik.databinding.RecycleViewVerticalLayoutBinding) bindings[12]
            , (com.weldevik.databinding.RecycleViewVerticalLayoutBinding) bindings[11]
            , (android.widget.RelativeLayout) bindings[27]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[8]
            , (com.weldevik.databinding.LayoutShoppingListAlertBinding) bindings[15]
            , (com.google.android.material.textfield.TextInputEditText) bindings[28]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[30]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[25]
            , (com.weldevik.databinding.VFourShoppingListFooterBinding) bindings[17]
            , (android.view.View) bindings[20]
            );
        // setContainedBinding links each include to this binding, so a rebind requested by an
        // include is routed here. setTag(null) clears the tag a view carried only so it could be
        // mapped.
        setContainedBinding(this.emptyList);
        setContainedBinding(this.errorShoppingList);
        this.frameShoppingListAlert.setTag(null);
        this.frameTopContainerList.setTag(null);
        this.ivMainListScan.setTag(null);
        this.ivSaveListRightArrow.setTag(null);
        this.llListMenu.setTag(null);
        this.llPlusTenCheckout.setTag(null);
        // The header binding is read from slot 19 here rather than through the base constructor,
        // but it is contained like the other includes.
        this.mboundView0 = (com.weldevik.databinding.NotifyHeaderLayoutBinding) bindings[19];
        setContainedBinding(this.mboundView0);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        setContainedBinding(this.plusTenPerContainer);
        setContainedBinding(this.progressBarContainer);
        setContainedBinding(this.recycleViewSearchContainer);
        setContainedBinding(this.recycleViewVerticalContainer);
        this.rlShoppingListStoreHeader.setTag(null);
        this.rlSubContainer.setTag(null);
        setContainedBinding(this.shoppingListAlertContainer);
        this.tvBtnClippedCoupon.setTag(null);
        this.tvBtnList.setTag(null);
        setContainedBinding(this.vFourFooterContainer);
        // Records this binding on the root view, so a later bind on the same root can find it.
        setRootTag(root);
        // listeners
        mCallback37 = new com.weldevik.generated.callback.OnClickListener(this, 5);
        // Source ids 1 to 6 match the six views wired in executeBindings. For example, id 5
        // belongs to ivMainListScan and id 1 to ivSaveListRightArrow.
        mCallback35 = new com.weldevik.generated.callback.OnClickListener(this, 3);
        mCallback33 = new com.weldevik.generated.callback.OnClickListener(this, 1);
        mCallback38 = new com.weldevik.generated.callback.OnClickListener(this, 6);
        mCallback36 = new com.weldevik.generated.callback.OnClickListener(this, 4);
        mCallback34 = new com.weldevik.generated.callback.OnClickListener(this, 2);
        // Replaces the all-ones initial flags with 0x800 and schedules the first executeBindings,
        // which attaches the listeners and pushes the current variables.
        invalidateAll();
    }

    /**
     * Setting only bit 11 (0x800) forces a full refresh, because every mask tested in
     * executeBindings (0xc00, 0x800, 0xa00, 0x900) contains it. The plain assignment also drops
     * any partial bits already set. All nine includes are invalidated before a single rebind is
     * requested.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x800L;
        }
        recycleViewVerticalContainer.invalidateAll();
        recycleViewSearchContainer.invalidateAll();
        errorShoppingList.invalidateAll();
        emptyList.invalidateAll();
        shoppingListAlertContainer.invalidateAll();
        plusTenPerContainer.invalidateAll();
        vFourFooterContainer.invalidateAll();
        progressBarContainer.invalidateAll();
        mboundView0.invalidateAll();
        requestRebind();
    }

    /**
     * Checks its own flags under the lock first, then each include in a fixed order, and returns
     * on the first one with pending work. It returns false only when all ten report none.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (recycleViewVerticalContainer.hasPendingBindings()) {
            return true;
        }
        if (recycleViewSearchContainer.hasPendingBindings()) {
            return true;
        }
        if (errorShoppingList.hasPendingBindings()) {
            return true;
        }
        if (emptyList.hasPendingBindings()) {
            return true;
        }
        if (shoppingListAlertContainer.hasPendingBindings()) {
            return true;
        }
        if (plusTenPerContainer.hasPendingBindings()) {
            return true;
        }
        if (vFourFooterContainer.hasPendingBindings()) {
            return true;
        }
        if (progressBarContainer.hasPendingBindings()) {
            return true;
        }
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Ids 7, 3 and 5 are the ones the setters below announce through notifyPropertyChanged. Any
     * other id is ignored and reported as not set. A value of the wrong type throws
     * ClassCastException at the cast, while null passes through.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (7 == variableId) {
            setProgressText((String) variable);
        }
        else if (3 == variableId) {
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
     * Stores the text, sets bit 8 (0x100) and requests a rebind. The view does not change until
     * executeBindings runs, where mask 0x900 forwards the text to the progress include.
     */
    @Override
    public void setProgressText(@Nullable String ProgressText) {
        this.mProgressText = ProgressText;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    /**
     * Bit 9 (0x200) is tested by mask 0xa00, so the value reaches progressBarContainer on the next
     * pass. A null Boolean is forwarded as it is.
     */
    @Override
    public void setLoaderOn(@Nullable Boolean LoaderOn) {
        this.mLoaderOn = LoaderOn;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    /**
     * Bit 10 (0x400) triggers the 0xc00 branch, which hands this listener to three includes. The
     * six direct click callbacks read mOnClick at click time instead, so they pick up a new
     * listener without any rebind.
     */
    @Override
    public void setOnClick(@Nullable android.view.View.OnClickListener OnClick) {
        this.mOnClick = OnClick;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    /**
     * The owner is set on this binding and on all nine includes, so they all share it.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        recycleViewVerticalContainer.setLifecycleOwner(lifecycleOwner);
        recycleViewSearchContainer.setLifecycleOwner(lifecycleOwner);
        errorShoppingList.setLifecycleOwner(lifecycleOwner);
        emptyList.setLifecycleOwner(lifecycleOwner);
        shoppingListAlertContainer.setLifecycleOwner(lifecycleOwner);
        plusTenPerContainer.setLifecycleOwner(lifecycleOwner);
        vFourFooterContainer.setLifecycleOwner(lifecycleOwner);
        progressBarContainer.setLifecycleOwner(lifecycleOwner);
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * localFieldId 0 to 7 identify the eight includes, in the order of the flag mapping. An
     * unknown id returns false, so no rebind is requested.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVFourFooterContainer((com.weldevik.databinding.VFourShoppingListFooterBinding) object, fieldId);
            case 1 :
                return onChangeEmptyList((com.weldevik.databinding.ShoppingListErrorLayoutBinding) object, fieldId);
            case 2 :
                return onChangeShoppingListAlertContainer((com.weldevik.databinding.LayoutShoppingListAlertBinding) object, fieldId);
            case 3 :
                return onChangeProgressBarContainer((com.weldevik.databinding.GlobalProgressDialogBinding) object, fieldId);
            case 4 :
                return onChangeRecycleViewSearchContainer((com.weldevik.databinding.RecycleViewVerticalLayoutBinding) object, fieldId);
            case 5 :
                return onChangeErrorShoppingList((com.weldevik.databinding.LayoutShoppingListErrorBinding) object, fieldId);
            case 6 :
                return onChangeRecycleViewVerticalContainer((com.weldevik.databinding.RecycleViewVerticalLayoutBinding) object, fieldId);
            case 7 :
                return onChangePlusTenPerContainer((com.weldevik.databinding.LayoutPlusTenPerCheckoutBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 sets bit 0 and returns true. A change to any other property of the footer is
     * ignored. No branch in executeBindings tests bits 0 to 7, so these bits only make
     * hasPendingBindings true until the next pass clears them. The includes themselves are
     * refreshed through executeBindingsOn.
     */
    private boolean onChangeVFourFooterContainer(com.weldevik.databinding.VFourShoppingListFooterBinding VFourFooterContainer, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEmptyList(com.weldevik.databinding.ShoppingListErrorLayoutBinding EmptyList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeShoppingListAlertContainer(com.weldevik.databinding.LayoutShoppingListAlertBinding ShoppingListAlertContainer, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern as the footer handler, using bit 3 (0x8) for the progress include.
     */
    private boolean onChangeProgressBarContainer(com.weldevik.databinding.GlobalProgressDialogBinding ProgressBarContainer, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRecycleViewSearchContainer(com.weldevik.databinding.RecycleViewVerticalLayoutBinding RecycleViewSearchContainer, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeErrorShoppingList(com.weldevik.databinding.LayoutShoppingListErrorBinding ErrorShoppingList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRecycleViewVerticalContainer(com.weldevik.databinding.RecycleViewVerticalLayoutBinding RecycleViewVerticalContainer, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePlusTenPerContainer(com.weldevik.databinding.LayoutPlusTenPerCheckoutBinding PlusTenPerContainer, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * mDirtyFlags is read and zeroed in one synchronized block. A setter that runs during this
     * pass therefore sets fresh bits for the next pass instead of having them lost. The three
     * variables are then read into locals outside the lock.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String progressText = mProgressText;
        java.lang.Boolean loaderOn = mLoaderOn;
        android.view.View.OnClickListener onClick = mOnClick;
        // 0xc00 is onClick (0x400) or invalidate all (0x800). After setOnClick alone the flags are
        // 0x400, so only this branch and the include passes run.
        if ((dirtyFlags & 0xc00L) != 0) {
            this.emptyList.setOnClick(onClick);
            this.errorShoppingList.setOnClick(onClick);
            this.vFourFooterContainer.setOnClick(onClick);
        }
        // The six callback objects are final, so they only need attaching on a full invalidation,
        // such as the one the constructor triggers.
        if ((dirtyFlags & 0x800L) != 0) {
            this.ivMainListScan.setOnClickListener(mCallback37);
            this.ivSaveListRightArrow.setOnClickListener(mCallback33);
            this.llListMenu.setOnClickListener(mCallback36);
            this.rlShoppingListStoreHeader.setOnClickListener(mCallback38);
            this.tvBtnClippedCoupon.setOnClickListener(mCallback35);
            this.tvBtnList.setOnClickListener(mCallback34);
        }
        // 0xa00 is loaderOn (0x200) or invalidate all (0x800).
        if ((dirtyFlags & 0xa00L) != 0) {
            this.progressBarContainer.setLoaderOn(loaderOn);
        }
        // 0x900 is progressText (0x100) or invalidate all (0x800). A setProgressText call alone
        // therefore updates the text but not the loader flag.
        if ((dirtyFlags & 0x900L) != 0) {
            this.progressBarContainer.setProgressText(progressText);
        }
        // Includes run after this binding has pushed values into them, so the values set above
        // take effect in the same pass.
        executeBindingsOn(recycleViewVerticalContainer);
        executeBindingsOn(recycleViewSearchContainer);
        executeBindingsOn(errorShoppingList);
        executeBindingsOn(emptyList);
        executeBindingsOn(shoppingListAlertContainer);
        executeBindingsOn(plusTenPerContainer);
        executeBindingsOn(vFourFooterContainer);
        executeBindingsOn(progressBarContainer);
        executeBindingsOn(mboundView0);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Every source id from 1 to 6 passes the clicked view to the single mOnClick listener, so
        // that listener must tell the views apart by its View argument. A null listener makes the
        // click do nothing, and any other id is ignored.
        switch(sourceId) {
            case 5: {
                // localize variables for thread safety
                android.view.View.OnClickListener onClick = mOnClick;

                boolean OnClickAndroidViewViewOnClickListenerNull = onClick != null;

                if (OnClickAndroidViewViewOnClickListenerNull) {
                    onClick.onClick(callbackArg_0);
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                android.view.View.OnClickListener onClick = mOnClick;

                boolean OnClickAndroidViewViewOnClickListenerNull = onClick != null;

                if (OnClickAndroidViewViewOnClickListenerNull) {
                    onClick.onClick(callbackArg_0);
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                android.view.View.OnClickListener onClick = mOnClick;

                boolean OnClickAndroidViewViewOnClickListenerNull = onClick != null;

                if (OnClickAndroidViewViewOnClickListenerNull) {
                    onClick.onClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                android.view.View.OnClickListener onClick = mOnClick;

                boolean OnClickAndroidViewViewOnClickListenerNull = onClick != null;

                if (OnClickAndroidViewViewOnClickListenerNull) {
                    onClick.onClick(callbackArg_0);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                android.view.View.OnClickListener onClick = mOnClick;

                boolean OnClickAndroidViewViewOnClickListenerNull = onClick != null;

                if (OnClickAndroidViewViewOnClickListenerNull) {
                    onClick.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                android.view.View.OnClickListener onClick = mOnClick;

                boolean OnClickAndroidViewViewOnClickListenerNull = onClick != null;

                if (OnClickAndroidViewViewOnClickListenerNull) {
                    onClick.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vFourFooterContainer
        flag 1 (0x2L): emptyList
        flag 2 (0x4L): shoppingListAlertContainer
        flag 3 (0x8L): progressBarContainer
        flag 4 (0x10L): recycleViewSearchContainer
        flag 5 (0x20L): errorShoppingList
        flag 6 (0x40L): recycleViewVerticalContainer
        flag 7 (0x80L): plusTenPerContainer
        flag 8 (0x100L): progressText
        flag 9 (0x200L): loaderOn
        flag 10 (0x400L): onClick
        flag 11 (0x800L): invalidate all
    flag mapping end*/
}
