/*
 * Binds the tab card list screen layout. It finds the views by tag or id, wires three included
 * layouts (search view, progress dialog and basic error layout) as child bindings, and pushes two
 * variables into them. setLoaderOn and setOnClick store a value, set a bit in mDirtyFlags and
 * schedule a rebind. executeBindings later takes and clears those bits under the lock and applies
 * only what they mark. The floating button's click goes through a callback object that reads
 * mOnClick at click time. The included bindings are invalidated, queried, rebound and given the
 * lifecycle owner together with this one.
 */
package com.weldevik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.weldevik.R;

public class FragmentTabCardListBindingImpl extends FragmentTabCardListBinding implements com.weldevik.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The slot count of 14 is the size of the bindings array. The view in slot 0 holds the
        // progress and error includes, which become slots 4 and 5. The view in slot 1 holds the
        // search include, which becomes slot 3.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(0, 
            new String[] {"global_progress_dialog", "global_basic_error_layout"},
            new int[] {4, 5},
            new int[] {R.layout.global_progress_dialog, R.layout.global_basic_error_layout});
        sIncludes.setIncludes(1, 
            new String[] {"local_search_view"},
            new int[] {3},
            new int[] {R.layout.local_search_view});
        // These views are found by resource id rather than by binding tag, and each is mapped to
        // its slot in the bindings array, e.g. the view pager lands in slot 12.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tl_tab_card_sort, 6);
        sViewsWithIds.put(R.id.ll_tabs_container, 7);
        sViewsWithIds.put(R.id.tl_tab_card_list, 8);
        sViewsWithIds.put(R.id.sp_specials_category, 9);
        sViewsWithIds.put(R.id.hsv_category_container, 10);
        sViewsWithIds.put(R.id.ll_category_tile, 11);
        sViewsWithIds.put(R.id.vp_tab_card_list, 12);
        sViewsWithIds.put(R.id.frame_btn_floating, 13);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView1;
    // listeners
    private final android.view.View.OnClickListener mCallback28;

    public FragmentTabCardListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns the 14-slot array that the private
        // constructor then unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentTabCardListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of local fields, one per included binding, matching the ids 0 to 2
        // handled in onFieldChange. Slots are passed in the parent constructor's parameter order,
        // not in slot order.
        super(bindingComponent, root, 3
            , (com.weldevik.databinding.GlobalBasicErrorLayoutBinding) bindings[5]
            , (android.widget.FrameLayout) bindings[13]
            , (android.widget.HorizontalScrollView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[11]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[7]
            , (com.weldevik.databinding.GlobalProgressDialogBinding) bindings[4]
            , (com.weldevik.databinding.LocalSearchViewBinding) bindings[3]
            , (android.widget.Spinner) bindings[9]
            , (com.google.android.material.tabs.TabLayout) bindings[8]
            , (com.google.android.material.tabs.TabLayout) bindings[6]
            , (androidx.viewpager.widget.ViewPager) bindings[12]
            );
        // Registering each include as a contained binding lets its changes reach this binding; the
        // progress and search includes are registered a few lines below.
        setContainedBinding(this.errorContainer);
        // Slot 2 is not in sViewsWithIds, so the button is found through its binding tag, which is
        // cleared once found, as are the tags of the two containers below.
        this.ivTabCardListFab.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[1];
        this.mboundView1.setTag(null);
        setContainedBinding(this.progressBarContainer);
        setContainedBinding(this.searchTlTabCardList);
        // Ties this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback28 = new com.weldevik.generated.callback.OnClickListener(this, 1);
        // This must run after the callback exists, because the first executeBindings pass installs
        // it on the button.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x20, the bit for one-time bindings, instead of OR-ing it.
                // executeBindings tests 0x28, so the first pass also forwards loaderOn.
                mDirtyFlags = 0x20L;
        }
        searchTlTabCardList.invalidateAll();
        progressBarContainer.invalidateAll();
        errorContainer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending; otherwise each include is asked in turn, and the
            // first one that is pending ends the check.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (searchTlTabCardList.hasPendingBindings()) {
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
        // Ids 3 and 5 are the same ids these setters report through notifyPropertyChanged. Any
        // other id returns false, telling the caller the variable was not handled here.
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
            // Bit 0x8 marks loaderOn. The lock guards the flag word because executeBindings reads
            // and clears it under the same lock.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public void setOnClick(@Nullable android.view.View.OnClickListener OnClick) {
        this.mOnClick = OnClick;
        synchronized(this) {
            // Bit 0x10 marks onClick. The button picks up the new listener at its next click,
            // because the callback reads mOnClick when invoked.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        searchTlTabCardList.setLifecycleOwner(lifecycleOwner);
        progressBarContainer.setLifecycleOwner(lifecycleOwner);
        errorContainer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids 0 to 2 map to the progress, search and error includes. Returning true
        // reports a change, so the library requests a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeProgressBarContainer((com.weldevik.databinding.GlobalProgressDialogBinding) object, fieldId);
            case 1 :
                return onChangeSearchTlTabCardList((com.weldevik.databinding.LocalSearchViewBinding) object, fieldId);
            case 2 :
                return onChangeErrorContainer((com.weldevik.databinding.GlobalBasicErrorLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeProgressBarContainer(com.weldevik.databinding.GlobalProgressDialogBinding ProgressBarContainer, int fieldId) {
        // Only a whole-binding change (BR._all) sets bit 0x1; any other field id is reported as no
        // change.
        if (fieldId == com.weldevik.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSearchTlTabCardList(com.weldevik.databinding.LocalSearchViewBinding SearchTlTabCardList, int fieldId) {
        if (fieldId == com.weldevik.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeErrorContainer(com.weldevik.databinding.GlobalBasicErrorLayoutBinding ErrorContainer, int fieldId) {
        if (fieldId == com.weldevik.BR._all) {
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
            // Flags are copied and cleared in one locked step. A setter called while binding runs
            // therefore sets fresh bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each variable is read once, so a single pass works with consistent values.
        java.lang.Boolean loaderOn = mLoaderOn;
        android.view.View.OnClickListener onClick = mOnClick;
        if ((dirtyFlags & 0x20L) != 0) {
            this.ivTabCardListFab.setOnClickListener(mCallback28);
        }
        // 0x28 is 0x20 | 0x8, so this runs on the first pass after invalidateAll and after each
        // setLoaderOn; e.g. flags 0x10 alone give 0x10 & 0x28 = 0, which skips it.
        if ((dirtyFlags & 0x28L) != 0) {
            this.progressBarContainer.setLoaderOn(loaderOn);
        }
        // Each include runs its own pending bindings after receiving values from this one.
        executeBindingsOn(searchTlTabCardList);
        executeBindingsOn(progressBarContainer);
        executeBindingsOn(errorContainer);
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        android.view.View.OnClickListener onClick = mOnClick;
        // onClick != null
        boolean onClickJavaLangObjectNull = false;



        // mOnClick was copied to a local, so a concurrent setOnClick cannot make it null between
        // the check and the call. A null listener turns the click into a no-op, and sourceId is
        // not consulted because only one callback exists.
        onClickJavaLangObjectNull = (onClick) != (null);
        if (onClickJavaLangObjectNull) {




            onClick.onClick(callbackArg_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): progressBarContainer
        flag 1 (0x2L): searchTlTabCardList
        flag 2 (0x4L): errorContainer
        flag 3 (0x8L): loaderOn
        flag 4 (0x10L): onClick
        flag 5 (0x20L): null
    flag mapping end*/
}
