/*
 * Passes a dialog dismissal on to the optional listener first, then clears the fragment's
 * dialogFragment field.
 */
package com.weldevik.modules.settings.store

import com.weldevik.callbacks.DialogDismiss

class StoreOperationsFragmentOpenStoreDetailClosure(
    private val dismissListener: DialogDismiss?,
    private val fragment: StoreOperationsFragment
) : DialogDismiss {
    override fun onDialogDismissed(updated: Boolean) {
        dismissListener?.onDialogDismissed(updated)
        fragment.dialogFragment = null
    }
}
