/*
 * Binds a shopping-list dialog layout to two variables, a loader flag and a click listener. It
 * also keeps three included bindings in step with it: a dialog header, a progress dialog and a
 * notification header. The setters record which inputs changed as bits in mDirtyFlags and request
 * a rebind. executeBindings later copies and clears those bits under the lock, pushes the loader
 * flag into the progress-dialog binding, attaches the create button's click forwarder on a full
 * invalidation, and then runs each included binding. Button clicks pass through one callback
 * object, which forwards to whatever listener is stored at click time.
 */
package com.weldevik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.weldevik.R;

public class DialogFragmentCreateSaveShoppingListBindingImpl extends DialogFragmentCreateSaveShoppingListBinding implements com.weldevik.generated.callback.OnClickListener.Listener {

    /**
     * Records which included layouts sit under which parent view. Index 0, the root, holds the
     * progress dialog and the notification header in binding slots 4 and 5. Index 1 holds the
     * dialog header in slot 3. The size 11 matches the slot count passed to mapBindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, 
            new String[] {"global_progress_dialog", "notify_header_layout"},
            new int[] {4, 5},
            new int[] {R.layout.global_progress_dialog, R.layout.notify_header_layout});
        sIncludes.setIncludes(1, 
            new String[] {"dialog_fragment_header_layout"},
            new int[] {3},
            new int[] {R.layout.dialog_fragment_header_layout});
        // Views that carry ids but no binding expressions get fixed slots 6 to 10, so mapBindings
        // can place them in the bindings array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.save_list_to_create_layout, 6);
        sViewsWithIds.put(R.id.save_list_to_create_box, 7);
        sViewsWithIds.put(R.id.save_list_to_separator_text, 8);
        sViewsWithIds.put(R.id.save_list_to_separator, 9);
        sViewsWithIds.put(R.id.rv_create_save_shopping_list, 10);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final com.weldevik.databinding.GlobalProgressDialogBinding mboundView01;
    @NonNull
    private final com.weldevik.databinding.NotifyHeaderLayoutBinding mboundView02;
    /**
     * Single click forwarder with source id 1, created in the constructor. It calls back into
     * _internalCallbackOnClick, so replacing mOnClick later needs no new registration on the
     * button.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback30;

    public DialogFragmentCreateSaveShoppingListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills an 11-slot array. The private
        // constructor then casts each slot by index, so the slot numbers here, in sIncludes and in
        // sViewsWithIds must agree.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private DialogFragmentCreateSaveShoppingListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 1 reserves one observed local field, id 0, which onFieldChange maps to the
        // header binding.
        super(bindingComponent, root, 1
            , (com.weldevik.databinding.DialogFragmentHeaderLayoutBinding) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (com.google.android.material.textfield.TextInputEditText) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[1]
            , (android.view.View) bindings[9]
            , (android.widget.TextView) bindings[8]
            );
        setContainedBinding(this.headerCreateSaveShoppingList);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clearing the tags that mapBindings used to locate bound views leaves those view tags
        // free.
        this.mboundView0.setTag(null);
        this.mboundView01 = (com.weldevik.databinding.GlobalProgressDialogBinding) bindings[4];
        setContainedBinding(this.mboundView01);
        this.mboundView02 = (com.weldevik.databinding.NotifyHeaderLayoutBinding) bindings[5];
        setContainedBinding(this.mboundView02);
        this.saveListToCreateButton.setTag(null);
        this.saveListToDialogMain.setTag(null);
        // Stores this binding on the root view so it can later be found from that view.
        setRootTag(root);
        mCallback30 = new com.weldevik.generated.callback.OnClickListener(this, 1);
        // Runs only after every field and the callback are assigned, because invalidateAll touches
        // the included bindings and requests a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, leaving only bit 0x8, the flag with no source.
                // executeBindings tests 0xa for the loader, so 0x8 & 0xa = 0x8 still pushes
                // loaderOn, and 0x8 & 0x8 attaches the button callback.
                mDirtyFlags = 0x8L;
        }
        headerCreateSaveShoppingList.invalidateAll();
        mboundView01.invalidateAll();
        mboundView02.invalidateAll();
        // Schedules executeBindings instead of running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Checks this binding's own bits first, then stops at the first included binding that
        // still has pending work.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (headerCreateSaveShoppingList.hasPendingBindings()) {
            return true;
        }
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        if (mboundView02.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The ids 3 and 5 match those passed to notifyPropertyChanged in the two setters. Any
        // other id returns false so the caller knows the variable is not used by this layout.
        if (3 == variableId) {
            setLoaderOn((java.lang.Boolean) variable);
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
    public void setLoaderOn(@Nullable java.lang.Boolean LoaderOn) {
        this.mLoaderOn = LoaderOn;
        synchronized(this) {
            // ORs bit 0x2 into the flags, so bits already pending from other setters survive until
            // the next executeBindings.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setOnClick(@Nullable android.view.View.OnClickListener OnClick) {
        this.mOnClick = OnClick;
        synchronized(this) {
            // Bit 0x4 is set, but no test in executeBindings covers it (0x4 & 0xa = 0). The new
            // listener takes effect anyway, because the button's fixed callback reads mOnClick
            // when clicked.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Hands the same lifecycle owner to each included binding as well as to this one.
        super.setLifecycleOwner(lifecycleOwner);
        headerCreateSaveShoppingList.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
        mboundView02.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the header binding, is observed. Any other id returns false, so no
        // rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeHeaderCreateSaveShoppingList((com.weldevik.databinding.DialogFragmentHeaderLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeaderCreateSaveShoppingList(com.weldevik.databinding.DialogFragmentHeaderLayoutBinding HeaderCreateSaveShoppingList, int fieldId) {
        // Only fieldId 0 sets bit 0x1 and returns true. Other ids leave the flags unchanged.
        if (fieldId == 0) {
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
        // Copying and clearing happen under one lock. A setter that runs after the copy sets a
        // fresh bit for the next pass instead of having it wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean loaderOn = mLoaderOn;
        android.view.View.OnClickListener onClick = mOnClick;
        // Mask 0xa joins the loader bit 0x2 and the invalidate bit 0x8. setLoaderOn alone gives
        // 0x2 & 0xa = 0x2, so the value is pushed; setOnClick alone gives 0x4 & 0xa = 0, so it is
        // skipped.
        if ((dirtyFlags & 0xaL) != 0) {

            this.mboundView01.setLoaderOn(loaderOn);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            this.saveListToCreateButton.setOnClickListener(mCallback30);
        }
        // Each included binding runs after this one's own updates, so a loaderOn value pushed
        // above is applied within the same pass.
        executeBindingsOn(headerCreateSaveShoppingList);
        executeBindingsOn(mboundView01);
        executeBindingsOn(mboundView02);
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        android.view.View.OnClickListener onClick = mOnClick;
        // onClick != null
        boolean onClickJavaLangObjectNull = false;



        onClickJavaLangObjectNull = (onClick) != (null);
        if (onClickJavaLangObjectNull) {


            onClick.onClick(callbackArg_0);
        }
    }
    /**
     * Starts with every bit set, so work is pending before the first bind. The constructor's
     * invalidateAll then replaces this with 0x8.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): headerCreateSaveShoppingList
        flag 1 (0x2L): loaderOn
        flag 2 (0x4L): onClick
        flag 3 (0x8L): null
    flag mapping end*/
}
