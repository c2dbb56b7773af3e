/*
 * Concrete binding for fragment_on_boarding_department that also drives the included
 * global_progress_dialog binding. mapBindings fills a 10-slot array: slot 0 is the root
 * RelativeLayout, slot 1 is the include, and slots 2 to 9 are views with ids. The include is
 * registered as local field 0, so a change there sets dirty bit 0x1, while invalidateAll sets 0x2.
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each carry the call
 * through to the include, so the two bindings refresh together.
 */
package com.weldevik.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weldevik.BR;
import com.weldevik.R;

public class FragmentOnBoardingDepartmentBindingImpl extends FragmentOnBoardingDepartmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The includes table is sized to the same 10 slots as the bindings array.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        // Declares one include inside the view at slot 0, the root: the tag global_progress_dialog
        // goes to slot 1 and is inflated from R.layout.global_progress_dialog. The three arrays
        // are matched by position.
        sIncludes.setIncludes(0, 
            new String[] {"global_progress_dialog"},
            new int[] {1},
            new int[] {R.layout.global_progress_dialog});
        // Id slots start at 2 because slot 0 is the root and slot 1 is the include. Example:
        // onboarding_next is put at 9, and bindings[9] is the second constructor argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.onboarding_toolbar, 2);
        sViewsWithIds.put(R.id.onboarding_toolbar_start_icon, 3);
        sViewsWithIds.put(R.id.onboarding_toolbar_title, 4);
        sViewsWithIds.put(R.id.onboarding_toolbar_end_text, 5);
        sViewsWithIds.put(R.id.pb_on_boarding, 6);
        sViewsWithIds.put(R.id.tv_user_pref_title, 7);
        sViewsWithIds.put(R.id.rv_onboarding_user_pref, 8);
        sViewsWithIds.put(R.id.onboarding_next, 9);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentOnBoardingDepartmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots: the root, one include and eight ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentOnBoardingDepartmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves the observer slot used for the include. Slot 1 already
        // holds a GlobalProgressDialogBinding, not a View, which is why it can be cast to that
        // type.
        super(bindingComponent, root, 1
            , (com.weldevik.databinding.GlobalProgressDialogBinding) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (android.widget.RelativeLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (android.widget.ProgressBar) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            );
        // Makes this binding the include's container, so the include's rebinds are run from this
        // binding's executeBindings rather than on their own.
        setContainedBinding(this.globalProgressDialogInclude);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 stands for a full invalidation, and any pending 0x1 is dropped by the
                // plain assignment.
                mDirtyFlags = 0x2L;
        }
        // Invalidates the include too, so its views are rebound in the same pass.
        globalProgressDialogInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The include can have pending work while this binding is clean, so both are checked; the
        // result is true if either one has pending bindings.
        if (globalProgressDialogInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Forwards the owner to the include, so LiveData used there is observed for the same lifecycle
     * as this binding.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        globalProgressDialogInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is the include registered through the constructor's count of 1; any other
        // id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeGlobalProgressDialogInclude((com.weldevik.databinding.GlobalProgressDialogBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeGlobalProgressDialogInclude(com.weldevik.databinding.GlobalProgressDialogBinding GlobalProgressDialogInclude, int fieldId) {
        // Only BR._all is handled. Example: after invalidateAll sets 0x2, an _all change ORs in
        // 0x1, giving 0x3, and the method returns true so that a rebind follows. Any other fieldId
        // returns false and leaves the flags unchanged.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the include's pending bindings after this binding's flags are cleared under the
        // lock.
        executeBindingsOn(globalProgressDialogInclude);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): globalProgressDialogInclude
        flag 1 (0x2L): null
    flag mapping end*/
}
