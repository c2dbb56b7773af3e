/*
 * Concrete binding for swipe_inbox_list_item_layout. On construction it walks the inflated view
 * tree once, collects fifteen views into an array by fixed index, and hands them to the parent
 * constructor. The layout declares no variables, so the dirty flag only records that a rebind was
 * requested, and executeBindings clears it without touching any view.
 */
package com.weldevik.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.weldevik.R;
import com.weldevik.ui.swipelayout.SwipeLayout;

public class SwipeInboxListItemLayoutBindingImpl extends SwipeInboxListItemLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps each view id to its slot in the array built by mapBindings. Slot 0 is left for the
        // root view, which is why the ids start at 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.swipe_inbox_list_item, 1);
        sViewsWithIds.put(R.id.swipe_inbox_list_item_action_layout_right, 2);
        sViewsWithIds.put(R.id.swipe_inbox_list_item_fav_button, 3);
        sViewsWithIds.put(R.id.swipe_inbox_list_item_delete_button, 4);
        sViewsWithIds.put(R.id.swipe_inbox_list_item_content_layout, 5);
        sViewsWithIds.put(R.id.swipe_inbox_list_item_start_layout, 6);
        sViewsWithIds.put(R.id.swipe_inbox_list_item_icon, 7);
        sViewsWithIds.put(R.id.swipe_inbox_list_item_check, 8);
        sViewsWithIds.put(R.id.swipe_inbox_list_item_center_layout, 9);
        sViewsWithIds.put(R.id.swipe_inbox_list_item_subject, 10);
        sViewsWithIds.put(R.id.swipe_inbox_list_item_time, 11);
        sViewsWithIds.put(R.id.swipe_inbox_list_item_description, 12);
        sViewsWithIds.put(R.id.swipe_inbox_list_item_error_layout, 13);
        sViewsWithIds.put(R.id.swipe_inbox_list_item_error_text, 14);
    }

    @NonNull
    private final LinearLayout mboundView0;

    public SwipeInboxListItemLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the array size: the root in slot 0 plus the 14 mapped views in slots 1 to 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private SwipeInboxListItemLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts pair slots with constructor parameters. For example, the swipe layout id is
        // put at slot 1, so bindings[1] goes first, while the check image at slot 8 is passed
        // fourth. A wrong slot fails with ClassCastException or binds the wrong view. The 0 means
        // no observable fields are watched.
        super(bindingComponent, root, 0
                , (SwipeLayout) bindings[1]
                , (LinearLayout) bindings[2]
                , (LinearLayout) bindings[9]
                , (AppCompatImageView) bindings[8]
                , (RelativeLayout) bindings[5]
                , (AppCompatTextView) bindings[4]
                , (AppCompatTextView) bindings[12]
                , (RelativeLayout) bindings[13]
                , (AppCompatTextView) bindings[14]
                , (AppCompatImageView) bindings[3]
                , (AppCompatImageView) bindings[7]
                , (RelativeLayout) bindings[6]
                , (AppCompatTextView) bindings[10]
                , (AppCompatTextView) bindings[11]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the marker tag that let mapBindings identify the root, leaving the view's tag
        // free for other use.
        this.mboundView0.setTag(null);
        // Stores this binding on the root so DataBindingUtil.getBinding can later return it for
        // the same view.
        setRootTag(root);
        // Java runs the dirty-flag field initializer right after the super call, so it has already
        // set every bit. This call then narrows the flag to 0x1 and schedules the first
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
