/*
 * Concrete binding for the recipes list layout. It has no variables of its own and only
 * coordinates two included list bindings. It fills a sixteen-slot array from the view tree, passes
 * the typed views to the parent class and links both includes as contained bindings. Dirty bits
 * record a change in either include or a full invalidation; executeBindings clears them and runs
 * each include's pending bindings in turn, while invalidation, pending checks and the lifecycle
 * owner are forwarded to both.
 */
package com.weldevik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentRecipesBindingImpl extends FragmentRecipesBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sixteen slots: 0 is the root, 1 and 2 are the views that hold the includes, 3 and 4 are
        // the include bindings, and 5 to 15 are the views with ids below. The horizontal include
        // sits in slot 1's view, and the vertical include sits in slot 2's view.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(1, 
            new String[] {"recycle_view_horizontal_layout"},
            new int[] {3},
            new int[] { com.weldevik.R.layout.recycle_view_horizontal_layout});
        sIncludes.setIncludes(2, 
            new String[] {"recycle_view_vertical_layout"},
            new int[] {4},
            new int[] { com.weldevik.R.layout.recycle_view_vertical_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.weldevik.R.id.recipe_list_view_header, 5);
        sViewsWithIds.put(com.weldevik.R.id.recipe_list_view_search_view, 6);
        sViewsWithIds.put(com.weldevik.R.id.hr_filter_scroll, 7);
        sViewsWithIds.put(com.weldevik.R.id.ll_filter_layout, 8);
        sViewsWithIds.put(com.weldevik.R.id.ll_empty_filters, 9);
        sViewsWithIds.put(com.weldevik.R.id.tv_sort_by, 10);
        sViewsWithIds.put(com.weldevik.R.id.ll_filter, 11);
        sViewsWithIds.put(com.weldevik.R.id.tv_filter_count, 12);
        sViewsWithIds.put(com.weldevik.R.id.global_basic_error_text, 13);
        sViewsWithIds.put(com.weldevik.R.id.rl_progress, 14);
        sViewsWithIds.put(com.weldevik.R.id.core_progress_bar, 15);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public FragmentRecipesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps the tree once into an Object[16]; the private constructor then casts each slot to
        // its type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentRecipesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed local fields: 0 is the vertical include and 1 is the horizontal one, as
        // dispatched in onFieldChange. Slot 2, the view holding the vertical include, is passed as
        // llSortBy.
        super(bindingComponent, root, 2
            , (com.wang.avi.AVLoadingIndicatorView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (android.widget.HorizontalScrollView) bindings[7]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            , (com.weldevik.ui.WeldevikSearchView) bindings[6]
            , (com.weldevik.databinding.RecycleViewHorizontalLayoutBinding) bindings[3]
            , (com.weldevik.databinding.RecycleViewVerticalLayoutBinding) bindings[4]
            , (android.widget.RelativeLayout) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            );
        // llSortBy, mboundView0 and mboundView1 carry the tags that mapBindings used to find them;
        // these lines clear those tags.
        this.llSortBy.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Both includes are linked to this binding as their container, so their rebinds are driven
        // from here.
        setContainedBinding(this.recycleViewHorizontalLayoutInclude);
        setContainedBinding(this.recycleViewVerticalLayoutInclude);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 means full invalidation; assigning it replaces any include bits 0x1 and
                // 0x2.
                mDirtyFlags = 0x4L;
        }
        // Each include is invalidated too, so the next pass rebinds their views as well.
        recycleViewHorizontalLayoutInclude.invalidateAll();
        recycleViewVerticalLayoutInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Any of three sources counts as pending: this binding's own dirty bits first, then each
        // include in turn.
        if (recycleViewHorizontalLayoutInclude.hasPendingBindings()) {
            return true;
        }
        if (recycleViewVerticalLayoutInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Both includes get the same owner, so anything they observe follows the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        recycleViewHorizontalLayoutInclude.setLifecycleOwner(lifecycleOwner);
        recycleViewVerticalLayoutInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the vertical include, which sets bit 0x1, and field 1 is the horizontal
        // include, which sets bit 0x2. Any other id returns false and triggers no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeRecycleViewVerticalLayoutInclude((com.weldevik.databinding.RecycleViewVerticalLayoutBinding) object, fieldId);
            case 1 :
                return onChangeRecycleViewHorizontalLayoutInclude((com.weldevik.databinding.RecycleViewHorizontalLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRecycleViewVerticalLayoutInclude(com.weldevik.databinding.RecycleViewVerticalLayoutBinding RecycleViewVerticalLayoutInclude, int fieldId) {
        // Only a whole-object change of the include (fieldId 0) counts; other field ids return
        // false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRecycleViewHorizontalLayoutInclude(com.weldevik.databinding.RecycleViewHorizontalLayoutBinding RecycleViewHorizontalLayoutInclude, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The bits are cleared without being read, because no view of this layout depends on
            // them.
            mDirtyFlags = 0;
        }
        // Horizontal first, then vertical: each include runs its pending bindings now, in this
        // pass.
        executeBindingsOn(recycleViewHorizontalLayoutInclude);
        executeBindingsOn(recycleViewVerticalLayoutInclude);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
