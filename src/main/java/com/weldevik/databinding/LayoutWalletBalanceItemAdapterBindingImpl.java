/*
 * Concrete binding for layout_wallet_balance_item_adapter. It maps six slots into the parent's
 * fields and afterwards only tracks a one-bit dirty mask, since executeBindings writes nothing to
 * any view. invalidateAll sets the bit and requests a pass, hasPendingBindings reports it, and
 * executeBindings clears it.
 */
package com.weldevik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.weldevik.R;

public class LayoutWalletBalanceItemAdapterBindingImpl extends LayoutWalletBalanceItemAdapterBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    // Slots 1 to 5 are resolved by view id. Slot 0 is the root RelativeLayout, found through its
    // tag.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.tv_balance_info, 1);
    sViewsWithIds.put(R.id.tv_balance_store_addr, 2);
    sViewsWithIds.put(R.id.tv_balance_coupon_desc, 3);
    sViewsWithIds.put(R.id.tv_balance, 4);
    sViewsWithIds.put(R.id.tv_balance_date_time, 5);
  }

  public LayoutWalletBalanceItemAdapterBindingImpl(
      @Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Six slots, indexes 0 to 5, cover the root plus the five listed text views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private LayoutWalletBalanceItemAdapterBindingImpl(
      androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Argument order follows the parent constructor. For example, slot 4 (tv_balance) becomes
    // tvBalance, and slot 1 becomes tvBalanceInfo.
    super(bindingComponent, root, 0
        , (android.widget.RelativeLayout) bindings[0]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
    );
    // Clears the root's lookup tag now that it is mapped.
    this.rlBalanceMainLayout.setTag(null);
    setRootTag(root);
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
    // Accepts any id as set while storing nothing.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Clearing under the lock keeps hasPendingBindings consistent with this pass.
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
  flag mapping end*/
}
