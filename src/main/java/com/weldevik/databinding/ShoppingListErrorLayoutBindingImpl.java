/*
 * Wires the add items text view of the shopping list error layout to a click listener that can be
 * swapped at any time. mapBindings fills a two-slot array with the scroll view root and the text
 * view. The first executeBindings attaches one fixed forwarding callback to the text view, and
 * each click then runs _internalCallbackOnClick, which forwards to whatever listener setOnClick
 * last stored. Bit 0x1 marks a new listener and bit 0x2 a full rebind; only 0x2 makes
 * executeBindings touch the view.
 */
package com.weldevik.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.weldevik.generated.callback.OnClickListener;

/**
 * DataBinder implementation for {@code shopping_list_error_layout.xml} to eliminate
 * {@code findViewById} calls.
 */
public class ShoppingListErrorLayoutBindingImpl extends ShoppingListErrorLayoutBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No view needs an id lookup; both slots are filled from the views' binding tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Single forwarding listener with source id 1, created once and reused for the life of the
     * binding.
     */
    @Nullable
    private final View.OnClickListener mCallback1;

    public ShoppingListErrorLayoutBindingImpl(
            @Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // Two slots: 0 for the ScrollView root and 1 for tvAddItems.
        this(
                bindingComponent,
                root,
                ViewDataBinding.mapBindings(
                        bindingComponent,
                        root,
                        2,
                        sIncludes,
                        sViewsWithIds)
        );
    }

    private ShoppingListErrorLayoutBindingImpl(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        super(bindingComponent,
                root,
                0,
                (android.widget.ScrollView) bindings[0],
                (androidx.appcompat.widget.AppCompatTextView) bindings[1]);
        // Clears both plain view tags after mapBindings has read them.
        this.svShoppingListError.setTag(null);
        this.tvAddItems.setTag(null);

        setRootTag(root);
        // Created before invalidateAll, so it exists by the time executeBindings attaches it.
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    /**
     * Sets only 0x2 and drops any pending 0x1. The full rebind re-attaches mCallback1, which reads
     * mOnClick at click time, so no listener change is lost.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 5 is accepted, the same id setOnClick reports to notifyPropertyChanged. A
     * non-listener value under id 5 fails the cast with ClassCastException. Other ids return
     * false, telling the caller the variable does not belong here.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (5 == variableId) {
            setOnClick((android.view.View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setOnClick(@Nullable View.OnClickListener OnClick) {
        this.mOnClick = OnClick;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells property observers about id 5 before scheduling the rebind.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Swaps the flags out under the lock, so a setter that runs during the pass marks a fresh
     * rebind instead of being cleared.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClick = mOnClick;

        // True on the first pass and after invalidateAll; a plain setOnClick, which sets only 0x1,
        // leaves the view alone.
        if ((dirtyFlags & 0x2L) != 0) {
            this.tvAddItems.setOnClickListener(mCallback1);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // onClick
        android.view.View.OnClickListener onClick = mOnClick;
        // onClick != null
        boolean onClickJavaLangObjectNull = false;


        // mOnClick is copied to a local once, so a concurrent setOnClick(null) cannot empty it
        // between the check and the call; with no listener set, the click is dropped.
        onClickJavaLangObjectNull = (onClick) != (null);
        if (onClickJavaLangObjectNull) {


            onClick.onClick(callbackArg_0);
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onClick
        flag 1 (0x2L): null
    flag mapping end*/
}
