/*
 * Binds a shopping-list item layout. It wires eight clickable views to one shared click-listener
 * variable and keeps an included error layout binding in step with this one. The constructor maps
 * the inflated hierarchy into a 26-slot array, hands the slots to the superclass and creates eight
 * callback objects, each with its own source id. It then calls invalidateAll so that the first
 * executeBindings pass attaches those callbacks to their views. A click is routed through
 * _internalCallbackOnClick, which reads mOnClick at click time, so setOnClick never needs to
 * reattach listeners. mDirtyFlags is shared state and is read and written only inside
 * synchronized(this).
 */
package com.weldevik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class BottomSheetShoppingListItemLayoutBindingImpl extends BottomSheetShoppingListItemLayoutBinding implements com.weldevik.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The array is sized for the 26 binding slots, 0 to 25, that mapBindings fills. The
        // include sits inside the view in slot 9, and its GlobalBasicErrorLayoutBinding goes into
        // slot 10.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(26);
        sIncludes.setIncludes(9, 
            new String[] {"global_basic_error_layout"},
            new int[] {10},
            new int[] {com.weldevik.R.layout.global_basic_error_layout});
        // Views that have an id but no binding expression are found by id and placed in slots 11
        // to 25. Slots 0 to 8 are found by tag instead, which is why those views have their tags
        // cleared in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.weldevik.R.id.sl_shopping_list_item, 11);
        sViewsWithIds.put(com.weldevik.R.id.ll_shopping_list_item_action_start, 12);
        sViewsWithIds.put(com.weldevik.R.id.qb_shopping_list_item, 13);
        sViewsWithIds.put(com.weldevik.R.id.ll_shopping_list_item_action_end, 14);
        sViewsWithIds.put(com.weldevik.R.id.tv_shopping_list_item_name, 15);
        sViewsWithIds.put(com.weldevik.R.id.ll_shopping_item_fuel, 16);
        sViewsWithIds.put(com.weldevik.R.id.tv_shopping_list_item_fuel, 17);
        sViewsWithIds.put(com.weldevik.R.id.fl_shopping_list_item_end_layout, 18);
        sViewsWithIds.put(com.weldevik.R.id.ll_shopping_item_price, 19);
        sViewsWithIds.put(com.weldevik.R.id.tv_shopping_list_item_quantity, 20);
        sViewsWithIds.put(com.weldevik.R.id.tv_shopping_list_item_old_price, 21);
        sViewsWithIds.put(com.weldevik.R.id.tv_shopping_list_item_price, 22);
        sViewsWithIds.put(com.weldevik.R.id.iv_penny_pincher, 23);
        sViewsWithIds.put(com.weldevik.R.id.tv_shopping_list_item_category, 24);
        sViewsWithIds.put(com.weldevik.R.id.rv_shopping_list_item, 25);
    }
    /**
     * Each callback is created once in the constructor with a distinct source id from 1 to 8. The
     * number in the field name is not the source id: for example, mCallback39 has id 1.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback39;
    @Nullable
    private final android.view.View.OnClickListener mCallback45;
    @Nullable
    private final android.view.View.OnClickListener mCallback43;
    @Nullable
    private final android.view.View.OnClickListener mCallback42;
    @Nullable
    private final android.view.View.OnClickListener mCallback40;
    @Nullable
    private final android.view.View.OnClickListener mCallback46;
    @Nullable
    private final android.view.View.OnClickListener mCallback44;
    @Nullable
    private final android.view.View.OnClickListener mCallback41;

    public BottomSheetShoppingListItemLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and returns the view and include bindings, indexed by the
        // slot numbers registered in sIncludes and sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private BottomSheetShoppingListItemLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, and field 0 is errorShoppingListItem,
        // which onFieldChange handles. The order of the casts must match the superclass
        // constructor's parameters, or a view would land in the wrong field or fail its cast.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[4]
            , (com.weldevik.databinding.GlobalBasicErrorLayoutBinding) bindings[10]
            , (android.widget.FrameLayout) bindings[18]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[23]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[16]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[19]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[5]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[14]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[12]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[9]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[0]
            , (com.weldevik.ui.QuantityButton) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[25]
            , (com.weldevik.ui.swipelayout.SwipeLayout) bindings[11]
            , (com.google.android.material.textview.MaterialTextView) bindings[24]
            , (com.google.android.material.textview.MaterialTextView) bindings[6]
            , (com.google.android.material.textview.MaterialTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (com.google.android.material.textview.MaterialTextView) bindings[15]
            , (com.google.android.material.textview.MaterialTextView) bindings[21]
            , (com.google.android.material.textview.MaterialTextView) bindings[22]
            , (com.google.android.material.textview.MaterialTextView) bindings[20]
            );
        // mapBindings located these views by their layout tags. The tags are cleared once the
        // views are held in fields.
        this.cbShoppingListItem.setTag(null);
        // Registers the included error layout binding as a child of this binding.
        setContainedBinding(this.errorShoppingListItem);
        this.ivShoppingListItemAddToCart.setTag(null);
        this.ivShoppingListItemDetails.setTag(null);
        this.ivShoppingListItemFavorite.setTag(null);
        this.ivShoppingListItemMore.setTag(null);
        this.llShoppingItemText.setTag(null);
        this.llShoppingListItemSuggestions.setTag(null);
        this.llShoppingListMain.setTag(null);
        this.tvShoppingListItemCouponLink.setTag(null);
        this.tvShoppingListItemDelete.setTag(null);
        setRootTag(root);
        // listeners
        mCallback39 = new com.weldevik.generated.callback.OnClickListener(this, 1);
        mCallback45 = new com.weldevik.generated.callback.OnClickListener(this, 7);
        mCallback43 = new com.weldevik.generated.callback.OnClickListener(this, 5);
        mCallback42 = new com.weldevik.generated.callback.OnClickListener(this, 4);
        mCallback40 = new com.weldevik.generated.callback.OnClickListener(this, 2);
        mCallback46 = new com.weldevik.generated.callback.OnClickListener(this, 8);
        mCallback44 = new com.weldevik.generated.callback.OnClickListener(this, 6);
        mCallback41 = new com.weldevik.generated.callback.OnClickListener(this, 3);
        // Sets the 0x4 flag, so the first executeBindings pass attaches all eight listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // This is a plain assignment, not an OR, so any pending flags, including the all-ones
        // initial value, are replaced by 0x4 alone.
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // Also marks the included error binding fully dirty, so it rebinds everything on the next
        // pass too.
        errorShoppingListItem.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (errorShoppingListItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 5, the onClick variable, is accepted. Any other id leaves state
        // untouched and returns false, so the caller can tell the variable does not belong to this
        // layout.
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
        // No view needs rewiring, because the callbacks read mOnClick when a click happens.
        // Passing null makes every click a no-op. Setting 0x2 and requesting a rebind still
        // schedules an executeBindings pass.
        this.mOnClick = OnClick;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers of this binding that variable 5 has changed.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same lifecycle owner, so its observers follow the same
        // lifecycle.
        errorShoppingListItem.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the included error binding, matching the count of 1 given to the
        // superclass. Any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeErrorShoppingListItem((com.weldevik.databinding.GlobalBasicErrorLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeErrorShoppingListItem(com.weldevik.databinding.GlobalBasicErrorLayoutBinding ErrorShoppingListItem, int fieldId) {
        // Field 0 of the included binding sets flag 0x1 and returns true, which asks for a rebind.
        // Other field ids return false and change nothing.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock. A change that arrives while binding is
        // running therefore sets new flags for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener OnClick = mOnClick;

        // Runs only on full invalidation. With dirtyFlags = 0x2 from setOnClick, 0x2 & 0x4 is 0,
        // so the listeners stay as they are. The mapping of views to source ids is: add to cart 1,
        // favorite 2, delete 3, checkbox 4, text row 5, coupon link 6, details 7, more 8.
        if ((dirtyFlags & 0x4L) != 0) {
            this.cbShoppingListItem.setOnClickListener(mCallback42);
            this.ivShoppingListItemAddToCart.setOnClickListener(mCallback39);
            this.ivShoppingListItemDetails.setOnClickListener(mCallback45);
            this.ivShoppingListItemFavorite.setOnClickListener(mCallback40);
            this.ivShoppingListItemMore.setOnClickListener(mCallback46);
            this.llShoppingItemText.setOnClickListener(mCallback43);
            this.tvShoppingListItemCouponLink.setOnClickListener(mCallback44);
            this.tvShoppingListItemDelete.setOnClickListener(mCallback41);
        }
        // Runs the included binding's pass on every call, whatever this binding's flags are, so it
        // can apply its own pending changes.
        executeBindingsOn(errorShoppingListItem);
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // OnClick
                android.view.View.OnClickListener OnClick = mOnClick;
                // OnClick != null
                boolean OnClickJavaLangObjectNull = false;



                // If no listener has been set, the click is dropped without error.
                OnClickJavaLangObjectNull = (OnClick) != (null);
                if (OnClickJavaLangObjectNull) {


                    OnClick.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // OnClick
                android.view.View.OnClickListener OnClick = mOnClick;
                // OnClick != null
                boolean OnClickJavaLangObjectNull = false;



                OnClickJavaLangObjectNull = (OnClick) != (null);
                if (OnClickJavaLangObjectNull) {


                    OnClick.onClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // OnClick
                android.view.View.OnClickListener OnClick = mOnClick;
                // OnClick != null
                boolean OnClickJavaLangObjectNull = false;



                OnClickJavaLangObjectNull = (OnClick) != (null);
                if (OnClickJavaLangObjectNull) {


                    OnClick.onClick(callbackArg_0);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // OnClick
                android.view.View.OnClickListener OnClick = mOnClick;
                // OnClick != null
                boolean OnClickJavaLangObjectNull = false;



                OnClickJavaLangObjectNull = (OnClick) != (null);
                if (OnClickJavaLangObjectNull) {


                    OnClick.onClick(callbackArg_0);
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // OnClick
                android.view.View.OnClickListener OnClick = mOnClick;
                // OnClick != null
                boolean OnClickJavaLangObjectNull = false;



                OnClickJavaLangObjectNull = (OnClick) != (null);
                if (OnClickJavaLangObjectNull) {


                    OnClick.onClick(callbackArg_0);
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // OnClick
                android.view.View.OnClickListener OnClick = mOnClick;
                // OnClick != null
                boolean OnClickJavaLangObjectNull = false;



                OnClickJavaLangObjectNull = (OnClick) != (null);
                if (OnClickJavaLangObjectNull) {


                    OnClick.onClick(callbackArg_0);
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                // OnClick
                android.view.View.OnClickListener OnClick = mOnClick;
                // OnClick != null
                boolean OnClickJavaLangObjectNull = false;



                OnClickJavaLangObjectNull = (OnClick) != (null);
                if (OnClickJavaLangObjectNull) {


                    OnClick.onClick(callbackArg_0);
                }
                break;
            }
            case 8: {
                // localize variables for thread safety
                // OnClick
                android.view.View.OnClickListener OnClick = mOnClick;
                // OnClick != null
                boolean OnClickJavaLangObjectNull = false;



                OnClickJavaLangObjectNull = (OnClick) != (null);
                if (OnClickJavaLangObjectNull) {


                    OnClick.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
    /**
     * Starts with every bit set. The constructor's invalidateAll then replaces this with 0x4
     * before any binding pass runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): errorShoppingListItem
        flag 1 (0x2L): OnClick
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
