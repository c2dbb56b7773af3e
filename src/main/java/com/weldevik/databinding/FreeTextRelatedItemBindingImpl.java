/*
 * Binds a layout that shows one related product and keeps its title text in step with the name of
 * a ProductModel variable. The constructor maps the view tree into a five-slot array, passes the
 * views to the superclass, and calls invalidateAll so that the first pass writes the title.
 * setProduct stores the model, sets bit 0x1 in mDirtyFlags and schedules a rebind. executeBindings
 * then takes and clears the flags under the lock and, when bit 0x1 or 0x2 is set, copies the
 * product name into the title view.
 */
package com.weldevik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.weldevik.R;

public class FreeTextRelatedItemBindingImpl extends FreeTextRelatedItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Views that have an id but no binding expression get fixed slots in the mapBindings
        // array. Slots 0 and 1 are missing here because the constructor reads the root layout from
        // slot 0 and the title from slot 1.
        sViewsWithIds.put(R.id.iv_free_related_item, 2);
        sViewsWithIds.put(R.id.tv_free_related_item_price, 3);
        sViewsWithIds.put(R.id.tv_free_related_item_description, 4);
    }

    public FreeTextRelatedItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 5 is the highest slot used, which is 4, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FreeTextRelatedItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        // Only the root and the title have their tags cleared. These are the two views taken from
        // slots 0 and 1, outside the id table.
        this.llFreeTextRelatedItems.setTag(null);
        this.tvFreeRelatedItemTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the catch-all flag. executeBindings tests the mask 0x3, so the title
                // is still written even if no product was ever set, and in that case it receives
                // null.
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
        // 6 is the variable id of "product"
        if (6 == variableId) {
            setProduct((com.weldevik.models.ProductModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProduct(@Nullable com.weldevik.models.ProductModel Product) {
        this.mProduct = Product;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding hear about variable 6 before the rebind that applies the new
        // name is scheduled.
        notifyPropertyChanged(6);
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
            mDirtyFlags = 0;
        }
        // productName stays null when product is null, so clearing the product also clears the
        // title.
        java.lang.String productName = null;
        com.weldevik.models.ProductModel product = mProduct;

        // Example: after only setProduct, dirtyFlags is 0x1, and 0x1 & 0x3 = 0x1, so the name is
        // read. After invalidateAll, 0x2 & 0x3 = 0x2, which also passes.
        if ((dirtyFlags & 0x3L) != 0) {



                if (product != null) {
                    // read product.name
                    productName = product.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFreeRelatedItemTitle, productName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): product
        flag 1 (0x2L): null
    flag mapping end*/
}
