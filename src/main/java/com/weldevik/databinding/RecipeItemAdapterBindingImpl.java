/*
 * Completes the recipe row binding by mapping seven view ids plus the CardView root into a
 * bindings array and passing them to the parent. It tracks one dirty flag with no variables behind
 * it. invalidateAll sets the flag and requests a rebind, executeBindings only clears it, and
 * hasPendingBindings reads it, each under the binding's own lock.
 */
package com.weldevik.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weldevik.R;

public class RecipeItemAdapterBindingImpl extends RecipeItemAdapterBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The child views get indices 1 to 7; index 0 is the root, so mapBindings gets size 8.
        sViewsWithIds.put(R.id.iv_recipe_image, 1);
        sViewsWithIds.put(R.id.tv_recipe_title, 2);
        sViewsWithIds.put(R.id.tv_recipe_details, 3);
        sViewsWithIds.put(R.id.iv_fav_unfav_recipe, 4);
        sViewsWithIds.put(R.id.tv_prep_time, 5);
        sViewsWithIds.put(R.id.tv_cook_time, 6);
        sViewsWithIds.put(R.id.tv_ingredients, 7);
    }

    public RecipeItemAdapterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private RecipeItemAdapterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts are reordered to match the parent's parameters: ivFavUnfavRecipe, the second
        // parameter, is slot 4 (iv_fav_unfav_recipe), and tvRecipeTitle, the last, is slot 2.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // The root CardView is also cardMainRecipeRow; its tag is reset before setRootTag attaches
        // this binding to root.
        this.cardMainRecipeRow.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings clears the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every id is reported as set, and the value is dropped.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag is the whole rebind; no row content is written to the views here.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
