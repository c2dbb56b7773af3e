/*
 * Concrete binding for the flyer-products dialog. It has no variables, only a root frame, a card,
 * a linear layout and six included bindings. The constructor maps an 11-slot view array, passes
 * the typed slots to the abstract parent, registers the included bindings and invalidates
 * everything. Five of the includes are observed as local fields 0 to 4, and a change reported by
 * any of them sets its own bit in mDirtyFlags. executeBindings then clears the flags and lets each
 * included binding run its own pending work, so every visible update happens inside those
 * children.
 */
package com.weldevik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.weldevik.R;

public class DialogFragmentFlyerProductsBindingImpl extends DialogFragmentFlyerProductsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Records how the includes nest. The root, index 0, holds the notification header in slot
        // 8. The card, index 1, holds the progress dialog in slot 7. The linear layout, index 2,
        // holds the header, search view, tab layout and error layout in slots 3 to 6.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, 
            new String[] {"notify_header_layout"},
            new int[] {8},
            new int[] {R.layout.notify_header_layout});
        sIncludes.setIncludes(1, 
            new String[] {"global_progress_dialog"},
            new int[] {7},
            new int[] {R.layout.global_progress_dialog});
        sIncludes.setIncludes(2, 
            new String[] {"dialog_fragment_header_layout", "local_search_view", "global_tab_layout", "global_basic_error_layout"},
            new int[] {3, 4, 5, 6},
            new int[] {R.layout.dialog_fragment_header_layout, R.layout.local_search_view, R.layout.global_tab_layout, R.layout.global_basic_error_layout});
        // The tab layout and the pager have ids but no expressions, so they land in slots 9 and
        // 10.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tl_dialog_fragment_flyer_products, 9);
        sViewsWithIds.put(R.id.vp_dialog_fragment_flyer_products, 10);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * This notification-header include is held only here, not in the parent class, and it is not
     * one of the five observed local fields.
     */
    @NonNull
    private final com.weldevik.databinding.NotifyHeaderLayoutBinding mboundView01;
    @NonNull
    private final com.google.android.material.card.MaterialCardView mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView2;

    public DialogFragmentFlyerProductsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 11 slots cover the highest index, 10, used in sIncludes and sViewsWithIds. Casting
        // any slot beyond the array's size would fail.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private DialogFragmentFlyerProductsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 5 reserves local field ids 0 to 4. onFieldChange dispatches them in order to
        // the header, error, search, tab and progress bindings.
        super(bindingComponent, root, 5
            , (com.weldevik.databinding.DialogFragmentHeaderLayoutBinding) bindings[3]
            , (com.weldevik.databinding.GlobalBasicErrorLayoutBinding) bindings[6]
            , (com.weldevik.databinding.GlobalProgressDialogBinding) bindings[7]
            , (com.weldevik.databinding.LocalSearchViewBinding) bindings[4]
            , (com.weldevik.databinding.GlobalTabLayoutBinding) bindings[5]
            , (com.google.android.material.tabs.TabLayout) bindings[9]
            , (androidx.viewpager.widget.ViewPager) bindings[10]
            );
        // Registers each included binding as a child of this one. tabFlyerProducts and the
        // notification header are registered further down, after the root views are read.
        setContainedBinding(this.dialogFragmentHeaderLayoutInclude);
        setContainedBinding(this.globalBasicErrorLayoutInclude);
        setContainedBinding(this.globalProgressDialogInclude);
        setContainedBinding(this.localSearchViewInclude);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (com.weldevik.databinding.NotifyHeaderLayoutBinding) bindings[8];
        setContainedBinding(this.mboundView01);
        this.mboundView1 = (com.google.android.material.card.MaterialCardView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        setContainedBinding(this.tabFlyerProducts);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns only bit 0x20, the flag with no source, which clears the five child
                // bits. Each child is then invalidated directly below instead.
                mDirtyFlags = 0x20L;
        }
        dialogFragmentHeaderLayoutInclude.invalidateAll();
        localSearchViewInclude.invalidateAll();
        tabFlyerProducts.invalidateAll();
        globalBasicErrorLayoutInclude.invalidateAll();
        globalProgressDialogInclude.invalidateAll();
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checks this binding's own flags first, then each include in the same order
            // invalidateAll uses, stopping at the first one still pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (dialogFragmentHeaderLayoutInclude.hasPendingBindings()) {
            return true;
        }
        if (localSearchViewInclude.hasPendingBindings()) {
            return true;
        }
        if (tabFlyerProducts.hasPendingBindings()) {
            return true;
        }
        if (globalBasicErrorLayoutInclude.hasPendingBindings()) {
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
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        dialogFragmentHeaderLayoutInclude.setLifecycleOwner(lifecycleOwner);
        localSearchViewInclude.setLifecycleOwner(lifecycleOwner);
        tabFlyerProducts.setLifecycleOwner(lifecycleOwner);
        globalBasicErrorLayoutInclude.setLifecycleOwner(lifecycleOwner);
        globalProgressDialogInclude.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case casts to the include type in the same slot order given to super. An unknown
        // localFieldId returns false, so no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeDialogFragmentHeaderLayoutInclude((com.weldevik.databinding.DialogFragmentHeaderLayoutBinding) object, fieldId);
            case 1 :
                return onChangeGlobalBasicErrorLayoutInclude((com.weldevik.databinding.GlobalBasicErrorLayoutBinding) object, fieldId);
            case 2 :
                return onChangeLocalSearchViewInclude((com.weldevik.databinding.LocalSearchViewBinding) object, fieldId);
            case 3 :
                return onChangeTabFlyerProducts((com.weldevik.databinding.GlobalTabLayoutBinding) object, fieldId);
            case 4 :
                return onChangeGlobalProgressDialogInclude((com.weldevik.databinding.GlobalProgressDialogBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Each onChange handler works the same way: fieldId 0 sets that include's bit (header 0x1,
     * error 0x2, search 0x4, tab 0x8, progress 0x10) and returns true. Any other id leaves the
     * flags alone and returns false.
     */
    private boolean onChangeDialogFragmentHeaderLayoutInclude(com.weldevik.databinding.DialogFragmentHeaderLayoutBinding DialogFragmentHeaderLayoutInclude, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeGlobalBasicErrorLayoutInclude(com.weldevik.databinding.GlobalBasicErrorLayoutBinding GlobalBasicErrorLayoutInclude, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLocalSearchViewInclude(com.weldevik.databinding.LocalSearchViewBinding LocalSearchViewInclude, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTabFlyerProducts(com.weldevik.databinding.GlobalTabLayoutBinding TabFlyerProducts, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeGlobalProgressDialogInclude(com.weldevik.databinding.GlobalProgressDialogBinding GlobalProgressDialogInclude, int fieldId) {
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
        // No expression here reads the flags, so they are cleared without being copied. The bits
        // only keep hasPendingBindings true until this runs.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Every include is executed whether or not its bit was set, and each child decides from
        // its own flags whether anything changes.
        executeBindingsOn(dialogFragmentHeaderLayoutInclude);
        executeBindingsOn(localSearchViewInclude);
        executeBindingsOn(tabFlyerProducts);
        executeBindingsOn(globalBasicErrorLayoutInclude);
        executeBindingsOn(globalProgressDialogInclude);
        executeBindingsOn(mboundView01);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // There are no variables to store, so the value is ignored and true is returned for any
        // id.
        return true;
    }
    /**
     * Starts with every bit set until the constructor's invalidateAll replaces it with 0x20.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dialogFragmentHeaderLayoutInclude
        flag 1 (0x2L): globalBasicErrorLayoutInclude
        flag 2 (0x4L): localSearchViewInclude
        flag 3 (0x8L): tabFlyerProducts
        flag 4 (0x10L): globalProgressDialogInclude
        flag 5 (0x20L): null
    flag mapping end*/
}
