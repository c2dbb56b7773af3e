package com.weldevik

import com.weldevik.apicaller.CustomerRepository
import com.weldevik.models.CustomerModel
import com.weldevik.modules.MainActivity
import com.weldevik.modules.dashboard.DashboardFragment
import com.weldevik.modules.login.LoginActivity
import com.weldevik.modules.login.OnBoardFragment
import com.weldevik.network.BaseApiResponse
import com.weldevik.storage.preferences.AppPreferences
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The start from the launcher activity, as StartApp (the README's start) runs it. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @Test
    fun aNewUserIsHandedToLoginWithTheOnBoardingScreen() {
        StartApp.startBackend()
        val activity = StartApp.launch()
        assertTrue(activity is LoginActivity)
        assertTrue((activity as LoginActivity).supportFragmentManager.fragments.any { it is OnBoardFragment && it.isVisible })
    }

    @Test
    fun aLoggedInCustomerWithAHomeStoreIsHandedToTheDashboard() {
        StartApp.startBackend()
        // logged in as PasswordFragment does it: the login call, then the customer kept in the preferences
        val response = CustomerRepository.login("anna.berg@shop.example", "Harvest#2024").await()!!
        val customer = BaseApiResponse.getResponseObject(CustomerModel::class.java, response.data!!.getAsJsonObject("customer"))!!
        AppPreferences.initialize(RuntimeEnvironment.getApplication())
        AppPreferences.save(customer)
        AppPreferences.save("customerId", customer.customerId)

        val activity = StartApp.launch()
        assertTrue(activity is MainActivity)
        assertTrue((activity as MainActivity).supportFragmentManager.fragments.any { it is DashboardFragment && it.isVisible })
    }
}
