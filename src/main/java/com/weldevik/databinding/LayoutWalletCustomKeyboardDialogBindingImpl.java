/*
 * Builds the keyboard dialog binding from an inflated view tree and keeps its one nested header
 * binding in step with it. The public constructor has the library map the tree into an 18-slot
 * array, using sIncludes for the nested header and sViewsWithIds for views with ids. The slots are
 * then handed to the parent constructor in its argument order. The layout has no variables and no
 * observed fields, so a rebind only clears the dirty flags and forwards to the header binding.
 * Invalidation, pending-binding checks and lifecycle owner changes are passed on to the header as
 * well.
 */
package com.weldevik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class LayoutWalletCustomKeyboardDialogBindingImpl extends LayoutWalletCustomKeyboardDialogBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root frame layout, whose include of notify_header_layout fills slot 1; the
        // name, slot and layout id arrays line up by position.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(0, 
            new String[] {"notify_header_layout"},
            new int[] {1},
            new int[] {com.weldevik.R.layout.notify_header_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id maps to a fixed slot. For example, tv_btn_one goes to slot 3, which the private
        // constructor casts to AppCompatTextView and passes as tvBtnOne. A new view needs a free
        // slot here and a larger count in both the IncludedLayouts size and the mapBindings call.
        sViewsWithIds.put(com.weldevik.R.id.tv_editing_field, 2);
        sViewsWithIds.put(com.weldevik.R.id.tv_btn_one, 3);
        sViewsWithIds.put(com.weldevik.R.id.tv_btn_two, 4);
        sViewsWithIds.put(com.weldevik.R.id.tv_btn_three, 5);
        sViewsWithIds.put(com.weldevik.R.id.tv_btn_four, 6);
        sViewsWithIds.put(com.weldevik.R.id.tv_btn_five, 7);
        sViewsWithIds.put(com.weldevik.R.id.tv_btn_six, 8);
        sViewsWithIds.put(com.weldevik.R.id.tv_btn_seven, 9);
        sViewsWithIds.put(com.weldevik.R.id.tv_btn_eight, 10);
        sViewsWithIds.put(com.weldevik.R.id.tv_btn_nine, 11);
        sViewsWithIds.put(com.weldevik.R.id.tv_btn_dot, 12);
        sViewsWithIds.put(com.weldevik.R.id.tv_btn_zero, 13);
        sViewsWithIds.put(com.weldevik.R.id.iv_btn_backspace, 14);
        sViewsWithIds.put(com.weldevik.R.id.btn_keyboard_redeem, 15);
        sViewsWithIds.put(com.weldevik.R.id.iv_keyboard_dialog_close, 16);
        sViewsWithIds.put(com.weldevik.R.id.core_progress_bar, 17);
    }
    @NonNull
    private final android.widget.FrameLayout flRoot;
    @NonNull
    private final com.weldevik.databinding.NotifyHeaderLayoutBinding notifyHeaderLayoutInclude;

    public LayoutWalletCustomKeyboardDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 18 must match the IncludedLayouts size and exceed the highest slot used, 17.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private LayoutWalletCustomKeyboardDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the parent's alphabetical parameter order, not slot order: slot 15
        // goes first as the redeem button and slot 2 last as the editing field. The 0 means no
        // local fields are observed.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[15]
            , (com.wang.avi.AVLoadingIndicatorView) bindings[17]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (android.widget.LinearLayout) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.notifyHeaderLayoutInclude = (com.weldevik.databinding.NotifyHeaderLayoutBinding) bindings[1];
        // Registering the header as contained ties its rebind requests to this binding.
        setContainedBinding(this.notifyHeaderLayoutInclude);
        this.flRoot = (android.widget.FrameLayout) bindings[0];
        // Clears the tag that mapBindings read on the root frame, leaving the view's tag free.
        this.flRoot.setTag(null);
        // Tags the root with this binding so the library can return it when asked for the binding
        // of that view.
        setRootTag(root);
        // The flags start with every bit set; this call narrows them to bit 0 and schedules the
        // first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // A full rebind here must also refresh the nested header, so it is invalidated in the same
        // call.
        notifyHeaderLayoutInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own flags are read under the lock that writes them; the header is checked
            // afterwards, outside the lock.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (notifyHeaderLayoutInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The header gets the same owner, so any lifecycle-aware data it observes follows this
        // dialog's lifecycle.
        notifyHeaderLayoutInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 nothing is observed, so every reported change is declined
        // and no rebind follows.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Both arguments are ignored and true is returned for every id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before forwarding, so a change raised during the header's rebind
            // sets them again instead of being wiped.
            mDirtyFlags = 0;
        }
        // Runs the header's pending bindings inside this pass instead of leaving them to a
        // separate schedule.
        executeBindingsOn(notifyHeaderLayoutInclude);
    }
    // bit 0 marks a full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
