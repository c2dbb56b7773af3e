/*
 * Implements the footer binding. It maps the view tree into six slots and attaches one callback to
 * the info box container. A click there reaches _internalCallbackOnClick, which forwards to the
 * current mOnClick if it is set, so the listener can change without re-attaching anything.
 * mDirtyFlags, guarded by synchronized(this), decides what executeBindings does: bit 0x2 from
 * invalidateAll attaches the callback, and bit 0x1 records a setOnClick.
 */
package com.weldevik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.weldevik.R;

public class VFourShoppingListFooterBindingImpl extends VFourShoppingListFooterBinding implements com.weldevik.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Maps ids to slots 2 to 5; slots 0 and 1 hold the two containers whose tags the
        // constructor clears.
        sViewsWithIds.put(R.id.iv_footer_info_btn, 2);
        sViewsWithIds.put(R.id.tv_completed_items, 3);
        sViewsWithIds.put(R.id.tv_all_items, 4);
        sViewsWithIds.put(R.id.tv_footer_text, 5);
    }
    /**
     * The only callback, created with source id 1 and attached to llShoppingListInfoBox;
     * ivFooterInfoBtn gets no callback from this class.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback20;

    public VFourShoppingListFooterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the array size, covering slots 0 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private VFourShoppingListFooterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root footer container and slot 1 the info box; the other four come from
        // sViewsWithIds, for example slot 4 is tv_all_items and feeds tvAllItems.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[0]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            );
        // Clears the slot 0 and 1 tags once they are resolved, then tags the root with this
        // binding.
        this.llListFooterMain.setTag(null);
        this.llShoppingListInfoBox.setTag(null);
        setRootTag(root);
        // listeners
        mCallback20 = new com.weldevik.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2 outright, so the next pass attaches the callback whatever bits were
                // set before.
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
        // 5 is the onClick variable id, the same id passed to notifyPropertyChanged; any other id
        // returns false.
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
            // Marking bit 0x1 is enough, since the callback reads mOnClick when clicked rather
            // than capturing it.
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
            dirtyFlags = mDirtyFlags;
            // Takes a snapshot and clears under the lock so that changes made during this pass are
            // kept for the next one.
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClick = mOnClick;
        // The callback is attached only when invalidateAll has run.
        if ((dirtyFlags & 0x2L) != 0) {

            this.llShoppingListInfoBox.setOnClickListener(mCallback20);
        }
    }
    /**
     * Ignores sourceId, since only one callback exists; the clicked view is passed on unchanged.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        android.view.View.OnClickListener onClick = mOnClick;
        // onClick != null
        boolean onClickJavaLangObjectNull = false;



        onClickJavaLangObjectNull = (onClick) != (null);
        // With no listener set, a tap on the info box does nothing.
        if (onClickJavaLangObjectNull) {


            onClick.onClick(callbackArg_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onClick
        flag 1 (0x2L): null
    flag mapping end*/
}
