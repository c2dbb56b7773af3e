/*
 * Drives store finding, picking and showing through the real screens: a guest at a GPS location
 * picks a nearby store, the selector searches by address, store details switch the browsed store,
 * and the home store's floor map and a product's aisle map load. Every test starts from
 * freshInstall and ends with restoreSeedStoreAndSignOut, because several tests change the saved
 * customer's home or browse store. guestAtStoreSelector and productDetailsFromDashboard bring the
 * UI to the screen a test starts from. Lists are read as rows of visible texts through items(),
 * and assertions wait on settle or settleUntil because screens fill in after asynchronous loads.
 */
package com.weldevik.stores

import android.Manifest
import android.location.Location
import android.location.LocationManager
import android.view.View
import android.webkit.WebView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.weldevik.R
import com.weldevik.freshInstall
import com.weldevik.StartApp
import com.weldevik.apicaller.StoresRepository
import com.weldevik.await
import com.weldevik.binding
import com.weldevik.visibleTexts
import com.weldevik.dashboard.allFragmentsOf
import com.weldevik.dashboard.assertInOrder
import com.weldevik.dashboard.bindingOf
import com.weldevik.dashboard.card
import com.weldevik.dashboard.dashboardCards
import com.weldevik.dashboard.fragment
import com.weldevik.dashboard.item
import com.weldevik.dashboard.items
import com.weldevik.dashboard.restoreSeedStoreAndSignOut
import com.weldevik.dashboard.settle
import com.weldevik.dashboard.texts
import com.weldevik.flyer.openSideMenuItem
import com.weldevik.flyer.settleUntil
import com.weldevik.databinding.DashboardProductsGridLayoutBinding
import com.weldevik.databinding.FragmentFindItMapBinding
import com.weldevik.databinding.FragmentOnBoardBinding
import com.weldevik.databinding.FragmentStoreOperationLayoutBinding
import com.weldevik.databinding.FragmentStoreSelectorBinding
import com.weldevik.databinding.HomeStoreCardLayoutBinding
import com.weldevik.modules.MainActivity
import com.weldevik.modules.dashboard.StoreDetailDialog
import com.weldevik.modules.login.LoginActivity
import com.weldevik.modules.login.StoreSelectorFragment
import com.weldevik.modules.product.FindItMapFragment
import com.weldevik.modules.product.ProductDetailsDialogFragment
import com.weldevik.modules.shopping.BottomSheetShoppingList
import com.weldevik.modules.settings.store.HomeStoreDetailsDialogFragment
import com.weldevik.modules.settings.store.StoreDetailsDialogFragment
import com.weldevik.modules.settings.store.StoreOperationsFragment
import com.weldevik.storage.preferences.AppPreferences
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer

/** Finding, picking and showing stores, from the launcher activity. */
@RunWith(RobolectricTestRunner::class)
class StoreJobsTest {

    /**
     * Runs before each test so that every test begins from a signed-out install.
     */
    @Before
    fun signedOut() = freshInstall()

    /**
     * Puts back the seed store and signs out, undoing home store and browse store changes such as
     * the home store 103 and browse store 104 set below.
     */
    @After
    fun restore() = restoreSeedStoreAndSignOut()

    /**
     * Passed to settle on the login screens, where the choreographer is paused and frames only
     * advance when settled.
     */
    private val onLoginScreens = Duration.ofSeconds(1)

    /** A new user at a location (the app's LocationTrack reads it) continues as a guest and lands on the store selector. */
    private fun guestAtStoreSelector(atLocation: Location): Pair<LoginActivity, FragmentStoreSelectorBinding> {
        // The backend is started before launch, so the login screens' first requests have
        // something to answer them.
        StartApp.startBackend()
        val activity = StartApp.launch() as LoginActivity
        // No frames drawn on their own while the login screens show: their progress overlay re-blurs the screen every frame
        ShadowChoreographer.setPaused(true)
        // The permission, the enabled GPS provider and the last known location are all set before
        // the onboarding click, so they are in place by the time the store selector is reached.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val locations = shadowOf(activity.getSystemService(LocationManager::class.java))
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        locations.setLastKnownLocation(LocationManager.GPS_PROVIDER, atLocation)
        // This click on the onboarding link text is the guest path that leads to the store
        // selector.
        activity.binding(FragmentOnBoardBinding::class.java).onBoardAppLinkText.performClick()
        settle(onLoginScreens)
        // Returns the activity together with the selector's binding, so callers can read its list
        // and its search field.
        return activity to activity.fragment<StoreSelectorFragment>().bindingOf(FragmentStoreSelectorBinding::class.java)
    }

    @Test
    fun aGuestPicksAStoreNearTheirLocation() {
        val downtownFayetteville = Location(LocationManager.GPS_PROVIDER).apply { latitude = 36.0626; longitude = -94.1574 }
        val (activity, selector) = guestAtStoreSelector(downtownFayetteville)
        // The stores within 50 miles, nearest first (Lawrence, Kansas is too far)
        val stores = items(selector.recycleViewVerticalInclude.recycleViewVertical)
        assertEquals(
            listOf("1420 N College Ave\nFayetteville, AR 72701", "3370 W Wedington Dr\nFayetteville, AR 72704", "2100 S Thompson St\nSpringdale, AR 72764",
                "501 S 8th St\nRogers, AR 72756", "1901 SE Walton Blvd\nBentonville, AR 72712"),
            stores.map { it[0] }
        )
        // Strips the " miles" suffix and parses the rest; the list equalling its sorted copy means
        // the distances never decrease down the list.
        val miles = stores.map { it[1].removeSuffix(" miles").toDouble() }
        assertEquals(miles.sorted(), miles)
        assertEquals("Select", stores[2][2])
        // Clicks the set button of row 2, the third store in the list, which the next assertion
        // expects to become home store 103.
        item(selector.recycleViewVerticalInclude.recycleViewVertical, 2).findViewById<View>(R.id.store_list_item_set_button)!!.performClick()
        settle(onLoginScreens)
        assertEquals(103L, AppPreferences.getCustomer()!!.homeStoreId)
        // The app goes on to the main screen
        val next = generateSequence { shadowOf(activity).nextStartedActivity }.last()
        assertEquals(MainActivity::class.java.name, next.component!!.className)
    }

    @Test
    fun storesAreFoundByAddress() {
        val tulsa = Location(LocationManager.GPS_PROVIDER).apply { latitude = 36.1540; longitude = -95.9928 }
        val (activity, selector) = guestAtStoreSelector(tulsa)
        // No store within 50 miles of Tulsa
        assertTrue(visibleTexts(activity.window.decorView).contains("No items found"))
        val search = selector.localSearchViewInclude.localSearchViewInput
        // The second argument submits the query, as pressing search would.
        search.setQuery("Bentonville AR", true)
        settle(onLoginScreens)
        // The store matching both words first, then those matching one; none in Kansas
        assertEquals(
            listOf("1901 SE Walton Blvd\nBentonville, AR 72712", "1420 N College Ave\nFayetteville, AR 72701", "501 S 8th St\nRogers, AR 72756",
                "2100 S Thompson St\nSpringdale, AR 72764", "3370 W Wedington Dr\nFayetteville, AR 72704"),
            items(selector.recycleViewVerticalInclude.recycleViewVertical).map { it[0] }
        )
        // A query that matches no store brings back the empty-list text.
        search.setQuery("Tulsa", true)
        settle(onLoginScreens)
        assertTrue(visibleTexts(activity.window.decorView).contains("No items found"))
    }

    @Test
    fun storeDetailsMakeAStoreTheBrowseStoreAndBackHome() {
        val activity = StartApp.signedIn()
        openSideMenuItem(activity, "Shopping List")
        // The sheet is added asynchronously, so the test waits for its tag. The reference is kept
        // and reused when the list is opened again.
        settleUntil { activity.supportFragmentManager.findFragmentByTag("FragmentBottomSheetShoppingList") != null }
        val sheet = activity.supportFragmentManager.findFragmentByTag("FragmentBottomSheetShoppingList") as BottomSheetShoppingList
        // The static bottom sheet behaviour is collapsed before the click, so the dashboard card
        // under the list is the one reached.
        MainActivity.mBottomSheetBehaviour.state = BottomSheetBehavior.STATE_COLLAPSED // the user drags the list down
        activity.card<HomeStoreCardLayoutBinding>().llStoreInfo.performClick()
        settle()
        // The change-store row of the store detail dialog leads to the store operations screen
        // searched next.
        activity.fragment<StoreDetailDialog>().dialog!!.window!!.decorView.findViewById<View>(R.id.ll_store_detail_change_store)!!.performClick()
        settle()
        val operations = activity.fragment<StoreOperationsFragment>().bindingOf(FragmentStoreOperationLayoutBinding::class.java)
        operations.localSearchViewInclude.localSearchViewInput.setQuery("Rogers", true)
        settle()
        val list = operations.recycleViewVerticalLayoutInclude.recycleViewVertical
        // Searching "Rogers" narrows the list to a single row of address and button label.
        assertEquals(listOf(listOf("501 S 8th St\nRogers, AR 72756", "set as home")), items(list))
        // Clicking the card, not its button, opens the store's details instead of making it home.
        item(list, 0).findViewById<View>(R.id.store_list_item_card)!!.performClick()
        settle()
        val rogers = activity.fragment<StoreDetailsDialogFragment>()
        assertInOrder(listOf("Weldevik Rogers\n501 S 8th St\nRogers, AR 72756", "Mon-Sat", "7:00 AM - 10:00 PM", "Sun", "8:00 AM - 9:00 PM", "4795550104"), rogers.texts())
        rogers.dialog!!.window!!.decorView.findViewById<View>(R.id.store_details_dialog_browse_button)!!.performClick()
        // Browsing Rogers keeps the home store; the dashboard shows the store browsed, with the way back home
        fun card() = activity.card<HomeStoreCardLayoutBinding>()
        // card() is looked up again on each try because the dashboard is rebuilt after browsing.
        // runCatching with a false default keeps the wait going while the card is missing or not
        // yet updated.
        settleUntil { runCatching { visibleTexts(card().root).contains("Weldevik Rogers") && card().llReturnToHome.visibility == View.VISIBLE }.getOrDefault(false) }
        assertTrue(visibleTexts(card().root).contains("Weldevik Rogers"))
        assertEquals(View.VISIBLE, card().llReturnToHome.visibility)
        // Browse store becomes 104 while home store stays 101.
        assertEquals(104L to 101L, AppPreferences.getCustomer()!!.let { it.browseStoreId to it.homeStoreId })
        // the list, shown again from the side menu, says which store it is browsing
        openSideMenuItem(activity, "Shopping List")
        // The same sheet instance is shown again, and its store header appears only once the
        // browse store is set.
        settleUntil { sheet.binding.rlShoppingListStoreHeader.visibility == View.VISIBLE }
        assertEquals("You are browsing 501 S 8th St Rogers, AR 72756. Prices and availability may differ. Return to home store", sheet.binding.tvFragmentShoppingStore.text.toString())
    }

    @Test
    fun theHomeStoreShowsItsFloorMap() {
        val activity = StartApp.signedIn()
        // Settles before the card is read, so the home store card has been bound.
        settle()
        val card = activity.card<HomeStoreCardLayoutBinding>()
        assertEquals("Store map", card.homeStoreCardStoreMap.text.toString())
        card.llStoreMap.performClick()
        settle()
        val details = activity.fragment<HomeStoreDetailsDialogFragment>()
        assertInOrder(listOf("1420 N College Ave, Fayetteville, AR 72701", "Mon-Sat", "7:00 AM - 10:00 PM"), details.texts())
        val map = details.dialog!!.window!!.decorView.findViewById<WebView>(R.id.web_view_layout_view)!!
        // The loaded floor map address comes from the WebView's shadow and is keyed by home store
        // id 101.
        assertEquals("https://media.shop.example/floormaps/101.html", shadowOf(map).lastLoadedUrl)
    }

    /** A product card of the dashboard's grid (0 coupons, 1 specials, 2 top products) opens the product's details. */
    private fun MainActivity.productDetailsFromDashboard(grid: Int, position: Int): ProductDetailsDialogFragment {
        // Only dashboard cards with the products grid binding are kept, so grid indexes the
        // coupons, specials and top products grids in that order.
        val list = dashboardCards().filterIsInstance<DashboardProductsGridLayoutBinding>()[grid].recycleViewVerticalInclude.recycleViewHorizontal
        // A RecyclerView binds only positions on screen, so the list is scrolled there and the
        // test waits for the view holder before clicking.
        list.scrollToPosition(position)
        settleUntil { list.findViewHolderForAdapterPosition(position) != null }
        list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(R.id.product_card_big_layout)!!.performClick()
        // Waits for a details dialog whose texts include "Nutrition Facts", because the dialog's
        // contents arrive after it opens.
        settleUntil { allFragmentsOf(this).any { it is ProductDetailsDialogFragment && it.dialog != null && it.texts().contains("Nutrition Facts") } }
        return fragment<ProductDetailsDialogFragment>()
    }

    @Test
    fun aProductIsFoundOnTheStoreMap() {
        val activity = StartApp.signedIn()
        settle()
        // Anna's most bought product: its aisle at her store, and "Find It" shows that aisle on the store's floor map
        val milk = activity.productDetailsFromDashboard(2, 0)
        assertInOrder(listOf("Organic Whole Milk", "$6.49", "Aisle 2", "Dietary Labels", "Nutrition Facts", "Similar Items", "Find It"), milk.texts())
        milk.dialog!!.window!!.decorView.findViewById<View>(R.id.product_details_dialog_find_it)!!.performClick()
        settleUntil { allFragmentsOf(activity).any { it is FindItMapFragment && it.view != null } }
        val map = activity.fragment<FindItMapFragment>().bindingOf(FragmentFindItMapBinding::class.java).wvWebView
        // Find It loads the home store's floor map with an aisle parameter added.
        assertEquals("https://media.shop.example/floormaps/101.html?aisle=A02", shadowOf(map).lastLoadedUrl)
        // Store 101's aisle list from the repository includes "Aisle 2", the aisle the details
        // show for this product.
        assertTrue(StoresRepository.getAisleList(101, null).await()!!.map { it.aisle }.contains("Aisle 2"))
        // The first dialog is dismissed so that fragment<ProductDetailsDialogFragment>() finds the
        // next one.
        milk.dismiss()
        settle()
        // The oatmeal special is in aisle 5, which the store's map does not show yet: no aisle, nothing to find
        val oatmeal = activity.productDetailsFromDashboard(1, 2)
        assertTrue(oatmeal.texts().contains("Apples & Cinnamon Instant Oatmeal"))
        // With no aisle the store map can show, the details offer no Find It and no aisle text.
        assertFalse(oatmeal.texts().contains("Find It"))
        assertFalse(oatmeal.texts().contains("Aisle 5"))
    }
}
