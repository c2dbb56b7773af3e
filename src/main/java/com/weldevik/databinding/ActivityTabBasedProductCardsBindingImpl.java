/*
 * Binds a layout whose root frame holds a progress-dialog include and an error-layout include,
 * plus an inner container that holds a tab card list include. Construction maps the views into a
 * five-slot array, hands the three included bindings to the base class, registers them as
 * contained bindings and invalidates everything. The setLoaderOn setter and onFieldChange set bits
 * in mDirtyFlags. executeBindings snapshots and clears those bits, and pushes loaderOn down to the
 * progress include when its own bit or the full-refresh bit 0x40 is set. It then runs each
 * include's pending bindings, and invalidation and the lifecycle owner are forwarded to all three
 * includes.
 */
package com.weldevik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.weldevik.R;

public class ActivityTabBasedProductCardsBindingImpl extends ActivityTabBasedProductCardsBinding {

    /**
     * Include table sized for the five binding slots. Slot 0, the root, holds the progress and
     * error layouts at indices 3 and 4, and slot 1 holds the tab card list at index 2.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"global_progress_dialog", "global_basic_error_layout"},
            new int[] {3, 4},
            new int[] {R.layout.global_progress_dialog,
                R.layout.global_basic_error_layout});
        sIncludes.setIncludes(1, 
            new String[] {"fragment_tab_card_list"},
            new int[] {2},
            new int[] {R.layout.fragment_tab_card_list});
        // No id lookup table is used, so slots 0 and 1 are read below as the root frame and the
        // inner container.
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView1;

    public ActivityTabBasedProductCardsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a five-entry array, one entry per index used in sIncludes and by the
        // private constructor, before that constructor runs.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityTabBasedProductCardsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the local field count, matching the three includes that onFieldChange tracks as ids
        // 0 to 2; each include is cast from its own array slot.
        super(bindingComponent, root, 3
            , (com.weldevik.databinding.GlobalBasicErrorLayoutBinding) bindings[4]
            , (com.weldevik.databinding.GlobalProgressDialogBinding) bindings[3]
            , (com.weldevik.databinding.FragmentTabCardListBinding) bindings[2]
            );
        // Marks this binding as the container of the include, so rebind requests raised by the
        // include are routed through this one.
        setContainedBinding(this.errorContainer);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // The tags on the two plain views are cleared once mapBindings has located them.
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[1];
        this.mboundView1.setTag(null);
        setContainedBinding(this.progressBarContainer);
        setContainedBinding(this.viewTabCardList);
        // Tags the root with this binding so later lookups on the view return it; invalidateAll
        // then schedules the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is the full-refresh bit; it replaces any earlier bits rather than adding to
                // them, and executeBindings treats it as a change to every value.
                mDirtyFlags = 0x40L;
        }
        viewTabCardList.invalidateAll();
        progressBarContainer.invalidateAll();
        errorContainer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads its own flags under the lock, then asks each include in turn; the first one
            // with pending work ends the check.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (viewTabCardList.hasPendingBindings()) {
            return true;
        }
        if (progressBarContainer.hasPendingBindings()) {
            return true;
        }
        if (errorContainer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 3, 9 and 5 route to the three setters; any other id returns false so the caller
        // knows it was not handled. A value of the wrong type fails with ClassCastException.
        if (3 == variableId) {
            setLoaderOn((Boolean) variable);
        }
        else if (9 == variableId) {
            setTitle((String) variable);
        }
        else if (5 == variableId) {
            setOnClick((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x8, notifies observers of property 3 and asks for a rebind; the next
     * executeBindings pushes the value to progressBarContainer.
     */
    public void setLoaderOn(@Nullable Boolean LoaderOn) {
        this.mLoaderOn = LoaderOn;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    /**
     * Only stores the value: no dirty bit is set, and executeBindings never reads mTitle.
     */
    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
    }
    /**
     * Like setTitle, stores the listener without setting a dirty bit or requesting a rebind.
     */
    public void setOnClick(@Nullable android.view.View.OnClickListener OnClick) {
        this.mOnClick = OnClick;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner goes to this binding first and then to each include, so all three includes
        // share it.
        super.setLifecycleOwner(lifecycleOwner);
        viewTabCardList.setLifecycleOwner(lifecycleOwner);
        progressBarContainer.setLifecycleOwner(lifecycleOwner);
        errorContainer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Id 0 is progressBarContainer, 1 is viewTabCardList and 2 is errorContainer; any other id
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeProgressBarContainer((com.weldevik.databinding.GlobalProgressDialogBinding) object, fieldId);
            case 1 :
                return onChangeViewTabCardList((com.weldevik.databinding.FragmentTabCardListBinding) object, fieldId);
            case 2 :
                return onChangeErrorContainer((com.weldevik.databinding.GlobalBasicErrorLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeProgressBarContainer(com.weldevik.databinding.GlobalProgressDialogBinding ProgressBarContainer, int fieldId) {
        // Only fieldId 0 sets bit 0x1; other ids leave the flags unchanged and return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewTabCardList(com.weldevik.databinding.FragmentTabCardListBinding ViewTabCardList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeErrorContainer(com.weldevik.databinding.GlobalBasicErrorLayoutBinding ErrorContainer, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a change arriving during this pass
            // sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean loaderOn = mLoaderOn;

        // 0x48 is the loaderOn bit 0x8 plus the full-refresh bit 0x40. After setLoaderOn(true) the
        // snapshot is 0x8, and 0x8 & 0x48 is non-zero, so the value is pushed; a snapshot of 0x2
        // from a list change gives 0 and skips the push.
        if ((dirtyFlags & 0x48L) != 0) {
            this.progressBarContainer.setLoaderOn(loaderOn);
        }
        // Includes run after the push, so the progress include binds the new loaderOn in this same
        // pass.
        executeBindingsOn(viewTabCardList);
        executeBindingsOn(progressBarContainer);
        executeBindingsOn(errorContainer);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): progressBarContainer
        flag 1 (0x2L): viewTabCardList
        flag 2 (0x4L): errorContainer
        flag 3 (0x8L): loaderOn
        flag 6 (0x40L): null
    flag mapping end*/
}
