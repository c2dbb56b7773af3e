/*
 * Connects the add-all container to the listener set through setOnClick, using one internal
 * callback and a two-bit dirty mask. The constructor maps the inflated views into a two-slot
 * array, tags the root, creates mCallback68 and calls invalidateAll, which sets bit 0x2 and
 * requests a rebind. executeBindings attaches mCallback68 to llIngredientsAddAll only when 0x2 is
 * set. Later setOnClick calls set just 0x1, because the callback reads mOnClick on every click
 * rather than keeping the listener. Every read and write of mDirtyFlags happens while holding this
 * object's lock.
 */
package com.weldevik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.weldevik.R;
import com.weldevik.generated.callback.OnClickListener;

public class IngredientsTabAddAllLayoutBindingImpl extends IngredientsTabAddAllLayoutBinding implements com.weldevik.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 1 of the bindings array is tv_add_all; slot 0 is reserved for the root, which is
        // why mapBindings is asked for 2 slots.
        sViewsWithIds.put(R.id.tv_add_all, 1);
    }
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback68;

    public IngredientsTabAddAllLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills bindings[0] with the root and bindings[1] with tv_add_all, as set out
        // in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private IngredientsTabAddAllLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.llIngredientsAddAll.setTag(llIngredientsAddAll.getResources().getString(R.string.add_all_ingredients));
        // setRootTag records this binding on the root view so it can be found again from that
        // view.
        setRootTag(root);
        // listeners
        mCallback68 = new OnClickListener(this, 1);
        // Runs after the callback exists, so the first executeBindings pass has a listener to
        // attach; mDirtyFlags starts as all ones from its initializer and is narrowed here to 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x2 is set, so the next pass reattaches the callback; the 0x1 onClick
                // bit is not needed because the callback reads mOnClick when a click happens.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending, for example 0x1 after setOnClick or 0x2 after
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 5: onClick variable id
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
        // The callback reads this field directly, so the new listener serves the next click
        // whether or not the rebind has run yet.
        this.mOnClick = OnClick;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Reports the change of property id 5 to any registered property-change callbacks.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so nothing is observed and no field change ever triggers a
        // rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a setOnClick that runs during
            // this pass sets its bit again for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClick = mOnClick;
        // Only the 0x2 bit from invalidateAll attaches the callback; with dirtyFlags of 0x1 alone
        // nothing is done, since the attached callback already forwards to the current mOnClick.
        if ((dirtyFlags & 0x2L) != 0) {

            this.llIngredientsAddAll.setOnClickListener(mCallback68);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        boolean onClickJavaLangObjectNull = false;
        android.view.View.OnClickListener onClick = mOnClick;



        // A null mOnClick turns the click into a no-op instead of throwing.
        onClickJavaLangObjectNull = (onClick) != (null);
        if (onClickJavaLangObjectNull) {


            onClick.onClick(callbackArg_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onClick
        flag 1 (0x2L): null
    flag mapping end*/
}
