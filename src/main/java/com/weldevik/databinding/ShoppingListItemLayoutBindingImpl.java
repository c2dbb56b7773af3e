/*
 * Concrete binding for a shopping list row: it maps 25 view slots, nests an included error layout
 * binding and sends clicks on eight views to one replaceable listener. mapBindings fills slots 0
 * to 9 from views marked in the layout, slot 10 with the error include that sits inside slot 9,
 * and slots 11 to 24 from sViewsWithIds. mDirtyFlags uses bit 0x1 for an error child change, 0x2
 * for a new onClick and 0x4 for a full rebind. executeBindings attaches the eight callback
 * listeners only on a full rebind, then runs the error child's pending bindings on every pass.
 * Each click ends in _internalCallbackOnClick, which forwards to the mOnClick held at that moment.
 */
package com.weldevik.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weldevik.BR;
import com.weldevik.R;

public class ShoppingListItemLayoutBindingImpl extends ShoppingListItemLayoutBinding implements com.weldevik.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized to all 25 slots; the include is declared under the container at slot 9 and its
        // binding is stored at slot 10.
        sIncludes = new ViewDataBinding.IncludedLayouts(25);
        sIncludes.setIncludes(9, 
            new String[] {"global_basic_error_layout"},
            new int[] {10},
            new int[] {R.layout.global_basic_error_layout});
        // Views found by resource id go to slots 11 to 24; they get references but no listeners.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sl_shopping_list_item, 11);
        sViewsWithIds.put(R.id.ll_shopping_list_item_action_start, 12);
        sViewsWithIds.put(R.id.qb_shopping_list_item, 13);
        sViewsWithIds.put(R.id.ll_shopping_list_item_action_end, 14);
        sViewsWithIds.put(R.id.tv_shopping_list_item_name, 15);
        sViewsWithIds.put(R.id.ll_shopping_item_fuel, 16);
        sViewsWithIds.put(R.id.tv_shopping_list_item_fuel, 17);
        sViewsWithIds.put(R.id.fl_shopping_list_item_end_layout, 18);
        sViewsWithIds.put(R.id.ll_shopping_item_price, 19);
        sViewsWithIds.put(R.id.tv_shopping_list_item_quantity, 20);
        sViewsWithIds.put(R.id.tv_shopping_list_item_old_price, 21);
        sViewsWithIds.put(R.id.tv_shopping_list_item_price, 22);
        sViewsWithIds.put(R.id.tv_shopping_list_item_category, 23);
        sViewsWithIds.put(R.id.rv_shopping_list_item, 24);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback85;
    @Nullable
    private final android.view.View.OnClickListener mCallback86;
    @Nullable
    private final android.view.View.OnClickListener mCallback87;
    @Nullable
    private final android.view.View.OnClickListener mCallback88;
    @Nullable
    private final android.view.View.OnClickListener mCallback89;
    @Nullable
    private final android.view.View.OnClickListener mCallback90;
    @Nullable
    private final android.view.View.OnClickListener mCallback91;
    @Nullable
    private final android.view.View.OnClickListener mCallback92;

    public ShoppingListItemLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 25 must equal the IncludedLayouts size and cover the highest index used, 24, or the
        // casts below would fail.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private ShoppingListItemLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 observed field, the error child, with local id 0 in onFieldChange; the views are cast
        // in the order of the abstract parent's constructor, not in slot order.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[4]
            , (com.weldevik.databinding.GlobalBasicErrorLayoutBinding) bindings[10]
            , (android.widget.FrameLayout) bindings[18]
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
            , (com.weldevik.ui.QuantityButton) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[24]
            , (com.weldevik.ui.swipelayout.SwipeLayout) bindings[11]
            , (com.google.android.material.textview.MaterialTextView) bindings[23]
            , (com.google.android.material.textview.MaterialTextView) bindings[6]
            , (com.google.android.material.textview.MaterialTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (com.google.android.material.textview.MaterialTextView) bindings[15]
            , (com.google.android.material.textview.MaterialTextView) bindings[21]
            , (com.google.android.material.textview.MaterialTextView) bindings[22]
            , (com.google.android.material.textview.MaterialTextView) bindings[20]
            );
        // Clears the tags on the eight clickable views and the two containers once they have been
        // mapped.
        this.cbShoppingListItem.setTag(null);
        // Registers the error child so a change in it can mark this row dirty through
        // onFieldChange.
        setContainedBinding(this.errorShoppingListItem);
        this.ivShoppingListItemAddToCart.setTag(null);
        this.ivShoppingListItemDetails.setTag(null);
        this.ivShoppingListItemFavorite.setTag(null);
        this.ivShoppingListItemMore.setTag(null);
        this.llShoppingItemText.setTag(null);
        this.llShoppingListItemSuggestions.setTag(null);
        this.tvShoppingListItemCouponLink.setTag(null);
        this.tvShoppingListItemDelete.setTag(null);
        // The root is kept in a private field because the abstract parent has no field for it.
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback85 = new com.weldevik.generated.callback.OnClickListener(this, 1);
        mCallback86 = new com.weldevik.generated.callback.OnClickListener(this, 2);
        mCallback87 = new com.weldevik.generated.callback.OnClickListener(this, 3);
        mCallback88 = new com.weldevik.generated.callback.OnClickListener(this, 4);
        mCallback89 = new com.weldevik.generated.callback.OnClickListener(this, 5);
        mCallback90 = new com.weldevik.generated.callback.OnClickListener(this, 6);
        mCallback91 = new com.weldevik.generated.callback.OnClickListener(this, 7);
        mCallback92 = new com.weldevik.generated.callback.OnClickListener(this, 8);
        // Called last so the first executeBindings pass attaches all eight listeners and runs the
        // error child's bindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-rebind bit 0x4 and drops earlier bits; the error child is
                // invalidated directly on the next line.
                mDirtyFlags = 0x4L;
        }
        errorShoppingListItem.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The row counts as pending if its own flags are set or if the error child still has
            // work.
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
        // Stores the listener, sets bit 0x2, notifies observers of property 5 and asks for a
        // rebind, even when the argument is null.
        this.mOnClick = OnClick;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        errorShoppingListItem.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The only observed field is the error child at local id 0; any other id is reported as
        // unhandled.
        switch (localFieldId) {
            case 0 :
                return onChangeErrorShoppingListItem((com.weldevik.databinding.GlobalBasicErrorLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeErrorShoppingListItem(com.weldevik.databinding.GlobalBasicErrorLayoutBinding ErrorShoppingListItem, int fieldId) {
        // Only a BR._all change from the error child sets bit 0x1; changes to single properties
        // return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags under the lock, so a change that arrives afterwards is kept
        // for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClick = mOnClick;

        // Runs only on a full rebind. After setOnClick alone the flags hold 0x2, so 0x2 & 0x4 is 0
        // and the listeners are left as they are; they read the new mOnClick at click time.
        // Recycling the row with invalidateAll sets 0x4 and attaches them again.
        if ((dirtyFlags & 0x4L) != 0) {
            this.ivShoppingListItemAddToCart.setOnClickListener(mCallback85);
            this.ivShoppingListItemFavorite.setOnClickListener(mCallback86);
            this.tvShoppingListItemDelete.setOnClickListener(mCallback87);
            // The checkbox gets a click listener like the other views, so its clicks go through
            // the same shared handler.
            this.cbShoppingListItem.setOnClickListener(mCallback88);
            this.llShoppingItemText.setOnClickListener(mCallback89);
            this.tvShoppingListItemCouponLink.setOnClickListener(mCallback90);
            this.ivShoppingListItemDetails.setOnClickListener(mCallback91);
            this.ivShoppingListItemMore.setOnClickListener(mCallback92);
        }
        // Sits outside the flag check, so the error child's pending bindings run on every pass.
        executeBindingsOn(errorShoppingListItem);
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // onClick
        android.view.View.OnClickListener onClick = mOnClick;
        // onClick != null
        boolean onClickJavaLangObjectNull = false;

        // The check uses the local copy read above, so a missing listener simply drops the click
        // and a setOnClick(null) during the call cannot cause a null dereference.
        onClickJavaLangObjectNull = (onClick) != (null);
        if (onClickJavaLangObjectNull) {
            onClick.onClick(callbackArg_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): errorShoppingListItem
        flag 1 (0x2L): onClick
        flag 2 (0x4L): null
    flag mapping end*/
}
