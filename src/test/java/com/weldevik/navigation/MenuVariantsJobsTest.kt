/*
 * Robolectric tests for the main-screen variants that a brand turns on in its raw config: the
 * bottom navigation and profile menu, a guest being refused the inbox, coach marks that show only
 * once, and the log-out in the new navigation's footer. Each test sets BrandConfig.switched before
 * starting the app. The BrandConfig shadow then rewrites the config JSON as Resources opens it, so
 * the app parses the switched values. The reset that runs before and after each test wipes the
 * preferences, drops the cached Configuration and empties switched, so no override or parsed
 * config carries into the next test. The shared helpers (shown, tap, names, binding, guest) come
 * from NavigationJobsTest's companion.
 */
package com.weldevik.navigation

import android.content.res.Resources
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.weldevik.Configuration
import com.weldevik.freshInstall
import com.weldevik.R
import com.weldevik.StartApp
import com.weldevik.modules.MainActivity
import com.weldevik.modules.ShowCaseViewDialog
import com.weldevik.modules.dashboard.DashboardFragment
import com.weldevik.modules.flyer.WeeklyAdFragment
import com.weldevik.modules.headsup.GuestHeadsUpDialogFragment
import com.weldevik.modules.inbox.InboxCoreFragment
import com.weldevik.modules.login.LoginActivity
import com.weldevik.flyer.settleUntil
import com.weldevik.modules.settings.UserSettingsFragment
import com.weldevik.navigation.NavigationJobsTest.Companion.guest
import com.weldevik.navigation.NavigationJobsTest.Companion.binding
import com.weldevik.databinding.ProductChangeHeadsUpLayoutBinding
import com.weldevik.navigation.NavigationJobsTest.Companion.names
import com.weldevik.navigation.NavigationJobsTest.Companion.tap
import com.weldevik.navigation.NavigationJobsTest.Companion.shown
import com.weldevik.storage.preferences.AppPreferences
import com.google.gson.JsonParser
import java.io.InputStream
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowResources
import org.robolectric.util.reflector.Direct
import org.robolectric.util.reflector.ForType
import org.robolectric.util.reflector.Reflector.reflector

/**
 * The V4 profile menu, the new navigation's footer log-out and the coach marks: the parts of the main
 * screen that a brand switches on in raw/harps_config (enableV4Menu, isNewNavMenuEnabled), with the brand's file so switched.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [MenuVariantsJobsTest.BrandConfig::class])
class MenuVariantsJobsTest {

    /**
     * Runs the main-looper tasks due within two seconds of virtual time, which is enough for the
     * fragment transactions and handlers posted by a click to finish.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

    @Before
    @After
    fun newInstall() {
        freshInstall()
        // Clearing the cached instance makes the next start read the raw config again through
        // BrandConfig; otherwise a config parsed with another test's switches would be reused.
        Configuration.ourInstance = null
        // With an empty map, openRawResource hands back the shipped stream unchanged.
        BrandConfig.switched = emptyMap()
    }

    /**
     * Clicks a bottom-navigation item by its menu id, then idles so the fragment replacement is
     * committed before shown() is asked. The !! fails at once if the bar or the item is absent,
     * for example when enableV4Menu was not switched on.
     */
    private fun MainActivity.tab(id: Int) {
        findViewById<View>(R.id.bottom_navigation)!!.findViewById<View>(id)!!.performClick()
        idle()
    }

    @Test
    fun theBottomNavigationOpensHomeInboxProfileAndMyList() {
        // This must be set before signedIn(), because the config is read while the app starts.
        BrandConfig.switched = mapOf("enableV4Menu" to true)
        val activity = StartApp.signedIn()
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.bottom_navigation)!!.visibility)
        activity.tab(R.id.navigation_inbox)
        assertTrue(activity.shown() is InboxCoreFragment)
        activity.tab(R.id.navigation_profile)
        assertTrue(activity.shown() is UserSettingsFragment)
        activity.tab(R.id.navigation_home)
        assertTrue(activity.shown() is DashboardFragment)
        activity.tab(R.id.navigation_shopping_list)
        // The shopping-list tab opens a bottom sheet found by tag instead of replacing the main
        // container, so the test checks it through the fragment manager and the visibility of the
        // sheet's parent.
        assertTrue(activity.supportFragmentManager.findFragmentByTag("FragmentBottomSheetShoppingList") != null)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.bottom_sheet_parent)!!.visibility)
    }

    @Test
    fun theProfileMenuListsTheConfiguredItemsAndAGuestIsRefusedTheInbox() {
        BrandConfig.switched = mapOf("enableV4Menu" to true)
        val activity = StartApp.signedIn()
        // The profile tab is opened only after this value appears, so the menu compared below is
        // built with that data already in place.
        settleUntil { !AppPreferences.get("surveyImageMediaPath").isNullOrEmpty() } // the store's details, with its survey
        activity.tab(R.id.navigation_profile)
        val items = (activity.shown() as UserSettingsFragment).requireView().findViewById<RecyclerView>(R.id.rv_user_menu)!!
        // names() binds every adapter position itself, so this covers items that are scrolled off
        // screen as well as visible ones.
        assertEquals(listOf("Weekly Ad", "Coupons", "Specials", "Recipes", "Rewards", "My Wallet", "My Faves", "My Receipts",
            "Feedback", "Settings", "Help", "Logout"), items.names())
        items.tap("Weekly Ad")
        assertTrue(activity.shown() is WeeklyAdFragment)

        // Starts a second activity as a guest within the same test; guest() saves the guest's
        // customer and id over the signed-in customer's preferences.
        val guest = guest()
        guest.tab(R.id.navigation_inbox)
        // single() fails if the refusal dialog is missing or appears twice.
        val headsUp = guest.supportFragmentManager.fragments.filterIsInstance<GuestHeadsUpDialogFragment>().single()
        // The refused tab leaves the dashboard in the main container.
        assertTrue(guest.shown() is DashboardFragment)
        // Cancel dismisses the heads-up; the idle lets the dismissal go through before the test
        // checks that none remains.
        headsUp.binding(ProductChangeHeadsUpLayoutBinding::class.java).headsUpCardCancelButton.performClick()
        idle()
        assertTrue(guest.supportFragmentManager.fragments.none { it is GuestHeadsUpDialogFragment })
    }

    @Test
    fun theCoachMarksShowOnceOnTheNewNavigationMenu() {
        // This switches on the new navigation menu instead of the V4 menu.
        BrandConfig.switched = mapOf("isNewNavMenuEnabled" to true)
        val first = StartApp.signedIn()
        // On the first start, exactly one coach-mark dialog must be present.
        val coachMarks = first.supportFragmentManager.fragments.filterIsInstance<ShowCaseViewDialog>().single()
        coachMarks.requireView().findViewById<View>(R.id.iv_close_showcase_view)!!.performClick()
        idle()
        // Closing the coach marks stores this flag. It is the only thing that carries over to the
        // second start below.
        assertTrue(AppPreferences.getBoolean("isShowCaseView"))
        assertTrue(first.supportFragmentManager.fragments.none { it is ShowCaseViewDialog })

        // Nothing resets the preferences between the two starts, so the flag stored above is still
        // set when the app launches again.
        val again = StartApp.launch() as MainActivity
        assertTrue(again.supportFragmentManager.fragments.none { it is ShowCaseViewDialog })
        assertEquals(View.VISIBLE, again.findViewById<View>(R.id.iv_login_logout)!!.visibility)
    }

    @Test
    fun aCustomerLogsOutFromTheNewNavigationFooter() {
        BrandConfig.switched = mapOf("isNewNavMenuEnabled" to true)
        val activity = StartApp.signedIn()
        // The coach-mark dialog is closed first, as in the previous test, so that only the log-out
        // click acts on the screen.
        activity.supportFragmentManager.fragments.filterIsInstance<ShowCaseViewDialog>().single()
            .requireView().findViewById<View>(R.id.iv_close_showcase_view)!!.performClick()
        idle()
        activity.findViewById<View>(R.id.iv_login_logout)!!.performClick()
        // The click does not finish the activity synchronously, so the looper is driven until it
        // is finishing.
        settleUntil { activity.isFinishing }
        assertTrue(activity.isFinishing)
        assertEquals(LoginActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertFalse(AppPreferences.contains("customerId"))
        assertNull(AppPreferences.customer)
        // The backend state read through standIn() shows that the signed-in customer's session was
        // removed on the server side too.
        assertFalse(NavigationJobsTest.standIn().hasSession("anna.berg@shop.example"))
    }

    /** The brand's raw/harps_config as shipped, with the given top-level settings switched. */
    @Implements(Resources::class)
    class BrandConfig : ShadowResources() {
        /**
         * Robolectric injects the real Resources object this shadow stands behind; it is used to
         * reach the original openRawResource.
         */
        @RealObject
        private lateinit var resources: Resources

        /**
         * Gets the stream from the original implementation. Only for harps_config, and only while
         * switched is non-empty, it parses the whole stream as a JSON object (use closes the
         * original), sets each switch as a top-level boolean and serialises the result back into a
         * new stream. For example, with switched = {enableV4Menu to true} the app reads
         * enableV4Menu as true whatever the shipped file holds. Every other raw resource passes
         * through untouched.
         */
        @Implementation
        protected fun openRawResource(id: Int): InputStream {
            // Calling the method through the @Direct reflector runs the unshadowed Resources code;
            // calling resources.openRawResource here would enter this shadow again.
            val stream = reflector(Original::class.java, resources).openRawResource(id)
            if (id != R.raw.harps_config || switched.isEmpty()) return stream
            val config = stream.reader().use { JsonParser.parseReader(it).asJsonObject }
            // addProperty replaces an existing member of the same name, so a switch overrides the
            // shipped value rather than adding a duplicate key.
            switched.forEach { (name, value) -> config.addProperty(name, value) }
            return config.toString().byteInputStream()
        }

        @ForType(Resources::class)
        interface Original {
            @Direct
            fun openRawResource(id: Int): InputStream
        }

        companion object {
            /**
             * This is static state read on every raw-resource open. Tests assign it before
             * starting the app, and newInstall puts it back to empty.
             */
            var switched: Map<String, Boolean> = emptyMap()
        }
    }
}
