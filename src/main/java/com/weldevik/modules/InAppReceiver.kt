/*
 * Receives broadcasts that carry a push payload and turns them into an in-app notification dialog
 * while the app is in the foreground. onReceive ignores broadcasts until a MainActivityInterface
 * has been supplied. It then stores the context, parses the pay_load and action extras with Gson
 * and passes the results to showInAppMessage. A dialog is built only when the action object has an
 * alert field, and any dialog this receiver made earlier is dismissed first, so each new alert
 * replaces the previous one.
 */
package com.weldevik.modules

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.fragment.app.DialogFragment
import com.weldevik.logger.Logger
import com.weldevik.modules.headsup.InAppNotificationDialogFragment
import com.weldevik.service.PushService
import com.google.gson.Gson
import com.google.gson.JsonObject

class InAppReceiver(private var mainActivityInterface: MainActivityInterface? = null) : BroadcastReceiver() {
    /**
     * Holds the last dialog built here so that the next alert can dismiss it before a new one is
     * created.
     */
    private var fragment: DialogFragment? = null

    private fun showInAppMessage(
        jsonObject: JsonObject?, actionObject: JsonObject?,
        notification_id: Int
    ) {
        // Depends on the context set in onReceive; when the app is in the background the message
        // is dropped, not queued.
        if (PushService.isAppOnForeground(context!!)) {
            val payloadJson = jsonObject?.toString()
            try {
                // The "n" key gives optional negative-button text; a missing key gives null
                // instead of throwing.
                val negativeButton = actionObject?.let { if (it.has("n")) actionObject["n"].asString else null }
                val alert = actionObject?.let { if (it.has("alert")) actionObject["alert"].asString else null }

                // With no alert text nothing is shown, and any earlier dialog stays open.
                if (alert != null) {
                    fragment?.let {
                        if (fragment!!.isAdded)
                            fragment!!.dismiss()
                        else if (fragment!!.isVisible)
                            fragment!!.dismiss()
                    }

                    fragment =
                        InAppNotificationDialogFragment.getInstance(
                            notification_id,
                            alert, negativeButton, payloadJson, null
                        ) as DialogFragment

                    mainActivityInterface?.let { mainActivityInterface!!.showInAppNotification(fragment, null) }

                }
            } catch (e: Exception) {
                // Any failure while reading fields or building the dialog, such as a non-string
                // alert value, is logged here and does not crash the receiver.
                Logger.e(TAG, """
     Can't get the Main interface
     ${e.message}
     """.trimIndent())
            }
        }
    }

    /**
     * Set at the start of each onReceive before showInAppMessage runs, which reads it with a
     * non-null assertion.
     */
    private var context: Context? = null

    override fun onReceive(context: Context, intent: Intent) {
        if (mainActivityInterface == null)
            return
        this.context = context
        if (intent.hasExtra("pay_load")) {
            var notification_id = 0
            // If the id extra is missing, the notification id stays 0.
            if (intent.hasExtra("id")) notification_id =
                intent.getIntExtra("id", 0)
            val jsonPayload = intent.getStringExtra("pay_load")
            var actionObject: JsonObject? = null

            if (intent.hasExtra("pay_load")) {
                // The action object comes from the separate action extra, not from pay_load.
                val jsonData = intent.getStringExtra("action")
                actionObject = Gson().fromJson(jsonData, JsonObject::class.java)
            }
            val jsonObject = Gson().fromJson(jsonPayload, JsonObject::class.java)

            showInAppMessage(
                jsonObject, actionObject,
                notification_id
            )
        }
    }

    companion object {
        val TAG = "InAppReceiver"
    }
}
