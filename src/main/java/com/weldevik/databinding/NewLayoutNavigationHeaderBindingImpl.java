/*
 * Concrete binding for the navigation header: it maps eleven view slots and sends clicks on five
 * views to one replaceable listener. mapBindings fills slot 0 with the root, slots 1 to 5 with the
 * clickable views marked in the layout, and slots 6 to 10 with the views listed by id in
 * sViewsWithIds. Each clickable view gets its own callback object carrying a source id. Every
 * callback leads to _internalCallbackOnClick, which forwards to whatever mOnClick holds at click
 * time. For that reason executeBindings attaches the listeners only on a full rebind (bit 0x2),
 * and setOnClick (bit 0x1) needs no rewiring.
 */
package com.weldevik.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weldevik.R;

public class NewLayoutNavigationHeaderBindingImpl extends NewLayoutNavigationHeaderBinding implements com.weldevik.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // This layout includes no other layouts.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views found by resource id go to slots 6 to 10, after the root and the five clickable
        // views.
        sViewsWithIds.put(R.id.ll_header_menu_action, 6);
        sViewsWithIds.put(R.id.iv_main_inbox_temp_menu, 7);
        sViewsWithIds.put(R.id.tv_main_inbox_temp_menu, 8);
        sViewsWithIds.put(R.id.tv_navigation_header_store, 9);
        sViewsWithIds.put(R.id.ll_navigation_loyalty, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback80;
    @Nullable
    private final android.view.View.OnClickListener mCallback81;
    @Nullable
    private final android.view.View.OnClickListener mCallback82;
    @Nullable
    private final android.view.View.OnClickListener mCallback83;
    @Nullable
    private final android.view.View.OnClickListener mCallback84;

    public NewLayoutNavigationHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 covers slots 0 to 10; a smaller count would leave the id-mapped views out of the
        // array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private NewLayoutNavigationHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed fields, since the layout has no included bindings or observables; the views
        // are cast to the types the abstract parent expects, in its constructor order.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            );
        // Clears the tags on the five clickable views once they have been mapped.
        this.ivMainNavShoppingListMenu.setTag(null);
        this.ivNewNavigationHeaderScan.setTag(null);
        this.rlMainNavInboxMenu.setTag(null);
        this.tvNewNavigationLoyaltyLink.setTag(null);
        this.tvNewNavigationSearch.setTag(null);
        // The root is kept in a private field because the abstract parent has no field for it.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback80 = new com.weldevik.generated.callback.OnClickListener(this, 1);
        mCallback81 = new com.weldevik.generated.callback.OnClickListener(this, 2);
        mCallback82 = new com.weldevik.generated.callback.OnClickListener(this, 3);
        mCallback83 = new com.weldevik.generated.callback.OnClickListener(this, 4);
        mCallback84 = new com.weldevik.generated.callback.OnClickListener(this, 5);
        // Called last so the first executeBindings pass attaches the five listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-rebind bit 0x2; the onClick bit is not needed because a full
                // rebind covers it.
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
        // Variable id 5 is onClick; for any other id nothing is stored and false is returned, so
        // the caller learns the variable does not belong to this layout.
        boolean variableSet = true;
        // 5: onClick
        if (5 == variableId) {
            setOnClick((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnClick(@Nullable android.view.View.OnClickListener OnClick) {
        // Stores the listener, sets bit 0x1, notifies observers of property 5 and asks for a
        // rebind; it works the same when the argument is null.
        this.mOnClick = OnClick;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change can mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClick = mOnClick;

        // Runs only on a full rebind. After setOnClick alone the flags hold 0x1, so 0x1 & 0x2 is 0
        // and the block is skipped; the listeners already in place read the new mOnClick when
        // clicked.
        if ((dirtyFlags & 0x2L) != 0) {
            this.ivNewNavigationHeaderScan.setOnClickListener(mCallback80);
            this.rlMainNavInboxMenu.setOnClickListener(mCallback81);
            this.ivMainNavShoppingListMenu.setOnClickListener(mCallback82);
            this.tvNewNavigationLoyaltyLink.setOnClickListener(mCallback83);
            this.tvNewNavigationSearch.setOnClickListener(mCallback84);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // onClick
        android.view.View.OnClickListener onClick = mOnClick;
        // onClick != null
        boolean onClickJavaLangObjectNull = false;

        // The check uses the local copy read above, so a null listener simply drops the click and
        // a setOnClick(null) during the call cannot turn into a null dereference.
        onClickJavaLangObjectNull = (onClick) != (null);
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
