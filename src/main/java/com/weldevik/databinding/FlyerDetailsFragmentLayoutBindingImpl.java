/*
 * Builds the concrete binding for flyer_details_fragment_layout. Two static tables give the slot
 * in a 30-element array for each include and each view with an id; mapBindings fills that array
 * from the inflated tree, and the private constructor casts the slots into the parent's fields.
 * executeBindings binds nothing of its own and only cascades to the five nested bindings.
 * mDirtyFlags is the shared state: onFieldChange sets one bit per observed include, invalidateAll
 * sets 0x10, hasPendingBindings reads it, and executeBindings clears it. After construction, every
 * access to mDirtyFlags happens while holding the lock on this.
 */
package com.weldevik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weldevik.BR;
import com.weldevik.R;

public class FlyerDetailsFragmentLayoutBindingImpl extends FlyerDetailsFragmentLayoutBinding  {

    /**
     * For each parent slot, lists the included layouts inside it and the slot each include's
     * binding fills. Slot 0, the root FrameLayout, holds notify_header_layout at 8; slot 1 holds
     * layout_product_score_live_well at 4; slot 2 holds recycle_view_vertical_layout at 5 and
     * global_progress_dialog at 7; slot 3 holds layout_plus_ten_per_checkout at 6.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 9 through 29. Slots 0 to 8 belong to the containers and includes
     * described by sIncludes, so a new id entry must not reuse those numbers.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized 30 to match the count passed to mapBindings; every slot used below, up to 29, must
        // stay under that size.
        sIncludes = new ViewDataBinding.IncludedLayouts(30);
        sIncludes.setIncludes(0, 
            new String[] {"notify_header_layout"},
            new int[] {8},
            new int[] {R.layout.notify_header_layout});
        sIncludes.setIncludes(1, 
            new String[] {"layout_product_score_live_well"},
            new int[] {4},
            new int[] {R.layout.layout_product_score_live_well});
        sIncludes.setIncludes(2, 
            new String[] {"recycle_view_vertical_layout", "global_progress_dialog"},
            new int[] {5, 7},
            new int[] {R.layout.recycle_view_vertical_layout, R.layout.global_progress_dialog});
        sIncludes.setIncludes(3, 
            new String[] {"layout_plus_ten_per_checkout"},
            new int[] {6},
            new int[] {R.layout.layout_plus_ten_per_checkout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.flyer_details_main, 9);
        sViewsWithIds.put(R.id.flyer_details_dialog_close, 10);
        sViewsWithIds.put(R.id.flyer_details_content_layout, 11);
        sViewsWithIds.put(R.id.ll_flyer_details_dialog_fuel, 12);
        sViewsWithIds.put(R.id.iv_flyer_details_dialog_fuel_reward_icon, 13);
        sViewsWithIds.put(R.id.tv_flyer_details_dialog_fuel_reward, 14);
        sViewsWithIds.put(R.id.flyer_details_dialog_title, 15);
        sViewsWithIds.put(R.id.flyer_details_dialog_title2, 16);
        sViewsWithIds.put(R.id.flyer_details_dialog_image, 17);
        sViewsWithIds.put(R.id.flyer_details_dialog_old_price_label, 18);
        sViewsWithIds.put(R.id.flyer_details_dialog_price_label, 19);
        sViewsWithIds.put(R.id.flyer_details_dialog_description, 20);
        sViewsWithIds.put(R.id.product_details_rule_text, 21);
        sViewsWithIds.put(R.id.flyer_details_dialog_sub_title, 22);
        sViewsWithIds.put(R.id.tv_additional_prod_desc, 23);
        sViewsWithIds.put(R.id.flyer_details_dialog_quantity_button, 24);
        sViewsWithIds.put(R.id.flyer_details_dialog_add_button, 25);
        sViewsWithIds.put(R.id.flyer_details_dialog_fav_button, 26);
        sViewsWithIds.put(R.id.flyer_details_dialog_share_button, 27);
        sViewsWithIds.put(R.id.addtolist_progress, 28);
        sViewsWithIds.put(R.id.tv_flyer_details_fragment_list_text, 29);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * The notify_header_layout include at slot 8. It is private and has no local field id, so
     * onFieldChange never sees it and no dirty bit tracks it. invalidateAll, hasPendingBindings,
     * setLifecycleOwner and executeBindings still reach it directly.
     */
    @NonNull
    private final com.weldevik.databinding.NotifyHeaderLayoutBinding mboundView01;
    /**
     * RelativeLayout at slot 1 that hosts the product score include; it has no public field.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView1;

    /**
     * mapBindings walks the tree under root once and returns the 30 slots, with include slots
     * already holding binding objects instead of views, so the private constructor only has to
     * cast.
     */
    public FlyerDetailsFragmentLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private FlyerDetailsFragmentLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the local field count and matches the four cases in onFieldChange. The casts
        // follow the parent constructor's parameter order, not slot order: slot 28 becomes
        // addtolistProgress and slot 2 becomes flyerChildListContainer. A wrong index throws
        // ClassCastException only when the types differ; otherwise it silently wires the wrong
        // view.
        super(bindingComponent, root, 4
            , (com.wang.avi.AVLoadingIndicatorView) bindings[28]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[11]
            , (androidx.appcompat.widget.AppCompatButton) bindings[25]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (com.google.android.material.textview.MaterialTextView) bindings[20]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[26]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
            , (com.google.android.material.textview.MaterialTextView) bindings[18]
            , (com.google.android.material.textview.MaterialTextView) bindings[19]
            , (com.weldevik.ui.QuantityButton) bindings[24]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[27]
            , (com.google.android.material.textview.MaterialTextView) bindings[22]
            , (com.google.android.material.textview.MaterialTextView) bindings[15]
            , (com.google.android.material.textview.MaterialTextView) bindings[16]
            , (android.widget.LinearLayout) bindings[9]
            , (com.weldevik.databinding.GlobalProgressDialogBinding) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (com.weldevik.databinding.LayoutPlusTenPerCheckoutBinding) bindings[6]
            , (com.weldevik.databinding.LayoutProductScoreLiveWellBinding) bindings[4]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[3]
            , (com.google.android.material.textview.MaterialTextView) bindings[21]
            , (com.weldevik.databinding.RecycleViewVerticalLayoutBinding) bindings[5]
            , (com.google.android.material.textview.MaterialTextView) bindings[23]
            , (com.google.android.material.textview.MaterialTextView) bindings[14]
            , (com.google.android.material.textview.MaterialTextView) bindings[29]
            );
        // Slots 0 to 3 are not listed in sViewsWithIds; their tags are cleared here once the
        // references are held, leaving the views' tags empty.
        this.flyerChildListContainer.setTag(null);
        // Makes this binding the include's container, so the include's rebind requests are routed
        // through this parent.
        setContainedBinding(this.globalProgressDialogInclude);
        setContainedBinding(this.layoutPlusTenPerCheckoutInclude);
        setContainedBinding(this.layoutProductScoreLiveWellInclude);
        this.llPlusTenCheckout.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Slot 8 holds a binding, not a view, because sIncludes places notify_header_layout there.
        this.mboundView01 = (com.weldevik.databinding.NotifyHeaderLayoutBinding) bindings[8];
        setContainedBinding(this.mboundView01);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        setContainedBinding(this.recycleViewVerticalLayoutInclude);
        // Stores this binding on the root view so DataBindingUtil.getBinding(root) can return it
        // later.
        setRootTag(root);
        // Runs last so that every include is already contained before it is invalidated; this sets
        // the first dirty flag and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        layoutProductScoreLiveWellInclude.invalidateAll();
        recycleViewVerticalLayoutInclude.invalidateAll();
        layoutPlusTenPerCheckoutInclude.invalidateAll();
        globalProgressDialogInclude.invalidateAll();
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutProductScoreLiveWellInclude.hasPendingBindings()) {
            return true;
        }
        if (recycleViewVerticalLayoutInclude.hasPendingBindings()) {
            return true;
        }
        if (layoutPlusTenPerCheckoutInclude.hasPendingBindings()) {
            return true;
        }
        if (globalProgressDialogInclude.hasPendingBindings()) {
            return true;
        }
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutProductScoreLiveWellInclude.setLifecycleOwner(lifecycleOwner);
        recycleViewVerticalLayoutInclude.setLifecycleOwner(lifecycleOwner);
        layoutPlusTenPerCheckoutInclude.setLifecycleOwner(lifecycleOwner);
        globalProgressDialogInclude.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeRecycleViewVerticalLayoutInclude((com.weldevik.databinding.RecycleViewVerticalLayoutBinding) object, fieldId);
            case 1 :
                return onChangeLayoutProductScoreLiveWellInclude((com.weldevik.databinding.LayoutProductScoreLiveWellBinding) object, fieldId);
            case 2 :
                return onChangeLayoutPlusTenPerCheckoutInclude((com.weldevik.databinding.LayoutPlusTenPerCheckoutBinding) object, fieldId);
            case 3 :
                return onChangeGlobalProgressDialogInclude((com.weldevik.databinding.GlobalProgressDialogBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Reacts only to BR._all; any other fieldId returns false and leaves mDirtyFlags untouched.
     * Returning true asks ViewDataBinding to schedule a rebind.
     */
    private boolean onChangeRecycleViewVerticalLayoutInclude(com.weldevik.databinding.RecycleViewVerticalLayoutBinding RecycleViewVerticalLayoutInclude, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule as the recycler include, recorded in bit 0x2.
     */
    private boolean onChangeLayoutProductScoreLiveWellInclude(com.weldevik.databinding.LayoutProductScoreLiveWellBinding LayoutProductScoreLiveWellInclude, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule, recorded in bit 0x4.
     */
    private boolean onChangeLayoutPlusTenPerCheckoutInclude(com.weldevik.databinding.LayoutPlusTenPerCheckoutBinding LayoutPlusTenPerCheckoutInclude, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule, recorded in bit 0x8.
     */
    private boolean onChangeGlobalProgressDialogInclude(com.weldevik.databinding.GlobalProgressDialogBinding GlobalProgressDialogInclude, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(layoutProductScoreLiveWellInclude);
        executeBindingsOn(recycleViewVerticalLayoutInclude);
        executeBindingsOn(layoutPlusTenPerCheckoutInclude);
        executeBindingsOn(globalProgressDialogInclude);
        executeBindingsOn(mboundView01);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): recycleViewVerticalLayoutInclude
        flag 1 (0x2L): layoutProductScoreLiveWellInclude
        flag 2 (0x4L): layoutPlusTenPerCheckoutInclude
        flag 3 (0x8L): globalProgressDialogInclude
        flag 4 (0x10L): null
    flag mapping end*/
}
