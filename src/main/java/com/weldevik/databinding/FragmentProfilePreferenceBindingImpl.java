/*
 * Concrete binding for the profile preference layout: it maps the inflated view tree into a fixed
 * slot array, hands the typed views to the parent class and keeps a nested progress-dialog binding
 * in step. Setting the loader flag marks a dirty bit and requests a rebind. executeBindings later
 * reads and clears the bits under the object lock, forwards the flag to the include, then runs the
 * include's own pending bindings. Invalidation and the lifecycle owner are passed down to the
 * include too.
 */
package com.weldevik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentProfilePreferenceBindingImpl extends FragmentProfilePreferenceBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nine binding slots: 0 and 1 are the two RelativeLayouts, 2 holds the included dialog
        // binding, and 3 to 8 are the views with ids listed below. The include is declared inside
        // the view at slot 1, and its binding is stored at slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(1, 
            new String[] {"global_progress_dialog"},
            new int[] {2},
            new int[] { com.weldevik.R.layout.global_progress_dialog});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.weldevik.R.id.rv_profile_user_pref, 3);
        sViewsWithIds.put(com.weldevik.R.id.ll_chip_container, 4);
        sViewsWithIds.put(com.weldevik.R.id.rv_profile_house_hold_group, 5);
        sViewsWithIds.put(com.weldevik.R.id.ll_profile_pref_btn_layout, 6);
        sViewsWithIds.put(com.weldevik.R.id.btn_fragment_user_pref_cancel, 7);
        sViewsWithIds.put(com.weldevik.R.id.btn_fragment_user_pref_update, 8);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;

    public FragmentProfilePreferenceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and fills an Object[9] from the include and id tables; the
        // private constructor then casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentProfilePreferenceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields; field 0 is the include, dispatched in
        // onFieldChange.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (com.weldevik.databinding.GlobalProgressDialogBinding) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        // Marks this binding as the container of the include, so the include's rebinds are driven
        // from here.
        setContainedBinding(this.globalProgressDialogInclude);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag that mapBindings used to locate this view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Starts with every binding dirty, so the first pass pushes loaderOn to the include.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x8 alone already matches the 0xa mask in
                // executeBindings, so earlier bits add nothing.
                mDirtyFlags = 0x8L;
        }
        globalProgressDialogInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending if this binding has any dirty bit, or if the include has work of its own.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (globalProgressDialogInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 3 and 7 are the only variables this layout accepts; any other id returns false, so
        // the caller can tell the value was not applied.
        if (3 == variableId) {
            setLoaderOn((java.lang.Boolean) variable);
        }
        else if (7 == variableId) {
            setProgressText((java.lang.String) variable);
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
            // Bit 0x2 marks loaderOn as changed. notifyPropertyChanged(3) tells observers of
            // property id 3, and the rebind request schedules executeBindings.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setProgressText(@Nullable java.lang.String ProgressText) {
        this.mProgressText = ProgressText;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        globalProgressDialogInclude.setLifecycleOwner(lifecycleOwner);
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
        // fieldId 0 means the include reports itself changed as a whole. That sets bit 0x1, and
        // returning true lets the base class request a rebind; other field ids are ignored.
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
        synchronized(this) {
            // Snapshot and clear under the lock, so a setter running during the pass sets fresh
            // bits for the next pass instead of having them lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean loaderOn = mLoaderOn;
        // 0xa is 0x2 | 0x8. For example, after invalidateAll the flags are 0x8, and 0x8 & 0xa =
        // 0x8, so the value is pushed; with only 0x1 set, 0x1 & 0xa = 0 and the include is left as
        // is.
        if ((dirtyFlags & 0xaL) != 0) {
            globalProgressDialogInclude.setLoaderOn(loaderOn);
        }
        // Runs the include's pending bindings now, in the same pass, after loaderOn has been
        // handed to it.
        executeBindingsOn(globalProgressDialogInclude);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
