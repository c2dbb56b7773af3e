/*
 * Robolectric tests that start the app, sign in or open the login screen, and drive the settings
 * tabs, the about and help pages, the terms link, shopping preferences, the coupon help link,
 * "Shop Online" and the in-store switch, asserting on views, preferences and server data. Each
 * test drives the main looper by hand. idle() runs the tasks posted within a fixed span.
 * idleUntil() and settleUntil() wait for asynchronous answers before the assertions read anything.
 * signedOut() runs both before and after every test, so the install state and the BrandConfig
 * switches never carry from one test into the next.
 */
package com.weldevik.settings

import android.os.Looper
import android.content.Intent
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.google.android.material.switchmaterial.SwitchMaterial
import com.weldevik.databinding.CouponDetailsFragmentLayoutBinding
import com.weldevik.databinding.FragmentProfilePreferenceBinding
import com.weldevik.databinding.ProductCardBigLayoutBinding
import com.weldevik.databinding.WebViewActivityLayoutBinding
import com.weldevik.dashboard.dashboardCards
import com.weldevik.flyer.bindingOf
import com.weldevik.flyer.settleUntil
import com.weldevik.login.clickOn
import com.weldevik.login.customerOnServer
import com.weldevik.modules.coupon.CouponsDetailsDialogFragment
import com.weldevik.modules.coupon.FragmentCouponCardList
import com.weldevik.modules.coupon.HelpDialog
import com.weldevik.modules.settings.profile.ProfilePreferenceFragment
import com.weldevik.navigation.MenuVariantsJobsTest
import com.weldevik.navigation.NavigationJobsTest.Companion.openDrawer
import com.weldevik.navigation.NavigationJobsTest.Companion.standIn
import com.weldevik.navigation.NavigationJobsTest.Companion.tap
import org.junit.Assert.assertFalse
import org.robolectric.annotation.Config
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.weldevik.R
import com.weldevik.freshInstall
import com.weldevik.StartApp
import com.weldevik.binding
import com.weldevik.databinding.AboutLayoutBinding
import com.weldevik.databinding.FragmentCreateProfileBinding
import com.weldevik.databinding.FragmentOnBoardBinding
import com.weldevik.databinding.FragmentProfileBinding
import com.weldevik.databinding.HelpFragmentLayoutBinding
import com.weldevik.modules.MainActivity
import com.weldevik.modules.help.HelpFragment
import com.weldevik.modules.login.LoginActivity
import com.weldevik.modules.settings.AboutFragment
import com.weldevik.modules.settings.profile.ProfileFragment
import com.weldevik.modules.settings.profile.SettingsFragment
import com.weldevik.storage.preferences.AppPreferences
import com.weldevik.viewers.WebViewLoaderActivity
import com.weldevik.visible
import com.weldevik.visibleTexts
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Settings, shopping preferences, about and terms, help, web pages and shop online, the in-store switch, from the app's start. */
@RunWith(RobolectricTestRunner::class)
class SettingsJobsTest {

    /**
     * Advances the paused main looper's clock by two seconds and runs every task that falls due
     * within that span, so delayed posts and animations complete before the next check.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

    /** Idles the main looper until the stand-in's answer has done its part (at most 10 s). */
    private fun idleUntil(done: () -> Boolean) {
        // The deadline is wall-clock time, not looper time, because the awaited answers come from
        // other threads; when it passes, the loop just stops and the caller's own assertions
        // report the failure.
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            // Runs what is ready now, then sleeps 10 ms so background threads can post their
            // results before the next pass.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // A final two-second idle lets the work triggered by the awaited result settle too.
        idle()
    }

    @Before
    @After
    fun signedOut() {
        freshInstall(withDeviceToken = true)
        // The in-store test sets this map to turn on enableV4Menu; clearing it here keeps that
        // setting from leaking into later tests.
        MenuVariantsJobsTest.BrandConfig.switched = emptyMap()
    }

    /** Taps the side menu's entry of this name (the drawer's list, scrolled to it). */
    private fun sideMenu(activity: MainActivity, name: String) {
        val menu = activity.findViewById<RecyclerView>(R.id.rv_main_navigation)!!
        val names = ArrayList<String>()
        // A RecyclerView binds only the rows near its scroll position, so each position is
        // scrolled to and idled before findViewHolderForAdapterPosition can return a holder for
        // it.
        for (position in 0 until menu.adapter!!.itemCount) {
            menu.scrollToPosition(position)
            idle()
            val item = menu.findViewHolderForAdapterPosition(position)!!.itemView
            val text = item.findViewById<TextView>(R.id.tv_side_menu_item_name)!!.text.toString()
            if (text == name) {
                // The click goes to the row's rl_side_menu_item layout, which is separate from the
                // text view that holds the entry's name.
                item.findViewById<View>(R.id.rl_side_menu_item)!!.performClick()
                idle()
                return
            }
            // Names that did not match are collected so the failure message lists every entry that
            // was seen.
            names.add(text)
        }
        throw AssertionError("no side menu entry $name in $names")
    }

    private fun tabs(activity: MainActivity) = activity.findViewById<TabLayout>(R.id.setting_tab_fragment_tabs)!!

    @Test
    fun settingsOpenOnTheProfileTabWithTheCustomersData() {
        val activity = StartApp.signedIn()
        sideMenu(activity, "Settings")
        // single() fails both when no SettingsFragment is attached and when more than one is.
        val settings = activity.supportFragmentManager.fragments.filterIsInstance<SettingsFragment>().single()
        assertTrue(settings.isVisible)
        val tabs = tabs(activity)
        // The tab order Profile, About, Preferences fixes the indices 0, 1 and 2 that the other
        // tests pass to getTabAt.
        assertEquals(listOf("Profile", "About", "Preferences"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        assertEquals(0, tabs.selectedTabPosition)
        assertTrue(activity.visible() is ProfileFragment)
        val profile = activity.binding(FragmentProfileBinding::class.java)
        // The profile fields fill in asynchronously, so the test waits for a non-empty email
        // before it compares any field.
        idleUntil { profile.profileEmail.text!!.isNotEmpty() }
        assertEquals("Anna", profile.profileFirstName.text.toString())
        assertEquals("anna.berg@shop.example", profile.profileEmail.text.toString())
        assertEquals("Fayetteville", profile.profileCity.text.toString())

        tabs.getTabAt(1)!!.select()
        idle()
        assertTrue(activity.visible() is AboutFragment)
        tabs.getTabAt(0)!!.select()
        idle()
        assertTrue(activity.visible() is ProfileFragment)
    }

    @Test
    fun aboutShowsTheAppVersionAndTheRetailersTerms() {
        val activity = StartApp.signedIn()
        sideMenu(activity, "Settings")
        tabs(activity).getTabAt(1)!!.select()
        idle()
        val about = activity.binding(AboutLayoutBinding::class.java)
        // The about page loads its web view only after its own asynchronous work, so the test
        // waits until the shadow WebView records a URL.
        idleUntil { shadowOf(about.webViewLayoutView).lastLoadedUrl != null }
        assertEquals("App version\n4.0.7 (2)", about.aboutAppVersion.text.toString())
        // the screen folds "//" not after "http:" to "/"; a WebView reads "https:/host" as "https://host"
        assertEquals("https:/shop.example/terms-and-conditions", shadowOf(about.webViewLayoutView).lastLoadedUrl)
        // The stored "appAgreement" preference keeps the double slash; only the URL handed to the
        // WebView is folded.
        assertEquals("https://shop.example/terms-and-conditions", AppPreferences.get("appAgreement"))
    }

    @Test
    fun helpShowsTheRetailersSupportPageFromTheDrawerAndTheSideMenu() {
        val activity = StartApp.signedIn()
        activity.findViewById<View>(R.id.tv_help)!!.performClick()
        idle()
        assertTrue(activity.visible() is HelpFragment)
        val page = activity.binding(HelpFragmentLayoutBinding::class.java).webViewLayoutView
        assertEquals("https://www.shop.example/support", shadowOf(page).lastLoadedUrl)

        // The safe call skips the back tap when ll_back_screen is absent; the side menu is then
        // used to reach Help a second time.
        activity.findViewById<View>(R.id.ll_back_screen)?.performClick()
        sideMenu(activity, "Help")
        assertTrue(activity.visible() is HelpFragment)
    }

    @Test
    fun theTermsLinkOpensTheTermsInTheAppsWebPage() {
        StartApp.startBackend()
        val login = StartApp.launch() as LoginActivity
        // On the onboarding screen, Register and then Sign in lead to the create-profile screen,
        // whose binding holds the terms link.
        login.binding(FragmentOnBoardBinding::class.java).onBoardAppRegister.performClick()
        idle()
        login.binding(FragmentOnBoardBinding::class.java).onBoardAppSignIn.performClick()
        idle()
        login.binding(FragmentCreateProfileBinding::class.java).createProfileConditionLink.performClick()
        var opened: android.content.Intent? = null
        // nextStartedActivity removes the intent it returns, so it is kept in opened the first
        // time it appears; a second call would return null.
        idleUntil { shadowOf(login).nextStartedActivity?.also { opened = it } != null }
        val intent = opened!!
        assertEquals(WebViewLoaderActivity::class.java.name, intent.component!!.className)
        assertEquals("https://shop.example/terms-and-conditions", intent.getStringExtra("url"))

        // Robolectric only records started activities, so WebViewLoaderActivity is built by hand
        // from the captured intent to check its title and loaded URL.
        val page = Robolectric.buildActivity(WebViewLoaderActivity::class.java, intent).setup().get()
        assertEquals("Weldevik Fresh Groceries, Close To Home", page.findViewById<TextView>(R.id.global_toolbar_title)!!.text.toString())
        assertEquals("https://shop.example/terms-and-conditions",
            shadowOf(page.findViewById<WebView>(R.id.web_view_layout_view)!!).lastLoadedUrl)
    }

    @Test
    fun shoppingPreferencesAreEditedInSettingsAndKeptWithTheAddress() {
        val activity = StartApp.signedIn()
        sideMenu(activity, "Settings")
        tabs(activity).getTabAt(2)!!.select()
        idle()
        val screen = activity.visible() as ProfilePreferenceFragment
        val prefs = activity.binding(FragmentProfilePreferenceBinding::class.java)
        // Reads the private state_s field by reflection; the checks wait for it to become non-null
        // before any tap.
        val states = ProfilePreferenceFragment::class.java.getDeclaredField("state_s").also { it.isAccessible = true }
        settleUntil { prefs.rvProfileUserPref.childCount > 0 && prefs.rvProfileHouseHoldGroup.childCount > 0 && states.get(screen) != null }
        assertEquals(listOf("Produce", "Bakery", "Dairy", "Meat & Seafood", "Frozen"), visibleTexts(prefs.rvProfileUserPref))
        assertEquals(View.GONE, prefs.llProfilePrefBtnLayout.visibility)
        // a department chosen and chosen again is no change: nothing to update
        prefs.rvProfileUserPref.clickOn("Bakery")
        assertEquals(View.VISIBLE, prefs.llProfilePrefBtnLayout.visibility)
        prefs.rvProfileUserPref.clickOn("Bakery")
        assertEquals(View.GONE, prefs.llProfilePrefBtnLayout.visibility)

        prefs.rvProfileUserPref.clickOn("Bakery")
        prefs.rvProfileUserPref.clickOn("Frozen")
        // Household group rows are found by child index. Child 2 set to "2" and child 3 set to "1"
        // appear on the server as {"3":"2","4":"1"}, each key one above its child index.
        val groups = prefs.rvProfileHouseHoldGroup
        (groups.getChildAt(2) as ViewGroup).clickOn("2")
        (groups.getChildAt(3) as ViewGroup).clickOn("1")
        prefs.btnFragmentUserPrefUpdate.performClick()
        // The local customer record updates asynchronously after Update, so the test waits for it
        // before reading the server copy.
        settleUntil { AppPreferences.getCustomer()!!.merchandiseCategoryIds?.isNotEmpty() == true }
        assertEquals(View.GONE, prefs.llProfilePrefBtnLayout.visibility)
        assertEquals(listOf(105L, 102L), AppPreferences.getCustomer()!!.merchandiseCategoryIds)
        val customer = customerOnServer()
        assertEquals(listOf(105L, 102L), customer.merchandiseCategoryIds)
        assertEquals("{\"3\":\"2\",\"4\":\"1\"}", customer.householdAgeGroupCounts.toString())
        // The address fields are checked on the server to show that saving preferences keeps the
        // address already stored for the customer.
        assertEquals("12 Orchard Lane", customer.address1)
        assertEquals("Fayetteville", customer.city)
        assertEquals("Arkansas", customer.stateName)
    }

    @Test
    fun theCouponHelpLinkOpensTheRetailersSupportPage() {
        val activity = StartApp.signedIn()
        sideMenu(activity, "Coupons")
        var page: FragmentCouponCardList? = null
        settleUntil {
            // The lambda assigns page itself, keeping the first coupon list that is resumed and
            // already has bound rows.
            page = activity.supportFragmentManager.fragments.filterIsInstance<FragmentCouponCardList>()
                .firstOrNull { it.isResumed && it.productCardListBinding.rvProductCardList.childCount > 0 }
            page != null
        }
        val card = page!!.productCardListBinding.rvProductCardList.getChildAt(0)
        // The card is clicked through its data binding's root layout, not through the bare child
        // view.
        DataBindingUtil.getBinding<ProductCardBigLayoutBinding>(card)!!.productCardBigLayout.performClick()
        settleUntil { page!!.childFragmentManager.fragments.any { it is CouponsDetailsDialogFragment } }
        val details = page!!.childFragmentManager.fragments.filterIsInstance<CouponsDetailsDialogFragment>().single()
        val detailsView = bindingOf(details, CouponDetailsFragmentLayoutBinding::class.java)
        detailsView.productDetailsDialogHelpLink.performClick()
        // The details dialog hosts the help dialog in its own child fragment manager; the wait
        // also requires the dialog's view, because the binding is read from it.
        settleUntil { details.childFragmentManager.fragments.any { it is HelpDialog && it.view != null } }
        val help = details.childFragmentManager.fragments.filterIsInstance<HelpDialog>().single()
        val helpView = bindingOf(help, WebViewActivityLayoutBinding::class.java)
        assertEquals("https://www.shop.example/support", shadowOf(helpView.webViewLayoutView).lastLoadedUrl)
        // The toolbar's start icon closes the help dialog, which must then leave the details
        // dialog's fragment list.
        helpView.globalToolbarLayoutInclude.globalToolbarStartIcon.performClick()
        idle()
        assertTrue(details.childFragmentManager.fragments.none { it is HelpDialog })
    }

    @Test
    fun shopOnlineOpensTheStoresOnlineShop() {
        val activity = StartApp.signedIn()
        // "Shop Online" is tapped only after the "ecommerceURL" preference has been filled in from
        // the server.
        settleUntil { !AppPreferences.get("ecommerceURL").isNullOrEmpty() }
        activity.openDrawer().tap("Shop Online")
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("http://shop.example/stores/101/order", intent.dataString)
    }

    /** The in-store switch of the V4 toolbar (the brand's config so switched). */
    private fun inStoreSwitch(activity: MainActivity) =
        activity.findViewById<View>(R.id.v_four_toolbar_app_bar_main)!!.findViewById<SwitchMaterial>(R.id.sw_in_store_switch)!!

    @Test
    @Config(shadows = [MenuVariantsJobsTest.BrandConfig::class])
    fun theInStoreSwitchShowsTheDashboardForShoppingAtHomeOrInTheStore() {
        // The switch map is set before the backend starts and the app signs in, so the V4 toolbar
        // holding the in-store switch is built from the start.
        MenuVariantsJobsTest.BrandConfig.switched = mapOf("enableV4Menu" to true)
        StartApp.startBackend()
        // standIn() is told inStoreMode(true) before sign-in, so the switch first shows checked
        // and "inStoreSwitchStatus" reads true.
        standIn().inStoreMode(true)
        val activity = StartApp.signedIn()
        val switch = inStoreSwitch(activity)
        settleUntil { switch.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, switch.visibility)
        assertTrue(switch.isChecked)
        assertTrue(AppPreferences.getBoolean("inStoreSwitchStatus"))

        // at home: the cards not meant for the store (the seed's dashboard has no in-store cards)
        switch.performClick()
        settleUntil { activity.dashboardCards().isNotEmpty() }
        assertFalse(AppPreferences.getBoolean("inStoreSwitchStatus"))
        // The count of cards shown at home is the baseline; switching back to in-store must drop
        // below it.
        val atHome = activity.dashboardCards().size
        assertTrue(atHome > 0)

        switch.performClick()
        // The wait is for fewer cards than at home; the assertion after it then requires the
        // dashboard to show none at all.
        settleUntil { activity.dashboardCards().size < atHome }
        assertTrue(AppPreferences.getBoolean("inStoreSwitchStatus"))
        assertEquals(emptyList<Any>(), activity.dashboardCards())

        // a retailer without in-store mode: no switch
        standIn().inStoreMode(false)
        // A fresh MainActivity is launched after inStoreMode(false) so that the new setting is
        // fetched at start-up.
        val again = StartApp.launch() as MainActivity
        // The "inStoreMode" preference turning false shows the new setting has arrived before the
        // switch's visibility is checked.
        settleUntil { !AppPreferences.getBoolean("inStoreMode") }
        assertEquals(View.GONE, inStoreSwitch(again).visibility)
    }
}
