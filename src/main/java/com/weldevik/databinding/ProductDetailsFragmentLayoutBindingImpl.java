/*
 * Binds the product details layout to its superclass fields, wires in four included sub-layouts,
 * and passes one variable, loaderOn, down to the included progress dialog binding. The public
 * constructor has mapBindings fill a 36-slot array from the view tree, using sIncludes and
 * sViewsWithIds. The private constructor hands those slots to the superclass, registers the
 * includes and calls invalidateAll. Pending work is kept as bits in mDirtyFlags: include changes
 * set 0x1, 0x2 or 0x4 through onFieldChange, setLoaderOn sets 0x8 and invalidateAll sets 0x10.
 * executeBindings takes and clears those bits, pushes loaderOn when 0x8 or 0x10 is set, and then
 * runs each include's own bindings.
 */
package com.weldevik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.weldevik.BR;

public class ProductDetailsFragmentLayoutBindingImpl extends ProductDetailsFragmentLayoutBinding {

    /**
     * For parent slots 0 to 3, this records the include's layout name, the slot its binding fills
     * and its layout resource. For example, slot 0 holds notify_header_layout, whose binding lands
     * in bindings[7].
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 36 is the total slot count (0 to 35) across bound views, includes and id-only views, and
        // it must match the count the constructor passes to mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(36);
        sIncludes.setIncludes(0, 
            new String[] {"notify_header_layout"},
            new int[] {7},
            new int[] {com.weldevik.R.layout.notify_header_layout});
        sIncludes.setIncludes(1, 
            new String[] {"global_progress_dialog"},
            new int[] {6},
            new int[] {com.weldevik.R.layout.global_progress_dialog});
        sIncludes.setIncludes(2, 
            new String[] {"layout_product_score_live_well"},
            new int[] {4},
            new int[] {com.weldevik.R.layout.layout_product_score_live_well});
        sIncludes.setIncludes(3, 
            new String[] {"layout_plus_ten_per_checkout"},
            new int[] {5},
            new int[] {com.weldevik.R.layout.layout_plus_ten_per_checkout});
        sViewsWithIds = new android.util.SparseIntArray();
        // Views that have an id but no binding expression take slots 8 to 35, so each can be cast
        // out of bindings[n] for the matching superclass field.
        sViewsWithIds.put(com.weldevik.R.id.product_details_dialog_close, 8);
        sViewsWithIds.put(com.weldevik.R.id.product_details_dialog_title, 9);
        sViewsWithIds.put(com.weldevik.R.id.product_details_dialog_fragment_action_layout, 10);
        sViewsWithIds.put(com.weldevik.R.id.product_details_dialog_quantity_button, 11);
        sViewsWithIds.put(com.weldevik.R.id.product_details_dialog_add_button, 12);
        sViewsWithIds.put(com.weldevik.R.id.product_details_dialog_coupon_indicator, 13);
        sViewsWithIds.put(com.weldevik.R.id.product_details_dialog_coupon_icon, 14);
        sViewsWithIds.put(com.weldevik.R.id.product_details_dialog_coupon_link, 15);
        sViewsWithIds.put(com.weldevik.R.id.product_details_dialog_fragment_buttons_layout, 16);
        sViewsWithIds.put(com.weldevik.R.id.product_details_dialog_share_button, 17);
        sViewsWithIds.put(com.weldevik.R.id.product_details_dialog_fav_button, 18);
        sViewsWithIds.put(com.weldevik.R.id.ll_product_details_dialog_fuel, 19);
        sViewsWithIds.put(com.weldevik.R.id.product_details_dialog_fuel_reward_icon, 20);
        sViewsWithIds.put(com.weldevik.R.id.product_details_dialog_fuel_reward, 21);
        sViewsWithIds.put(com.weldevik.R.id.product_details_dialog_image, 22);
        sViewsWithIds.put(com.weldevik.R.id.product_details_dialog_find_it, 23);
        sViewsWithIds.put(com.weldevik.R.id.product_details_dialog_aisle, 24);
        sViewsWithIds.put(com.weldevik.R.id.product_details_dialog_title_one, 25);
        sViewsWithIds.put(com.weldevik.R.id.ll_price_label, 26);
        sViewsWithIds.put(com.weldevik.R.id.product_details_dialog_old_price_label, 27);
        sViewsWithIds.put(com.weldevik.R.id.product_details_dialog_price_label, 28);
        sViewsWithIds.put(com.weldevik.R.id.product_details_rule_text, 29);
        sViewsWithIds.put(com.weldevik.R.id.product_details_dialog_date, 30);
        sViewsWithIds.put(com.weldevik.R.id.product_details_dialog_title_three, 31);
        sViewsWithIds.put(com.weldevik.R.id.product_details_dialog_description, 32);
        sViewsWithIds.put(com.weldevik.R.id.product_details_dialog_tab_layout, 33);
        sViewsWithIds.put(com.weldevik.R.id.product_details_dialog_container, 34);
        sViewsWithIds.put(com.weldevik.R.id.tv_product_details_fragment_list_text, 35);
    }
    // views
    @NonNull
    private final com.weldevik.databinding.NotifyHeaderLayoutBinding mboundView0;
    /**
     * The parent views at slots 1 and 2 have no public field; they are kept privately so their
     * marker tags can be cleared in the constructor.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView1;
    @NonNull
    private final android.widget.RelativeLayout mboundView2;

    /**
     * mapBindings walks root once and returns the 36-slot array that the private constructor
     * unpacks.
     */
    public ProductDetailsFragmentLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }
    private ProductDetailsFragmentLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed local fields, which are the three includes that
        // onFieldChange handles as ids 0 to 2. Each cast index must agree with sIncludes and
        // sViewsWithIds; for example, bindings[5] is the plus-ten include because setIncludes(3,
        // ...) routes it there.
        super(bindingComponent, root, 3
            , (com.weldevik.databinding.LayoutPlusTenPerCheckoutBinding) bindings[5]
            , (com.weldevik.databinding.LayoutProductScoreLiveWellBinding) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[19]
            , (androidx.appcompat.widget.AppCompatButton) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (android.widget.FrameLayout) bindings[34]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (android.widget.LinearLayout) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[30]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[32]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[20]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[22]
            , (android.widget.FrameLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[27]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[28]
            , (com.weldevik.ui.QuantityButton) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
            , (com.google.android.material.tabs.TabLayout) bindings[33]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[25]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[31]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[29]
            , (com.weldevik.databinding.GlobalProgressDialogBinding) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[35]
            );
        // This view carried a marker tag only so mapBindings could find it, and the tag is cleared
        // once the view is mapped.
        this.llPlusTenCheckout.setTag(null);
        // Once an include is registered as contained, its rebinds are driven from this binding,
        // and executeBindings runs it through executeBindingsOn.
        setContainedBinding(this.layoutPlusTenPerCheckoutInclude);
        setContainedBinding(this.liveWellScore);
        // The notify header include sits in slot 7, per the slot-0 entry of sIncludes, and it has
        // no superclass field.
        this.mboundView0 = (com.weldevik.databinding.NotifyHeaderLayoutBinding) bindings[7];
        setContainedBinding(this.mboundView0);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.productDetailsDialogMain.setTag(null);
        setContainedBinding(this.progressBarContainer);
        // Storing this binding on the root lets a later bind() on the same view find it instead of
        // mapping the views again.
        setRootTag(root);
        // This marks everything dirty and schedules the first binding pass, so loaderOn reaches
        // the progress dialog even if it was never set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR is used, because 0x10 alone means rebind
                // everything, and the 0x18 mask in executeBindings includes it.
                mDirtyFlags = 0x10L;
        }
        // Each include keeps its own dirty state, so each one must be invalidated separately.
        liveWellScore.invalidateAll();
        layoutPlusTenPerCheckoutInclude.invalidateAll();
        progressBarContainer.invalidateAll();
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // This returns true if this binding's own flags or any of the four includes still have
        // work, and it checks its own flags first under the lock.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (liveWellScore.hasPendingBindings()) {
            return true;
        }
        if (layoutPlusTenPerCheckoutInclude.hasPendingBindings()) {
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 3 is loaderOn, the same id that setLoaderOn notifies. Any other id leaves variableSet
        // false, and a non-Boolean value fails the cast.
        if (3 == variableId) {
            setLoaderOn((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * This stores the value, sets bit 0x8 under the lock, notifies observers of property 3 and
     * schedules a rebind. The view changes later, in executeBindings, not during this call. A null
     * value is stored as is.
     */
    public void setLoaderOn(@Nullable java.lang.Boolean LoaderOn) {
        this.mLoaderOn = LoaderOn;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passing the owner on to all four includes keeps their lifecycle-aware observers tied to
        // the same owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        liveWellScore.setLifecycleOwner(lifecycleOwner);
        layoutPlusTenPerCheckoutInclude.setLifecycleOwner(lifecycleOwner);
        progressBarContainer.setLifecycleOwner(lifecycleOwner);
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids map to flags as follows: 0 is progressBarContainer (0x1), 1 is liveWellScore
        // (0x2) and 2 is the plus-ten include (0x4). An unknown id returns false, so nothing is
        // marked.
        switch (localFieldId) {
            case 0 :
                return onChangeProgressBarContainer((com.weldevik.databinding.GlobalProgressDialogBinding) object, fieldId);
            case 1 :
                return onChangeLiveWellScore((com.weldevik.databinding.LayoutProductScoreLiveWellBinding) object, fieldId);
            case 2 :
                return onChangeLayoutPlusTenPerCheckoutInclude((com.weldevik.databinding.LayoutPlusTenPerCheckoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeProgressBarContainer(com.weldevik.databinding.GlobalProgressDialogBinding ProgressBarContainer, int fieldId) {
        switch (fieldId) {
            // Only a change to all properties (BR._all) marks the include dirty, and any other
            // fieldId returns false with no rebind.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * This follows the same rule as the progress dialog handler, but with bit 0x2.
     */
    private boolean onChangeLiveWellScore(com.weldevik.databinding.LayoutProductScoreLiveWellBinding LiveWellScore, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * This follows the same rule, with bit 0x4.
     */
    private boolean onChangeLayoutPlusTenPerCheckoutInclude(com.weldevik.databinding.LayoutPlusTenPerCheckoutBinding LayoutPlusTenPerCheckoutInclude, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed under the lock, so a change that arrives during this
        // pass sets fresh bits for the next pass and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean loaderOn = mLoaderOn;
        // After setLoaderOn alone, dirtyFlags is 0x8, and 0x8 & 0x18 is nonzero, so the value is
        // pushed. After only a liveWellScore change, 0x2 & 0x18 is 0, so the push is skipped.
        if ((dirtyFlags & 0x18L) != 0) {
            this.progressBarContainer.setLoaderOn(loaderOn);
        }
        // The includes run after loaderOn has been pushed into progressBarContainer, so that value
        // is applied in this same pass.
        executeBindingsOn(liveWellScore);
        executeBindingsOn(layoutPlusTenPerCheckoutInclude);
        executeBindingsOn(progressBarContainer);
        executeBindingsOn(mboundView0);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): progressBarContainer
        flag 1 (0x2L): liveWellScore
        flag 2 (0x4L): layoutPlusTenPerCheckoutInclude
        flag 3 (0x8L): loaderOn
        flag 4 (0x10L): null
    flag mapping end*/
}
