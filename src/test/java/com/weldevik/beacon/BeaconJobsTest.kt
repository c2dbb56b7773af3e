package com.weldevik.beacon

import android.Manifest
import android.app.NotificationManager
import android.bluetooth.BluetoothManager
import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanRecord
import android.bluetooth.le.ScanResult
import android.bluetooth.le.ScanSettings
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import androidx.test.platform.app.InstrumentationRegistry
import com.weldevik.R
import com.weldevik.freshInstall
import com.weldevik.StartApp
import com.weldevik.backend.BackendStandIn
import com.weldevik.backend.StandInState
import com.weldevik.connectbeacon.beacon.ScanService
import com.weldevik.connectbeacon.storage.AppDatabase as BeaconDatabase
import com.weldevik.databinding.ProductChangeHeadsUpLayoutBinding
import com.weldevik.flyer.settleUntil
import com.weldevik.modules.MainActivity
import com.weldevik.modules.headsup.BeaconHeadsUpDialogFragment
import com.weldevik.storage.preferences.AppPreferences
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController

/**
 * In-store beacons, from the app's start; the shipped brand switches beacons on
 * (raw/harps_config beaconBackgroundModeEnable). The Bluetooth radio is the device's: the scan service MainActivity
 * starts is run and bound as the system would, and the store's iBeacon advertisements are handed to the scan
 * callback the app registers with the Bluetooth LE scanner.
 */
@RunWith(RobolectricTestRunner::class)
class BeaconJobsTest {

    @Before
    fun newInstall() {
        // The device token must be present, as on a device after its first start.
        freshInstall(withDeviceToken = true)
        shadowOf(adapter()).setEnabled(true)
        // Dropped so that no beacon sighting from an earlier test is found.
        BeaconDatabase.destroyInstance() // the beacon database of a fresh install
    }

    @After
    fun leave() {
        // This runs even when a test fails midway, so the next test never inherits a running
        // service or an old callback.
        afterScanning()
    }

    @Test
    fun beaconScanningRunsWhileTheAppIsShownAndStopsWhenItIsLeft() {
        val activity = signedInWithBluetooth()
        // A foreground notification shows the service was started in the foreground.
        assertNotNull(shadowOf(scanService!!.get()).lastForegroundNotification)

        InstrumentationRegistry.getInstrumentation().callActivityOnStop(activity) // the customer leaves the app
        // Stopping the activity asks for the scan service to be stopped, and this takes that
        // request.
        assertEquals(ScanService::class.java.name, shadowOf(app).nextStoppedService?.component?.className)
        afterScanning() // the system then ends the stopped service
    }

    @Test
    fun withoutBluetoothPermissionNoScanIsStarted() {
        // No Bluetooth permission is granted here; each test's application starts without one.
        StartApp.signedIn()
        // Drains every service start the app requested and finds none for ScanService.
        assertNull(startedScanService())
    }

    @Test
    fun enteringTheStoreShowsItsWelcomeOnceAndNotifies() {
        val activity = signedInWithBluetooth()
        // Here the major matches the store id that the backend links the beacon to: 101 is one
        // store, 102 another.
        nearBeacon(101, 1)
        settleUntil { welcome(activity) != null }
        val message = "Welcome to Weldevik College Avenue! Strawberries are 2 for \$5 today."
        assertEquals(message, welcomeText(welcome(activity)!!))
        // "android.title" and "android.text" are the keys under which Notification keeps its title
        // and text.
        val notice = notifications().single { it.extras.getString("android.title") == app.getString(R.string.beacon_welcome) }
        assertEquals(message, notice.extras.getCharSequence("android.text").toString())
        assertEquals(101L, AppPreferences.getCustomer()!!.browseStoreId)

        welcome(activity)!!.dismiss()
        nearBeacon(101, 2) // another spot of the same store: no second welcome within half an hour
        // Waiting until the second sighting is stored shows that the app has processed it before
        // the absence of a welcome is checked.
        settleUntil { dao().searchMediaBeacon(101, 2) != null }
        assertNull(welcome(activity))
        // The second spot never reaches the backend's welcome call.
        assertEquals(1, welcomeRequests())
    }

    @Test
    fun aBeaconOfAnotherStoreSwitchesTheBrowseStoreAndAnUnknownOneIsNotWelcomed() {
        val activity = signedInWithBluetooth()
        nearBeacon(999, 1)
        // An unknown beacon shows no dialog to wait for, so the wait is on the request that
        // reached the backend.
        settleUntil { welcomeRequests() == 1 }
        assertNull(welcome(activity))

        nearBeacon(102, 1)
        settleUntil { welcome(activity) != null }
        assertEquals("Welcome to Weldevik Wedington! Ask our butcher about this week's roasts.", welcomeText(welcome(activity)!!))
        // The browse store can change after the dialog appears, so it is waited for separately.
        settleUntil { AppPreferences.getCustomer()!!.browseStoreId == 102L }
        assertEquals(102L, AppPreferences.getCustomer()!!.browseStoreId)
    }

    @Test
    fun aBeaconSeenAgainIsLoggedAndItsAdMediaAskedForOnceItsMediaIntervalPassed() {
        signedInWithBluetooth()
        nearBeacon(101, 1)
        settleUntil { dao().searchMediaBeacon(101, 1) != null }
        assertTrue(standIn().beaconHits().isEmpty()) // a beacon's first sighting is kept on the device only

        nearBeacon(101, 1)
        settleUntil { standIn().beaconHits().isNotEmpty() }
        // The repeated sighting is logged once, with the store and the beacon's major and minor.
        assertEquals(listOf(StandInState.BeaconHit(1001, 101, 101, 1, "log")), standIn().beaconHits())

        val media = dao().searchMediaBeacon(101, 1)!!
        // The last sighting is moved six minutes back, which puts it past the media interval.
        val sixMinutesAgo = (System.currentTimeMillis() - 6 * 60 * 1000).toString()
        dao().updateMediaBeacon(media.browseStoreId!!, "", sixMinutesAgo, 0, 0, media.id!!) // as if five minutes passed
        nearBeacon(101, 1)
        // Three hits: the earlier log, plus a log and a media request for this sighting.
        settleUntil { standIn().beaconHits().size == 3 }
        // Sorted because the log and media calls may reach the backend in either order.
        assertEquals(listOf("log", "log", "media"), standIn().beaconHits().map { it.kind }.sorted())
        assertTrue(standIn().beaconHits().all { it.storeId == 101L && it.major == 101 && it.minor == 1 })
    }

    companion object {
        /**
         * A getter, so each test reaches its own application and not the first test's.
         */
        private val app get() = RuntimeEnvironment.getApplication()
        private var scanService: ServiceController<ScanService>? = null
        // The app's scan callback. Its scan windows follow the device's clock (a Timer), which the main looper's clock
        // runs ahead of under Robolectric, so results are handed to it as during its scan window.
        private var scanner: ScanCallback? = null

        /**
         * The adapter is enabled in each test's setup; without that the app finds no scanner.
         */
        private fun adapter() = (app.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter

        /** The callback the app's scanner registered with the Bluetooth LE scanner, if it scans. */
        private fun scanCallback(): ScanCallback? = adapter().bluetoothLeScanner?.let { shadowOf(it).scanCallbacks.firstOrNull() }

        fun standIn(): StandInState =
            (StartApp::class.java.getDeclaredField("backend").also { it.isAccessible = true }.get(null) as BackendStandIn).state()

        /**
         * Signs in with Bluetooth allowed (beacons are switched on in the shipped brand). The system creates the scan
         * service, binds MainActivity to it, and runs the start MainActivity asked for; returns when the service's
         * scanner listens. The caller destroys the service (afterScanning).
         */
        fun signedInWithBluetooth(): MainActivity {
            shadowOf(adapter()).setEnabled(true)
            shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
            // The service is built before sign-in so that MainActivity's bind, registered below,
            // gets this instance's binder.
            val service = Robolectric.buildService(ScanService::class.java).create()
            scanService = service
            shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, ScanService::class.java), service.get().onBind(Intent()))
            val activity = StartApp.signedIn()
            // Fails when MainActivity never asked for the scan service, for instance without the
            // permissions above.
            val started = startedScanService()!!
            // Runs the start MainActivity asked for, with no flags and start id 1.
            service.withIntent(started).startCommand(0, 1)
            settleUntil { scanCallback() != null }
            // Kept, so results go to this callback even if the scanner registers others later.
            scanner = scanCallback()
            assertNotNull("the scan service's scanner does not listen", scanner)
            return activity
        }

        /** The start of the scan service among those the app asked for (Analytics' measurement service starts too). */
        private fun startedScanService(): Intent? =
            generateSequence { shadowOf(app).nextStartedService }.firstOrNull { it.component?.className == ScanService::class.java.name }

        fun afterScanning() {
            // The companion outlives each test, so the controller and callback are cleared for the
            // next one.
            scanService?.destroy()
            scanService = null
            scanner = null
        }

        /** A store beacon comes into range: its iBeacon advertisement (the app's proximity UUID, major, minor) is scanned. */
        fun nearBeacon(major: Int, minor: Int) {
            // The 32 hex digits become the 16 bytes of the proximity UUID.
            val uuid = "6f1c2b0e4d7a4b8e9a513c2d7e0f9b41".chunked(2).map { it.toInt(16).toByte() }
            val record = byteArrayOf(0x02, 0x01, 0x06, 0x1A, 0xFF.toByte(), 0x4C, 0x00, 0x02, 0x15) + uuid +
                byteArrayOf((major shr 8).toByte(), major.toByte(), (minor shr 8).toByte(), minor.toByte(), 0xC5.toByte())
            // A distinct address for each beacon; major 101, minor 1 gives C4:7F:51:00:65:01. The
            // minor must stay below 256 to keep two hex digits.
            val device = adapter().getRemoteDevice("C4:7F:51:00:%02X:%02X".format(major % 256, minor))
            // Major 101, minor 1 advertises as Weldevik_10101.
            shadowOf(device).setName("Weldevik_%03d%02d".format(major, minor)) // the store's beacons advertise their serial
            // The result is handed over on the test thread, as during the scan window the scanner
            // field's comment describes.
            scanner!!.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES,
                ScanResult(device, ScanRecord.parseFromBytes(record), -62, System.nanoTime()))
        }

        fun welcome(activity: MainActivity) =
            activity.supportFragmentManager.fragments.filterIsInstance<BeaconHeadsUpDialogFragment>().lastOrNull { it.isVisible }

        fun welcomeText(dialog: BeaconHeadsUpDialogFragment) =
            (dialog.javaClass.getDeclaredField("binding").also { it.isAccessible = true }.get(dialog) as ProductChangeHeadsUpLayoutBinding)
                .productHeadsUpCardMessage.text.toString()
    }

    private fun notifications() =
        shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications

    private fun dao() = BeaconDatabase.getDatabase(app).beaconDAO()

    /**
     * Matched by the end of the path so the backend's address doesn't matter.
     */
    private fun welcomeRequests() = standIn().requests().count { it.endsWith("beacon/getbeaconwelcomedata") }

}
