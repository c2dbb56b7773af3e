package com.weldevik.login

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import com.weldevik.ActivitySplash
import com.weldevik.freshInstall
import com.weldevik.StartApp
import com.weldevik.await
import com.weldevik.apicaller.CustomerRepository
import com.weldevik.models.CustomerModel
import com.weldevik.modules.MainActivity
import com.weldevik.modules.login.LoginActivity
import com.weldevik.network.BaseApiResponse
import com.weldevik.storage.preferences.AppPreferences
import io.branch.referral.Branch
import io.branch.referral.PrefHelper
import io.branch.referral.network.BranchRemoteInterface
import io.branch.referral.network.BranchRemoteInterface.BranchResponse
import java.time.Duration
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The splash's side of opening the app from a link: a push key or Branch link the app is opened with is handed on to the next screen. */
@RunWith(RobolectricTestRunner::class)
class OpenFromLinkJobsTest {

    /**
     * Runs both before and after each test, so no signed-in customer or saved state carries from
     * one test into the next.
     */
    @Before
    @After
    fun signedOut() = freshInstall()

    /** The launcher activity opened as a push notification opens it, with the alert's key. */
    private fun openWithKey(key: String): Activity {
        val app = RuntimeEnvironment.getApplication()
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!.putExtra("loc-key", key)
        // Proves the launcher entry is the splash, so a manifest change fails here instead of
        // testing some other screen.
        assertEquals(ActivitySplash::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(ActivitySplash::class.java, intent).setup().get()
    }

    /** Until the splash hands over (in steps that let Branch's answer arrive): the activity it starts. */
    private fun handedOver(splash: Activity): Intent {
        // Each step sleeps 10 ms of real time so answers from other threads can arrive, then runs
        // 100 ms of looper time; 100 steps come to about 10 s of posted delays.
        repeat(100) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
        // Null if the splash started nothing, and then the callers' component!! fails.
        return shadowOf(splash).nextStartedActivity
    }

    /** The seed customer signed in as PasswordFragment keeps them. */
    private fun signIn() {
        StartApp.startBackend()
        val response = CustomerRepository.login("anna.berg@shop.example", "Harvest#2024").await()!!
        val customer = BaseApiResponse.getResponseObject(CustomerModel::class.java, response.data!!.getAsJsonObject("customer"))!!
        AppPreferences.save(customer)
        AppPreferences.save("customerId", customer.customerId)
    }

    @Test
    fun aPushKeyIsHandedOnToTheMainScreenOfASignedInCustomer() {
        signIn()
        val next = handedOver(openWithKey("BZIALERT10"))
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        // The payload is the notification's extra as JSON, here only the key.
        assertEquals("{\"loc-key\":\"BZIALERT10\"}", next.getStringExtra("pay_load"))
    }

    @Test
    fun aPushKeyWithNobodySignedInIsNotHandedOnToTheSignIn() {
        StartApp.startBackend()
        val next = handedOver(openWithKey("BZIALERT10"))
        assertEquals(LoginActivity::class.java.name, next.component!!.className)
        // With nobody signed in, the key is dropped, not carried to the sign-in screen.
        assertFalse(next.hasExtra("pay_load"))
    }

    /**
     * Branch's server, which this machine cannot reach, stood in for: it answers the session request of a link that
     * shares a shopping list with the link's data. The manifest's Branch key is a placeholder, so a test key is set.
     * Branch keeps one instance per process, tied to the first Application it saw; this test's Application gets a
     * fresh one, as the app's start in a new process would.
     */
    private fun branchLinkData(data: JSONObject) {
        val app = RuntimeEnvironment.getApplication()
        // Clears Branch's private singleton by reflection so getAutoInstance builds a new one for
        // this Application; renaming that field in the library breaks this line.
        Branch::class.java.getDeclaredField("branchReferral_").apply { isAccessible = true }.set(null, null)
        Branch.getAutoInstance(app)
        // The test key must be set on the new instance before any session request is made.
        PrefHelper.getInstance(app).setBranchKey("key_test_weldevik")
        Branch.getInstance().setBranchRemoteInterface(object : BranchRemoteInterface() {
            override fun doRestfulGet(url: String) = BranchResponse("{}", 200)
            // Every POST, whatever its URL, gets this session answer; "data" is a JSON string
            // nested inside the JSON.
            override fun doRestfulPost(url: String, payload: JSONObject) = BranchResponse(JSONObject()
                    .put("session_id", "1201").put("link", "https://weldevik.app.link/list7").put("randomized_bundle_token", "1202").put("randomized_device_token", "1203")
                    .put("data", data.toString()).toString(), 200)
        })
    }

    @Test
    fun aBranchLinkHandsItsParamsOnToTheMainScreen() {
        signIn()
        // "+clicked_branch_link" marks the session as opened by a link, so its params count as
        // link data.
        branchLinkData(JSONObject().put("+clicked_branch_link", true).put("loc-key", "sharelist").put("savedlistid", "7"))
        val app = RuntimeEnvironment.getApplication()
        // The link arrives as the intent's data, as a tap on it would open the app.
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!.setData(Uri.parse("https://weldevik.app.link/list7"))
        val next = handedOver(Robolectric.buildActivity(ActivitySplash::class.java, intent).setup().get())
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        val payload = JSONObject(next.getStringExtra("pay_load")!!)
        // The link's own params reach the payload unchanged, not only the key.
        assertEquals(listOf("sharelist", "7"), listOf(payload.getString("loc-key"), payload.getString("savedlistid")))
    }
}
