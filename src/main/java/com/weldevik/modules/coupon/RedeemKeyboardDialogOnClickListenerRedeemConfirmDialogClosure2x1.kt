package com.weldevik.modules.coupon

import com.weldevik.callbacks.DialogDismiss

/**
 * Handles dismissal of the redeem confirmation dialog:
 * requests a barcode when updated, otherwise clears the redeem-clicked flag
 */
class RedeemKeyboardDialogOnClickListenerRedeemConfirmDialogClosure2x1 internal constructor(
    private val dialog: RedeemKeyboardDialog,
    private val userTypeBal: Double,
) :
    DialogDismiss {
    /**
     * For userTypeBal 12.5 the call receives "-12.5". A dismissal without update only clears
     * isRedeemButtonClicked.
     */
    override fun onDialogDismissed(updated: Boolean) {
        // userTypeBal is passed negated
        if (updated) dialog.getBarcodeNumberAPICall("-$userTypeBal")
        else dialog.isRedeemButtonClicked = false
    }
}
