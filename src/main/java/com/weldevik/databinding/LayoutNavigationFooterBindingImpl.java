/*
 * Concrete footer binding that maps the footer's views, wires six click callbacks once and
 * forwards every click to the single listener held in mOnClick. Dirty bits record what changed:
 * 0x4 marks a full invalidation, 0x2 a new listener, and 0x1 a change reported by the included
 * checkout binding. executeBindings attaches the fixed callbacks only on a full invalidation,
 * because the callbacks read mOnClick at click time rather than capturing it. Invalidation,
 * pending checks, the lifecycle owner and binding passes are all passed down to the included
 * binding as well.
 */
package com.weldevik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weldevik.R;

public class LayoutNavigationFooterBindingImpl extends LayoutNavigationFooterBinding implements com.weldevik.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // There are ten slots. Slot 0 is the root, 1 to 6 are the footer items, 7 hosts the include, 8
    // holds the included binding and 9 is the divider, which is found by id.
    sIncludes = new ViewDataBinding.IncludedLayouts(10);
    // The checkout layout sits inside the view in slot 7, and mapBindings stores the binding it
    // creates for that layout in slot 8.
    sIncludes.setIncludes(7, 
            new String[] {"layout_plus_ten_per_checkout"},
            new int[] {8},
            new int[] {R.layout.layout_plus_ten_per_checkout});
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.view_side_menu_item_divider, 9);
  }
  /**
   * Each callback carries the source id that _internalCallbackOnClick receives. The ids are 1 for
   * tvContactUs (mCallback70), 2 for tvHelp, 3 for tvFeedback, 4 for ivLoginLogout, 5 for tvLogout
   * and 6 for llSignInBtn.
   */
  private final android.view.View.OnClickListener mCallback74;
  private final android.view.View.OnClickListener mCallback75;
  private final android.view.View.OnClickListener mCallback72;
  private final android.view.View.OnClickListener mCallback73;
  private final android.view.View.OnClickListener mCallback70;
  private final android.view.View.OnClickListener mCallback71;

  public LayoutNavigationFooterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private LayoutNavigationFooterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Local field count is 1 because the included binding is observed as local field 0, which
    // onFieldChange handles.
    super(bindingComponent, root, 1
        , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
        , (com.weldevik.databinding.LayoutPlusTenPerCheckoutBinding) bindings[8]
        , (android.widget.LinearLayout) bindings[0]
        , (android.widget.LinearLayout) bindings[7]
        , (android.widget.LinearLayout) bindings[6]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
        , (android.view.View) bindings[9]
        );
    this.ivLoginLogout.setTag(null);
    // Registers the included binding as a child of this one, so it takes part in this binding's
    // rebind cycle.
    setContainedBinding(this.layoutPlusTenPerCheckoutInclude);
    this.llNavFooter.setTag(null);
    this.llPlusTenCheckoutSideMenu.setTag(null);
    this.llSignInBtn.setTag(null);
    this.tvContactUs.setTag(null);
    this.tvFeedback.setTag(null);
    this.tvHelp.setTag(null);
    this.tvLogout.setTag(null);
    // Associates this binding with the root view so it can be looked up from that view later.
    setRootTag(root);
    // listeners
    mCallback74 = new com.weldevik.generated.callback.OnClickListener(this, 5);
    mCallback75 = new com.weldevik.generated.callback.OnClickListener(this, 6);
    mCallback72 = new com.weldevik.generated.callback.OnClickListener(this, 3);
    mCallback73 = new com.weldevik.generated.callback.OnClickListener(this, 4);
    mCallback70 = new com.weldevik.generated.callback.OnClickListener(this, 1);
    mCallback71 = new com.weldevik.generated.callback.OnClickListener(this, 2);
    // Sets bit 0x4, so the first pass attaches all six listeners.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x4L;
    }
    // The include is invalidated too, so a full invalidation refreshes both layouts.
    layoutPlusTenPerCheckoutInclude.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // A pending pass in the include counts as pending here, even when this binding's own flags are
    // clear.
    if (layoutPlusTenPerCheckoutInclude.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Id 5 is the onClick variable, the same id that setOnClick notifies. Any other id returns
    // false, so callers know the value was not taken.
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
      // Marks bit 0x2 under the lock. The code then notifies observers of property 5 and requests
      // a pass; the field itself was already assigned above.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(5);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The include shares the same owner, so any lifecycle-aware values inside it follow the same
    // lifecycle.
    layoutPlusTenPerCheckoutInclude.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Local field 0 is the included binding registered at construction; other ids are ignored.
        return onChangeLayoutPlusTenPerCheckoutInclude((com.weldevik.databinding.LayoutPlusTenPerCheckoutBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeLayoutPlusTenPerCheckoutInclude(com.weldevik.databinding.LayoutPlusTenPerCheckoutBinding LayoutPlusTenPerCheckoutInclude, int fieldId) {
    switch (fieldId) {
      // Field id 0 is the catch-all change id. Any such change reported by the include sets bit
      // 0x1 and asks for a rebind by returning true.
      case 0: {
        synchronized(this) {
            mDirtyFlags |= 0x1L;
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
      // Flags are copied and cleared under the lock, so a change made while this pass runs sets
      // new bits for the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    android.view.View.OnClickListener onClick = mOnClick;

    // Only a full invalidation attaches listeners. For example, after setOnClick alone the flags
    // are 0x2, 0x2 & 0x4 is 0, and nothing is reattached, because each callback looks up mOnClick
    // when clicked.
    if ((dirtyFlags & 0x4L) != 0) {
      this.ivLoginLogout.setOnClickListener(mCallback73);
      this.llSignInBtn.setOnClickListener(mCallback75);
      this.tvContactUs.setOnClickListener(mCallback70);
      this.tvFeedback.setOnClickListener(mCallback72);
      this.tvHelp.setOnClickListener(mCallback71);
      this.tvLogout.setOnClickListener(mCallback74);
    }
    // Runs the include's own pending bindings after this layout's.
    executeBindingsOn(layoutPlusTenPerCheckoutInclude);
  }

  // every footer item forwards its click to the bound listener
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // The clicked view is passed along, so one listener can tell the six items apart by that view.
    // When no listener is set, the click does nothing.
    switch (sourceId) {
      case 1:
      case 2:
      case 3:
      case 4:
      case 5:
      case 6: {
        android.view.View.OnClickListener onClick = mOnClick;
        boolean onClickJavaLangObjectNull = false;
        onClickJavaLangObjectNull = (onClick) != (null);
        if (onClickJavaLangObjectNull) {
          onClick.onClick(callbackArg_0);
        }
        break;
      }
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
        flag 0 (0x1L): layoutPlusTenPerCheckoutInclude
        flag 1 (0x2L): onClick
        flag 2 (0x4L): null
      flag mapping end*/
}
