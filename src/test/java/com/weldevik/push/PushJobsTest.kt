/*
 * Tests push handling by creating PushService with Robolectric and calling its token and message
 * callbacks directly. The results are read from preferences, the shadow NotificationManager, the
 * in-app card fragment and the screen MainActivity ends on. message builds each push in the
 * provider's payload shape. eventually polls the main looper until the app's asynchronous answers
 * arrive. Every test begins and ends with a new install.
 */
package com.weldevik.push

import android.app.Notification
import android.app.NotificationManager
import android.os.Looper
import com.weldevik.Configuration
import com.weldevik.freshInstall
import com.weldevik.R
import com.weldevik.StartApp
import com.weldevik.databinding.ProductChangeHeadsUpLayoutBinding
import com.weldevik.modules.MainActivity
import com.weldevik.modules.dashboard.DashboardFragment
import com.weldevik.modules.flyer.WeeklyAdFragment
import com.weldevik.modules.headsup.InAppNotificationDialogFragment
import com.weldevik.modules.inbox.InboxCoreFragment
import com.weldevik.navigation.NavigationJobsTest.Companion.binding
import com.weldevik.navigation.NavigationJobsTest.Companion.shown
import com.weldevik.navigation.NavigationJobsTest.Companion.standIn
import com.weldevik.service.PushService
import com.weldevik.storage.preferences.AppPreferences
import com.google.firebase.messaging.RemoteMessage
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Push notifications, the device token and in-app messages. Firebase messaging is the host: it hands PushService a new token
 * (onNewToken) and each message (onMessageReceived), as FCM does on a device.
 */
@RunWith(RobolectricTestRunner::class)
class PushJobsTest {

    /**
     * Getters, not stored values, so each access reads the current application and its
     * notification manager.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private val notifications get() = shadowOf(app.getSystemService(NotificationManager::class.java))

    /** A new install each time: the preferences and the parsed configuration outlive a test. */
    @Before
    @After
    fun newInstall() {
        freshInstall()
        Configuration.ourInstance = null
    }

    /** Idles the main looper until the condition holds (the app's calls answer on it), at most 10 s. */
    private fun eventually(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        // Each round advances the looper 100 ms and sleeps 10 ms. The final check reports a plain
        // failure when the condition never held.
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(10)
        }
        assertTrue("not within 10 s", condition())
    }

    /**
     * A new service each call; create runs its onCreate before the callbacks are used.
     */
    private fun pushService(): PushService = Robolectric.buildService(PushService::class.java).create().get()

    /** A message as the app's push provider sends it: the alert's payload under custom.a, and its buttons under o. */
    private fun message(locKey: String, alert: String, buttons: String? = null): RemoteMessage {
        // The loc-key inside custom picks the screen a tap opens: "weeklyad" leads to the weekly
        // ad, and the other key in these tests leads to the inbox. alert is the shown text and
        // title the notification's title.
        val message = RemoteMessage.Builder("000000000000@fcm.googleapis.com")
            .addData("custom", """{"a":{"loc-key":"$locKey"}}""")
            .addData("alert", alert)
            .addData("title", "Weldevik")
        // Buttons are added only when given. As the last test shows, their presence is what makes
        // the app show an in-app card.
        buttons?.let { message.addData("o", it) }
        return message.build()
    }

    @Test
    fun theDeviceTokenIsKeptAndSentToTheStandIn() {
        StartApp.startBackend()
        // The token is stored under "devicetoken" even though no customer is signed in yet.
        pushService().onNewToken("fcm-token-1")
        assertEquals("fcm-token-1", AppPreferences.get("devicetoken"))

        // The main screen sends the kept token when it comes up; a later token goes at once
        StartApp.signedIn()
        // The backend's record for the signed-in customer is polled, because the upload answers
        // asynchronously.
        eventually { standIn().deviceToken("anna.berg@shop.example") == "fcm-token-1" }
        pushService().onNewToken("fcm-token-2")
        eventually { standIn().deviceToken("anna.berg@shop.example") == "fcm-token-2" }
        assertEquals("fcm-token-2", AppPreferences.get("devicetoken"))
    }

    @Test
    fun aPushIsShownInTheTrayAndTappingItOpensItsScreen() {
        StartApp.signedIn()
        pushService().onMessageReceived(message("weeklyad", "This week's ad is out"))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // a notification's id is the time it came
        pushService().onMessageReceived(message("BZIALERT2", "You have a new message"))
        // single fails if no notification, or more than one, has this text, so each message must
        // leave its own tray entry.
        fun notice(text: String) = notifications.allNotifications.single { it.extras.getCharSequence(Notification.EXTRA_TEXT).toString() == text }
        val ad = notice("This week's ad is out")
        val inbox = notice("You have a new message")
        assertEquals("Weldevik", ad.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        assertEquals("This week's ad is out", ad.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        // The notification has exactly one action, labelled with the show_in_app string.
        assertEquals(app.getString(R.string.show_in_app), ad.actions.single().title.toString())

        // The content intent's saved intent is what a tap would deliver. Its action marks it as a
        // push payload.
        val tapped = shadowOf(ad.contentIntent).savedIntent
        assertEquals("pay_load", tapped.action)
        // Starting MainActivity with that intent does what a tap would. The two-second idle lets
        // it route to the message's screen.
        val opened = Robolectric.buildActivity(MainActivity::class.java, tapped).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertTrue(opened.shown() is WeeklyAdFragment)
        // Opening the ad removed its notification from the tray, and only the inbox one is left.
        assertEquals(listOf(inbox), notifications.allNotifications)

        val inboxOpened = Robolectric.buildActivity(MainActivity::class.java, shadowOf(inbox.contentIntent).savedIntent).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertTrue(inboxOpened.shown() is InboxCoreFragment)
    }

    @Test
    fun anInAppMessageShowsWhileTheAppIsOpen() {
        val activity = StartApp.signedIn()
        // A buttons entry makes this an in-app message. The first button's n value becomes the
        // done button's text.
        pushService().onMessageReceived(message("weeklyad", "This week's ad is out", """[{"n":"See the ad"}]"""))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        // Exactly one card fragment is expected under the activity.
        val inApp = activity.supportFragmentManager.fragments.filterIsInstance<InAppNotificationDialogFragment>().single()
        val card = inApp.binding(ProductChangeHeadsUpLayoutBinding::class.java)
        assertEquals("This week's ad is out", card.productHeadsUpCardMessage.text.toString())
        assertEquals("See the ad", card.headsUpCardDoneButton.text.toString())
        card.headsUpCardDoneButton.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertTrue(activity.shown() is WeeklyAdFragment)
        // A message shown as an in-app card while the app is open puts nothing in the tray.
        assertTrue(notifications.allNotifications.isEmpty())
    }

    @Test
    fun anInAppMessageCanBeDismissedAndAPlainPushShowsNone() {
        val activity = StartApp.signedIn()
        // Without buttons the push shows no in-app card.
        pushService().onMessageReceived(message("BZIALERT2", "You have a new message"))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertTrue(activity.supportFragmentManager.fragments.none { it is InAppNotificationDialogFragment })

        pushService().onMessageReceived(message("BZIALERT2", "You have a new message", """[{"n":"Read it"}]"""))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        val inApp = activity.supportFragmentManager.fragments.filterIsInstance<InAppNotificationDialogFragment>().single()
        val card = inApp.binding(ProductChangeHeadsUpLayoutBinding::class.java)
        assertEquals(activity.getString(R.string.dismiss), card.headsUpCardCancelButton.text.toString())
        // Dismissing closes the card without navigating, so the dashboard stays and no inbox
        // fragment is added.
        card.headsUpCardCancelButton.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertTrue(activity.supportFragmentManager.fragments.none { it is InAppNotificationDialogFragment })
        assertTrue(activity.shown() is DashboardFragment)
        // Both pushes are in the tray: the plain one, and the one whose card was dismissed.
        assertEquals(2, notifications.allNotifications.size)
        assertNull(activity.supportFragmentManager.findFragmentByTag("InboxCoreFragment"))
    }
}
