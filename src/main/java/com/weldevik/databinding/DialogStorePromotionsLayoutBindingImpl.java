/*
 * Maps the store promotions view tree into fourteen numbered slots, attaches four included
 * bindings and pushes loaderOn into the progress panel. A long bit set, mDirtyFlags, records
 * pending work. setLoaderOn and whole-binding changes from three of the nested bindings set bits
 * and ask for a rebind. executeBindings then takes and clears the bits under the object's lock
 * before applying them. invalidateAll, hasPendingBindings and setLifecycleOwner each forward to
 * all four nested bindings, so the nested bindings follow the parent.
 */
package com.weldevik.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weldevik.R;

public class DialogStorePromotionsLayoutBindingImpl extends DialogStorePromotionsLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Fourteen slots in all. Slots 0 to 2 are layout views, 3 to 6 are included bindings, and
        // 7 to 13 come from the id table below.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        // Arguments are the parent slot, the include tags, the slots their bindings land in and
        // their layout ids. For example, slot 1, the card, holds the progress panel in slot 4 and
        // the error panel in slot 5.
        sIncludes.setIncludes(0, 
            new String[] {"notify_header_layout"},
            new int[] {6},
            new int[] {R.layout.notify_header_layout});
        sIncludes.setIncludes(1, 
            new String[] {"global_progress_dialog", "global_basic_error_layout"},
            new int[] {4, 5},
            new int[] {R.layout.global_progress_dialog,
                R.layout.global_basic_error_layout});
        sIncludes.setIncludes(2, 
            new String[] {"local_search_view"},
            new int[] {3},
            new int[] {R.layout.local_search_view});
        // Views found by resource id go into the slot given here, for example the close icon into
        // 7 and the pager into 13.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.store_promotions_dialog_close, 7);
        sViewsWithIds.put(R.id.mtv_title_text, 8);
        sViewsWithIds.put(R.id.tl_tab_card_sort, 9);
        sViewsWithIds.put(R.id.ll_tab_spinner_container, 10);
        sViewsWithIds.put(R.id.tl_tab_card_list, 11);
        sViewsWithIds.put(R.id.sp_specials_category, 12);
        sViewsWithIds.put(R.id.vp_tab_card_list, 13);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView1;
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * The notify header binding has no public field in the parent class, so it is kept here. It
     * still takes part in invalidation, pending checks and lifecycle forwarding.
     */
    @NonNull
    private final com.weldevik.databinding.NotifyHeaderLayoutBinding mboundView01;

    public DialogStorePromotionsLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and fills a 14-element array following sIncludes and
        // sViewsWithIds. The private constructor then casts each slot to its field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private DialogStorePromotionsLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the count of observed local fields, matching ids 0 to 2 handled in
        // onFieldChange.
        super(bindingComponent, root, 3
            , (com.weldevik.databinding.GlobalBasicErrorLayoutBinding) bindings[5]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[10]
            , (com.weldevik.databinding.LocalSearchViewBinding) bindings[3]
            , (com.google.android.material.textview.MaterialTextView) bindings[8]
            , (com.weldevik.databinding.GlobalProgressDialogBinding) bindings[4]
            , (android.widget.Spinner) bindings[12]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (com.google.android.material.tabs.TabLayout) bindings[11]
            , (com.google.android.material.tabs.TabLayout) bindings[9]
            , (androidx.viewpager.widget.ViewPager) bindings[13]
            );
        // Registers each included binding as contained in this one, so its rebinding is driven
        // from this binding's executeBindings.
        setContainedBinding(this.errorContainer);
        setContainedBinding(this.localSearchViewInclude);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the tag used to find this view during mapping once its slot is filled.
        this.mboundView0.setTag(null);
        this.mboundView01 = (com.weldevik.databinding.NotifyHeaderLayoutBinding) bindings[6];
        setContainedBinding(this.mboundView01);
        this.mboundView1 = (androidx.cardview.widget.CardView) bindings[1];
        this.mboundView1.setTag(null);
        setContainedBinding(this.progressBarContainer);
        this.specialsHeader.setTag(null);
        // Records this binding on the root view so a later lookup from that view returns this
        // instance.
        setRootTag(root);
        // Sets bit 0x10, so the first pass pushes loaderOn, still null here, into the progress
        // panel.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 stands for no variable. It lies inside the 0x18 mask in
                // executeBindings, so a full invalidation still reapplies loaderOn.
                mDirtyFlags = 0x10L;
        }
        // Nested bindings are invalidated before requestRebind, so their work joins the next pass.
        localSearchViewInclude.invalidateAll();
        progressBarContainer.invalidateAll();
        errorContainer.invalidateAll();
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Only this binding's flags are read under the lock. Then each nested binding is asked in
        // turn, and the first with pending work ends the check.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (localSearchViewInclude.hasPendingBindings()) {
            return true;
        }
        if (progressBarContainer.hasPendingBindings()) {
            return true;
        }
        if (errorContainer.hasPendingBindings()) {
            return true;
        }
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only id 3, loaderOn, is accepted, and any other id returns false. A non-Boolean value
        // for id 3 throws ClassCastException at the cast.
        boolean variableSet = true;
        if (3 == variableId) {
            setLoaderOn((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLoaderOn(@Nullable Boolean LoaderOn) {
        this.mLoaderOn = LoaderOn;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        // Notifies observers that property 3 changed. requestRebind then schedules executeBindings
        // to push the value.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Nested bindings get the same owner, so their observations follow this binding's
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        localSearchViewInclude.setLifecycleOwner(lifecycleOwner);
        progressBarContainer.setLifecycleOwner(lifecycleOwner);
        errorContainer.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the search include, 1 the progress panel and 2 the error panel. Any other id
        // reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeLocalSearchViewInclude((com.weldevik.databinding.LocalSearchViewBinding) object, fieldId);
            case 1 :
                return onChangeProgressBarContainer((com.weldevik.databinding.GlobalProgressDialogBinding) object, fieldId);
            case 2 :
                return onChangeErrorContainer((com.weldevik.databinding.GlobalBasicErrorLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLocalSearchViewInclude(com.weldevik.databinding.LocalSearchViewBinding LocalSearchViewInclude, int fieldId) {
        // fieldId 0 is treated as a change to the included binding as a whole. Only then is bit
        // 0x1 set and true returned.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProgressBarContainer(com.weldevik.databinding.GlobalProgressDialogBinding ProgressBarContainer, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeErrorContainer(com.weldevik.databinding.GlobalBasicErrorLayoutBinding ErrorContainer, int fieldId) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // loaderOn is read once after the flags are taken, so the push uses a single value.
        java.lang.Boolean loaderOn = mLoaderOn;

        // 0x18 joins bit 0x8 from setLoaderOn and bit 0x10 from invalidateAll. Flags of 0x2 alone
        // skip the push, while 0x8 or 0x10 trigger it.
        if ((dirtyFlags & 0x18L) != 0) {

                this.progressBarContainer.setLoaderOn(loaderOn);
        }
        // Nested passes run after loaderOn was handed to the progress panel, so that panel's pass
        // sees the new value.
        executeBindingsOn(localSearchViewInclude);
        executeBindingsOn(progressBarContainer);
        executeBindingsOn(errorContainer);
        executeBindingsOn(mboundView01);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): localSearchViewInclude
        flag 1 (0x2L): progressBarContainer
        flag 2 (0x4L): errorContainer
        flag 3 (0x8L): loaderOn
        flag 4 (0x10L): null
    flag mapping end*/
}
