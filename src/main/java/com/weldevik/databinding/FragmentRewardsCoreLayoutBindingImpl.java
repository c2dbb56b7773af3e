/*
 * Binds a rewards layout that declares no variables: the root LinearLayout holds a user
 * LinearLayout, which contains two included layouts, one for loyalty barcode data and one for a
 * vertical recycler. mapBindings walks the inflated tree into an 11-slot array using the static
 * include and id tables. The private constructor casts those slots into the base class fields and
 * registers both includes as children, and invalidateAll then schedules the first pass. After
 * that, invalidation, the lifecycle owner, pending-binding checks and execution are all forwarded
 * to the two child bindings.
 */
package com.weldevik.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weldevik.BR;
import com.weldevik.R;

public class FragmentRewardsCoreLayoutBindingImpl extends FragmentRewardsCoreLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The size 11 covers every binding slot, 0 through 10. Slot 1, the user LinearLayout, is
        // declared to contain both includes, whose bindings land in slots 2 and 3 in the order of
        // the name and layout arrays.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(1, 
            new String[] {"loyalty_barcode_data_layout", "recycle_view_vertical_layout"},
            new int[] {2, 3},
            new int[] {R.layout.loyalty_barcode_data_layout,
                R.layout.recycle_view_vertical_layout});
        // Views with an id but no binding expression are located by id rather than by binding tag,
        // and are placed in slots 4 to 10.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rewards_fragment_vendor, 4);
        sViewsWithIds.put(R.id.rewards_fragment_guest_layout, 5);
        sViewsWithIds.put(R.id.rewards_fragment_guest_banner, 6);
        sViewsWithIds.put(R.id.rewards_fragment_guest_message, 7);
        sViewsWithIds.put(R.id.tv_fragment_rewards_sign_up_link, 8);
        sViewsWithIds.put(R.id.rewards_fragment_banner, 9);
        sViewsWithIds.put(R.id.rewards_fragment_expand_text, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentRewardsCoreLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 11 must equal the IncludedLayouts size, or the slot indices cast in the
        // private constructor would not line up.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentRewardsCoreLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields, one per included binding; it matches cases
        // 0 and 1 in onFieldChange.
        super(bindingComponent, root, 2
            , (com.weldevik.databinding.LoyaltyBarcodeDataLayoutBinding) bindings[2]
            , (com.weldevik.databinding.RecycleViewVerticalLayoutBinding) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (com.google.android.material.textview.MaterialTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (com.google.android.material.textview.MaterialTextView) bindings[7]
            , (android.widget.LinearLayout) bindings[1]
            , (com.google.android.material.textview.MaterialTextView) bindings[4]
            , (com.google.android.material.textview.MaterialTextView) bindings[8]
            );
        // Registering each include as a contained binding lets its whole-binding changes reach
        // onFieldChange.
        setContainedBinding(this.loyaltyBarcodeDataLayoutInclude);
        setContainedBinding(this.recycleViewVerticalLayoutInclude);
        this.rewardsFragmentUserLayout.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is flag 2, the bit invalidateAll sets; assigning instead of OR-ing replaces
                // any partial bits, since the pass it triggers covers them.
                mDirtyFlags = 0x4L;
        }
        // The includes are invalidated too, so the next pass also rebinds everything inside them.
        loyaltyBarcodeDataLayoutInclude.invalidateAll();
        recycleViewVerticalLayoutInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending means either this binding has bits set or one of the two includes has work
            // queued, checked in that order.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (loyaltyBarcodeDataLayoutInclude.hasPendingBindings()) {
            return true;
        }
        if (recycleViewVerticalLayoutInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        loyaltyBarcodeDataLayoutInclude.setLifecycleOwner(lifecycleOwner);
        recycleViewVerticalLayoutInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the barcode include and 1 is the recycler include; any other id reports
        // no change.
        switch (localFieldId) {
            case 0 :
                return onChangeLoyaltyBarcodeDataLayoutInclude((com.weldevik.databinding.LoyaltyBarcodeDataLayoutBinding) object, fieldId);
            case 1 :
                return onChangeRecycleViewVerticalLayoutInclude((com.weldevik.databinding.RecycleViewVerticalLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoyaltyBarcodeDataLayoutInclude(com.weldevik.databinding.LoyaltyBarcodeDataLayoutBinding LoyaltyBarcodeDataLayoutInclude, int fieldId) {
        // Only a change to the whole child binding (BR._all) sets bit 0x1; returning true tells
        // the framework a rebind is needed.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRecycleViewVerticalLayoutInclude(com.weldevik.databinding.RecycleViewVerticalLayoutBinding RecycleViewVerticalLayoutInclude, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared under the lock, so a change arriving during this
            // pass sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // With no expressions of its own, the pass consists of running each include's pending
        // bindings immediately.
        executeBindingsOn(loyaltyBarcodeDataLayoutInclude);
        executeBindingsOn(recycleViewVerticalLayoutInclude);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): loyaltyBarcodeDataLayoutInclude
        flag 1 (0x2L): recycleViewVerticalLayoutInclude
        flag 2 (0x4L): null
    flag mapping end*/
}
