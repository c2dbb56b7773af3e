/*
 * Posts one auto-cancelling notification whose tap opens MainActivity, on a channel named after
 * the app's package. welcomeNotification builds the PendingIntent with flags chosen by API level,
 * registers the channel on Android O and later, then builds and posts the notification through
 * NotificationManagerCompat. The PendingIntent is kept in an object-level field that each call
 * overwrites.
 */
package com.weldevik.dialogs

import android.app.Activity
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

import com.weldevik.R
import com.weldevik.modules.MainActivity

import java.math.BigInteger

object NotificationHandler {
    private lateinit var pendingIntent: PendingIntent

    @Suppress("DEPRECATION")
    fun welcomeNotification(title: String?, description: String?, activity: Activity) {

        // For the package com.weldevik this gives "com.weldevik.ANDROID", which serves as both the
        // channel id and the "devicetoken" extra.
        val CHANNEL_ID = "${activity.packageName}.ANDROID"

        val intent: Intent = Intent(activity.applicationContext, MainActivity::class.java)
        intent.putExtra("devicetoken", CHANNEL_ID)

        // Request code 0 with the same target means repeated calls get back the same
        // PendingIntent. FLAG_IMMUTABLE exists only from API 23, so the oldest branch leaves it
        // out, and API 31 and later require a mutability flag.
        pendingIntent = when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.S -> {
                PendingIntent.getActivity(activity.applicationContext, 0, intent, PendingIntent.FLAG_IMMUTABLE)
            }
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Build.VERSION.SDK_INT < Build.VERSION_CODES.S -> {
                PendingIntent.getActivity(activity.applicationContext, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
            }
            else -> {
                PendingIntent.getActivity(activity.applicationContext, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT)
            }
        }
        val iconResId = R.drawable.ic_application_logo_rounded
        val bitmap = BitmapFactory.decodeResource(activity.resources, iconResId)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val importance = NotificationManager.IMPORTANCE_DEFAULT
            val mChannel = NotificationChannel(CHANNEL_ID, "ANDROID CHANNEL", importance)
            mChannel.enableLights(true)
            mChannel.enableVibration(true)
            mChannel.lightColor = Color.GREEN
            mChannel.lockscreenVisibility = Notification.VISIBILITY_PRIVATE
            mChannel.description = "description"
            val notificationManager = activity.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // Registering the same id again on later calls leaves the channel's existing
            // importance unchanged.
            notificationManager.createNotificationChannel(mChannel)
        }

        val builder: NotificationCompat.Builder = NotificationCompat.Builder(activity, CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_notification_bell)
            .setColor(BigInteger("00B04C", 16).toInt())
            .setLargeIcon(bitmap)
            .setContentTitle(title)
            .setContentText(description)
            .setContentIntent(pendingIntent)
            .setStyle(NotificationCompat.BigTextStyle().bigText(description))
            .setPriority(NotificationCompat.PRIORITY_DEFAULT)


        val managerCompat = NotificationManagerCompat.from(activity)
        val notification: Notification = builder.build()
        notification.flags = notification.flags or Notification.FLAG_AUTO_CANCEL
        // The millisecond time is cut to its low 32 bits before the division, so posts within the
        // same 1000 ms block share an id and the later one replaces the earlier.
        managerCompat.notify(System.currentTimeMillis().toInt() / 1000, notification)
    }
}
