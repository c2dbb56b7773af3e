/*
 * Binds the progress dialog layout, turning the loader flag into the container's visibility and
 * the progress text into the text view's content. Each setter stores its value, sets its own dirty
 * bit, notifies observers of the property id and requests a rebind. executeBindings then takes and
 * clears the bits under the lock and updates only the views whose inputs changed. invalidateAll
 * sets a bit that both tests in executeBindings include, so the first pass after construction
 * applies both values.
 */
package com.weldevik.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.weldevik.R;
import com.wang.avi.AVLoadingIndicatorView;

public class GlobalProgressDialogBindingImpl extends GlobalProgressDialogBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the indicator is looked up by id, in slot 2. Slots 0 and 1 hold the container and
        // the text view, which mapBindings fills without an id entry, and their tags are cleared
        // in the constructor.
        sViewsWithIds.put(R.id.core_progress_bar, 2);
    }

    public GlobalProgressDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private GlobalProgressDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, so slots 2, 0 and 1 become the
        // indicator, the container and the text view.
        super(bindingComponent, root, 0
            , (AVLoadingIndicatorView) bindings[2]
            , (RelativeLayout) bindings[0]
            , (AppCompatTextView) bindings[1]
            );
        this.coreProgressBarLayout.setTag(null);
        this.coreProgressBarText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        boolean variableSet = true;
        // Ids 3 and 7 are the same ids the two setters pass to notifyPropertyChanged. Any other id
        // stores nothing and returns false.
        if (3 == variableId) {
            // A value that is not a Boolean makes this cast throw ClassCastException.
            setLoaderOn((Boolean) variable);
        }
        else if (7 == variableId) {
            setProgressText((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLoaderOn(@Nullable Boolean LoaderOn) {
        this.mLoaderOn = LoaderOn;
        synchronized(this) {
            // Bit 0x1 marks the loader flag as changed. It is OR-ed in so a pending text change is
            // kept.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setProgressText(@Nullable String ProgressText) {
        this.mProgressText = ProgressText;
        synchronized(this) {
            // Bit 0x2 marks the text as changed and leaves any loader bit already set in place.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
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
            // Reading and zeroing the flags in one locked step keeps a setter that runs during the
            // pass from being lost. Its bit lands in the fresh flags, and its own requestRebind
            // schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean loaderOn = mLoaderOn;
        String progressText = mProgressText;
        int coreProgressBarLayoutVisibleGone = 0;

        // 0x5 covers the loader bit 0x1 and the invalidate bit 0x4. For example, after only
        // setProgressText the flags are 0x2, both tests against 0x5 fail, and the visibility stays
        // as it was.
        if ((dirtyFlags & 0x5L) != 0) {
                // a null loaderOn counts as false and hides the layout
                boolean safeUnboxLoaderOn = ViewDataBinding.safeUnbox(loaderOn);
                if (safeUnboxLoaderOn) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
                // With loaderOn true the container becomes VISIBLE. With false or null it becomes
                // GONE, so it takes no space.
                coreProgressBarLayoutVisibleGone = safeUnboxLoaderOn ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.coreProgressBarLayout.setVisibility(coreProgressBarLayoutVisibleGone);
        }
        // 0x6 covers the text bit 0x2 and the invalidate bit 0x4, so a loader-only change (0x1)
        // leaves the text untouched.
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.coreProgressBarText, progressText);
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
