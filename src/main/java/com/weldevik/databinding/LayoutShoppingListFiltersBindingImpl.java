/*
 * Binds the shopping list filter row: the root LinearLayoutCompat holds a filter text view bound
 * to filterText and a click callback, plus four views found by id. Setters record bits in
 * mDirtyFlags and request a rebind. executeBindings shows filterText, or the by_category string
 * when it is null, and the callback installed on the filter text forwards to whatever onClick
 * holds at click time.
 */
package com.weldevik.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.weldevik.R;

public class LayoutShoppingListFiltersBindingImpl extends LayoutShoppingListFiltersBinding implements com.weldevik.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 2 to 5 carry ids but no expressions; slot 1, the filter text, has expressions and
        // is found by its binding tag instead.
        sViewsWithIds.put(R.id.ll_shopping_list_filter, 2);
        sViewsWithIds.put(R.id.tv_shopping_list_filter_prefix, 3);
        sViewsWithIds.put(R.id.ll_shopping_list_filter_completed, 4);
        sViewsWithIds.put(R.id.tv_shopping_list_filter_completed_count, 5);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback79;

    public LayoutShoppingListFiltersBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LayoutShoppingListFiltersBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing in this layout is observed, so onFieldChange returns
        // false.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[2]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        this.tvShoppingListFilter.setTag(null);
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback79 = new com.weldevik.generated.callback.OnClickListener(this, 1);
        // The first pass is scheduled after mCallback79 is created with source id 1, because that
        // pass installs the callback on the filter text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is flag 3, the bit invalidateAll sets; the masks 0xc and 0x8 in
                // executeBindings both include it.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id other than 5, 1 or 2 returns false; a value of the wrong type for a known id
        // fails the cast.
        boolean variableSet = true;
        // 5: onClick, 1: completedCount, 2: filterText
        if (5 == variableId) {
            setOnClick((android.view.View.OnClickListener) variable);
        }
        else if (1 == variableId) {
            setCompletedCount((java.lang.Integer) variable);
        }
        else if (2 == variableId) {
            setFilterText((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnClick(@Nullable android.view.View.OnClickListener OnClick) {
        // Stores the listener and sets bit 0x1; the installed callback reads mOnClick at click
        // time, so the new listener is used on the next click.
        this.mOnClick = OnClick;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setCompletedCount(@Nullable java.lang.Integer CompletedCount) {
        // Only the field is written: no bit is set, no observer is notified, no rebind is
        // requested, and executeBindings does not read mCompletedCount.
        this.mCompletedCount = CompletedCount;
    }
    @Override
    public void setFilterText(@Nullable java.lang.String FilterText) {
        // Bit 0x4 falls inside the 0xc mask tested in executeBindings, so the next pass redraws
        // the filter text.
        this.mFilterText = FilterText;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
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
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClick = mOnClick;
        java.lang.String filterText = mFilterText;
        java.lang.String filterTextJavaLangObjectNullByCategory = null;

        // 0xc is filterText (0x4) plus the invalidation bit. For example, setFilterText(null)
        // leaves dirtyFlags at 0x4; since 0x4 & 0xc is nonzero, the null text falls back to the
        // by_category string resource. A non-null value is shown as given.
        if ((dirtyFlags & 0xcL) != 0) {
                // filterText ?? @string/by_category
                filterTextJavaLangObjectNullByCategory = ((filterText) != (null)) ? (filterText) : (this.tvShoppingListFilter.getResources().getString(R.string.by_category));
        }

        if ((dirtyFlags & 0xcL) != 0) {
            // TextViewBindingAdapter.setText compares against the current text and skips the
            // update when it is unchanged.
            TextViewBindingAdapter.setText(this.tvShoppingListFilter, filterTextJavaLangObjectNullByCategory);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Installed only on a full pass, since the callback looks up mOnClick itself on each
            // click.
            this.tvShoppingListFilter.setOnClickListener(mCallback79);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // onClick
        android.view.View.OnClickListener onClick = mOnClick;
        // onClick != null
        boolean onClickJavaLangObjectNull = false;

        // A click while onClick is null does nothing; the local copy keeps the null check and the
        // call on the same listener.
        onClickJavaLangObjectNull = (onClick) != (null);
        if (onClickJavaLangObjectNull) {
            onClick.onClick(callbackArg_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onClick
        flag 1 (0x2L): completedCount
        flag 2 (0x4L): filterText
        flag 3 (0x8L): null
    flag mapping end*/
}
