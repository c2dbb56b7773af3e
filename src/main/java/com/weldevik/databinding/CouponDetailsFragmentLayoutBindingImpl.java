/*
 * Concrete binding for the coupon details fragment layout, which nests two included layouts: a
 * notify header and a global progress dialog. The constructor finds all views and included
 * bindings in one mapBindings pass over 19 slots. It hands the public ones to the parent, keeps
 * the root FrameLayout, a RelativeLayout and the header binding privately, and marks everything
 * dirty. After that, invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each
 * pass the call on to both included bindings, so the children rebind together with this one. This
 * layout sets no view values itself, so a rebind only clears mDirtyFlags and runs the children.
 */
package com.weldevik.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weldevik.R;

public class CouponDetailsFragmentLayoutBindingImpl extends CouponDetailsFragmentLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The 19 slots hold the root at 0, the RelativeLayout at 1, the two included bindings at 2
        // and 3, and the id-bearing views at 4 through 18.
        sIncludes = new ViewDataBinding.IncludedLayouts(19);
        // The include inside the root, slot 0, is stored in slot 3, so bindings[3] becomes the
        // NotifyHeaderLayoutBinding.
        sIncludes.setIncludes(0, 
            new String[] {"notify_header_layout"},
            new int[] {3},
            new int[] {com.weldevik.R.layout.notify_header_layout});
        // The include inside the RelativeLayout, slot 1, is stored in slot 2 and becomes
        // globalProgressDialogInclude.
        sIncludes.setIncludes(1, 
            new String[] {"global_progress_dialog"},
            new int[] {2},
            new int[] {com.weldevik.R.layout.global_progress_dialog});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.coupon_details_fragment_main, 4);
        sViewsWithIds.put(R.id.coupon_details_dialog_close, 5);
        sViewsWithIds.put(R.id.coupon_details_fragment_main_scroll, 6);
        sViewsWithIds.put(R.id.coupon_details_dialog_confirm_button_layout, 7);
        sViewsWithIds.put(R.id.coupon_details_dialog_title, 8);
        sViewsWithIds.put(R.id.iv_penny_pincher, 9);
        sViewsWithIds.put(R.id.coupon_details_dialog_date, 10);
        sViewsWithIds.put(R.id.coupon_details_dialog_image, 11);
        sViewsWithIds.put(R.id.coupon_details_dialog_sub_title, 12);
        sViewsWithIds.put(R.id.coupon_details_dialog_clip_button_layout, 13);
        sViewsWithIds.put(R.id.coupon_details_dialog_clip_icon, 14);
        sViewsWithIds.put(R.id.coupon_details_dialog_clip_button_text, 15);
        sViewsWithIds.put(R.id.coupon_details_dialog_rule, 16);
        sViewsWithIds.put(R.id.product_details_dialog_savings_link, 17);
        sViewsWithIds.put(R.id.product_details_dialog_help_link, 18);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final com.weldevik.databinding.NotifyHeaderLayoutBinding mboundView01;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;

    public CouponDetailsFragmentLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private CouponDetailsFragmentLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 reserves field 0 for the progress include, which is the only
        // case onFieldChange handles.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.ScrollView) bindings[6]
            , (com.weldevik.databinding.GlobalProgressDialogBinding) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            );
        // Registers the included binding as contained, so this binding can run its rebinds through
        // executeBindingsOn.
        setContainedBinding(this.globalProgressDialogInclude);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The header binding is not a field of the parent class, so it can only be reached here.
        // It is registered as contained for the same reason as the progress binding.
        this.mboundView01 = (com.weldevik.databinding.NotifyHeaderLayoutBinding) bindings[3];
        setContainedBinding(this.mboundView01);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full invalidate, while 0x1 is set only when the progress include
                // changes. The children are invalidated too, because their own flags decide
                // whether their views refresh.
                mDirtyFlags = 0x2L;
        }
        globalProgressDialogInclude.invalidateAll();
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included binding counts as pending for this one, even when this
        // binding's own flags are clear.
        if (globalProgressDialogInclude.hasPendingBindings()) {
            return true;
        }
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The children get the same owner, so any observation inside the included layouts follows
        // the same lifecycle as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        globalProgressDialogInclude.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the progress include. Any other slot is ignored and reports no change.
                return onChangeGlobalProgressDialogInclude((com.weldevik.databinding.GlobalProgressDialogBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeGlobalProgressDialogInclude(com.weldevik.databinding.GlobalProgressDialogBinding GlobalProgressDialogInclude, int fieldId) {
        // field id 0 stands for a change of the whole included binding
        if (fieldId == 0) {
            synchronized(this) {
                    // Setting 0x1 marks this binding dirty, and returning true tells the base
                    // class that a rebind is needed.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are cleared before the children run, so a change that arrives during the
            // run sets a new flag and is not lost.
            mDirtyFlags = 0;
        }
        executeBindingsOn(globalProgressDialogInclude);
        executeBindingsOn(mboundView01);
    }
    /**
     * Starts with all bits set. The constructor's call to invalidateAll replaces this with 0x2
     * once the parent constructor has run.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
