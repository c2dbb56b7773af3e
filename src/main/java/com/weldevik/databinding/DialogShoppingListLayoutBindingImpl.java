/*
 * Concrete binding for the shopping list dialog: it wires up views and seven included layout
 * bindings, passes the three variables into the included layouts, and sends clicks on the store
 * header to the current onClick listener. Setters and onFieldChange set bits in mDirtyFlags under
 * this object's lock and request a rebind. executeBindings takes and clears the flags, pushes only
 * the values whose bits are set, then runs every included binding. invalidateAll,
 * hasPendingBindings and setLifecycleOwner reach the same seven included bindings, so the whole
 * include tree is invalidated, checked and given an owner as one unit.
 */
package com.weldevik.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.weldevik.R;
import com.weldevik.generated.callback.OnClickListener;
import com.weldevik.ui.WeldevikSuggestionsView;
import com.google.android.material.tabs.TabLayout;

public class DialogShoppingListLayoutBindingImpl extends DialogShoppingListLayoutBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The size, 22, matches the slot count given to mapBindings. Each setIncludes call names
        // the parent slot that holds includes (0, 2, 3, 4 or 5) and the slots that receive their
        // bindings (12, 10, 6 to 8, 9 and 11).
        sIncludes = new ViewDataBinding.IncludedLayouts(22);
        sIncludes.setIncludes(0, 
            new String[] {"notify_header_layout"},
            new int[] {12},
            new int[] {R.layout.notify_header_layout});
        sIncludes.setIncludes(2, 
            new String[] {"global_progress_dialog"},
            new int[] {10},
            new int[] {R.layout.global_progress_dialog});
        sIncludes.setIncludes(3, 
            new String[] {"layout_shopping_list_filters", "recycle_view_vertical_layout", "layout_shopping_list_error"},
            new int[] {6, 7, 8},
            new int[] {R.layout.layout_shopping_list_filters, R.layout.recycle_view_vertical_layout, R.layout.layout_shopping_list_error});
        sIncludes.setIncludes(4, 
            new String[] {"layout_shopping_list_alert"},
            new int[] {9},
            new int[] {R.layout.layout_shopping_list_alert});
        sIncludes.setIncludes(5, 
            new String[] {"layout_plus_ten_per_checkout"},
            new int[] {11},
            new int[] {R.layout.layout_plus_ten_per_checkout});
        // Views with plain ids get slots 13 to 21; the private constructor reads these same
        // indexes.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_bottom, 13);
        sViewsWithIds.put(R.id.shopping_list_dialog_close, 14);
        sViewsWithIds.put(R.id.rl_search, 15);
        sViewsWithIds.put(R.id.sv_search_shopping_dialog, 16);
        sViewsWithIds.put(R.id.pb_acv_main_toolbar, 17);
        sViewsWithIds.put(R.id.iv_shopping_dialog_scan, 18);
        sViewsWithIds.put(R.id.view_anchor, 19);
        sViewsWithIds.put(R.id.tv_fragment_shopping_store, 20);
        sViewsWithIds.put(R.id.global_tabs, 21);
    }
    // views
    @NonNull
    private final FrameLayout notifyHeaderFrame;
    /**
     * Private included bindings and containers that the parent class does not expose; only this
     * class invalidates them, checks them, runs them and gives them a lifecycle owner.
     */
    @NonNull
    private final NotifyHeaderLayoutBinding notifyHeader;
    @NonNull
    private final RelativeLayout progressContainer;
    @NonNull
    private final GlobalProgressDialogBinding globalProgress;
    @NonNull
    private final RelativeLayout listContainer;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback2;

    public DialogShoppingListLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 22-slot array whose indexes match sIncludes and sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private DialogShoppingListLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 5 covers the five included bindings that onFieldChange handles as
        // ids 0 to 4; each cast relies on the slot numbers set in the static block.
        super(bindingComponent, root, 5
            , (LayoutShoppingListErrorBinding) bindings[8]
            , (LayoutShoppingListFiltersBinding) bindings[6]
            , (FrameLayout) bindings[4]
            , (TabLayout) bindings[21]
            , (AppCompatImageView) bindings[18]
            , (LinearLayout) bindings[5]
            , (ProgressBar) bindings[17]
            , (LayoutPlusTenPerCheckoutBinding) bindings[11]
            , (RecycleViewVerticalLayoutBinding) bindings[7]
            , (RelativeLayout) bindings[15]
            , (RelativeLayout) bindings[1]
            , (LayoutShoppingListAlertBinding) bindings[9]
            , (AppCompatImageView) bindings[14]
            , (WeldevikSuggestionsView) bindings[16]
            , (AppCompatTextView) bindings[20]
            , (View) bindings[19]
            , (View) bindings[13]
            );
        // Registers each included binding as contained by this one, so its pending work runs when
        // this binding executes.
        setContainedBinding(this.errorShoppingList);
        setContainedBinding(this.filterShoppingList);
        // Clears layout tags on the container views after they have been mapped.
        this.frameShoppingListAlert.setTag(null);
        this.llPlusTenCheckout.setTag(null);
        this.notifyHeaderFrame = (FrameLayout) bindings[0];
        this.notifyHeaderFrame.setTag(null);
        this.notifyHeader = (NotifyHeaderLayoutBinding) bindings[12];
        setContainedBinding(this.notifyHeader);
        this.progressContainer = (RelativeLayout) bindings[2];
        this.progressContainer.setTag(null);
        this.globalProgress = (GlobalProgressDialogBinding) bindings[10];
        setContainedBinding(this.globalProgress);
        this.listContainer = (RelativeLayout) bindings[3];
        this.listContainer.setTag(null);
        setContainedBinding(this.plusTenPerContainer);
        setContainedBinding(this.recycleViewVerticalContainer);
        this.rlShoppingListStoreHeader.setTag(null);
        setContainedBinding(this.shoppingListAlertContainer);
        setRootTag(root);
        // listeners
        mCallback2 = new OnClickListener(this, 1);
        // Runs after mCallback2 has been created, because the full rebind it schedules attaches
        // that listener to the store header.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 is the full-invalidate bit. Every mask in executeBindings includes it, so
                // the next pass runs all four steps; for example 0x100 & 0x180 is nonzero.
                mDirtyFlags = 0x100L;
        }
        // Each included binding keeps its own dirty flags, so each is invalidated separately.
        filterShoppingList.invalidateAll();
        recycleViewVerticalContainer.invalidateAll();
        errorShoppingList.invalidateAll();
        shoppingListAlertContainer.invalidateAll();
        globalProgress.invalidateAll();
        plusTenPerContainer.invalidateAll();
        notifyHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checks this binding's flags first, then each included binding in turn, and returns
            // true at the first one with work pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (filterShoppingList.hasPendingBindings()) {
            return true;
        }
        if (recycleViewVerticalContainer.hasPendingBindings()) {
            return true;
        }
        if (errorShoppingList.hasPendingBindings()) {
            return true;
        }
        if (shoppingListAlertContainer.hasPendingBindings()) {
            return true;
        }
        if (globalProgress.hasPendingBindings()) {
            return true;
        }
        if (plusTenPerContainer.hasPendingBindings()) {
            return true;
        }
        if (notifyHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 7, 3 and 5 are the property ids that the setters pass to notifyPropertyChanged. Any
        // other id changes nothing and returns false, telling the caller the variable does not
        // belong to this layout.
        if (7 == variableId) {
            setProgressText((String) variable);
        }
        else if (3 == variableId) {
            setLoaderOn((Boolean) variable);
        }
        else if (5 == variableId) {
            setOnClick((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProgressText(@Nullable String ProgressText) {
        this.mProgressText = ProgressText;
        synchronized(this) {
            // Sets bit 0x20, which executeBindings tests with the mask 0x120.
            mDirtyFlags |= 0x20L;
        }
        // The text reaches the included progress binding only in the next executeBindings, not
        // here.
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public void setLoaderOn(@Nullable Boolean LoaderOn) {
        this.mLoaderOn = LoaderOn;
        synchronized(this) {
            // Sets bit 0x40, which executeBindings tests with the mask 0x140.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setOnClick(@Nullable View.OnClickListener OnClick) {
        this.mOnClick = OnClick;
        synchronized(this) {
            // Sets bit 0x80, which executeBindings tests with the mask 0x180 for both included
            // bindings.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Each included binding is given the same owner as this one.
        super.setLifecycleOwner(lifecycleOwner);
        filterShoppingList.setLifecycleOwner(lifecycleOwner);
        recycleViewVerticalContainer.setLifecycleOwner(lifecycleOwner);
        errorShoppingList.setLifecycleOwner(lifecycleOwner);
        shoppingListAlertContainer.setLifecycleOwner(lifecycleOwner);
        globalProgress.setLifecycleOwner(lifecycleOwner);
        plusTenPerContainer.setLifecycleOwner(lifecycleOwner);
        notifyHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 0 to 4 are the five observed included bindings, and they set bits 0x1 to 0x10 in
        // that order; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeErrorShoppingList((LayoutShoppingListErrorBinding) object, fieldId);
            case 1 :
                return onChangeShoppingListAlertContainer((LayoutShoppingListAlertBinding) object, fieldId);
            case 2 :
                return onChangeRecycleViewVerticalContainer((RecycleViewVerticalLayoutBinding) object, fieldId);
            case 3 :
                return onChangePlusTenPerContainer((LayoutPlusTenPerCheckoutBinding) object, fieldId);
            case 4 :
                return onChangeFilterShoppingList((LayoutShoppingListFiltersBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeErrorShoppingList(LayoutShoppingListErrorBinding ErrorShoppingList, int fieldId) {
        // Only fieldId 0 sets the bit. No mask in executeBindings tests it, but it keeps
        // mDirtyFlags nonzero, so hasPendingBindings returns true until the next pass.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeShoppingListAlertContainer(LayoutShoppingListAlertBinding ShoppingListAlertContainer, int fieldId) {
        // Only fieldId 0 sets 0x2; any other field id is ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRecycleViewVerticalContainer(RecycleViewVerticalLayoutBinding RecycleViewVerticalContainer, int fieldId) {
        // Only fieldId 0 sets 0x4; any other field id returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePlusTenPerContainer(LayoutPlusTenPerCheckoutBinding PlusTenPerContainer, int fieldId) {
        // Only fieldId 0 sets 0x8; any other field id returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFilterShoppingList(LayoutShoppingListFiltersBinding FilterShoppingList, int fieldId) {
        // Only fieldId 0 sets 0x10; any other field id returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setter that runs during this pass sets
            // new bits for a later pass instead of having them wiped out.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each variable is read into a local once, so all steps in this pass use the same value.
        String progressText = mProgressText;
        Boolean loaderOn = mLoaderOn;
        View.OnClickListener onClick = mOnClick;

        // 0x180 is the onClick bit 0x80 plus the full bit 0x100. For example, after only
        // setOnClick the flags are 0x80; 0x80 & 0x180 is nonzero, so both included bindings get
        // the listener, while 0x80 & 0x140 and 0x80 & 0x120 are zero and those steps are skipped.
        if ((dirtyFlags & 0x180L) != 0) {
            this.errorShoppingList.setOnClick(onClick);
            this.filterShoppingList.setOnClick(onClick);
        }
        // Runs when setLoaderOn set 0x40 or a full invalidate set 0x100.
        if ((dirtyFlags & 0x140L) != 0) {
            this.globalProgress.setLoaderOn(loaderOn);
        }
        // Runs when setProgressText set 0x20 or a full invalidate set 0x100.
        if ((dirtyFlags & 0x120L) != 0) {
            this.globalProgress.setProgressText(progressText);
        }
        // Runs only after a full invalidate, because mCallback2 is final and never needs to be set
        // again.
        if ((dirtyFlags & 0x100L) != 0) {
            this.rlShoppingListStoreHeader.setOnClickListener(mCallback2);
        }
        // Included bindings are executed on every pass whatever the flags, after this binding has
        // pushed its new values into them.
        executeBindingsOn(filterShoppingList);
        executeBindingsOn(recycleViewVerticalContainer);
        executeBindingsOn(errorShoppingList);
        executeBindingsOn(shoppingListAlertContainer);
        executeBindingsOn(globalProgress);
        executeBindingsOn(plusTenPerContainer);
        executeBindingsOn(notifyHeader);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        View.OnClickListener onClick = mOnClick;
        // Reads mOnClick when the click happens, so a listener set after the last pass still
        // receives it; with a null listener the click is ignored. sourceId is not checked, because
        // 1 is the only id given to an OnClickListener here.
        boolean onClickJavaLangObjectNull = false;

        onClickJavaLangObjectNull = (onClick) != (null);
        if (onClickJavaLangObjectNull) {
            onClick.onClick(callbackArg_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): errorShoppingList
        flag 1 (0x2L): shoppingListAlertContainer
        flag 2 (0x4L): recycleViewVerticalContainer
        flag 3 (0x8L): plusTenPerContainer
        flag 4 (0x10L): filterShoppingList
        flag 5 (0x20L): progressText
        flag 6 (0x40L): loaderOn
        flag 7 (0x80L): onClick
        flag 8 (0x100L): invalidateAll
    flag mapping end*/
}
