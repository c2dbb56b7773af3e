/*
 * Binds the main toolbar layout by locating 21 views of the inflated hierarchy, passing them to
 * the parent binding and sending clicks from five of them to one shared View.OnClickListener. Each
 * of the five views gets its own listener object, numbered 1 to 5. These listeners are installed
 * only on a full rebind and hand clicks to _internalCallbackOnClick, which reads the current
 * mOnClick at click time. mDirtyFlags is guarded by the instance lock and records what changed.
 * setOnClick sets 0x1 and invalidateAll sets 0x2, and executeBindings consumes both.
 */
package com.weldevik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.weldevik.R;

public class MainToolbarLayoutBindingImpl extends MainToolbarLayoutBinding implements com.weldevik.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so mapBindings has no nested bindings to create.
        sIncludes = null;
        // Maps view ids to slots 6 to 20 of the 21-slot bindings array. Slots 0 to 5 are the views
        // found by their layout tags, which is why the constructor clears those tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_main_toolbar_start, 6);
        sViewsWithIds.put(R.id.iv_main_toolbar_main_menu, 7);
        sViewsWithIds.put(R.id.tv_main_toolbar_title, 8);
        sViewsWithIds.put(R.id.iv_main_toolbar_title, 9);
        sViewsWithIds.put(R.id.ll_main_toolbar_end, 10);
        sViewsWithIds.put(R.id.rl_main_toolbar_recipe_filter_menu, 11);
        sViewsWithIds.put(R.id.iv_main_toolbar_recipe_filter_menu, 12);
        sViewsWithIds.put(R.id.rl_main_toolbar_menu2, 13);
        sViewsWithIds.put(R.id.tv_main_toolbar_menu2, 14);
        sViewsWithIds.put(R.id.iv_main_toolbar_recipe_fav_menu, 15);
        sViewsWithIds.put(R.id.ll_v4_home_toggle_container, 16);
        sViewsWithIds.put(R.id.sw_in_store_switch, 17);
        sViewsWithIds.put(R.id.rl_main_toolbar_search, 18);
        sViewsWithIds.put(R.id.pb_sv_main_toolbar, 19);
        sViewsWithIds.put(R.id.view_anchor, 20);
    }
    /**
     * One listener per clickable view, each numbered by the id given in the constructor. 1 is
     * llBackScreen, 2 is ivMainToolbarMenu2, 3 is ivMainToolbarMenu1, 4 is svMainSearchViewToolbar
     * and 5 is ivMainToolbarScan. The fields are final, so the same objects stay on their views
     * for the life of the binding.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback17;
    @Nullable
    private final android.view.View.OnClickListener mCallback15;
    @Nullable
    private final android.view.View.OnClickListener mCallback13;
    @Nullable
    private final android.view.View.OnClickListener mCallback16;
    @Nullable
    private final android.view.View.OnClickListener mCallback14;

    /**
     * Walks root once through mapBindings and fills slots 0 to 20. The slot indexes used by the
     * private constructor must match sViewsWithIds and the casts.
     */
    public MainToolbarLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private MainToolbarLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because this binding observes no fields, which is why
        // onFieldChange never reports a change.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[10]
            , (android.widget.FrameLayout) bindings[6]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[16]
            , (android.widget.ProgressBar) bindings[19]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[18]
            , (com.weldevik.ui.WeldevikSuggestionsView) bindings[4]
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[17]
            , (androidx.appcompat.widget.Toolbar) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (android.view.View) bindings[20]
            );
        // Clears the tags that mapBindings used to locate these views.
        this.ivMainToolbarMenu1.setTag(null);
        this.ivMainToolbarMenu2.setTag(null);
        this.ivMainToolbarScan.setTag(null);
        this.llBackScreen.setTag(null);
        this.svMainSearchViewToolbar.setTag(null);
        this.tbMain.setTag(null);
        // Tags root with this binding so the binding can be looked up from the view later.
        setRootTag(root);
        // Numbers 1 to 5 are the sourceId values that _internalCallbackOnClick switches on.
        mCallback17 = new com.weldevik.generated.callback.OnClickListener(this, 5);
        mCallback15 = new com.weldevik.generated.callback.OnClickListener(this, 3);
        mCallback13 = new com.weldevik.generated.callback.OnClickListener(this, 1);
        mCallback16 = new com.weldevik.generated.callback.OnClickListener(this, 4);
        mCallback14 = new com.weldevik.generated.callback.OnClickListener(this, 2);
        // Leaves the flags at 0x2, so the first executeBindings installs all five click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites instead of ORing, because 0x2 alone triggers all the work in
                // executeBindings and a pending 0x1 adds nothing.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while any flag is unconsumed, for example 0x2 right after construction
            // or 0x1 after setOnClick, until executeBindings runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 5 is the onClick variable, the same id that setOnClick passes to
        // notifyPropertyChanged. A value of another type throws ClassCastException at the cast,
        // and any other id returns false.
        if (5 == variableId) {
            setOnClick((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnClick(@Nullable android.view.View.OnClickListener OnClick) {
        // Storing the field is enough for later clicks to reach the new listener, because clicks
        // read mOnClick when they happen. Null makes clicks do nothing.
        this.mOnClick = OnClick;
        synchronized(this) {
            // Sets flag 0x1. executeBindings does no view work for this bit alone, since the
            // installed listeners read mOnClick themselves.
            mDirtyFlags |= 0x1L;
        }
        // Announces property 5 to observers of this binding, then schedules a rebind.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot of the flags and clears them under the lock, so a flag set while
        // bindings run is kept for the next pass instead of lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClick = mOnClick;
        // Only a full invalidation installs listeners. For example, the constructor leaves 0x2, so
        // the first pass sets all five. A later setOnClick leaves only 0x1, this test fails and
        // the views keep their existing listener objects.
        if ((dirtyFlags & 0x2L) != 0) {

            this.ivMainToolbarMenu1.setOnClickListener(mCallback15);
            this.ivMainToolbarMenu2.setOnClickListener(mCallback14);
            this.ivMainToolbarScan.setOnClickListener(mCallback17);
            this.llBackScreen.setOnClickListener(mCallback13);
            this.svMainSearchViewToolbar.setOnClickListener(mCallback16);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // All five cases do the same thing. Each copies mOnClick to a local once, so a
        // setOnClick(null) between the check and the call cannot cause a NullPointerException,
        // then passes on the clicked view. Any other sourceId matches no case and does nothing.
        switch(sourceId) {
            case 5: {
                // localize variables for thread safety
                android.view.View.OnClickListener onClick1 = mOnClick;
                boolean onClickJavaLangObjectNull1 = false;
                // onClick != null
                onClickJavaLangObjectNull1 = (onClick1) != (null);
                if (onClickJavaLangObjectNull1) {


                    onClick1.onClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                android.view.View.OnClickListener onClick2 = mOnClick;
                boolean onClickJavaLangObjectNull2 = false;
                // onClick != null
                onClickJavaLangObjectNull2 = (onClick2) != (null);
                if (onClickJavaLangObjectNull2) {


                    onClick2.onClick(callbackArg_0);
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                android.view.View.OnClickListener onClick3 = mOnClick;
                boolean onClickJavaLangObjectNull3 = false;
                // onClick != null
                onClickJavaLangObjectNull3 = (onClick3) != (null);
                if (onClickJavaLangObjectNull3) {


                    onClick3.onClick(callbackArg_0);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                android.view.View.OnClickListener onClick4 = mOnClick;
                boolean onClickJavaLangObjectNull4 = false;
                // onClick != null
                onClickJavaLangObjectNull4 = (onClick4) != (null);
                if (onClickJavaLangObjectNull4) {


                    onClick4.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                android.view.View.OnClickListener onClick5 = mOnClick;
                boolean onClickJavaLangObjectNull5 = false;
                // onClick != null
                onClickJavaLangObjectNull5 = (onClick5) != (null);
                if (onClickJavaLangObjectNull5) {


                    onClick5.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces this with 0x2 before
     * any binding runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onClick
        flag 1 (0x2L): null
    flag mapping end*/
}
