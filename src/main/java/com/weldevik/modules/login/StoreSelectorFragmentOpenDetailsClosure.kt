/*
 * Wraps an optional DialogDismiss listener. On dismissal it passes isUpdated to that listener, if
 * one is present, and then clears the fragment's dialogFragment reference.
 */
package com.weldevik.modules.login

import com.weldevik.callbacks.DialogDismiss

class StoreSelectorFragmentOpenDetailsClosure(
    private val dismissListener: DialogDismiss?,
    private val fragment: StoreSelectorFragment
) :
    DialogDismiss {
    override fun onDialogDismissed(isUpdated: Boolean) {
        if (dismissListener != null) {
            dismissListener.onDialogDismissed(isUpdated)
        }
        fragment.dialogFragment = null
    }
}
