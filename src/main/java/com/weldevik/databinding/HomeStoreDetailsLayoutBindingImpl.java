/*
 * Builds the concrete binding for home_store_details_layout. mapBindings fills a 12-slot array:
 * slots 0 to 2 are container views, slots 3 to 5 hold the bindings of three included layouts, and
 * slots 6 to 11 hold views with ids. Each included binding is registered as a child, and
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings all pass into the three
 * children. A long of dirty flags records what changed. setLoaderOn sets a flag and requests a
 * rebind, and executeBindings then copies loaderOn into webViewContainer only when that flag or
 * the full-invalidate flag is set.
 */
package com.weldevik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.weldevik.R;

public class HomeStoreDetailsLayoutBindingImpl extends HomeStoreDetailsLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each setIncludes call names the slot of the parent view, then the slot where the
        // included binding goes. For example, notify_header_layout sits inside slot 0 and its
        // binding lands in slot 5, and web_view_layout sits inside slot 2 and lands in slot 4.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, 
            new String[] {"notify_header_layout"},
            new int[] {5},
            new int[] { R.layout.notify_header_layout});
        sIncludes.setIncludes(1, 
            new String[] {"dialog_fragment_header_layout"},
            new int[] {3},
            new int[] { R.layout.dialog_fragment_header_layout});
        sIncludes.setIncludes(2, 
            new String[] {"web_view_layout"},
            new int[] {4},
            new int[] { R.layout.web_view_layout});
        // Views with ids take slots 6 to 11, after the container and include slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.mcv_store_map_container, 6);
        sViewsWithIds.put(R.id.home_store_details_dialog_image, 7);
        sViewsWithIds.put(R.id.home_store_details_dialog_change_store, 8);
        sViewsWithIds.put(R.id.home_store_details_dialog_name, 9);
        sViewsWithIds.put(R.id.ll_store_hours_main_layout, 10);
        sViewsWithIds.put(R.id.home_store_details_dialog_map_card, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout innerLinearLayout;
    /**
     * The binding of the included notify header. It is kept here because the parent class has no
     * field for it.
     */
    @Nullable
    private final com.weldevik.databinding.NotifyHeaderLayoutBinding mboundView5;

    public HomeStoreDetailsLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots: three containers, three includes and six ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private HomeStoreDetailsLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed fields. onFieldChange treats local field 0 as
        // webViewContainer and local field 1 as dialogHeaderContainer.
        super(bindingComponent, root, 2
            , (com.weldevik.databinding.DialogFragmentHeaderLayoutBinding) bindings[3]
            , (android.widget.RelativeLayout) bindings[1]
            , (com.google.android.material.textview.MaterialTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[11]
            , (com.google.android.material.textview.MaterialTextView) bindings[9]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[10]
            , (com.google.android.material.card.MaterialCardView) bindings[6]
            , (com.weldevik.databinding.WebViewLayoutBinding) bindings[4]
            );
        // Registers this binding as the container of the included header binding.
        setContainedBinding(this.dialogHeaderContainer);
        // Clears tags on the container views once mapping has used them.
        this.homeStoreDetailsContentLayout.setTag(null);
        this.homeStoreDetailsMain.setTag(null);
        // Slot 5 holds the binding created for the included notify_header_layout.
        this.mboundView5 = (com.weldevik.databinding.NotifyHeaderLayoutBinding) bindings[5];
        setContainedBinding(this.mboundView5);
        this.innerLinearLayout = (android.widget.LinearLayout) bindings[2];
        this.innerLinearLayout.setTag(null);
        setContainedBinding(this.webViewContainer);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is flag 4, the full-invalidate flag. executeBindings tests it together with
                // the loaderOn flag through the 0x18 mask, so every full invalidate re-sends
                // loaderOn.
                mDirtyFlags = 0x10L;
        }
        // Each child keeps its own dirty state, so it has to be invalidated separately.
        dialogHeaderContainer.invalidateAll();
        webViewContainer.invalidateAll();
        mboundView5.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any child also counts, checked after this binding's own flags.
        if (dialogHeaderContainer.hasPendingBindings()) {
            return true;
        }
        if (webViewContainer.hasPendingBindings()) {
            return true;
        }
        if (mboundView5.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only ids 7 and 3 are taken, routed to setProgressText and setLoaderOn. Any other id
        // leaves variableSet false, so the caller learns that the value was not accepted.
        if (7 == variableId) {
            setProgressText((String) variable);
        }
        else if (3 == variableId) {
            setLoaderOn((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProgressText(@Nullable String ProgressText) {
        this.mProgressText = ProgressText;
    }
    @Override
    public void setLoaderOn(@Nullable Boolean LoaderOn) {
        // Setting flag 3 makes the next executeBindings forward the value.
        // notifyPropertyChanged(3) uses the same id that setVariable maps to setLoaderOn, and
        // requestRebind schedules the pass.
        this.mLoaderOn = LoaderOn;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner is passed to every child binding as well as to this one.
        super.setLifecycleOwner(lifecycleOwner);
        dialogHeaderContainer.setLifecycleOwner(lifecycleOwner);
        webViewContainer.setLifecycleOwner(lifecycleOwner);
        mboundView5.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId selects which child reported the change; any id other than 0 or 1 returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeWebViewContainer((com.weldevik.databinding.WebViewLayoutBinding) object, fieldId);
            case 1 :
                return onChangeDialogHeaderContainer((com.weldevik.databinding.DialogFragmentHeaderLayoutBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 is handled. It sets flag 0, which lies outside the 0x18 mask, so on its own
     * it does not re-send loaderOn.
     */
    private boolean onChangeWebViewContainer(com.weldevik.databinding.WebViewLayoutBinding WebViewContainer, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Only fieldId 0 is handled; it sets flag 1 and reports the change as taken.
     */
    private boolean onChangeDialogHeaderContainer(com.weldevik.databinding.DialogFragmentHeaderLayoutBinding DialogHeaderContainer, int fieldId) {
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
            // Copied and cleared under the lock, so a setter that runs during this pass marks the
            // next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean loaderOn = mLoaderOn;
        // 0x18 covers flag 3 (loaderOn) and flag 4 (invalidateAll). After setLoaderOn(true) the
        // flags hold 0x8, and 0x8 & 0x18 = 0x8, so the value is sent. After only a web view change
        // the flags hold 0x1, and 0x1 & 0x18 = 0, so it is skipped. A null loaderOn is sent as
        // null.
        if ((dirtyFlags & 0x18L) != 0) {

            this.webViewContainer.setLoaderOn(loaderOn);
        }
        // The children run after loaderOn has been handed to webViewContainer, so its own pass
        // here comes after the new value has reached it.
        executeBindingsOn(dialogHeaderContainer);
        executeBindingsOn(webViewContainer);
        executeBindingsOn(mboundView5);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): webViewContainer
        flag 1 (0x2L): dialogHeaderContainer
        flag 2 (0x4L): null
        flag 3 (0x8L): loaderOn
        flag 4 (0x10L): null
    flag mapping end*/
}
