/*
 * Connects the save-list dialog layout to its state. mapBindings fills an 11-slot array from two
 * include groups and five id'd views. The constructor casts the slots into fields, links the four
 * nested bindings to this one and calls invalidateAll. setLoaderOn and change notices from the
 * header and list bindings set bits in mDirtyFlags. executeBindings takes and clears those bits
 * under the lock, pushes loaderOn into the progress overlay binding when needed, then runs each
 * nested binding. invalidateAll, hasPendingBindings and setLifecycleOwner each fan out to the same
 * four nested bindings.
 */
package com.weldevik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weldevik.R;

public class DialogFragmentSaveListBindingImpl extends DialogFragmentSaveListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot layout: 0 root FrameLayout, 1 main LinearLayout, 2 to 5 included bindings, 6 to 10
        // views with ids.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        // Includes placed directly under slot 0: the progress dialog goes to slot 4 and the notify
        // header to slot 5.
        sIncludes.setIncludes(0, 
            new String[] {"global_progress_dialog", "notify_header_layout"},
            new int[] {4, 5},
            new int[] {R.layout.global_progress_dialog, R.layout.notify_header_layout});
        // Includes placed inside slot 1, the main LinearLayout: the header goes to slot 2 and the
        // list to slot 3.
        sIncludes.setIncludes(1, 
            new String[] {"dialog_fragment_header_layout", "list_view_layout"},
            new int[] {2, 3},
            new int[] {R.layout.dialog_fragment_header_layout, R.layout.list_view_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        // The create field, its wrapper, the button and the two separators take slots 6 to 10,
        // matching the casts in the constructor.
        sViewsWithIds.put(R.id.save_list_to_create_layout, 6);
        sViewsWithIds.put(R.id.save_list_to_create_box, 7);
        sViewsWithIds.put(R.id.save_list_to_create_button, 8);
        sViewsWithIds.put(R.id.save_list_to_separator_text, 9);
        sViewsWithIds.put(R.id.save_list_to_separator, 10);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @Nullable
    private final com.weldevik.databinding.GlobalProgressDialogBinding mboundView01;
    @Nullable
    private final com.weldevik.databinding.NotifyHeaderLayoutBinding mboundView02;

    public DialogFragmentSaveListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private DialogFragmentSaveListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed local fields: index 0 is headerSaveListDialog and index 1 is
        // listSaveListDialog, matching the two cases in onFieldChange.
        super(bindingComponent, root, 2
            , (com.weldevik.databinding.DialogFragmentHeaderLayoutBinding) bindings[2]
            , (com.weldevik.databinding.ListViewLayoutBinding) bindings[3]
            , (com.google.android.material.textfield.TextInputEditText) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (com.google.android.material.textfield.TextInputLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[1]
            , (android.view.View) bindings[10]
            , (android.widget.TextView) bindings[9]
            );
        // Linking each nested binding to this one makes its rebind requests go through this
        // binding, so all of them run inside one executeBindings pass.
        setContainedBinding(this.headerSaveListDialog);
        setContainedBinding(this.listSaveListDialog);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Slot 4 is the progress overlay binding, which receives loaderOn in executeBindings.
        this.mboundView01 = (com.weldevik.databinding.GlobalProgressDialogBinding) bindings[4];
        setContainedBinding(this.mboundView01);
        this.mboundView02 = (com.weldevik.databinding.NotifyHeaderLayoutBinding) bindings[5];
        setContainedBinding(this.mboundView02);
        this.saveListToDialogMain.setTag(null);
        setRootTag(root);
        // Must come after every field is assigned, because invalidateAll calls into each nested
        // binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-pass bit; assigning it replaces the initial all-ones value, and
                // executeBindings treats it like a loaderOn change through its 0xc mask.
                mDirtyFlags = 0x8L;
        }
        // Nested bindings are invalidated too, so a full pass redraws them as well as this
        // binding's own views.
        headerSaveListDialog.invalidateAll();
        listSaveListDialog.invalidateAll();
        mboundView01.invalidateAll();
        mboundView02.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Own bits are checked first, then each nested binding in turn; any one with pending work
        // makes the whole binding pending.
        if (headerSaveListDialog.hasPendingBindings()) {
            return true;
        }
        if (listSaveListDialog.hasPendingBindings()) {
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
        // 3 is the id this class uses for loaderOn, the same one it passes to
        // notifyPropertyChanged; any other id is refused by returning false.
        if (3 == variableId) {
            // The cast throws ClassCastException if a non-Boolean value arrives under id 3.
            setLoaderOn((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLoaderOn(@Nullable Boolean LoaderOn) {
        // The value is stored before the bit is set, so a pass that picks up bit 0x4 reads this
        // new value.
        this.mLoaderOn = LoaderOn;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Notifies property observers of id 3 first, then schedules the pass that applies the
        // value.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Nested bindings get the same owner as this binding, so all four follow one lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        headerSaveListDialog.setLifecycleOwner(lifecycleOwner);
        listSaveListDialog.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
        mboundView02.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId picks which nested binding sent the change; anything outside 0 and 1 is
        // ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeHeaderSaveListDialog((com.weldevik.databinding.DialogFragmentHeaderLayoutBinding) object, fieldId);
            case 1 :
                return onChangeListSaveListDialog((com.weldevik.databinding.ListViewLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeaderSaveListDialog(com.weldevik.databinding.DialogFragmentHeaderLayoutBinding HeaderSaveListDialog, int fieldId) {
        // fieldId 0 is the all-properties id; returning true for it asks the base class to
        // schedule a rebind, while other ids return false.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // No mask in executeBindings tests 0x1, so this bit only marks work
                        // pending; the pass it triggers still runs the nested bindings.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeListSaveListDialog(com.weldevik.databinding.ListViewLayoutBinding ListSaveListDialog, int fieldId) {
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
            // Taking and clearing the bits under the lock means a change made during the pass sets
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean loaderOn = mLoaderOn;
        // 0xc is 0x4 (loaderOn) or 0x8 (full pass); after only a header change dirtyFlags is 0x1,
        // 0x1 & 0xc is 0, and the overlay is left alone.
        if ((dirtyFlags & 0xcL) != 0) {
            this.mboundView01.setLoaderOn(loaderOn);
        }
        // Nested bindings run after their inputs are set, so mboundView01 applies the new loaderOn
        // in this same pass.
        executeBindingsOn(headerSaveListDialog);
        executeBindingsOn(listSaveListDialog);
        executeBindingsOn(mboundView01);
        executeBindingsOn(mboundView02);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): headerSaveListDialog
        flag 1 (0x2L): listSaveListDialog
        flag 2 (0x4L): loaderOn
        flag 3 (0x8L): null
    flag mapping end*/
}
