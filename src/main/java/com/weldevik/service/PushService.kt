/*
 * Receives Firebase Cloud Messaging pushes and turns them into system notifications, and also
 * passes Intercom pushes and new device tokens on to the Intercom SDK. onMessageReceived reads two
 * parts of a message: the data map and the optional notification block. In the data map, the "a"
 * member of the JSON "custom" entry becomes the object payload, and the first entry of an optional
 * JSON "o" array becomes the action payload. onMessageReceived calls showNotification once for
 * each part it finds. showNotification creates or renames the single notification channel, builds
 * a tap intent for MainActivity, posts the notification, and sends a "pay_load" broadcast that
 * carries the same id and payloads. The pendingIntent field is overwritten on every notification
 * and is read only within that same call.
 */
package com.weldevik.service

import android.app.ActivityManager
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Build

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat

import com.weldevik.R
import com.weldevik.base.WeldevikApplication
import com.weldevik.logger.Logger
import com.weldevik.modules.MainActivity
import com.weldevik.storage.preferences.AppPreferences
import com.weldevik.tasks.CustomerTask
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject

import io.intercom.android.sdk.push.IntercomPushClient

import java.util.Random

class PushService : FirebaseMessagingService() {

    /**
     * One Intercom client serves both incoming pushes and token registration for this service
     * instance.
     */
    private val intercomPushClient = IntercomPushClient()

    companion object {
        private val TAG: String = PushService::class.java.simpleName
        private const val NOTIFICATION_DEFAULT_CHANNEL = "Example Perks"
        // Reads WeldevikApplication.instance when the companion is first used. Every notification
        // and the channel share this one ID.
        private val NOTIFICATION_CHANNEL_ID = WeldevikApplication.instance.packageName

        // True only if a running process named after this package is at foreground importance. A
        // null process list counts as background. The result picks a quieter importance and
        // priority when the user is already in the app.
        fun isAppOnForeground(context: Context): Boolean {
            val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            val appProcesses = activityManager.runningAppProcesses ?: return false
            val packageName = context.packageName
            for (appProcess in appProcesses) {
                if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND && appProcess.processName == packageName) {
                    return true
                }
            }
            return false
        }
    }

    private lateinit var pendingIntent: PendingIntent

    /*
   * The following method is used to create notification channel
   * */
    private fun setNotificationChannel(key:String) {
        // Channels exist only from Android O. Because the ID is fixed, repeated calls reuse one
        // channel and only rename it to match the latest key. For example, a coupons push followed
        // by a general one leaves the channel named "Example Perks General".
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val context = applicationContext
            val notificationBuilder: NotificationChannel
            // Importance is chosen per call: DEFAULT when the app is in front, HIGH otherwise.
            val imp = if (isAppOnForeground(context))
                NotificationManager.IMPORTANCE_DEFAULT else NotificationManager.IMPORTANCE_HIGH
            notificationBuilder = NotificationChannel(
                NOTIFICATION_CHANNEL_ID,
                getChannelName(key),
                imp
            )
            notificationBuilder.lightColor = Color.BLUE
            notificationBuilder.lockscreenVisibility = Notification.VISIBILITY_PRIVATE
            val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(notificationBuilder)
        }
    }

    /**
     * Keys match exactly, ignoring case, so "bzialert11" is not caught by the BZIALERT1 branch and
     * yields "Example Perks Coupons". Any other key, including the default "Example Perks", yields
     * "Example Perks General".
     */
    private fun getChannelName(lock_key:String):String{
        return when {
            lock_key.equals("BZIALERT1",true) -> String.format("%s %s", NOTIFICATION_DEFAULT_CHANNEL, "Shopping List")
            lock_key.equals("BZIALERT11",true) -> String.format("%s %s", NOTIFICATION_DEFAULT_CHANNEL, "Coupons")
            else -> String.format("%s %s", NOTIFICATION_DEFAULT_CHANNEL, "General")
        }
    }

    /**
     * nextInt(99999) gives 0..99998, so the result is 1..99999. It serves as the PendingIntent
     * request code, so each notification tends to get its own PendingIntent instead of reusing one
     * whose Intent compares equal, since extras are not part of that comparison.
     */
    private fun getRandomNumber(): Int {
        val min = 1
        val max = 99999
        val random = Random()
        return random.nextInt(max) + min
    }

    private fun showNotification(object_payload: JsonObject?, action_payload: JsonObject?,alert:String?,title:String?) {
        // Milliseconds truncated to Int. This value is the notification ID and the "id" extra on
        // both the tap intent and the broadcast, which ties the three together.
        val messageId = System.currentTimeMillis().toInt()
        // When the payload has no "loc-key", this default leads to the General channel name.
        var loc_key = "Example Perks"
        if (object_payload != null) {
            if (object_payload.has("loc-key")) {
                loc_key = object_payload.get("loc-key").asString
            }
            setNotificationChannel(loc_key)
        } else
            setNotificationChannel(loc_key)

        // Explicit intent to MainActivity with action "pay_load". The payload extra is added only
        // for a non-empty payload, so an empty object payload sends just the id.
        val intent = Intent("pay_load", null, this@PushService, MainActivity::class.java)
        intent.putExtra("id", messageId) // pass push message ID
        if (object_payload != null) {
            if (object_payload.size() > 0) {
                intent.putExtra("pay_load", object_payload.toString()) // pass push object_payload
            }
        }

        // The button label is the show_in_app string unless the action payload carries "n". The
        // "action" extra is attached to the tap intent only in that case.
        var text = applicationContext.resources.getString(R.string.show_in_app)
        if (action_payload != null) {
            if (action_payload.has("n")) {
                val temp_text = action_payload.get("n").asString
                if (temp_text != null)
                    text = temp_text
                intent.putExtra("action",action_payload.toString())
            }
        }
        // Every branch passes a fresh random request code. From M on, the PendingIntent is
        // immutable; below M, no flags are set.
        pendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.getActivity(
                this,
                getRandomNumber(),
                intent,
                PendingIntent.FLAG_IMMUTABLE
            )
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            PendingIntent.getActivity(
                this,
                getRandomNumber(),
                intent,
                PendingIntent.FLAG_IMMUTABLE
            )
        } else {
            PendingIntent.getActivity(
                this,
                getRandomNumber(),
                intent,
                0
            )
        }
        val notificationBuilder = NotificationCompat.Builder(
            this,
            NOTIFICATION_CHANNEL_ID
        )
        // The action button fires the same PendingIntent as tapping the notification body.
        val iActionButton = NotificationCompat.Action.Builder(0, text, pendingIntent).build()

        val notification: Notification
        // Used only in the O-and-later chain, where the channel importance set in
        // setNotificationChannel governs how the notification interrupts. The pre-O chain always
        // uses PRIORITY_MAX.
        val notificationPriority =
            if (isAppOnForeground(applicationContext))
                NotificationCompat.PRIORITY_DEFAULT
            else
                NotificationCompat.PRIORITY_MAX
        // In both chains, the later setOngoing(false) overrides the earlier true, and auto-cancel
        // removes the notification once it is tapped.
        notification = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationBuilder
                .setOngoing(true)
                .setContentTitle(title)
                .setContentText(alert)
                .setPriority(notificationPriority)
                .setCategory(Notification.CATEGORY_SERVICE)
                .setSmallIcon(R.drawable.ic_stat_onesignal_default)
                .setLargeIcon(BitmapFactory.decodeResource(applicationContext.resources, R.drawable.ic_application_logo_rounded))
                .setContentIntent(pendingIntent)
                .setColor(ContextCompat.getColor(applicationContext, R.color.transparent))
                .addAction(iActionButton)
                .setOngoing(false)
                .setDefaults(Notification.DEFAULT_ALL)
                .setAutoCancel(true)
                .build()
        } else {
            notificationBuilder
                .setOngoing(true)
                .setContentTitle(title)
                .setContentText(alert)
                .setOngoing(false)
                .setSmallIcon(R.drawable.ic_stat_onesignal_default)
                .setLargeIcon(
                    BitmapFactory.decodeResource(
                        applicationContext.resources,
                        R.drawable.ic_application_logo_rounded
                    )
                )
                .setContentIntent(pendingIntent)
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setDefaults(Notification.DEFAULT_ALL)
                .setColor(ContextCompat.getColor(applicationContext, R.color.transparent))
                .addAction(iActionButton)
                .setAutoCancel(true)
                .build()
        }

        // Assigned rather than or-ed, so after this line the flags field holds auto-cancel alone.
        notification.flags = Notification.FLAG_AUTO_CANCEL

        val notificationManager = NotificationManagerCompat.from(this)
        // Posting with an ID that is already shown replaces that earlier notification.
        notificationManager.notify(messageId, notification)

        // Implicit broadcast with the same id and payloads, so a running screen can react without
        // a tap. Unlike the tap intent, it gets "action" whenever an action payload exists, with
        // or without "n".
        val broadCastPayloadIntent = Intent("pay_load")
        broadCastPayloadIntent.putExtra("id", messageId) // pass push message ID
        if (object_payload != null) {
            if (object_payload.size() > 0) {
                broadCastPayloadIntent.putExtra("pay_load", object_payload.toString()) // pass push object_payload
            }
        }

        if (action_payload != null) {
            broadCastPayloadIntent.putExtra("action",action_payload.toString())
        }
        sendBroadcast(broadCastPayloadIntent)
    }

    /**
     * A single message can post two notifications: one from data with a "custom" entry, and one
     * from the notification block. The second reuses action_payload as changed by the data branch.
     * Intercom pushes are handed to Intercom but still go through the checks below.
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        Logger.d(TAG, "onMessageReceived: " + remoteMessage.from)
        // The default action payload only sets the button label, so pushes without an "o" array
        // still get a show_in_app button.
        var action_payload = JsonObject()
        action_payload.addProperty("n", applicationContext.resources.getString(R.string.show_in_app))

        val data = remoteMessage.data
        if (intercomPushClient.isIntercomPush(data)) {
            intercomPushClient.handlePush(application, data)
        }

        if (remoteMessage.data.isNotEmpty()) {
            Logger.d(TAG, "data received: " + remoteMessage.data)
            if (remoteMessage.data.containsKey("custom")) {
                val object_payload = remoteMessage.data["custom"]
                val gson = Gson()
                // "custom" must parse as a JSON object. If its "a" member is absent, jsonPayload
                // is null, and showNotification then uses the default channel name and adds no
                // pay_load extra.
                val o = gson.fromJson(object_payload, JsonObject::class.java)
                val jsonPayload = o.getAsJsonObject("a")

                // Defaults apply only when the key is missing; a present key is used as given.
                val alert = if(remoteMessage.data.containsKey("alert")) remoteMessage.data["alert"] else"New Notification is waiting"
                val title = if(remoteMessage.data.containsKey("title")) remoteMessage.data["title"] else NOTIFICATION_DEFAULT_CHANNEL

                // The first element of the "o" array replaces the default action payload; an empty
                // array keeps the default. Alert and title are then copied into whichever object
                // is used, so the "action" extra carries them.
                if (remoteMessage.data.containsKey("o")) {
                    val buttons_payload = remoteMessage.data["o"]
                    val list = gson.fromJson(buttons_payload, JsonArray::class.java)
                    if (list.size() > 0) {
                        action_payload = list.get(0).getAsJsonObject()
                    }
                    action_payload.addProperty("alert", alert)
                    action_payload.addProperty("title", title)
                }

                showNotification(jsonPayload, action_payload, alert, title)
            }
        }

        if(remoteMessage.notification != null){
            Logger.d(TAG, "notification body received: " + remoteMessage.notification!!.body)
            // Sent with an empty object payload, so the channel gets the General name and the tap
            // intent holds only the id and, if "n" is present, the action.
            showNotification(JsonObject(), action_payload, remoteMessage.notification!!.body, remoteMessage.notification!!.title)
        }
    }


    /**
     * The new token is sent to the server only when a customer is stored. It is always saved under
     * "devicetoken" and passed to Intercom.
     */
    override fun onNewToken(s: String) {
        super.onNewToken(s)
        Logger.d(TAG, "New token received")
        val context = applicationContext
        val customer = AppPreferences.getCustomer(context)
        if (customer != null) {
            CustomerTask.putTokenTask(s)
        }
        AppPreferences.save("devicetoken", s)

        intercomPushClient.sendTokenToIntercom(application, s)
    }
}
