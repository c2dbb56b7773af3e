/*
 * Implements the recipe detail binding by locating every view and included layout once, then
 * keeping them updated through dirty-flag bookkeeping. mapBindings fills a 20-slot array from the
 * include table and the id table. The private constructor hands those slots to the base class and
 * links each include as a contained binding. Setters and include change callbacks OR bits into
 * mDirtyFlags under the object lock and request a rebind. executeBindings later snapshots and
 * clears the flags, pushes the click listener into the add-all include when needed, and runs each
 * include's pending bindings; invalidateAll, hasPendingBindings and setLifecycleOwner each fan out
 * to the five includes.
 */
package com.weldevik.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weldevik.R;

public class ActivityRecipeDetailBindingImpl extends ActivityRecipeDetailBinding  {

    /**
     * Records which layouts are included inside which parent views, and which binding slots their
     * bindings occupy.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 20 is the total slot count, 0 through 19, the same size later passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(20);
        // Slot 0, the root FrameLayout, includes global_progress_dialog, whose binding lands in
        // slot 6.
        sIncludes.setIncludes(0, 
            new String[] {"global_progress_dialog"},
            new int[] {6},
            new int[] {R.layout.global_progress_dialog});
        // Slot 1, the LinearLayoutCompat later stored as llRecipeSubContainer, includes four
        // layouts placed in slots 2 to 5 in the listed order, so global_tab_layout is slot 2 and
        // global_basic_error_layout is slot 5.
        sIncludes.setIncludes(1, 
            new String[] {"global_tab_layout", "ingredients_tab_add_all_layout", "recycle_view_vertical_layout", "global_basic_error_layout"},
            new int[] {2, 3, 4, 5},
            new int[] {R.layout.global_tab_layout,
                R.layout.ingredients_tab_add_all_layout,
                R.layout.recycle_view_vertical_layout,
                R.layout.global_basic_error_layout});
        // Views found by plain id rather than by binding tag, each mapped to its slot; for example
        // R.id.tv_cook_time maps to 16, which the constructor passes on as tvCookTime.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.main_nested_scroll_view, 7);
        sViewsWithIds.put(R.id.iv_recipe_detail_image, 8);
        sViewsWithIds.put(R.id.tv_detail_description, 9);
        sViewsWithIds.put(R.id.ll_category_tile, 10);
        sViewsWithIds.put(R.id.hsv_ingredients_boxes, 11);
        sViewsWithIds.put(R.id.tv_servings, 12);
        sViewsWithIds.put(R.id.tv_prep_time_label, 13);
        sViewsWithIds.put(R.id.tv_prep_time, 14);
        sViewsWithIds.put(R.id.tv_cook_time_label, 15);
        sViewsWithIds.put(R.id.tv_cook_time, 16);
        sViewsWithIds.put(R.id.card_main_recipe_row, 17);
        sViewsWithIds.put(R.id.tv_ingredients_label, 18);
        sViewsWithIds.put(R.id.tv_ingredients, 19);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    /**
     * Public entry used when a layout is inflated or bound; mapBindings walks the root's view tree
     * and returns the filled slot array.
     */
    public ActivityRecipeDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    /**
     * The 5 is the number of observed local fields, one per included binding, matching ids 0 to 4
     * in onFieldChange. The slot indices cast here must stay aligned with sIncludes and
     * sViewsWithIds, or a cast throws ClassCastException or a field gets the wrong view.
     */
    private ActivityRecipeDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 5
            , (androidx.cardview.widget.CardView) bindings[17]
            , (com.weldevik.databinding.GlobalBasicErrorLayoutBinding) bindings[5]
            , (com.weldevik.databinding.GlobalProgressDialogBinding) bindings[6]
            , (com.weldevik.databinding.GlobalTabLayoutBinding) bindings[2]
            , (android.widget.HorizontalScrollView) bindings[11]
            , (com.weldevik.databinding.IngredientsTabAddAllLayoutBinding) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[10]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[1]
            , (androidx.core.widget.NestedScrollView) bindings[7]
            , (com.weldevik.databinding.RecycleViewVerticalLayoutBinding) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            );
        // Registers each include as contained in this binding, so the include's rebind requests
        // are routed through this one.
        setContainedBinding(this.globalBasicErrorLayoutInclude);
        setContainedBinding(this.globalProgressDialogInclude);
        setContainedBinding(this.globalTabLayoutInclude);
        setContainedBinding(this.ingredientsTabAddAllLayoutInclude);
        // Clears the tag this view carried for mapBindings, leaving the tag free for other use.
        this.llRecipeSubContainer.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.recycleViewVerticalLayoutInclude);
        // Stores this binding on the root view so later lookups of the root find this instance.
        setRootTag(root);
        // Marks everything dirty so the first binding pass sets all values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones initial value with just 0x40, which executeBindings treats
                // like a listener change; the include bits stay clear because each include is
                // invalidated on its own below.
                mDirtyFlags = 0x40L;
        }
        globalTabLayoutInclude.invalidateAll();
        ingredientsTabAddAllLayoutInclude.invalidateAll();
        recycleViewVerticalLayoutInclude.invalidateAll();
        globalBasicErrorLayoutInclude.invalidateAll();
        globalProgressDialogInclude.invalidateAll();
        // Schedules executeBindings instead of running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This binding's own flags are checked under the lock first; the includes are asked
            // only when nothing is pending here.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (globalTabLayoutInclude.hasPendingBindings()) {
            return true;
        }
        if (ingredientsTabAddAllLayoutInclude.hasPendingBindings()) {
            return true;
        }
        if (recycleViewVerticalLayoutInclude.hasPendingBindings()) {
            return true;
        }
        if (globalBasicErrorLayoutInclude.hasPendingBindings()) {
            return true;
        }
        if (globalProgressDialogInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 5 is the variable id for onClick, the same id passed to notifyPropertyChanged in
        // setOnClick; a value of another type makes the cast throw ClassCastException.
        if (5 == variableId) {
            setOnClick((android.view.View.OnClickListener) variable);
        }
        else {
            // Unknown ids return false so the caller can tell the variable does not exist in this
            // layout.
            variableSet = false;
        }
            return variableSet;
    }

    public void setOnClick(@Nullable android.view.View.OnClickListener OnClick) {
        // The field is written before the flag is set under the lock, so any pass that sees bit
        // 0x20 also reads this listener.
        this.mOnClick = OnClick;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        // Observers of property 5 are told before the rebind request; the views change only when
        // executeBindings runs.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Each include gets the same owner, so bindings inside the includes follow this screen's
        // lifecycle too.
        super.setLifecycleOwner(lifecycleOwner);
        globalTabLayoutInclude.setLifecycleOwner(lifecycleOwner);
        ingredientsTabAddAllLayoutInclude.setLifecycleOwner(lifecycleOwner);
        recycleViewVerticalLayoutInclude.setLifecycleOwner(lifecycleOwner);
        globalBasicErrorLayoutInclude.setLifecycleOwner(lifecycleOwner);
        globalProgressDialogInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId selects the include, 0 to 4; any other id falls through and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeGlobalBasicErrorLayoutInclude((com.weldevik.databinding.GlobalBasicErrorLayoutBinding) object, fieldId);
            case 1 :
                return onChangeRecycleViewVerticalLayoutInclude((com.weldevik.databinding.RecycleViewVerticalLayoutBinding) object, fieldId);
            case 2 :
                return onChangeGlobalTabLayoutInclude((com.weldevik.databinding.GlobalTabLayoutBinding) object, fieldId);
            case 3 :
                return onChangeIngredientsTabAddAllLayoutInclude((com.weldevik.databinding.IngredientsTabAddAllLayoutBinding) object, fieldId);
            case 4 :
                return onChangeGlobalProgressDialogInclude((com.weldevik.databinding.GlobalProgressDialogBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeGlobalBasicErrorLayoutInclude(com.weldevik.databinding.GlobalBasicErrorLayoutBinding GlobalBasicErrorLayoutInclude, int fieldId) {
        // Only fieldId 0 marks the include dirty; other field ids set no bit and return false. The
        // four handlers below repeat this with a different bit each.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRecycleViewVerticalLayoutInclude(com.weldevik.databinding.RecycleViewVerticalLayoutBinding RecycleViewVerticalLayoutInclude, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeGlobalTabLayoutInclude(com.weldevik.databinding.GlobalTabLayoutBinding GlobalTabLayoutInclude, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIngredientsTabAddAllLayoutInclude(com.weldevik.databinding.IngredientsTabAddAllLayoutBinding IngredientsTabAddAllLayoutInclude, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeGlobalProgressDialogInclude(com.weldevik.databinding.GlobalProgressDialogBinding GlobalProgressDialogInclude, int fieldId) {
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
            // Copying and clearing under the lock means a setter running during this pass marks
            // bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClick = mOnClick;
        // 0x60 combines the onClick bit 0x20 and the invalidateAll bit 0x40. After setOnClick the
        // flags are 0x20, 0x20 & 0x60 is nonzero, and the listener is passed on; a change marked
        // only as 0x1 gives 0 and skips it.
        if ((dirtyFlags & 0x60L) != 0) {
            this.ingredientsTabAddAllLayoutInclude.setOnClick(onClick);
        }
        // Each include runs its own pending bindings on every pass, independent of the flags read
        // above.
        executeBindingsOn(globalTabLayoutInclude);
        executeBindingsOn(ingredientsTabAddAllLayoutInclude);
        executeBindingsOn(recycleViewVerticalLayoutInclude);
        executeBindingsOn(globalBasicErrorLayoutInclude);
        executeBindingsOn(globalProgressDialogInclude);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): globalBasicErrorLayoutInclude
        flag 1 (0x2L): recycleViewVerticalLayoutInclude
        flag 2 (0x4L): globalTabLayoutInclude
        flag 3 (0x8L): ingredientsTabAddAllLayoutInclude
        flag 4 (0x10L): globalProgressDialogInclude
        flag 5 (0x20L): onClick
        flag 6 (0x40L): null
    flag mapping end*/
}
