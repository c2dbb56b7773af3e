/*
 * Binds the force-update dialog layout. It locates the dialog's views and an included header
 * layout, puts a message string into a text view, and routes clicks on two buttons to one listener
 * supplied from outside. Setters record each change as a bit in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under a lock and touches only the views they
 * select, then runs the header binding's own pending work. The button listeners are attached on
 * the first pass after construction, and the current listener is read only when a click happens.
 */
package com.weldevik.databinding;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.weldevik.R;

/**
 * Implementing Listener lets the two callback objects created in the constructor report back to
 * _internalCallbackOnClick with their source id.
 */
public class DialogFragmentForceUpdateBindingImpl extends DialogFragmentForceUpdateBinding implements com.weldevik.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The array has nine slots: 0 is the root, 1 to 3 are views without ids, 4 is the included
        // header binding, and 5 to 8 are the views found by id below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        // The header layout is included directly under the root (slot 0), and its binding is
        // stored in slot 4.
        sIncludes.setIncludes(0, 
            new String[] {"notify_header_layout"},
            new int[] {4},
            new int[] {R.layout.notify_header_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.loyalty_number_dialog_main, 5);
        sViewsWithIds.put(R.id.force_update_card, 6);
        sViewsWithIds.put(R.id.force_update_title, 7);
        sViewsWithIds.put(R.id.top_icon, 8);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    private final com.weldevik.databinding.NotifyHeaderLayoutBinding mboundView01;

    // Callback
    private final android.view.View.OnClickListener mCallback56;
    private final android.view.View.OnClickListener mCallback55;

    public DialogFragmentForceUpdateBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and fills the nine-slot array from the two
        // tables above; the private constructor then casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    @SuppressLint({"RestrictedApi", "ResourceType"})
    private DialogFragmentForceUpdateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of zero means this binding registers no observable objects, which is
        // why onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (com.google.android.material.card.MaterialCardView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.RelativeLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            );
        // The views are now held in fields, so their tags are reset to null after the array is
        // built.
        this.forceUpdateButton.setTag(null);
        this.forceUpdateMessage.setTag(null);
        this.forceUpdateSkip.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (com.weldevik.databinding.NotifyHeaderLayoutBinding) bindings[4];
        // Registering the header as a contained binding ties it to this one, so executeBindingsOn
        // can run its work in the same pass.
        setContainedBinding(this.mboundView01);
        // Stores this binding on the root view, so a later lookup on that view returns it.
        setRootTag(root);
        // listeners
        mCallback56 = new com.weldevik.generated.callback.OnClickListener(this, 2);
        mCallback55 = new com.weldevik.generated.callback.OnClickListener(this, 1);
        // Runs last, after both callbacks exist, because the first executeBindings pass attaches
        // them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so only the one-time bit 0x4 is left set.
                // executeBindings also tests that bit through mask 0x6, so the message is pushed
                // as well.
                mDirtyFlags = 0x4L;
        }
        // The header is invalidated too, so both hasPendingBindings and the next pass include it.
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
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 5 and 4 are the ones the setters pass to notifyPropertyChanged. Any other id returns
        // false and changes nothing, and a value of the wrong type fails at the cast.
        if (5 == variableId) {
            setOnClick((android.view.View.OnClickListener) variable);
        }
        else if (4 == variableId) {
            setMessage((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setOnClick(@Nullable android.view.View.OnClickListener OnClick) {
        this.mOnClick = OnClick;
        synchronized(this) {
            // No mask in executeBindings tests bit 0x1. The listener is read at click time, so
            // this rebind only clears the bit.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    public void setMessage(@Nullable java.lang.String Message) {
        this.mMessage = Message;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so no change ever triggers a rebind from here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock means a setter running during this pass
            // sets its bit again for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClick = mOnClick;
        java.lang.String message = mMessage;

        // For example, after setMessage alone the flags are 0x2. 0x2 & 0x6 is nonzero, so the text
        // is set; 0x2 & 0x4 is zero, so the listeners are left alone. A null message is passed to
        // setText as it is.
        if ((dirtyFlags & 0x6L) != 0) {

            TextViewBindingAdapter.setText(this.forceUpdateMessage, message);
        }
        // True only on the first pass or after invalidateAll.
        if ((dirtyFlags & 0x4L) != 0) {

            this.forceUpdateButton.setOnClickListener(mCallback56);
            this.forceUpdateSkip.setOnClickListener(mCallback55);
        }
        // The header's pending bindings run after this binding's own views are updated.
        executeBindingsOn(mboundView01);
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // only the skip (1) and update (2) buttons forward their clicks
        if (sourceId != 1 && sourceId != 2) {
            return;
        }
        // localize variables for thread safety
        // onClick
        android.view.View.OnClickListener onClick = mOnClick;
        // onClick != null
        boolean onClickJavaLangObjectNull = false;



        // A null listener turns the click into a no-op. Because mOnClick is read here, a new
        // listener takes effect without waiting for a rebind.
        onClickJavaLangObjectNull = (onClick) != (null);
        if (onClickJavaLangObjectNull) {
            onClick.onClick(callbackArg_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onClick
        flag 1 (0x2L): message
        flag 2 (0x4L): null
    flag mapping end*/
}
