/*
 * Callback told when a dialog closes, with whether anything was updated.
 */
package com.weldevik.callbacks

interface DialogDismiss {
    fun onDialogDismissed(updated: Boolean)
}
