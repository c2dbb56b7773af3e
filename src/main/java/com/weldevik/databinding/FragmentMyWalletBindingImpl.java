/*
 * Binds the wallet layout: a root RelativeLayout containing two LinearLayouts plus a TabLayout
 * found by id. The first LinearLayout holds header, sub-header, two vertical lists and an error
 * include, and the second holds a redeem-barcode include. The static tables let mapBindings fill
 * ten slots, and the constructor casts those slots into the parent's fields and links the six
 * includes. One dirty-flag word tracks this binding and each include. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings all fan out to the same six includes;
 * there are no variables.
 */
package com.weldevik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.weldevik.BR;
import com.weldevik.R;

public class FragmentMyWalletBindingImpl extends FragmentMyWalletBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ten slots: 0 is the root, 1 and 2 are the LinearLayouts, 3 to 8 are the includes and 9
        // is the tabs. The count must equal the 10 given to mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        // These are the includes found inside view 1. Order matters because both list includes use
        // the same layout, so the first one goes to slot 5 (balances) and the second to slot 6
        // (wallet).
        sIncludes.setIncludes(1,
            new String[]{"layout_wallet_balance_header", "layout_wallet_balance_sub_header", "recycle_view_vertical_layout", "recycle_view_vertical_layout", "global_basic_error_layout"},
            new int[]{3, 4, 5, 6, 7},
            new int[]{R.layout.layout_wallet_balance_header,
                R.layout.layout_wallet_balance_sub_header,
                R.layout.recycle_view_vertical_layout,
                R.layout.recycle_view_vertical_layout,
                R.layout.global_basic_error_layout});
        // The barcode include lives inside view 2, the second LinearLayout, at slot 8.
        sIncludes.setIncludes(2,
            new String[]{"layout_wallet_redeem_barcode_view"},
            new int[]{8},
            new int[]{R.layout.layout_wallet_redeem_barcode_view});
        sViewsWithIds = new android.util.SparseIntArray();
        // The tabs are located by their id and stored at slot 9.
        sViewsWithIds.put(R.id.global_tabs, 9);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentMyWalletBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentMyWalletBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is one observed local field per include. The casts follow the parent constructor's
        // parameter order, not slot order: slot 7 is passed first, and slot 1 becomes
        // llMainWalletLayout.
        super(bindingComponent, root, 6
            , (com.weldevik.databinding.GlobalBasicErrorLayoutBinding) bindings[7]
            , (com.google.android.material.tabs.TabLayout) bindings[9]
            , (com.weldevik.databinding.LayoutWalletBalanceHeaderBinding) bindings[3]
            , (com.weldevik.databinding.LayoutWalletBalanceSubHeaderBinding) bindings[4]
            , (com.weldevik.databinding.LayoutWalletRedeemBarcodeViewBinding) bindings[8]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (com.weldevik.databinding.RecycleViewVerticalLayoutBinding) bindings[5]
            , (com.weldevik.databinding.RecycleViewVerticalLayoutBinding) bindings[6]
            );
        this.mDirtyFlags = -1L;
        setContainedBinding(this.globalBasicErrorLayoutInclude);
        setContainedBinding(this.layoutWalletBalanceHeaderInclude);
        setContainedBinding(this.layoutWalletBalanceSubHeaderInclude);
        setContainedBinding(this.layoutWalletRedeemBarcodeViewInclude);
        // Clears the tags of the views taken from slots 2, 1 and 0 once they have been mapped.
        this.llMainBarcodeLayout.setTag(null);
        this.llMainWalletLayout.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.recycleViewVerticalLayoutBalances);
        setContainedBinding(this.recycleViewVerticalLayoutWallet);
        // Stores this binding on the root view so it can later be retrieved from that view.
        setRootTag(root);
        // Runs only after every include is linked, since invalidateAll calls into each of them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is the bit above the six include bits 0x1 to 0x20, so a full refresh never
                // collides with an include's change bit.
                mDirtyFlags = 0x40L;
        }
        layoutWalletBalanceHeaderInclude.invalidateAll();
        layoutWalletBalanceSubHeaderInclude.invalidateAll();
        recycleViewVerticalLayoutBalances.invalidateAll();
        recycleViewVerticalLayoutWallet.invalidateAll();
        globalBasicErrorLayoutInclude.invalidateAll();
        layoutWalletRedeemBarcodeViewInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own flags are checked first. Each include is then asked in turn, and the first one
            // with pending work ends the search.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutWalletBalanceHeaderInclude.hasPendingBindings()) {
            return true;
        }
        if (layoutWalletBalanceSubHeaderInclude.hasPendingBindings()) {
            return true;
        }
        if (recycleViewVerticalLayoutBalances.hasPendingBindings()) {
            return true;
        }
        if (recycleViewVerticalLayoutWallet.hasPendingBindings()) {
            return true;
        }
        if (globalBasicErrorLayoutInclude.hasPendingBindings()) {
            return true;
        }
        if (layoutWalletRedeemBarcodeViewInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner is pushed to every include so that they observe with the same lifecycle as
        // this binding.
        super.setLifecycleOwner(lifecycleOwner);
        layoutWalletBalanceHeaderInclude.setLifecycleOwner(lifecycleOwner);
        layoutWalletBalanceSubHeaderInclude.setLifecycleOwner(lifecycleOwner);
        recycleViewVerticalLayoutBalances.setLifecycleOwner(lifecycleOwner);
        recycleViewVerticalLayoutWallet.setLifecycleOwner(lifecycleOwner);
        globalBasicErrorLayoutInclude.setLifecycleOwner(lifecycleOwner);
        layoutWalletRedeemBarcodeViewInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids follow registration order, not constructor order: 0 sub-header, 1
        // balances list, 2 error, 3 header, 4 wallet list, 5 barcode. Each id maps to the flag bit
        // 1 << id.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutWalletBalanceSubHeaderInclude((com.weldevik.databinding.LayoutWalletBalanceSubHeaderBinding) object, fieldId);
            case 1 :
                return onChangeRecycleViewVerticalLayoutBalances((com.weldevik.databinding.RecycleViewVerticalLayoutBinding) object, fieldId);
            case 2 :
                return onChangeGlobalBasicErrorLayoutInclude((com.weldevik.databinding.GlobalBasicErrorLayoutBinding) object, fieldId);
            case 3 :
                return onChangeLayoutWalletBalanceHeaderInclude((com.weldevik.databinding.LayoutWalletBalanceHeaderBinding) object, fieldId);
            case 4 :
                return onChangeRecycleViewVerticalLayoutWallet((com.weldevik.databinding.RecycleViewVerticalLayoutBinding) object, fieldId);
            case 5 :
                return onChangeLayoutWalletRedeemBarcodeViewInclude((com.weldevik.databinding.LayoutWalletRedeemBarcodeViewBinding) object, fieldId);
        }
        // An unknown id means the change did not concern this binding.
        return false;
    }
    private boolean onChangeLayoutWalletBalanceSubHeaderInclude(com.weldevik.databinding.LayoutWalletBalanceSubHeaderBinding LayoutWalletBalanceSubHeaderInclude, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeRecycleViewVerticalLayoutBalances(com.weldevik.databinding.RecycleViewVerticalLayoutBinding RecycleViewVerticalLayoutBalances, int fieldId) {
        switch (fieldId) {
            // Only BR._all counts. For example, a whole-object change on the balances list (id 1)
            // turns flags 0 into 0x2.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeGlobalBasicErrorLayoutInclude(com.weldevik.databinding.GlobalBasicErrorLayoutBinding GlobalBasicErrorLayoutInclude, int fieldId) {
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
    private boolean onChangeLayoutWalletBalanceHeaderInclude(com.weldevik.databinding.LayoutWalletBalanceHeaderBinding LayoutWalletBalanceHeaderInclude, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeRecycleViewVerticalLayoutWallet(com.weldevik.databinding.RecycleViewVerticalLayoutBinding RecycleViewVerticalLayoutWallet, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeLayoutWalletRedeemBarcodeViewInclude(com.weldevik.databinding.LayoutWalletRedeemBarcodeViewBinding LayoutWalletRedeemBarcodeViewInclude, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Cleared before the includes run, so a bit set by a change during their work survives
            // to the next pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(layoutWalletBalanceHeaderInclude);
        executeBindingsOn(layoutWalletBalanceSubHeaderInclude);
        executeBindingsOn(recycleViewVerticalLayoutBalances);
        executeBindingsOn(recycleViewVerticalLayoutWallet);
        executeBindingsOn(globalBasicErrorLayoutInclude);
        executeBindingsOn(layoutWalletRedeemBarcodeViewInclude);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout has no variables, so any id returns true and nothing is stored.
        return true;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
