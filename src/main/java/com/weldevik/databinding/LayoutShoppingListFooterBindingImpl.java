/*
 * Binds the shopping-list footer layout: it resolves sixteen views into the parent binding's
 * fields, wires three click callbacks onto the coupon, favourite and flyer rows, and forwards
 * their clicks to one View.OnClickListener supplied through setOnClick or setVariable. A long bit
 * mask, guarded by the instance lock, records pending work. invalidateAll and setOnClick set bits
 * in it, and executeBindings takes and clears it.
 */
package com.weldevik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.weldevik.R;

public class LayoutShoppingListFooterBindingImpl extends LayoutShoppingListFooterBinding implements com.weldevik.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 4 to 15 of the bindings array. Slots 0 to 3 (the root and three rows)
     * are not listed here, so they are located through their tags, which the constructor then
     * clears.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_shopping_list_footer, 4);
        sViewsWithIds.put(R.id.shopping_list_total_footer, 5);
        sViewsWithIds.put(R.id.shopping_list_total_footer_fav_icon, 6);
        sViewsWithIds.put(R.id.tv_shopping_list_footer_my_faves, 7);
        sViewsWithIds.put(R.id.shopping_list_total_footer_offer_icon, 8);
        sViewsWithIds.put(R.id.tv_shopping_list_footer_coupons, 9);
        sViewsWithIds.put(R.id.shopping_list_total_footer_flyer_icon, 10);
        sViewsWithIds.put(R.id.tv_shopping_list_footer_ad_flyers, 11);
        sViewsWithIds.put(R.id.tv_shopping_list_footer_completed, 12);
        sViewsWithIds.put(R.id.tv_shopping_list_footer_all, 13);
        sViewsWithIds.put(R.id.tv_shopping_list_footer_disclaimer, 14);
        sViewsWithIds.put(R.id.tv_shopping_list_footer_product_description, 15);
    }
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    /**
     * mapBindings returns a 16-element array, one slot per index 0 to 15, which the private
     * constructor then casts.
     */
    public LayoutShoppingListFooterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private LayoutShoppingListFooterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are cast in the order of the parent constructor's parameters, so a view whose
        // class differs from its slot's cast throws ClassCastException. The leading 0 means no
        // observed fields, which is why onFieldChange has no cases.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[2]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[1]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[3]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (com.google.android.material.textview.MaterialTextView) bindings[4]
            , (com.google.android.material.textview.MaterialTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (com.google.android.material.textview.MaterialTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (com.google.android.material.textview.MaterialTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            );
        this.llShoppingListFooterCoupon.setTag(null);
        this.llShoppingListFooterFavorite.setTag(null);
        this.llShoppingListFooterFlyer.setTag(null);
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new com.weldevik.generated.callback.OnClickListener(this, 2);
        // The callbacks carry source ids 1 (favourite), 2 (coupon) and 3 (flyer), and all three
        // fall inside the range that _internalCallbackOnClick accepts.
        mCallback4 = new com.weldevik.generated.callback.OnClickListener(this, 3);
        mCallback2 = new com.weldevik.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs because executeBindings only tests 0x2, so dropping
                // a pending 0x1 changes nothing in the views.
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

    /**
     * Only id 5 is recognised. setVariable(5, listener) stores the listener and returns true,
     * while any other id leaves state unchanged and returns false. A non-listener object passed
     * with id 5 fails the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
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
        // The callbacks read this field at click time, so a new or null listener takes effect on
        // the next click without rewiring the rows.
        this.mOnClick = OnClick;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshotting and clearing under the lock means a flag set during this pass waits for
            // the next pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClick = mOnClick;
        // Listeners are set only on a 0x2 pass, that is the first bind or one after invalidateAll.
        // Since the callback objects never change, one wiring serves every later listener change.
        if ((dirtyFlags & 0x2L) != 0) {

            this.llShoppingListFooterCoupon.setOnClickListener(mCallback3);
            this.llShoppingListFooterFavorite.setOnClickListener(mCallback2);
            this.llShoppingListFooterFlyer.setOnClickListener(mCallback4);
        }
    }
    /**
     * Receives the callback's source id and the clicked view. For example, a coupon tap arrives as
     * id 2, passes the range check and reaches the listener current at that moment.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // only the three footer entries (source ids 1 to 3) forward the click
        if (sourceId < 1 || sourceId > 3) {
            return;
        }
        // localize variables for thread safety
        android.view.View.OnClickListener onClick = mOnClick;
        // onClick != null
        boolean onClickJavaLangObjectNull = false;

        onClickJavaLangObjectNull = (onClick) != (null);
        // With no listener set, the click is silently ignored.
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
