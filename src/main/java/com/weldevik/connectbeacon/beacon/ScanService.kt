/*
 * Once started, the service creates a ScanBeacon and uses a java.util.Timer to start a scan 500 ms
 * later and then every 15 s. Each tick queues a matching stop on the main looper 15 s later. On
 * Android O and later it first goes foreground with a notification on its own channel. Bound
 * clients reach the instance through ScanServiceBinder and call subscribe to set the callbacks
 * that later ticks hand to startScan. Because those callbacks live in the companion object, every
 * instance shares them. onDestroy cancels the timer and leaves the foreground state.
 */
package com.weldevik.connectbeacon.beacon

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Binder
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.os.Looper

import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat

import com.weldevik.connectbeacon.BeaconCallbacks

import java.util.Timer
import java.util.TimerTask

class ScanService : Service() {

    /**
     * Returned from every onBind, it gives bound clients direct access to this service instance.
     */
    private val binder = ScanServiceBinder()

    private var timer: Timer? = null
    private var timerTask: TimerTask? = null
    private var scanBeacon: ScanBeacon? = null

    companion object {
        private val NOTIFICATION_CHANNEL_ID = "com.weldevik.connectbeacon"
        /**
         * Read on each timer tick, so subscribe or unsubscribe takes effect from the next scan
         * start; may be null.
         */
        private var callbacks: BeaconCallbacks? = null
    }

    @RequiresApi(Build.VERSION_CODES.O)
    private fun getNotificationManager() {
        // The channel must exist before startMyOwnForeground builds a notification with the same
        // channel id.
        val channelName = "Beacon Scanning Service"
        val channel = NotificationChannel(
                NOTIFICATION_CHANNEL_ID,
                channelName, NotificationManager.IMPORTANCE_NONE)
        channel.lightColor = Color.BLUE
        channel.lockscreenVisibility = Notification.VISIBILITY_PRIVATE
        val manager = (getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        manager.createNotificationChannel(channel)
    }


    @RequiresApi(Build.VERSION_CODES.O)
    private fun startMyOwnForeground() {
        getNotificationManager()
        val notificationChannelId = NOTIFICATION_CHANNEL_ID

        val notificationBuilder = NotificationCompat.Builder(this, notificationChannelId)
        val notification = notificationBuilder.setOngoing(true)
                .setContentTitle("App is running in background")
                .setPriority(NotificationManager.IMPORTANCE_MIN)
                .setCategory(Notification.CATEGORY_SERVICE)
                .setAutoCancel(true)
                .build()
        // Notification id 2; stopForeground(true) in stopTimer removes this notification again.
        startForeground(2, notification)
    }

    override fun onStartCommand(intent: Intent, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startMyOwnForeground()
        }
        // Each start command replaces scanBeacon with a new instance. startTimer cancels any
        // earlier timer, so repeated starts leave one schedule running. START_NOT_STICKY keeps the
        // system from recreating the service after killing it.
        scanBeacon = ScanBeacon(applicationContext)
        startTimer()
        return START_NOT_STICKY
    }

    override fun onDestroy() {
        stopTimer()
        super.onDestroy()
    }

    override fun onBind(intent: Intent): IBinder? {
        return binder
    }

    inner class ScanServiceBinder : Binder() {
        val serviceInstance: ScanService
            get() = this@ScanService
    }

    /**
     * Initialize timer and its task with 15 sec as scan period
     * 500 millisecond use as startup delay
     */
    private fun startTimer() {
        timer?.cancel()
        timer = Timer()
        initializeTimer()
        // Timer.schedule with a period runs with fixed delay, so ticks fall at about 0.5 s, 15.5
        // s, 30.5 s and so on, each on the timer's own thread.
        timer!!.schedule(timerTask, 500, 15000)
    }

    /**
     * Subscribe for listening beacons
     */
    fun subscribe(beaconCallbacks: BeaconCallbacks) {
        callbacks = beaconCallbacks
    }

    fun unsubscribe() {
        callbacks = null
    }

    /**
     * Initialize timer task
     * Set timer task for enabling ScanBeacon for 15 sec
     * Defer OFF task for running after ~15 sec to stop scanning
     */
    private fun initializeTimer() {
        try {
            timerTask = object : TimerTask() {
                override fun run() {
                    // The timer thread has no looper of its own, so one is prepared for it. The
                    // stop handler, however, posts to the main looper, so stopScan runs on the
                    // main thread.
                    if (Looper.myLooper() == null) Looper.prepare()
                    val h = Handler(Looper.getMainLooper())
                    // Each tick queues its own stop 15 s ahead, which falls at about the time the
                    // next tick starts a fresh scan.
                    h.postDelayed({
                        if (scanBeacon != null) {
                            scanBeacon!!.stopScan(applicationContext)
                        }
                    }, 15000)
                    if (scanBeacon != null) {
                        // The callbacks passed are whatever was subscribed when this tick ran.
                        scanBeacon!!.startScan(applicationContext, callbacks)
                    }
                }
            }
        } catch (e: RuntimeException) {
            e.printStackTrace()
        } catch (e: OutOfMemoryError) {
            e.printStackTrace()
        }
    }

    /**
     * Use to stop the scanning service
     * Cancel the timer and set null for correct rest
     */
    private fun stopTimer() {
        // The service leaves the foreground state only if a timer existed; stopForeground(true)
        // also removes the notification.
        if (timer != null) {
            timer!!.cancel()
            timer = null
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                stopForeground(true)
            }
        }
    }

}
