package com.weldevik.login

import android.app.Activity
import android.content.Intent
import android.os.Looper
import com.weldevik.ActivitySplash
import com.weldevik.StartApp
import com.weldevik.await
import com.weldevik.apicaller.CustomerRepository
import com.weldevik.models.CustomerModel
import com.weldevik.modules.MainActivity
import com.weldevik.modules.login.LoginActivity
import com.weldevik.network.BaseApiResponse
import com.weldevik.storage.preferences.AppPreferences
import java.time.Duration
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

/** Job 1.2 of inventory/jobs.md, the splash's side: a push key the app is opened with is handed on to the next screen. */
@RunWith(RobolectricTestRunner::class)
class OpenFromLinkJobsTest {

    @Before
    @After
    fun signedOut() {
        AppPreferences.initialize(RuntimeEnvironment.getApplication())
        AppPreferences.clear()
    }

    /** The launcher activity opened as a push notification opens it, with the alert's key. */
    private fun openWithKey(key: String): Activity {
        val app = RuntimeEnvironment.getApplication()
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!.putExtra("loc-key", key)
        assertEquals(ActivitySplash::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(ActivitySplash::class.java, intent).setup().get()
    }

    /** Until the splash hands over: the activity it starts. */
    private fun handedOver(splash: Activity): Intent {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        return shadowOf(splash).nextStartedActivity
    }

    @Test
    fun aPushKeyIsHandedOnToTheMainScreenOfASignedInCustomer() {
        StartApp.startBackend()
        val response = CustomerRepository.login("anna.berg@shop.example", "Harvest#2024").await()!!
        val customer = BaseApiResponse.getResponseObject(CustomerModel::class.java, response.data!!.getAsJsonObject("customer"))!!
        AppPreferences.save(customer)
        AppPreferences.save("customerId", customer.customerId)
        val next = handedOver(openWithKey("BZIALERT10"))
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        assertEquals("{\"loc-key\":\"BZIALERT10\"}", next.getStringExtra("pay_load"))
    }

    @Test
    fun aPushKeyWithNobodySignedInIsNotHandedOnToTheSignIn() {
        StartApp.startBackend()
        val next = handedOver(openWithKey("BZIALERT10"))
        assertEquals(LoginActivity::class.java.name, next.component!!.className)
        assertFalse(next.hasExtra("pay_load"))
    }
}
