/*
 * Connects the saved-list dialog layout to its state. mapBindings fills 11 slots from three
 * include groups and two id'd views. The constructor casts them into fields, links four nested
 * bindings, creates click callbacks with source ids 1 and 2, and calls invalidateAll. setLoaderOn,
 * setOnClick and change notices from the error and header bindings set bits in mDirtyFlags.
 * executeBindings attaches the callbacks on a full pass, passes onClick and loaderOn on when their
 * bit or the full-pass bit is set, and runs the nested bindings. Clicks on either action view
 * arrive in _internalCallbackOnClick, which forwards to whatever mOnClick holds at that moment.
 */
package com.weldevik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weldevik.R;
import com.weldevik.generated.callback.OnClickListener;

public class DialogFragmentSavedListBindingImpl extends DialogFragmentSavedListBinding implements com.weldevik.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot layout: 0 root, 1 inner FrameLayout, 2 LinearLayout, 3 and 4 action views, 5 to 8
        // included bindings, 9 recycler, 10 footer.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        // Include placed directly under the root: the notify header goes to slot 8.
        sIncludes.setIncludes(0, 
            new String[] {"notify_header_layout"},
            new int[] {8},
            new int[] {R.layout.notify_header_layout});
        // Includes inside slot 1: the error layout goes to slot 6 and the progress dialog to slot
        // 7.
        sIncludes.setIncludes(1, 
            new String[] {"layout_shopping_list_error", "global_progress_dialog"},
            new int[] {6, 7},
            new int[] {R.layout.layout_shopping_list_error, R.layout.global_progress_dialog});
        // Include inside slot 2: the header goes to slot 5.
        sIncludes.setIncludes(2, 
            new String[] {"dialog_fragment_header_layout"},
            new int[] {5},
            new int[] {R.layout.dialog_fragment_header_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        // The recycler and footer take slots 9 and 10, matching the constructor's casts.
        sViewsWithIds.put(R.id.rv_saved_list, 9);
        sViewsWithIds.put(R.id.copy_list_dialog_footer, 10);
    }
    // views
    @NonNull
    private final com.weldevik.databinding.NotifyHeaderLayoutBinding mboundView0;
    @NonNull
    private final android.widget.FrameLayout mboundView1;
    @Nullable
    private final com.weldevik.databinding.GlobalProgressDialogBinding mboundView11;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    /**
     * Created once and never replaced; each carries its source id back to
     * _internalCallbackOnClick, so the action views keep the same listener object across
     * setOnClick calls.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback18;
    @Nullable
    private final android.view.View.OnClickListener mCallback19;

    public DialogFragmentSavedListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private DialogFragmentSavedListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed local fields: index 0 is errorSavedList and index 1 is headerSavedList,
        // matching onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (com.weldevik.databinding.LayoutShoppingListErrorBinding) bindings[6]
            , (com.weldevik.databinding.DialogFragmentHeaderLayoutBinding) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            );
        this.copyListDialogMain.setTag(null);
        this.copyListDialogSaveAll.setTag(null);
        this.copyListDialogSaveSelected.setTag(null);
        // Linking nested bindings here routes their rebind requests through this binding's single
        // pass.
        setContainedBinding(this.errorSavedList);
        setContainedBinding(this.headerSavedList);
        this.mboundView0 = (com.weldevik.databinding.NotifyHeaderLayoutBinding) bindings[8];
        setContainedBinding(this.mboundView0);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (com.weldevik.databinding.GlobalProgressDialogBinding) bindings[7];
        setContainedBinding(this.mboundView11);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback18 = new OnClickListener(this, 1);
        mCallback19 = new OnClickListener(this, 2);
        // Runs after the callbacks exist, because the full pass it schedules attaches mCallback18
        // and mCallback19.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-pass bit; it is part of all three masks tested in
                // executeBindings.
                mDirtyFlags = 0x10L;
        }
        headerSavedList.invalidateAll();
        errorSavedList.invalidateAll();
        mboundView11.invalidateAll();
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Own bits first, then each nested binding; the first one with pending work ends the check
        // with true.
        if (headerSavedList.hasPendingBindings()) {
            return true;
        }
        if (errorSavedList.hasPendingBindings()) {
            return true;
        }
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 3 is loaderOn and id 5 is onClick, the same ids the setters pass to
        // notifyPropertyChanged; other ids return false.
        if (3 == variableId) {
            setLoaderOn((Boolean) variable);
        }
        else if (5 == variableId) {
            setOnClick((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLoaderOn(@Nullable Boolean LoaderOn) {
        this.mLoaderOn = LoaderOn;
        synchronized(this) {
            // Bit 0x4 is picked up by the 0x14 mask, which feeds loaderOn to the progress overlay
            // binding.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setOnClick(@Nullable android.view.View.OnClickListener OnClick) {
        this.mOnClick = OnClick;
        synchronized(this) {
            // Bit 0x8 only reaches the error binding; the action views read mOnClick at click
            // time.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        headerSavedList.setLifecycleOwner(lifecycleOwner);
        errorSavedList.setLifecycleOwner(lifecycleOwner);
        mboundView11.setLifecycleOwner(lifecycleOwner);
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Picks the handler by nested binding; for either one, only fieldId 0, the all-properties
        // id, sets a bit and returns true.
        switch (localFieldId) {
            case 0 :
                return onChangeErrorSavedList((com.weldevik.databinding.LayoutShoppingListErrorBinding) object, fieldId);
            case 1 :
                return onChangeHeaderSavedList((com.weldevik.databinding.DialogFragmentHeaderLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeErrorSavedList(com.weldevik.databinding.LayoutShoppingListErrorBinding ErrorSavedList, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // No mask tests 0x1 or 0x2, so these bits only mark work pending and
                        // trigger a pass that runs the nested bindings.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeHeaderSavedList(com.weldevik.databinding.DialogFragmentHeaderLayoutBinding HeaderSavedList, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing under the lock keeps changes made during the pass for the next
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean loaderOn = mLoaderOn;
        android.view.View.OnClickListener onClick = mOnClick;
        // Only a full pass attaches the listeners; they are fixed objects, so attaching them once
        // is enough.
        if ((dirtyFlags & 0x10L) != 0) {
            this.copyListDialogSaveAll.setOnClickListener(mCallback18);
            this.copyListDialogSaveSelected.setOnClickListener(mCallback19);
        }
        // 0x18 is 0x8 or 0x10; after setOnClick dirtyFlags is 0x8 and the error binding is
        // updated, while after setLoaderOn alone (0x4) it is skipped.
        if ((dirtyFlags & 0x18L) != 0) {
            this.errorSavedList.setOnClick(onClick);
        }
        // 0x14 is 0x4 or 0x10, so the overlay is updated only on a loaderOn change or a full pass.
        if ((dirtyFlags & 0x14L) != 0) {
            this.mboundView11.setLoaderOn(loaderOn);
        }
        // Nested bindings run after their inputs are set above, so they apply the new values in
        // this pass.
        executeBindingsOn(headerSavedList);
        executeBindingsOn(errorSavedList);
        executeBindingsOn(mboundView11);
        executeBindingsOn(mboundView0);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source 1 comes from copyListDialogSaveAll and source 2 from copyListDialogSaveSelected;
        // both reach the same mOnClick, which can tell them apart only by the View argument.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                boolean onClickJavaLangObjectNull = false;
                // Reading the field once into a local means a concurrent setOnClick cannot turn it
                // null between the check and the call.
                android.view.View.OnClickListener onClick = mOnClick;
                onClickJavaLangObjectNull = (onClick) != (null);
                // With no listener set, the click is dropped silently.
                if (onClickJavaLangObjectNull) {
                    onClick.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                boolean onClickJavaLangObjectNull = false;
                android.view.View.OnClickListener onClick = mOnClick;
                onClickJavaLangObjectNull = (onClick) != (null);
                if (onClickJavaLangObjectNull) {
                    onClick.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): errorSavedList
        flag 1 (0x2L): headerSavedList
        flag 2 (0x4L): loaderOn
        flag 3 (0x8L): onClick
        flag 4 (0x10L): null
    flag mapping end*/
}
