/*
 * Checks where a launch from the launcher activity ends, using the backend, sign-in and launch
 * helpers of StartApp.
 */
package com.weldevik

import com.weldevik.modules.dashboard.DashboardFragment
import com.weldevik.modules.login.LoginActivity
import com.weldevik.modules.login.OnBoardFragment
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The start from the launcher activity, as StartApp (the README's start) runs it. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @Test
    fun aNewUserIsHandedToLoginWithTheOnBoardingScreen() {
        // After startBackend, launching must end in LoginActivity with OnBoardFragment visible.
        StartApp.startBackend()
        val activity = StartApp.launch()
        assertTrue(activity is LoginActivity)
        assertTrue((activity as LoginActivity).supportFragmentManager.fragments.any { it is OnBoardFragment && it.isVisible })
    }

    @Test
    fun aLoggedInCustomerWithAHomeStoreIsHandedToTheDashboard() {
        // signedIn logs the default customer in and launches; MainActivity must then show
        // DashboardFragment.
        val activity = StartApp.signedIn()
        assertTrue(activity.supportFragmentManager.fragments.any { it is DashboardFragment && it.isVisible })
    }
}
