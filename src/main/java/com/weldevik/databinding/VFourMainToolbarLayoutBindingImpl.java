/*
 * Implements the toolbar binding. It maps the inflated view tree into a 23-slot array, passes the
 * slots to the parent constructor and creates six callback objects, one for each clickable view.
 * Each callback forwards to _internalCallbackOnClick, which reads mOnClick at click time and calls
 * it if it is non-null, so a listener replaced later takes effect without re-attaching anything.
 * mDirtyFlags holds the pending work and is read and written while synchronized on this:
 * invalidateAll sets bit 0x2, which makes executeBindings attach the callbacks, and setOnClick
 * sets bit 0x1.
 */
package com.weldevik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.weldevik.R;

public class VFourMainToolbarLayoutBindingImpl extends VFourMainToolbarLayoutBinding implements com.weldevik.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Assigns view ids to slots 7 to 22 of the bindings array; the views in slots 0 to 6 are
        // not listed here, and they are the ones whose tags the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_main_toolbar_start, 7);
        sViewsWithIds.put(R.id.iv_main_toolbar_main_menu, 8);
        sViewsWithIds.put(R.id.tv_main_toolbar_title, 9);
        sViewsWithIds.put(R.id.iv_main_toolbar_title, 10);
        sViewsWithIds.put(R.id.ll_v4_search_bar, 11);
        sViewsWithIds.put(R.id.rl_main_toolbar_search, 12);
        sViewsWithIds.put(R.id.pb_sv_main_toolbar, 13);
        sViewsWithIds.put(R.id.ll_main_toolbar_end, 14);
        sViewsWithIds.put(R.id.rl_main_toolbar_recipe_filter_menu, 15);
        sViewsWithIds.put(R.id.iv_main_toolbar_recipe_filter_menu, 16);
        sViewsWithIds.put(R.id.rl_main_toolbar_menu2, 17);
        sViewsWithIds.put(R.id.tv_main_toolbar_menu2, 18);
        sViewsWithIds.put(R.id.iv_main_toolbar_recipe_fav_menu, 19);
        sViewsWithIds.put(R.id.ll_v4_home_toggle_container, 20);
        sViewsWithIds.put(R.id.sw_in_store_switch, 21);
        sViewsWithIds.put(R.id.view_anchor_v4, 22);
    }
    /**
     * Each callback is built with a source id from 1 to 6, and that id comes back as sourceId on a
     * click; for example mCallback26 has id 6 and is attached to ivFavUnfavRecipe.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback25;
    @Nullable
    private final android.view.View.OnClickListener mCallback23;
    @Nullable
    private final android.view.View.OnClickListener mCallback21;
    @Nullable
    private final android.view.View.OnClickListener mCallback26;
    @Nullable
    private final android.view.View.OnClickListener mCallback24;
    @Nullable
    private final android.view.View.OnClickListener mCallback22;

    public VFourMainToolbarLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 is the array size, one more than the highest slot index, 22.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private VFourMainToolbarLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each index must match the slot of the intended view; for example slot 8 is
        // iv_main_toolbar_main_menu and feeds the second parameter. A local field count of 0 means
        // no observable fields are tracked, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[19]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[14]
            , (android.widget.FrameLayout) bindings[7]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[20]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[11]
            , (android.widget.ProgressBar) bindings[13]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[12]
            , (com.weldevik.ui.WeldevikSuggestionsView) bindings[2]
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[21]
            , (androidx.appcompat.widget.Toolbar) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (android.view.View) bindings[22]
            );
        // Clears the tags on the slot 0 to 6 views once the array is built, then tags the root
        // with this binding so that a later lookup from the root view can find it.
        this.ivFavUnfavRecipe.setTag(null);
        this.ivMainToolbarMenu1.setTag(null);
        this.ivMainToolbarMenu2.setTag(null);
        this.ivMainToolbarScan.setTag(null);
        this.llBackScreen.setTag(null);
        this.svMainSearchViewToolbar.setTag(null);
        this.tbMain.setTag(null);
        setRootTag(root);
        // listeners
        mCallback25 = new com.weldevik.generated.callback.OnClickListener(this, 5);
        mCallback23 = new com.weldevik.generated.callback.OnClickListener(this, 3);
        mCallback21 = new com.weldevik.generated.callback.OnClickListener(this, 1);
        mCallback26 = new com.weldevik.generated.callback.OnClickListener(this, 6);
        mCallback24 = new com.weldevik.generated.callback.OnClickListener(this, 4);
        mCallback22 = new com.weldevik.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any pending 0x1 bit is dropped; 0x2 alone makes the
                // next pass attach every callback.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones starting value that is in
            // place before the constructor calls invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 5 is the id of the onClick variable, the same id passed to notifyPropertyChanged; any
        // other id returns false so the caller knows this layout has no such variable. An object
        // of the wrong type throws ClassCastException in the cast.
        if (5 == variableId) {
            setOnClick((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setOnClick(@Nullable android.view.View.OnClickListener OnClick) {
        this.mOnClick = OnClick;
        synchronized(this) {
            // Only marks the change; no view needs updating, because the callbacks read mOnClick
            // when a view is clicked.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        // Calls the parent's requestRebind to schedule executeBindings.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Takes a snapshot and clears the flags under the lock, so bits set while the views
            // are updated below are kept for the next pass rather than lost.
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClick = mOnClick;
        // Only bit 0x2 attaches the callbacks; a pass with only 0x1 set changes nothing here.
        if ((dirtyFlags & 0x2L) != 0) {

            this.ivFavUnfavRecipe.setOnClickListener(mCallback26);
            this.ivMainToolbarMenu1.setOnClickListener(mCallback25);
            this.ivMainToolbarMenu2.setOnClickListener(mCallback24);
            this.ivMainToolbarScan.setOnClickListener(mCallback23);
            this.llBackScreen.setOnClickListener(mCallback21);
            this.svMainSearchViewToolbar.setOnClickListener(mCallback22);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // All six source ids take the same path, so every wired view reports to the one mOnClick;
        // an id outside 1 to 6 does nothing.
        switch(sourceId) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6: {
                // localize variables for thread safety
                android.view.View.OnClickListener onClick = mOnClick;
                // onClick != null
                boolean onClickJavaLangObjectNull = false;



                onClickJavaLangObjectNull = (onClick) != (null);
                if (onClickJavaLangObjectNull) {


                    // The clicked view is passed through unchanged, so the shared listener can
                    // tell the source apart by its id; with no listener set, the click is dropped.
                    onClick.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onClick
        flag 1 (0x2L): null
    flag mapping end*/
}
