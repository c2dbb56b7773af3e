/*
 * Implements the shopping list fragment binding. It maps a 15-slot view tree containing six
 * included layouts, keeps the loaderOn, onClick and progressText variables, and on each pass
 * pushes them into the includes that use them. Setters and include changes each set one bit in
 * mDirtyFlags and request a rebind. executeBindings snapshots the bits, applies only the bindings
 * whose masks match, then runs every include's own pass. Clicks on the store header go through a
 * generated callback that reads the current onClick at click time, so a listener set later still
 * takes effect.
 */
package com.weldevik.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weldevik.BR;
import com.weldevik.R;

public class FragmentShoppingListBindingImpl extends FragmentShoppingListBinding implements com.weldevik.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots run 0 to 14. The root at 0 holds the progress dialog include at 11, slot 1 holds
        // the footer at 9, slot 3 holds the filters and error includes at 6 and 7, slot 4 holds
        // the plus-ten include at 8, and slot 5 holds the alert include at 10.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(0, 
            new String[] {"global_progress_dialog"},
            new int[] {11},
            new int[] {R.layout.global_progress_dialog});
        sIncludes.setIncludes(1, 
            new String[] {"layout_shopping_list_footer"},
            new int[] {9},
            new int[] {R.layout.layout_shopping_list_footer});
        sIncludes.setIncludes(3, 
            new String[] {"layout_shopping_list_filters", "layout_shopping_list_error"},
            new int[] {6, 7},
            new int[] {R.layout.layout_shopping_list_filters,
                R.layout.layout_shopping_list_error});
        sIncludes.setIncludes(4, 
            new String[] {"layout_plus_ten_per_checkout"},
            new int[] {8},
            new int[] {R.layout.layout_plus_ten_per_checkout});
        sIncludes.setIncludes(5, 
            new String[] {"layout_shopping_list_alert"},
            new int[] {10},
            new int[] {R.layout.layout_shopping_list_alert});
        // The store name text, tab layout and recycler have no expressions and are found by id in
        // slots 12 to 14.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_fragment_shopping_store, 12);
        sViewsWithIds.put(R.id.tl_shopping_list, 13);
        sViewsWithIds.put(R.id.rv_shopping_list, 14);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    /**
     * The progress dialog include has no public field; it is kept here because executeBindings
     * feeds it loaderOn and progressText.
     */
    @NonNull
    private final com.weldevik.databinding.GlobalProgressDialogBinding mboundView11;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback78;

    public FragmentShoppingListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentShoppingListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six local fields, one per observed include, match the onFieldChange cases 0 to 5 and
        // dirty bits 0x1 to 0x20 in this order: error, filters, footer, plus-ten, alert, progress
        // dialog.
        super(bindingComponent, root, 6
            , (com.weldevik.databinding.LayoutShoppingListErrorBinding) bindings[7]
            , (com.weldevik.databinding.LayoutShoppingListFiltersBinding) bindings[6]
            , (com.weldevik.databinding.LayoutShoppingListFooterBinding) bindings[9]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (com.weldevik.databinding.LayoutPlusTenPerCheckoutBinding) bindings[8]
            , (android.widget.RelativeLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (com.weldevik.databinding.LayoutShoppingListAlertBinding) bindings[10]
            , (com.google.android.material.tabs.TabLayout) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            );
        setContainedBinding(this.errorShoppingList);
        setContainedBinding(this.filterShoppingList);
        setContainedBinding(this.footerShoppingList);
        this.frameShoppingListAlert.setTag(null);
        this.llPlusTenCheckout.setTag(null);
        setContainedBinding(this.plusTenContainer);
        this.rlShoppingListStoreHeader.setTag(null);
        setContainedBinding(this.shoppingListAlertContainer);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView11 = (com.weldevik.databinding.GlobalProgressDialogBinding) bindings[11];
        setContainedBinding(this.mboundView11);
        setRootTag(root);
        // listeners
        mCallback78 = new com.weldevik.generated.callback.OnClickListener(this, 1);
        // mCallback78, created just above with source id 1, is installed on the store header
        // during the first pass, so it must exist before invalidateAll schedules that pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x200 is flag 9, the bit invalidateAll sets; every mask tested in
                // executeBindings (0x300, 0x280, 0x240, 0x200) includes it, so an invalidation
                // reapplies every binding.
                mDirtyFlags = 0x200L;
        }
        // The six includes are invalidated as well, so the scheduled pass redraws their contents
        // too.
        errorShoppingList.invalidateAll();
        filterShoppingList.invalidateAll();
        footerShoppingList.invalidateAll();
        plusTenContainer.invalidateAll();
        shoppingListAlertContainer.invalidateAll();
        mboundView11.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports work if this binding has bits set or if any of the six includes has pending
        // bindings, stopping at the first hit.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (errorShoppingList.hasPendingBindings()) {
            return true;
        }
        if (filterShoppingList.hasPendingBindings()) {
            return true;
        }
        if (footerShoppingList.hasPendingBindings()) {
            return true;
        }
        if (plusTenContainer.hasPendingBindings()) {
            return true;
        }
        if (shoppingListAlertContainer.hasPendingBindings()) {
            return true;
        }
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id other than the three listed returns false, so the caller knows the variable is
        // not part of this layout; a value of the wrong type for a known id fails the cast.
        boolean variableSet = true;
        // 3: loaderOn, 5: onClick, 7: progressText
        if (3 == variableId) {
            setLoaderOn((java.lang.Boolean) variable);
        }
        else if (5 == variableId) {
            setOnClick((android.view.View.OnClickListener) variable);
        }
        else if (7 == variableId) {
            setProgressText((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLoaderOn(@Nullable java.lang.Boolean LoaderOn) {
        // Each setter stores the value and sets its own bit: loaderOn 0x40, onClick 0x80,
        // progressText 0x100. It then notifies observers of this binding with the BR id and
        // requests a rebind; the value reaches views only when executeBindings runs.
        this.mLoaderOn = LoaderOn;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setOnClick(@Nullable android.view.View.OnClickListener OnClick) {
        this.mOnClick = OnClick;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setProgressText(@Nullable java.lang.String ProgressText) {
        this.mProgressText = ProgressText;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner is passed down so each include observes with the same lifecycle owner as this
        // binding.
        super.setLifecycleOwner(lifecycleOwner);
        errorShoppingList.setLifecycleOwner(lifecycleOwner);
        filterShoppingList.setLifecycleOwner(lifecycleOwner);
        footerShoppingList.setLifecycleOwner(lifecycleOwner);
        plusTenContainer.setLifecycleOwner(lifecycleOwner);
        shoppingListAlertContainer.setLifecycleOwner(lifecycleOwner);
        mboundView11.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by local field id to the handler for that include; an unknown id reports no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeErrorShoppingList((com.weldevik.databinding.LayoutShoppingListErrorBinding) object, fieldId);
            case 1 :
                return onChangeFilterShoppingList((com.weldevik.databinding.LayoutShoppingListFiltersBinding) object, fieldId);
            case 2 :
                return onChangeFooterShoppingList((com.weldevik.databinding.LayoutShoppingListFooterBinding) object, fieldId);
            case 3 :
                return onChangePlusTenContainer((com.weldevik.databinding.LayoutPlusTenPerCheckoutBinding) object, fieldId);
            case 4 :
                return onChangeShoppingListAlertContainer((com.weldevik.databinding.LayoutShoppingListAlertBinding) object, fieldId);
            case 5 :
                return onChangeMboundView11((com.weldevik.databinding.GlobalProgressDialogBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeErrorShoppingList(com.weldevik.databinding.LayoutShoppingListErrorBinding ErrorShoppingList, int fieldId) {
        // Only a whole-binding change (BR._all) in an include sets its bit; returning true tells
        // the framework a rebind is needed.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFilterShoppingList(com.weldevik.databinding.LayoutShoppingListFiltersBinding FilterShoppingList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFooterShoppingList(com.weldevik.databinding.LayoutShoppingListFooterBinding FooterShoppingList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePlusTenContainer(com.weldevik.databinding.LayoutPlusTenPerCheckoutBinding PlusTenContainer, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeShoppingListAlertContainer(com.weldevik.databinding.LayoutShoppingListAlertBinding ShoppingListAlertContainer, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMboundView11(com.weldevik.databinding.GlobalProgressDialogBinding MboundView11, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared under the lock, so a setter running during this pass
        // sets new bits and triggers another pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The variables are read once into locals, so every binding in this pass uses the same
        // values.
        java.lang.Boolean loaderOn = mLoaderOn;
        android.view.View.OnClickListener onClick = mOnClick;
        java.lang.String progressText = mProgressText;

        // 0x300 is progressText (0x100) plus the invalidation bit. For example, after only
        // setProgressText, dirtyFlags is 0x100. Because 0x100 & 0x300 is nonzero, the dialog text
        // updates, while 0x100 & 0x280 and 0x100 & 0x240 are zero, so the click and loader
        // bindings are skipped.
        if ((dirtyFlags & 0x300L) != 0) {
            this.mboundView11.setProgressText(progressText);
        }
        // 0x280 is onClick (0x80) plus the invalidation bit; the same listener, possibly null, is
        // handed to both the filters and error includes.
        if ((dirtyFlags & 0x280L) != 0) {
            this.filterShoppingList.setOnClick(onClick);
            this.errorShoppingList.setOnClick(onClick);
        }
        // 0x240 is loaderOn (0x40) plus the invalidation bit.
        if ((dirtyFlags & 0x240L) != 0) {
            this.mboundView11.setLoaderOn(loaderOn);
        }
        // Installed only on a full pass, because the callback looks up mOnClick on each click and
        // never needs reattaching.
        if ((dirtyFlags & 0x200L) != 0) {
            this.rlShoppingListStoreHeader.setOnClickListener(mCallback78);
        }
        // Includes run after this binding has pushed its values into them, so they show the new
        // values in the same pass.
        executeBindingsOn(errorShoppingList);
        executeBindingsOn(filterShoppingList);
        executeBindingsOn(footerShoppingList);
        executeBindingsOn(plusTenContainer);
        executeBindingsOn(shoppingListAlertContainer);
        executeBindingsOn(mboundView11);
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // onClick
        android.view.View.OnClickListener onClick = mOnClick;
        // onClick != null
        boolean onClickJavaLangObjectNull = false;

        // Clicks that arrive while onClick is null are dropped; reading mOnClick into a local
        // first keeps the null check and the call on the same listener.
        onClickJavaLangObjectNull = (onClick) != (null);
        if (onClickJavaLangObjectNull) {
            onClick.onClick(callbackArg_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): errorShoppingList
        flag 1 (0x2L): filterShoppingList
        flag 2 (0x4L): footerShoppingList
        flag 3 (0x8L): plusTenContainer
        flag 4 (0x10L): shoppingListAlertContainer
        flag 5 (0x20L): mboundView11
        flag 6 (0x40L): loaderOn
        flag 7 (0x80L): onClick
        flag 8 (0x100L): progressText
        flag 9 (0x200L): null
    flag mapping end*/
}
