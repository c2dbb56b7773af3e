/*
 * Concrete binding for the inbox details dialog layout. mapBindings fills an 11-slot array, using
 * sIncludes for the two nested layouts and sViewsWithIds for seven views found by id, and the
 * constructor casts each slot into the base class fields. Of the two variables, only loaderOn is
 * read during binding. setLoaderOn sets bit 0x2 and requests a rebind, and executeBindings then
 * forwards the value into the progress-dialog include. Both includes are contained bindings, so
 * invalidation, the lifecycle owner and pending state propagate to them.
 */
package com.weldevik.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weldevik.BR;
import com.weldevik.R;

public class InboxDetailsDialogFragmentLayoutBindingImpl extends InboxDetailsDialogFragmentLayoutBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0, the root FrameLayout, holds the header include at slot 3, and slot 1, the pager,
        // holds the progress-dialog include at slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, 
            new String[] {"notify_header_layout"},
            new int[] {3},
            new int[] {R.layout.notify_header_layout});
        sIncludes.setIncludes(1, 
            new String[] {"global_progress_dialog"},
            new int[] {2},
            new int[] {R.layout.global_progress_dialog});
        // Views found only by id take slots 4 to 10, with the view id as key and the array slot as
        // value.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.inbox_details_dialog_main, 4);
        sViewsWithIds.put(R.id.message_details_dialog_close, 5);
        sViewsWithIds.put(R.id.message_details_dialog_footer, 6);
        sViewsWithIds.put(R.id.inbox_details_dialog_dots, 7);
        sViewsWithIds.put(R.id.message_details_dialog_left_count, 8);
        sViewsWithIds.put(R.id.message_details_dialog_message_delete, 9);
        sViewsWithIds.put(R.id.message_details_dialog_right_count, 10);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final com.weldevik.databinding.NotifyHeaderLayoutBinding mboundView01;

    public InboxDetailsDialogFragmentLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private InboxDetailsDialogFragmentLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot, id 0, observes the progress-dialog include, while the header
        // include is kept privately in mboundView01 and has no slot.
        super(bindingComponent, root, 1
            , (com.weldevik.databinding.GlobalProgressDialogBinding) bindings[2]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[4]
            , (androidx.viewpager.widget.ViewPager) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.cardview.widget.CardView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            );
        // Clears the tags that mapBindings used to locate the pager and the root.
        this.inboxDetailsDialogPager.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (com.weldevik.databinding.NotifyHeaderLayoutBinding) bindings[3];
        setContainedBinding(this.mboundView01);
        setContainedBinding(this.globalProgressDialogInclude);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 marks a full invalidation, 0x1 the progress-dialog include and 0x2 loaderOn.
                mDirtyFlags = 0x8L;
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
        if (globalProgressDialogInclude.hasPendingBindings()) {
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
        // Ids 3 and 7 route to setLoaderOn and setProgressText, and any other id returns false so
        // the caller knows the value was not taken.
        if (3 == variableId) {
            setLoaderOn((Boolean) variable);
        }
        else if (7 == variableId) {
            setProgressText((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLoaderOn(@Nullable Boolean LoaderOn) {
        // Stores the value, sets bit 0x2, notifies observers of property 3 and schedules a rebind,
        // so the value reaches the include on the next executeBindings.
        this.mLoaderOn = LoaderOn;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setProgressText(@Nullable String ProgressText) {
        // Only stores the field; no dirty bit is set, no rebind is requested and executeBindings
        // does not read it.
        this.mProgressText = ProgressText;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passing the owner to both includes lets any lifecycle-aware values inside them follow
        // the same owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        globalProgressDialogInclude.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeGlobalProgressDialogInclude((com.weldevik.databinding.GlobalProgressDialogBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeGlobalProgressDialogInclude(com.weldevik.databinding.GlobalProgressDialogBinding GlobalProgressDialogInclude, int fieldId) {
        // BR._all means the whole include changed, and any other field id leaves the flags alone
        // and returns false.
        if (fieldId == BR._all) {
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
            // Takes a snapshot of the bits and clears them under the lock, then works from the
            // local copy, so setters on other threads set fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean loaderOn = mLoaderOn;
        // 0xa is 0x8 | 0x2, so loaderOn is pushed after a full invalidation or after setLoaderOn;
        // for example dirtyFlags 0x2 gives 0x2 & 0xa = 0x2 and pushes, while 0x1 gives 0 and
        // skips.
        if ((dirtyFlags & 0xaL) != 0) {
            this.globalProgressDialogInclude.setLoaderOn(loaderOn);
        }
        // Runs the includes' own pending bindings in the same pass, after loaderOn has been handed
        // down, so the progress dialog applies the new value now.
        executeBindingsOn(globalProgressDialogInclude);
        executeBindingsOn(mboundView01);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
