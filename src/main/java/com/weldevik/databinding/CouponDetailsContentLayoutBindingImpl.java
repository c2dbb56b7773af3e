/*
 * Concrete binding for the coupon details content layout. The constructor finds every view in one
 * mapBindings pass, passes each one to the parent by slot, and marks the binding dirty.
 * executeBindings writes nothing to the views and only clears mDirtyFlags, and hasPendingBindings
 * reports whether invalidateAll has queued a rebind. All reads and writes of mDirtyFlags happen
 * under the object's lock.
 */
package com.weldevik.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weldevik.R;

public class CouponDetailsContentLayoutBindingImpl extends CouponDetailsContentLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 holds the root, so the ids
        // start at 1, and the array needs 12 entries, which is the count passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.coupon_details_content_confirm_button, 1);
        sViewsWithIds.put(R.id.coupon_details_content_title, 2);
        sViewsWithIds.put(R.id.coupon_details_content_date, 3);
        sViewsWithIds.put(R.id.coupon_details_dialog_image, 4);
        sViewsWithIds.put(R.id.coupon_details_content_sub_title, 5);
        sViewsWithIds.put(R.id.coupon_details_content_clip_button, 6);
        sViewsWithIds.put(R.id.coupon_details_content_clip_icon, 7);
        sViewsWithIds.put(R.id.coupon_details_content_clip_text, 8);
        sViewsWithIds.put(R.id.coupon_details_content_rule, 9);
        sViewsWithIds.put(R.id.coupon_details_content_saving_link, 10);
        sViewsWithIds.put(R.id.coupon_details_content_help_link, 11);
    }

    public CouponDetailsContentLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private CouponDetailsContentLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no fields are observed, which is why onFieldChange always
        // returns false. Each cast picks a slot from the id table, so bindings[6] is the view with
        // id coupon_details_content_clip_button.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (android.widget.ScrollView) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            );
        // Clears the root's layout tag. setRootTag then records this binding on the root view so
        // it can be found from that view later.
        this.couponDetailsContentMain.setTag(null);
        
        setRootTag(root);
        // Forces the first rebind and lowers mDirtyFlags from its all-ones start value to 0x1.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag bit here. Setting it and then calling requestRebind
                // schedules executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads under the same lock the writers use, so a flag set on another thread is seen.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set. Java runs this initializer right after the parent constructor
     * returns, so invalidateAll later replaces the value with 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
