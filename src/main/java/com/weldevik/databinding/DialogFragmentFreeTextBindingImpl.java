/*
 * Binds the free-text dialog layout. It locates the dialog's views and three included layouts (a
 * header, a progress overlay and a vertical list), passes the loader flag on to the progress
 * include, and routes clicks from four views to one outside listener. Setters record each change
 * as a bit in mDirtyFlags and request a rebind. executeBindings takes and clears those bits under
 * a lock, updates only what they select, then runs the three included bindings in a fixed order.
 * The click listeners are attached on the first pass and look up the current listener at click
 * time.
 */
package com.weldevik.databinding;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.weldevik.R;

/**
 * Each of the four callback objects reports its source id to _internalCallbackOnClick through this
 * interface.
 */
public class DialogFragmentFreeTextBindingImpl extends DialogFragmentFreeTextBinding implements com.weldevik.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The array has twenty slots: 0 is the root, 1 to 6 are views without ids, 7 to 9 are
        // included bindings, and 10 to 19 are views found by id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(20);
        sIncludes.setIncludes(0, 
            new String[] {"notify_header_layout"},
            new int[] {9},
            new int[] {R.layout.notify_header_layout});
        // The list layout is included inside slot 6, the llFreeTextRelatedItems container, and its
        // binding lands in slot 7.
        sIncludes.setIncludes(6, 
            new String[] {"recycle_view_vertical_layout"},
            new int[] {7},
            new int[] {R.layout.recycle_view_vertical_layout});
        // The progress layout is included inside the card in slot 1 (mboundView1), and its binding
        // is stored in slot 8.
        sIncludes.setIncludes(1, 
            new String[] {"global_progress_dialog"},
            new int[] {8},
            new int[] {R.layout.global_progress_dialog});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.free_text_dialog_main, 10);
        sViewsWithIds.put(R.id.free_text_dialog_title, 11);
        sViewsWithIds.put(R.id.free_text_dialog_quantity_button, 12);
        sViewsWithIds.put(R.id.free_text_dialog_fav_button, 13);
        sViewsWithIds.put(R.id.free_text_dialog_aisle_layout, 14);
        sViewsWithIds.put(R.id.free_text_dialog_category_layout, 15);
        sViewsWithIds.put(R.id.free_text_dialog_price, 16);
        sViewsWithIds.put(R.id.free_text_suggestion_card, 17);
        sViewsWithIds.put(R.id.free_text_dialog_fragment_suggestions_layout, 18);
        sViewsWithIds.put(R.id.free_text_dialog_related_items_error, 19);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final com.google.android.material.card.MaterialCardView mboundView1;
    private final com.weldevik.databinding.NotifyHeaderLayoutBinding mboundView01;
    private final com.weldevik.databinding.GlobalProgressDialogBinding mboundView11;

    // Callback
    private final android.view.View.OnClickListener mCallback54;
    // Callback
    private final android.view.View.OnClickListener mCallback52;
    // Callback
    private final android.view.View.OnClickListener mCallback53;
    // Callback
    private final android.view.View.OnClickListener mCallback51;

    public DialogFragmentFreeTextBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    @SuppressLint({"RestrictedApi", "ResourceType"})
    private DialogFragmentFreeTextBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is registered, and onFieldChange handles it as index 0, the
        // rvFreeTextDialog binding.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[10]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[16]
            , (com.weldevik.ui.QuantityButton) bindings[12]
            , (android.widget.CheckedTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (com.google.android.material.textfield.TextInputEditText) bindings[11]
            , (com.google.android.material.card.MaterialCardView) bindings[17]
            , (android.widget.LinearLayout) bindings[6]
            , (com.weldevik.databinding.RecycleViewVerticalLayoutBinding) bindings[7]
            );
        this.freeTextDialogAisle.setTag(null);
        this.freeTextDialogCategory.setTag(null);
        this.freeTextDialogCloseButton.setTag(null);
        this.freeTextDialogRelatedItems.setTag(null);
        this.llFreeTextRelatedItems.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (com.weldevik.databinding.NotifyHeaderLayoutBinding) bindings[9];
        // The header, progress and list bindings are all registered as contained bindings, so
        // their work runs within this binding's passes.
        setContainedBinding(this.mboundView01);
        this.mboundView1 = (com.google.android.material.card.MaterialCardView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (com.weldevik.databinding.GlobalProgressDialogBinding) bindings[8];
        setContainedBinding(this.mboundView11);
        setContainedBinding(this.rvFreeTextDialog);
        setRootTag(root);
        // listeners
        mCallback54 = new com.weldevik.generated.callback.OnClickListener(this, 4);
        mCallback52 = new com.weldevik.generated.callback.OnClickListener(this, 2);
        mCallback53 = new com.weldevik.generated.callback.OnClickListener(this, 3);
        mCallback51 = new com.weldevik.generated.callback.OnClickListener(this, 1);
        // Runs last, after the four callbacks exist, because the first pass attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning, rather than OR-ing, leaves only the one-time bit 0x8. That bit is
                // also part of mask 0xa, so the loader value is pushed on the same pass.
                mDirtyFlags = 0x8L;
        }
        // The list, progress and header order used here is repeated in hasPendingBindings,
        // setLifecycleOwner and executeBindings.
        rvFreeTextDialog.invalidateAll();
        mboundView11.invalidateAll();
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
        // Pending work in any included binding counts as pending work for this one.
        if (rvFreeTextDialog.hasPendingBindings()) {
            return true;
        }
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 3 and 5 match the ones the setters pass to notifyPropertyChanged. Any other id
        // returns false and changes nothing, and a value of the wrong type fails at the cast.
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

    public void setLoaderOn(@Nullable java.lang.Boolean LoaderOn) {
        this.mLoaderOn = LoaderOn;
        synchronized(this) {
            // Bit 0x2 selects the push of loaderOn into the progress include.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public void setOnClick(@Nullable android.view.View.OnClickListener OnClick) {
        this.mOnClick = OnClick;
        synchronized(this) {
            // No mask in executeBindings tests bit 0x4. The listener is read at click time, so
            // this rebind only clears the bit.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The owner is forwarded so that each included binding uses the same owner as this one.
        rvFreeTextDialog.setLifecycleOwner(lifecycleOwner);
        mboundView11.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 exists. Any other id returns false and requests no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeRvFreeTextDialog((com.weldevik.databinding.RecycleViewVerticalLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRvFreeTextDialog(com.weldevik.databinding.RecycleViewVerticalLayoutBinding RvFreeTextDialog, int fieldId) {
        // Only fieldId _all marks bit 0x1 and returns true, which tells the library a rebind is
        // needed. Any other field id returns false.
        if (fieldId == com.weldevik.BR._all) {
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
        synchronized(this) {
            // Taking and clearing the flags under the lock means a setter running during this pass
            // sets its bit again for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean loaderOn = mLoaderOn;
        android.view.View.OnClickListener onClick = mOnClick;

        // For example, after setLoaderOn(true) alone the flags are 0x2. 0x2 & 0xa is nonzero, so
        // true goes to the progress include; 0x2 & 0x8 is zero, so the listeners are not
        // reattached. A null loaderOn is passed on as null.
        if ((dirtyFlags & 0xaL) != 0) {

            this.mboundView11.setLoaderOn(loaderOn);
        }
        // True only on the first pass or after invalidateAll.
        if ((dirtyFlags & 0x8L) != 0) {

            this.freeTextDialogAisle.setOnClickListener(mCallback52);
            this.freeTextDialogCategory.setOnClickListener(mCallback53);
            this.freeTextDialogCloseButton.setOnClickListener(mCallback51);
            this.freeTextDialogRelatedItems.setOnClickListener(mCallback54);
        }
        // The included bindings run after this binding's own updates.
        executeBindingsOn(rvFreeTextDialog);
        executeBindingsOn(mboundView11);
        executeBindingsOn(mboundView01);
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // only the four bound views (sources 1 to 4) forward their clicks
        if (sourceId < 1 || sourceId > 4) {
            return;
        }
        // localize variables for thread safety
        // onClick
        android.view.View.OnClickListener onClick = mOnClick;
        // onClick != null
        boolean onClickJavaLangObjectNull = false;



        // A null listener turns the click into a no-op. Because mOnClick is read here, a new
        // listener takes effect at once.
        onClickJavaLangObjectNull = (onClick) != (null);
        if (onClickJavaLangObjectNull) {
            onClick.onClick(callbackArg_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): rvFreeTextDialog
        flag 1 (0x2L): loaderOn
        flag 2 (0x4L): onClick
        flag 3 (0x8L): null
    flag mapping end*/
}
