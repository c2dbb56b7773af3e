/*
 * Concrete binding for the error layout: it resolves views by slot, wires the two cards to fixed
 * callback objects once, and forwards every card click to the current onClick listener. It uses
 * two dirty bits: 0x2 marks the first full pass and 0x1 marks a changed listener. executeBindings
 * installs the callbacks only when 0x2 is set, because each callback reads mOnClick when clicked,
 * so a later setOnClick needs no work on the views. The callbacks are created in the constructor
 * before invalidateAll, since the first pass hands them to the cards.
 */
package com.weldevik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weldevik.R;

public class LayoutShoppingListErrorBindingImpl extends LayoutShoppingListErrorBinding implements com.weldevik.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only five views are listed by id; slots 0 to 2 are not listed, and the constructor later
        // clears the tags of exactly the three views placed there: the root scroll view and the
        // two cards.
        sViewsWithIds.put(R.id.shopping_list_error_icon, 3);
        sViewsWithIds.put(R.id.shopping_list_error_title, 4);
        sViewsWithIds.put(R.id.shopping_list_error_suggestion, 5);
        sViewsWithIds.put(R.id.shopping_list_error_suggestion_card_one_icon, 6);
        sViewsWithIds.put(R.id.shopping_list_error_suggestion_card_one_text, 7);
    }

    public LayoutShoppingListErrorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: 0 to 2 for the views not in the id map and 3 to 7 from the map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private LayoutShoppingListErrorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order, not slot order: the barcode card is
        // slot 2 and the search card is slot 1.
        super(bindingComponent, root, 0
            , (com.google.android.material.card.MaterialCardView) bindings[2]
            , (com.google.android.material.card.MaterialCardView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (com.google.android.material.textview.MaterialTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (com.google.android.material.textview.MaterialTextView) bindings[7]
            , (com.google.android.material.textview.MaterialTextView) bindings[4]
            , (android.widget.ScrollView) bindings[0]
            );
        this.mcvShoppingListErrorBarcode.setTag(null);
        this.mcvShoppingListErrorSearch.setTag(null);
        this.svShoppingListError.setTag(null);
        setRootTag(root);
        // listeners
        mCallback32 = new com.weldevik.generated.callback.OnClickListener(this, 2);
        // Each callback is built with this binding as listener and a source id; ids 1 and 2 are
        // the cases in _internalCallbackOnClick, and executeBindings gives 1 to the search card
        // and 2 to the barcode card.
        mCallback31 = new com.weldevik.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the initial-pass bit; this replaces the all-ones start value,
                // including any 0x1 bit set earlier.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 5 is the same id that setOnClick passes to notifyPropertyChanged; any other id is not
        // handled and is reported as false.
        if (5 == variableId) {
            setOnClick((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setOnClick(@Nullable android.view.View.OnClickListener OnClick) {
        this.mOnClick = OnClick;
        synchronized(this) {
            // Adds bit 0x1 without clearing 0x2, so a listener set before the first pass still
            // leaves the callback installation pending.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setOnClick that runs during this pass
            // keeps its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClick = mOnClick;
        // Example: right after construction the flags are 0x2, so both cards get their callbacks;
        // after a later setOnClick the flags are 0x1, 0x1 & 0x2 is 0, and no view is touched.
        if ((dirtyFlags & 0x2L) != 0) {
            this.mcvShoppingListErrorBarcode.setOnClickListener(mCallback32);
            this.mcvShoppingListErrorSearch.setOnClickListener(mCallback31);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Both cases pass the clicked view to the same listener, so one listener serving both
        // cards must tell them apart by that view; a null listener turns the click into a no-op.
        switch (sourceId) {
            case 1: {
                // Reading into a local means the null check and the call use the same listener
                // even if setOnClick runs between them.
                android.view.View.OnClickListener onClick = mOnClick;
                if (onClick != null) {
                    onClick.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                android.view.View.OnClickListener onClick = mOnClick;
                if (onClick != null) {
                    onClick.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
    /**
     * Final and assigned once in the constructor, so the cards keep the same callback objects for
     * the binding's lifetime.
     */
    private final android.view.View.OnClickListener mCallback32;
    private final android.view.View.OnClickListener mCallback31;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onClick
        flag 1 (0x2L): null
    flag mapping end*/
}
