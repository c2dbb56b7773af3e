/*
 * Exercises the app's background data sync and the services around it under Robolectric, starting
 * each test from a fresh install and driving the app through the StartApp and BeaconJobsTest
 * helpers. Each test checks the requests recorded by standIn() together with what landed in the
 * preferences and the database DAOs. runScheduledSync finds the DataVersionService job the app put
 * into the JobScheduler, starts the service by hand with matching JobParameters and waits until
 * the shadow reports the job finished. Preferences, databases, the BrandConfig switches and beacon
 * scanning are global, so newInstall resets them before each test and leave clears them after it.
 */
package com.weldevik.sync

import android.app.job.JobInfo
import android.app.job.JobParameters
import android.app.job.JobScheduler
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.test.platform.app.InstrumentationRegistry
import com.weldevik.R
import com.weldevik.freshInstall
import com.weldevik.StartApp
import com.weldevik.await
import com.weldevik.apicaller.CouponRepository
import com.weldevik.apicaller.ShoppingRepository
import com.weldevik.beacon.BeaconJobsTest
import com.weldevik.beacon.BeaconJobsTest.Companion.standIn
import com.weldevik.dialogs.DialogFragmentDataSync
import com.weldevik.flyer.assertSettles
import com.weldevik.flyer.settle
import com.weldevik.flyer.settleUntil
import com.weldevik.models.StoreDataVersionModel
import com.weldevik.modules.shopping.BottomSheetShoppingList
import com.weldevik.network.ConnectivityReceiver
import com.weldevik.navigation.MenuVariantsJobsTest
import com.weldevik.service.DataVersionService
import com.weldevik.variable.FragmentId
import com.weldevik.storage.database.AppDatabase
import com.weldevik.storage.preferences.AppPreferences
import com.weldevik.visibleTexts
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * Background data sync and services, from the app's start
 * against the stand-in. The scheduled sync runs as the job scheduler would run the job the app schedules.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [MenuVariantsJobsTest.BrandConfig::class])
class SyncJobsTest {

    /**
     * A getter rather than a stored value, so each use reads the application Robolectric created
     * for the current test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /** The store data a data-version sync fetches (the aisles are not served by the stand-in yet). */
    private val storeDataCalls = listOf("GET coupons/getstorecouponsbyparams", "GET products/getstorepromotionsbyparams",
        "GET stores/getweeklyadflyersbytypev2", "GET products/getloyaltyrewardproducts", "GET stores/getcategorylist")

    @Before
    fun newInstall() {
        freshInstall(withDeviceToken = true)
        // The beacon module keeps its own AppDatabase, separate from the one imported here, so it
        // is dropped on its own.
        com.weldevik.connectbeacon.storage.AppDatabase.destroyInstance() // the beacon database of a fresh install
    }

    @After
    fun leave() {
        BeaconJobsTest.afterScanning()
        // BrandConfig.switched is shared by every test, and
        // itemsAddedOfflineReachTheListWhenTheAppResumesOnline sets it, so it is emptied to keep
        // the next test on the default configuration.
        MenuVariantsJobsTest.BrandConfig.switched = emptyMap()
    }

    /**
     * The !! fails the test with a NullPointerException when no sync has stored the versions yet.
     */
    private fun versions() = AppPreferences.getObject("storeDataVersion", StoreDataVersionModel::class.java)!!

    /** Runs the sync job the app scheduled, as the job scheduler would; returns the requests made meanwhile. */
    private fun runScheduledSync(): List<String> {
        val scheduler = app.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler
        // single fails when the app scheduled no DataVersionService job or more than one, so it
        // also checks that the job is scheduled exactly once.
        val job = scheduler.allPendingJobs.single { it.service.className == DataVersionService::class.java.name }
        assertEquals(JobInfo.NETWORK_TYPE_ANY, job.networkType)
        // Counting the recorded requests first lets drop(before) return only this run's requests;
        // with 40 before and 47 after, the last 7 are returned.
        val before = standIn().requests().size
        val service = Robolectric.buildService(DataVersionService::class.java).create().get()
        // The job id and both extras bundles come from the pending JobInfo, so the service gets
        // the same inputs the scheduler would hand it; the remaining arguments stay null, zero or
        // false.
        val params = JobParameters(null, null, job.id, job.extras, job.transientExtras, null, 0, false, false, false, null, null, null)
        // True from onStartJob means the work goes on asynchronously, which is why the run then
        // waits for the job to report that it finished.
        assertTrue(service.onStartJob(params))
        settleUntil { shadowOf(service).isJobFinished }
        // Repeats the wait's condition, so a wait that ended without the job finishing fails with
        // a message instead of returning an incomplete request list.
        assertTrue("the sync job did not finish", shadowOf(service).isJobFinished)
        return standIn().requests().drop(before)
    }

    @Test
    fun theScheduledSyncFetchesTheStoreDataAndNextTimeOnlyWhatChanged() {
        StartApp.signedIn()
        val first = runScheduledSync()
        // The first run has no stored versions to compare with, so it must fetch the version and
        // every store data set.
        assertTrue(first.contains("GET appresource/getstoredataversion"))
        assertTrue(first.toString(), first.containsAll(storeDataCalls))
        assertEquals("1", versions().couponsVersion)
        assertFalse(versions().couponsVersionSync.isNullOrEmpty())
        assertFalse(versions().adFlyerVersionSync.isNullOrEmpty())

        assertTrue(CouponRepository.INSTANCE.clipCoupon(9001, 5001, app).await()!!.isSuccessful) // the store's coupon data changes
        val second = runScheduledSync()
        // Filtering by storeDataCalls ignores the version request; only the coupons call may
        // remain, so the four data sets whose versions did not change are not fetched again.
        assertEquals(listOf("GET coupons/getstorecouponsbyparams"), second.filter { it in storeDataCalls })
        assertEquals("2", versions().couponsVersion)
    }

    @Test
    fun enteringAnotherStoreSyncsItsDataUnderAProgressDialog() {
        val activity = BeaconJobsTest.signedInWithBluetooth()
        // Each time a DialogFragmentDataSync stops, its percentage text is added, so the list's
        // size counts the progress dialogs shown and closed; false leaves out fragments in child
        // fragment managers.
        val progress = mutableListOf<String>()
        activity.supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentStopped(fm: FragmentManager, f: Fragment) {
                if (f is DialogFragmentDataSync) progress += f.requireView().findViewById<TextView>(R.id.tv_data_sync_percent)!!.text.toString()
            }
        }, false)
        val before = standIn().requests().size

        BeaconJobsTest.nearBeacon(102, 1) // the Wedington store's entrance
        settleUntil { progress.isNotEmpty() }
        assertEquals(1, progress.size) // the progress dialog was shown and closed
        // Entering the beacon's store switches the customer's browse store to 102.
        assertEquals(102L, AppPreferences.getCustomer()!!.browseStoreId)
        val coupons = AppDatabase.getDatabase(app).couponDAO()
        // The requests and the coupon rows may arrive after the dialog has closed, so the wait
        // covers both; runBlocking lets the test thread call the DAO's count.
        settleUntil { standIn().requests().drop(before).containsAll(storeDataCalls) && runBlocking { coupons.fetchAllCouponCount() } == 3 }
        assertTrue(standIn().requests().drop(before).containsAll(storeDataCalls))
        assertEquals(3, runBlocking { coupons.fetchAllCouponCount() }) // the new store's 3 coupons
    }

    @Test
    fun theFavouritesAndGenericProductsAreKeptOnTheDeviceOnce() {
        StartApp.signedIn()
        val favourites = AppDatabase.getDatabase(app).favouriteDAO()
        // The favourites are stored after sign-in completes in the background, so the test waits
        // for the first row.
        settleUntil { runBlocking { favourites.getAllFavouriteItems() }.isNotEmpty() }
        assertEquals(listOf("0081829000104"), runBlocking { favourites.getAllFavouriteItems() }.map { it.productCode })
        assertEquals(12, runBlocking { AppDatabase.getDatabase(app).genericProductDAO().fetchGenericProducts() }.size)

        // The count before the relaunch must be unchanged after it, so a second start reads the
        // favourites from the device instead of fetching them again.
        val fetched = standIn().requests().count { it == "GET watchlist/getallitems" }
        StartApp.launch() // opened again: the favourites on the device are not fetched again
        settle()
        assertEquals(fetched, standIn().requests().count { it == "GET watchlist/getallitems" })
    }

    @Test
    fun losingTheConnectionShowsTheNoInternetNotice() {
        val activity = StartApp.signedIn()
        val notice = app.getString(R.string.internet_unavailable)
        val connectivity = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // The connectivity change reaches the receiver MainActivity registered on resuming (StartApp.launch leaves the
        // splash screen's one registered as well; on a device it is unregistered when the splash pauses)
        val receiver = shadowOf(app).registeredReceivers.last { it.broadcastReceiver is ConnectivityReceiver }.broadcastReceiver
        receiver.onReceive(activity, Intent(ConnectivityManager.CONNECTIVITY_ACTION)) // a change that leaves the app online
        // Waits before looking, so the notice would have had time to appear if the app had shown
        // it.
        settle(300)
        assertFalse(visibleTexts(activity.window.decorView).contains(notice))

        // Capabilities with no transport make the active network count as offline; the change is
        // delivered by calling onReceive directly.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance())
        receiver.onReceive(activity, Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        settle(300)
        assertTrue(visibleTexts(activity.window.decorView).contains(notice))

        // Leaves the connectivity shadow with a Wi-Fi transport, that is online, when the test
        // ends.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork,
            ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addTransportType(NetworkCapabilities.TRANSPORT_WIFI) })
    }

    @Test
    fun itemsAddedOfflineReachTheListWhenTheAppResumesOnline() {
        MenuVariantsJobsTest.BrandConfig.switched = mapOf("enableV4Menu" to true) // "My list" on the V4 bottom bar
        val activity = StartApp.signedIn()
        val connectivity = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Saved so the same online capabilities can be restored after the offline steps.
        val online = connectivity.getNetworkCapabilities(connectivity.activeNetwork)
        // The names come from ShoppingRepository, not the local database, so comparing them with
        // seedNames shows whether an offline item reached the server.
        fun serverNames() = ShoppingRepository.getSavedShoppingList(5001, 0, 5001).await()!!.map { it.name }.toSet()
        val seedNames = serverNames()
        activity.findViewById<View>(R.id.navigation_shopping_list)!!.performClick()
        val tag = FragmentId.FragmentBottomSheetShoppingList.toString()
        settleUntil { activity.supportFragmentManager.findFragmentByTag(tag) != null }
        val sheet = activity.supportFragmentManager.findFragmentByTag(tag) as BottomSheetShoppingList
        // Waits for the sheet's first load to end, so the later clicks act on a loaded list.
        settleUntil { sheet.binding.loaderOn == false }

        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance()) // offline
        sheet.binding.tvBtnClippedCoupon.performClick() // the clipped coupons are read from the server: the sheet says it is offline
        assertSettles("the no-internet notice") { visibleTexts(activity.window.decorView).contains(app.getString(R.string.internet_unavailable)) }
        sheet.binding.tvBtnList.performClick()
        sheet.binding.svMainSearchViewList.setText("Banan")
        val suggestions = sheet.binding.recycleViewSearchContainer.recycleViewVertical
        // childCount covers only the rows laid out, so the wait for more than two suggestions lets
        // the Bananas row exist before it is searched for.
        settleUntil { (suggestions.adapter?.itemCount ?: 0) > 2 }
        (0 until suggestions.childCount).map { suggestions.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.tv_suggestion_list_item_title)!!.text.toString() == "Bananas" }
            .findViewById<View>(R.id.cb_suggestion_list_item)!!.performClick()
        val shopping = AppDatabase.getDatabase(app).shoppingDAO()
        settleUntil { runBlocking { shopping.getOfflineShoppingItems(5001) }.any { it.name == "Bananas" } }
        // The item is only in the offline table, and the server's names are still the seed's.
        assertEquals(listOf("Bananas"), runBlocking { shopping.getOfflineShoppingItems(5001) }.map { it.name }) // kept on the device only
        assertEquals(seedNames, serverNames())

        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, online) // back online, the app is opened again
        shadowOf(app).setUnbindServiceShouldThrowIllegalArgument(true) // as a device does for the scan service never bound
        // Pausing and resuming the same activity replays the resume path on which the app sends
        // its offline items, without starting a new activity.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(activity)
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(activity)
        // Both conditions are needed: the offline table emptied and the server holding Bananas.
        settleUntil { runBlocking { shopping.getOfflineShoppingItems(5001) }.isEmpty() && "Bananas" in serverNames() }
        assertEquals(seedNames + "Bananas", serverNames()) // merged with the list's own items
        assertTrue(standIn().requests().contains("PUT shoppinglists/syncshoppinglist"))
        // After the merge the device's row carries a shoppingListItemId in the range 80001 to
        // 89999, the one the test expects from the server, not an id it had while offline.
        assertTrue(runBlocking { shopping.getAllShoppingItems(5001) }.single { it.name == "Bananas" }.shoppingListItemId in 80001L..89999L)
    }
}
