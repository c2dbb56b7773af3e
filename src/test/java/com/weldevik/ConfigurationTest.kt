package com.weldevik

import org.robolectric.RuntimeEnvironment
import com.weldevik.base.WeldevikApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ConfigurationTest {

    @Test
    fun applicationStartsAndReadsTheMenuSetFromHarpsConfig() {
        val app = RuntimeEnvironment.getApplication()
        // The Robolectric application must be the instance WeldevikApplication hands out, so the
        // configuration is read from the running app.
        assertSame(app, WeldevikApplication.getInstance())
        assertEquals("Weldevik", Configuration.getInstance()!!.companyName())

        // A registered customer (user type 1) sees the menus not meant for guests only, without the
        // unavailable (isAvailable 3) and hidden (negative id) ones, in position order.
        val menu = Configuration.getSideMenuSet(1).map { it.screenName }
        // The order here is the configured position order. Changing the menu configuration changes
        // this expected list.
        assertEquals(listOf("Home", "Weekly Ad", "Coupons", "Specials", "Shopping List", "Recipes", "Rewards",
            "My Wallet", "My Faves", "My Receipts", "Inbox", "Feedback", "Settings", "Help", "Shop Online", "Logout"), menu)

        // A guest's menu set (user type 2) leaves the configured list whole for the customer who signs in next.
        Configuration.getSideMenuSet(2)
        assertEquals(menu, Configuration.getSideMenuSet(1).map { it.screenName })
    }
}
