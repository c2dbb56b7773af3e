/*
 * Keeps at most one guest heads-up and one coupon heads-up dialog showing at a time. It holds each
 * dialog in a companion field, skips a new show while the held dialog is added, and clears the
 * field from that dialog's dismiss callback.
 */
package com.weldevik.modules.headsup

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.weldevik.callbacks.DialogDismiss
import com.weldevik.models.MenuDorothyModel

class HeadsUpHandler {

    companion object {
        var guestHeadsUp: DialogFragment? = null
        private var couponHeadsUp: DialogFragment? = null

        /**
         * Passes an empty message, so the dialog text comes from the model's name or, when the
         * model is null, the default string.
         */
        fun guestHeadsUp(fragmentManager: FragmentManager?, menuDorothyModel: MenuDorothyModel?) {
            if (guestHeadsUp != null) if (guestHeadsUp!!.isAdded) return
            guestHeadsUp = GuestHeadsUpDialogFragment.getInstance(
                menuDorothyModel,
                "",
                object : DialogDismiss {
                    override fun onDialogDismissed(updated: Boolean) {
                        guestHeadsUp = null
                    }
                })
            guestHeadsUp!!.show(fragmentManager!!, "guestHeadsUp")
        }

        /**
         * Uses the separate coupon slot with a null model, so messageToAppend is the text shown.
         */
        fun guestHeadsUp(fragmentManager: FragmentManager?, messageToAppend: String?) {
            if (couponHeadsUp != null) if (couponHeadsUp!!.isAdded) return
            couponHeadsUp = GuestHeadsUpDialogFragment.getInstance(
                null,
                messageToAppend!!,
                object : DialogDismiss {
                    override fun onDialogDismissed(updated: Boolean) {
                        couponHeadsUp = null
                    }
                })
            couponHeadsUp!!.show(fragmentManager!!, "couponsHeadsUp")
        }
    }
}
