/*
 * Concrete binding for the weekly flyer layout. It fills ten view slots, wraps the included
 * progress dialog as a child binding and attaches two click callbacks to the specials and fuel
 * rewards cards. Setting loaderOn or onClick stores the value, sets a dirty bit and schedules a
 * rebind. executeBindings takes and clears the bits under the lock, installs the card listeners on
 * the first pass and forwards loaderOn to the progress include. Both cards route their clicks
 * through _internalCallbackOnClick to the same mOnClick, so that listener must tell the cards
 * apart by the view it receives.
 */
package com.weldevik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.weldevik.R;

public class FragmentWeeklyAdflyerBindingImpl extends FragmentWeeklyAdflyerBinding implements com.weldevik.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are ten slots; the view in slot 0 contains the progress include, which becomes
        // slot 3.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"global_progress_dialog"},
            new int[] {3},
            new int[] {R.layout.global_progress_dialog});
        // These views are found by id, each mapped to its slot, e.g. the recycler view goes to 9.
        // The two cards in slots 1 and 2 are not in this map.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_flyer_special_header, 4);
        sViewsWithIds.put(R.id.ll_flyer_special_special_product, 5);
        sViewsWithIds.put(R.id.tv_flyer_header_special_rewards, 6);
        sViewsWithIds.put(R.id.ll_flyer_special_fuel_rewards, 7);
        sViewsWithIds.put(R.id.tv_flyer_header_fuel_rewards, 8);
        sViewsWithIds.put(R.id.rv_flyer_special, 9);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback58;
    /**
     * mCallback58 carries source id 1 and is set on the specials card; mCallback59 carries source
     * id 2 and is set on the fuel rewards card.
     */
    private final android.view.View.OnClickListener mCallback59;

    public FragmentWeeklyAdflyerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentWeeklyAdflyerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one local field, the progress include, handled as id 0 in onFieldChange. Slots
        // are passed in the parent constructor's parameter order, not in slot order.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[7]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[4]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[5]
            , (androidx.cardview.widget.CardView) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[1]
            , (com.weldevik.databinding.GlobalProgressDialogBinding) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (com.google.android.material.textview.MaterialTextView) bindings[8]
            , (com.google.android.material.textview.MaterialTextView) bindings[6]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tags are cleared on the card views, which were found by tag rather than by id.
        this.mcvFlyerSpecialFuelRewards.setTag(null);
        this.mcvFlyerSpecialSpecials.setTag(null);
        // Registers the include so its changes reach this binding.
        setContainedBinding(this.progressBarContainer);
        setRootTag(root);
        // listeners
        mCallback58 = new com.weldevik.generated.callback.OnClickListener(this, 1);
        mCallback59 = new com.weldevik.generated.callback.OnClickListener(this, 2);
        // This is called last, after the callbacks exist, because the first pass attaches them to
        // the cards.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the one-time bit; the card listeners are set only on a pass where it is
                // present.
                mDirtyFlags = 0x8L;
        }
        progressBarContainer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending; otherwise the progress include decides.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (progressBarContainer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 3 and 5 match those used with notifyPropertyChanged below. An unknown id returns
        // false.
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
            // Bit 0x2 marks loaderOn, set under the same lock that executeBindings uses to clear
            // it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public void setOnClick(@Nullable android.view.View.OnClickListener OnClick) {
        this.mOnClick = OnClick;
        synchronized(this) {
            // The cards pick up the new listener at their next click, because the callbacks read
            // mOnClick when invoked.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        progressBarContainer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeProgressBarContainer((com.weldevik.databinding.GlobalProgressDialogBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeProgressBarContainer(com.weldevik.databinding.GlobalProgressDialogBinding ProgressBarContainer, int fieldId) {
        // Only BR._all counts as a change; any other field id returns false, so no rebind follows.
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
            // Taking and clearing the flags in one locked step keeps bits set during this pass for
            // the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean loaderOn = mLoaderOn;
        android.view.View.OnClickListener onClick = mOnClick;
        if ((dirtyFlags & 0x8L) != 0) {
            this.mcvFlyerSpecialFuelRewards.setOnClickListener(mCallback59);
            this.mcvFlyerSpecialSpecials.setOnClickListener(mCallback58);
        }
        // 0xa is 0x8 | 0x2, so loaderOn reaches the include on the first pass and after each
        // setLoaderOn; e.g. flags 0x4 alone give 0x4 & 0xa = 0, which skips it.
        if ((dirtyFlags & 0xaL) != 0) {
            this.progressBarContainer.setLoaderOn(loaderOn);
        }
        // The include then applies its own pending bindings, including the loaderOn value it just
        // received.
        executeBindingsOn(progressBarContainer);
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        android.view.View.OnClickListener onClick = mOnClick;
        // onClick != null
        boolean onClickJavaLangObjectNull = false;



        // Both cases forward to the same listener. mOnClick was copied to a local, so a concurrent
        // change cannot make it null between the check and the call. A null listener ignores the
        // click, and an unknown source id does nothing.
        switch(sourceId) {
            case 1: {
                onClickJavaLangObjectNull = (onClick) != (null);
                if (onClickJavaLangObjectNull) {

                    onClick.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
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
        flag 0 (0x1L): progressBarContainer
        flag 1 (0x2L): loaderOn
        flag 2 (0x4L): onClick
        flag 3 (0x8L): null
    flag mapping end*/
}
