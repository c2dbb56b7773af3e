/*
 * Robolectric tests that drive MainActivity through coupon browsing and clipping, the wallet's
 * balances and redemption, and the loyalty card. Each test starts the app signed in, as a guest,
 * or as a newly registered customer, then reaches screens the way a user does: side menu entries,
 * taps and typed search. Between steps it polls the main looper and background work with
 * assertSettles and settle until the screen shows the expected state. It reads each screen's
 * binding by reflection through bindingOf, and checks results both on screen and through
 * repository calls and the device database. The helpers depend on order: couponsScreen or
 * walletScreen has to run before couponPage or the balance rows are read.
 */
package com.weldevik.coupon

import android.Manifest
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import android.util.Base64
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.FirebaseApp
import com.weldevik.R
import com.weldevik.freshInstall
import com.weldevik.modules.search.allresult.AllResultFragment
import com.weldevik.modules.search.SearchResultMainFragment
import com.weldevik.modules.product.ProductDetailsDialogFragment
import com.weldevik.modules.coupon.CouponPagerDetailsDialogFragment
import com.weldevik.databinding.SearchResultExpandableLayoutBinding
import com.weldevik.databinding.ProductDetailsFragmentLayoutBinding
import com.weldevik.databinding.CouponDetailsPagerDialogFragmentLayoutBinding
import android.view.inputmethod.EditorInfo
import com.weldevik.modules.dashboard.DashboardFragment
import com.weldevik.modules.coupon.CouponListDialogFragment
import com.weldevik.flyer.assertSettles
import com.weldevik.flyer.settleUntil
import com.weldevik.flyer.settle
import com.weldevik.flyer.openSideMenuItem
import com.weldevik.flyer.descendants
import com.weldevik.flyer.click
import com.weldevik.flyer.findText
import com.weldevik.flyer.bindingOf
import com.weldevik.flyer.throughParcel
import com.weldevik.models.CouponModel
import com.weldevik.StartApp
import com.weldevik.apicaller.CouponRepository
import com.weldevik.apicaller.CustomerRepository
import com.weldevik.await
import com.weldevik.barcode.ConfirmBarcodeScanActivity
import com.weldevik.databinding.CouponDetailsFragmentLayoutBinding
import com.weldevik.databinding.FragmentMyWalletBinding
import com.weldevik.databinding.FragmentTabCardListBinding
import com.weldevik.databinding.LayoutWalletCustomKeyboardDialogBinding
import com.weldevik.databinding.LayoutWalletExpiryDialogBinding
import com.weldevik.databinding.LayoutWalletRedeemConfirmDialogBinding
import com.weldevik.databinding.LoyaltyProgramDialogFragmentLayoutBinding
import com.weldevik.databinding.ProductCardBigLayoutBinding
import com.weldevik.models.CustomerModel
import com.weldevik.modules.MainActivity
import com.weldevik.modules.coupon.BalanceExpiryDialog
import com.weldevik.modules.coupon.CouponsDetailsDialogFragment
import com.weldevik.modules.coupon.FragmentCouponCardList
import com.weldevik.modules.coupon.FragmentCoupons
import com.weldevik.modules.coupon.MyWalletFragment
import com.weldevik.modules.coupon.RedeemKeyboardDialog
import com.weldevik.modules.coupon.WalletRedeemConfirmDialog
import com.weldevik.modules.headsup.GuestHeadsUpDialogFragment
import com.weldevik.modules.loyalty.LoyaltyDialogFragment
import com.weldevik.modules.loyalty.LoyaltyProgramDialogFragment
import com.weldevik.network.BaseApiResponse
import com.weldevik.storage.database.AppDatabase
import com.weldevik.storage.preferences.AppPreferences
import com.weldevik.visible
import com.weldevik.visibleTexts
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/** Coupons, the wallet and the loyalty card, from the app's start as a user goes. */
@RunWith(RobolectricTestRunner::class)
class CouponJobsTest {

    /**
     * Runs freshInstall before every test; guest() and customerWithoutACard() then write their own
     * preferences on top of whatever state it leaves.
     */
    @Before
    fun signedOut() = freshInstall()

    /** A side menu entry, as a user taps it in the drawer. */
    private inline fun <reified T : Fragment> MainActivity.openSideMenu(name: String): T {
        // Clicks the drawer entry whose text matches name exactly; if no such entry exists, it
        // throws an AssertionError that lists the menu's texts.
        openSideMenuItem(this, name)
        var screen: T? = null
        // The condition stores the fragment it found. Once the condition has held, assertSettles
        // stops calling it, so screen keeps that value. lastOrNull picks the last visible fragment
        // of type T in the manager's list.
        assertSettles("the screen $name") { screen = supportFragmentManager.fragments.filterIsInstance<T>().lastOrNull { it.isVisible }; screen != null }
        // If the condition never held, assertSettles has already failed the test, so screen is set
        // by the time this line runs.
        return screen!!
    }

    /** Side menu "Coupons": the screen with the coupon tiles, once the coupons are loaded. */
    private fun MainActivity.couponsScreen(): FragmentTabCardListBinding {
        // bindingOf returns the first declared field of FragmentCoupons whose type is assignable
        // to FragmentTabCardListBinding.
        val screen = bindingOf(openSideMenu<FragmentCoupons>("Coupons"), FragmentTabCardListBinding::class.java)
        // An error panel that is shown also ends the wait. A failed load then stops here early
        // instead of after the ten-second limit, and the test fails on its own assertions.
        assertSettles("the coupon tiles") { screen.llCategoryTile.childCount > 0 || screen.errorContainer.globalBasicErrorContent.isShown }
        return screen
    }

    /** The coupon page on screen, once its first cards are shown. */
    private fun MainActivity.couponPage(): FragmentCouponCardList = couponPage(supportFragmentManager)

    /**
     * Takes any FragmentManager, so the same lookup works for the activity's pages and for pages
     * inside a dialog's child manager, as in the dashboard test.
     */
    private fun couponPage(manager: FragmentManager): FragmentCouponCardList {
        var page: FragmentCouponCardList? = null
        assertSettles("a page of coupons") {
            // Only a resumed page with at least one card view counts. Pages that exist but are not
            // current, or are still empty, are skipped, and the earliest match in the manager's
            // list wins.
            page = manager.fragments.filterIsInstance<FragmentCouponCardList>()
                .firstOrNull { it.isResumed && it.productCardListBinding.rvProductCardList.childCount > 0 }
            page != null
        }
        // Set inside the condition; assertSettles fails the test before this line if no page
        // matched.
        return page!!
    }

    /** Each row of a list, scrolled into view in turn (a list lays out only the rows on screen). */
    private fun <T> RecyclerView.eachRow(read: (View) -> T): List<T> = (0 until adapter!!.itemCount).map { position ->
        scrollToPosition(position)
        // Running the main looper lets the list lay out the scrolled-to row. Without it,
        // findViewHolderForAdapterPosition can return null and the !! throws.
        shadowOf(Looper.getMainLooper()).idle()
        // The result follows adapter order, 0 to itemCount-1, whatever is on screen at the start.
        read(findViewHolderForAdapterPosition(position)!!.itemView)
    }

    /**
     * Each row's name comes from the ProductCardBigLayoutBinding attached to its view, in adapter
     * order, so duplicate names appear twice.
     */
    private fun FragmentCouponCardList.names() =
        productCardListBinding.rvProductCardList.eachRow { DataBindingUtil.getBinding<ProductCardBigLayoutBinding>(it)!!.productCardBigName.text.toString() }

    /** The card of the named coupon, scrolled into view. */
    private fun FragmentCouponCardList.card(name: String): ProductCardBigLayoutBinding {
        val list = productCardListBinding.rvProductCardList
        // names() has already scrolled through every row, so the list is scrolled back to the
        // wanted adapter position here.
        list.scrollToPosition(names().indexOf(name))
        // Lays out the rows around that position before the children are read.
        shadowOf(Looper.getMainLooper()).idle()
        // Searches only the children laid out now. first throws NoSuchElementException if the
        // named card is not among them.
        return (0 until list.childCount).map { DataBindingUtil.getBinding<ProductCardBigLayoutBinding>(list.getChildAt(it))!! }
            .first { it.productCardBigName.text.toString() == name }
    }

    /**
     * Used to spot transient notices such as "Coupon clipped" anywhere under the window's root
     * view.
     */
    private fun MainActivity.notices() = visibleTexts(window.decorView)

    /** The clipped coupon ids of the customer signed in, as the stand-in answers the app's call. */
    private fun clippedOnTheServer(): List<Long> =
        CouponRepository.INSTANCE.getClippedCoupon("0", "0").await()!!.map { it.couponId }

    /** A customer registered through the app's call, without a loyalty card, then signed in. */
    private fun customerWithoutACard(email: String): MainActivity {
        // The backend has to be running before the registration call below is made.
        StartApp.startBackend()
        val created = CustomerRepository.registerCustomer(
            email, "Mia", "Lund", "F", "72701", "", "Orchard#2025", "5015550177", "", "", "", "", "1", "", ""
        ).await()!!
        // The server's message is the failure text, so a refused registration explains itself.
        assertTrue(created.message, created.isSuccessful)
        // Signs in with the same email and password that were just registered.
        return StartApp.signedIn(email, "Orchard#2025")
    }

    /** A guest as OnBoardFragment makes one (the app's registerguest call), whose store is chosen, then the start. */
    private fun guest(): MainActivity {
        StartApp.startBackend()
        // await() blocks until the guest registration answers; !! fails the test if it gives null.
        val response = CustomerRepository.registerGuest().await()!!
        // The guest's customer record sits under the "customer" key of the response's data object
        // and is mapped into a CustomerModel.
        val customer = BaseApiResponse.getResponseObject(CustomerModel::class.java, response.data!!.getAsJsonObject("customer"))!!
        AppPreferences.save(customer)
        AppPreferences.save("customerId", customer.customerId)
        // The "store" flag is saved with the customer and its id before launch, so the app starts
        // with them already in preferences.
        AppPreferences.save("store", true)
        // launch() is cast to MainActivity, the screen every helper in this class works on.
        return StartApp.launch() as MainActivity
    }

    /**
     * Checks the tag tiles, the "All" page for the customer's store, and the filter from the
     * category popup.
     */
    @Test
    fun couponsAreBrowsedByTagAndCategory() {
        val activity = StartApp.signedIn()
        val screen = activity.couponsScreen()
        // Tile order matters: "Category" is fourth, which is why child index 3 is tapped below.
        assertEquals(listOf("All", "Digital Deals", "Weekend", "Category"), visibleTexts(screen.llCategoryTile))
        // "All": the coupons of the customer's store, not those of another store
        val all = activity.couponPage()
        // Compared as a set, so the order of cards is not checked, only which seven coupons
        // appear.
        assertEquals(
            setOf(
                "Meadow Farms Whole Milk, 1 gal", "Harvest Grain Sandwich Bread", "Sunny Orchard Honeycrisp Apples, 3 lb",
                "Brightwash Laundry Detergent, 92 oz", "Meadow Farms Greek Yogurt, 32 oz", "Chobani Plain Greek Yogurt, 32 oz",
                "Any Greek Yogurt, 32 oz"
            ),
            all.names().toSet()
        )
        // card() scrolls the milk coupon into view before its discount text is read.
        assertEquals("$1.00 OFF", all.card("Meadow Farms Whole Milk, 1 gal").productCardBigPriceDiscount.text.toString())
        // "Category" opens the list of the coupons' categories; one of them shows that category's coupons
        screen.llCategoryTile.getChildAt(3).findViewById<View>(R.id.tv_category_name)!!.performClick()
        // Gives the category popup time to open.
        settle(500)
        // The category list is not part of the activity's views; it sits in the latest PopupWindow
        // recorded by the shadow application.
        val categories = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewById<RecyclerView>(R.id.recycle_view_vertical)!!
        // Each laid-out row is named by its first visible text. Only rows currently attached are
        // read, which here gives the four categories.
        val names = (0 until categories.childCount).map { visibleTexts(categories.getChildAt(it)).first() }
        assertEquals(listOf("Bakery", "Dairy", "Household", "Produce"), names)
        categories.getChildAt(names.indexOf("Produce")).findViewById<View>(R.id.ll_category_main_container)!!.performClick()
        settle(500)
        // !== compares identity: the wait ends once the current page is a different fragment
        // object from the "All" page.
        assertSettles("the produce coupons") { activity.couponPage() !== all }
        // Only the apples coupon is in Produce.
        assertEquals(listOf("Sunny Orchard Honeycrisp Apples, 3 lb"), activity.couponPage().names())
    }

    /**
     * Reaches the same coupon list from the dashboard's "All" link, which opens inside a dialog
     * instead of the side menu screen.
     */
    @Test
    fun theDashboardsCouponCardShowsAllTheStoresCoupons() {
        val activity = StartApp.signedIn()
        // the dashboard's coupon card comes before the specials: its "All"
        assertSettles("the dashboard's coupon card") { activity.findViewById<View>(R.id.dashboard_products_grid_core_next)?.isShown == true }
        // Searched in the whole view tree and cast to TextView, so the check below reads the
        // link's own text.
        val all = descendants(activity.window.decorView).first { it.id == R.id.dashboard_products_grid_core_next } as TextView
        assertEquals("All", all.text.toString())
        // click() walks up to the nearest ancestor with a click listener, since the text view may
        // not listen itself.
        click(all)
        val dashboard = activity.supportFragmentManager.fragments.filterIsInstance<DashboardFragment>().single()
        // The coupon list dialog belongs to the dashboard's child manager, not the activity's
        // manager.
        assertSettles("the coupon list") { dashboard.childFragmentManager.fragments.any { it is CouponListDialogFragment } }
        val dialog = dashboard.childFragmentManager.fragments.filterIsInstance<CouponListDialogFragment>().single()
        // layoutBinding is read directly here, without reflection.
        val tiles = dialog.layoutBinding.llCategoryTile
        assertSettles("the coupon tiles") { tiles.childCount > 0 }
        assertEquals(listOf("All", "Digital Deals", "Weekend", "Category"), visibleTexts(tiles))
        // Same seven coupons as the side menu's "All", found through the dialog's child manager.
        assertEquals(
            setOf(
                "Meadow Farms Whole Milk, 1 gal", "Harvest Grain Sandwich Bread", "Sunny Orchard Honeycrisp Apples, 3 lb",
                "Brightwash Laundry Detergent, 92 oz", "Meadow Farms Greek Yogurt, 32 oz", "Chobani Plain Greek Yogurt, 32 oz",
                "Any Greek Yogurt, 32 oz"
            ),
            couponPage(dialog.childFragmentManager).names().toSet()
        )
        // a tag tile shows the coupons with that tag
        val first = couponPage(dialog.childFragmentManager)
        // findText needs an exact text match; click then finds the tile's clickable container.
        click(findText(tiles, "Weekend")!!)
        assertSettles("the weekend coupons") { couponPage(dialog.childFragmentManager) !== first }
        // The "Weekend" tag holds just the bread coupon.
        assertEquals(listOf("Harvest Grain Sandwich Bread"), couponPage(dialog.childFragmentManager).names())
    }

    /**
     * Clips from a card and from a coupon's details, checking the server, the crash log, the
     * device database, a reload, and the offline refusal.
     */
    @Test
    fun aCouponIsClippedAndStaysClipped() {
        val activity = StartApp.signedIn()
        activity.couponsScreen()
        val page = activity.couponPage()
        // The milk card's coupon id is 5001; it must not be clipped before the tap.
        assertFalse(clippedOnTheServer().contains(5001L))
        page.card("Meadow Farms Whole Milk, 1 gal").productCardBigAddIcon.performClick()
        // assertSettles latches the first true result, so a notice that disappears again still
        // counts.
        assertSettles("the coupon clipped") { activity.notices().contains("Coupon clipped") }
        assertTrue(clippedOnTheServer().contains(5001L))
        // 17.5: the clip is logged to Crashlytics (a non-fatal "User logs" event in its session files, kept where the
        // process's FirebaseApp started: an earlier test's application)
        assertSettles("the clip's crash-reporting log") {
            // On every poll, each file whose name starts with "event" is read again. One file must
            // hold both the user id and the coupon id.
            FirebaseApp.getInstance().applicationContext.filesDir.walkTopDown().any { it.name.startsWith("event") && it.readText().contains("User Id->1001,couponId->5001") }
        }
        assertSettles("the clip kept on the device") {
            // runBlocking runs the DAO call on the test thread; the saved row for 5001 must be
            // marked clipped.
            runBlocking { AppDatabase.getDatabase(activity).couponDAO().fetchCoupon(5001) }.isCouponClipped()
        }
        // The next load of the store's coupons shows it clipped
        val coupons = CouponRepository.INSTANCE.getCoupon(activity).await()!!
        assertTrue(coupons.first { it.couponId == 5001L }.isCouponClipped())
        // 5002 stays unclipped, so the clip state is kept per coupon and not set for every coupon.
        assertFalse(coupons.first { it.couponId == 5002L }.isCouponClipped())
        // From a coupon's details
        page.card("Sunny Orchard Honeycrisp Apples, 3 lb").productCardBigLayout.performClick()
        // Gives the details dialog time to be added to the page's child manager.
        settle(500)
        val details = page.childFragmentManager.fragments.filterIsInstance<CouponsDetailsDialogFragment>().single()
        // throughParcel writes the arguments to a Parcel and reads them back, so the tags and
        // product codes must survive CouponModel's parcelling.
        val kept = details.requireArguments().throughParcel().getParcelable<CouponModel>("coupon")!! // as a restored screen has it
        assertEquals(listOf("Digital Deals"), kept.tags!!.map { it.tagName })
        assertEquals(listOf("033383004108"), kept.arrayOfProductCodes)
        val connectivity = activity.getSystemService(ConnectivityManager::class.java)!!
        // The current capabilities are kept so they can be restored after the offline tap.
        val online = connectivity.getNetworkCapabilities(connectivity.activeNetwork)
        // An empty NetworkCapabilities has no transports or capabilities, so the app's
        // connectivity check sees no internet.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance())
        val clip = bindingOf(details, CouponDetailsFragmentLayoutBinding::class.java).couponDetailsDialogClipButtonLayout
        clip.performClick() // offline
        // The offline tap must show the internet_unavailable string instead of sending the clip.
        assertSettles("the no-internet notice") { visibleTexts(activity.window.decorView).contains(activity.getString(R.string.internet_unavailable)) }
        // Restores the saved capabilities so the second tap goes through.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, online)
        clip.performClick()
        // 5003 is the apples coupon opened above; it reaches the server only from the online tap.
        assertSettles("the coupon clipped from its details") { clippedOnTheServer().contains(5003L) }
    }

    /**
     * The guest case ends with a heads-up dialog. The customer without a card ends with the
     * loyalty dialog. Neither clips anything.
     */
    @Test
    fun clippingIsRefusedForAGuestAndForACustomerWithoutALoyaltyCard() {
        val guest = guest()
        guest.couponsScreen()
        val guestPage = guest.couponPage()
        guestPage.card("Harvest Grain Sandwich Bread").productCardBigAddIcon.performClick()
        settle(500)
        // The cast fails the test if the heads-up dialog under the "couponsHeadsUp" tag is missing
        // or has another type.
        val headsUp = guestPage.childFragmentManager.findFragmentByTag("couponsHeadsUp") as GuestHeadsUpDialogFragment
        // The heads-up text ends with the clip_coupons string.
        assertTrue(visibleTexts(headsUp.requireView()).any { it.endsWith(guest.getString(R.string.clip_coupons)) })
        assertTrue(clippedOnTheServer().isEmpty())

        // Clears the guest's saved data so the second account does not start from the guest's
        // preferences.
        AppPreferences.clear()
        val customer = customerWithoutACard("mia.lund@shop.example")
        customer.couponsScreen()
        val page = customer.couponPage()
        page.card("Harvest Grain Sandwich Bread").productCardBigAddIcon.performClick()
        // The loyalty dialog is added to the page's parent manager, not to its own child manager.
        assertSettles("the loyalty card dialog") { page.parentFragmentManager.fragments.any { it is LoyaltyDialogFragment } }
        settle(500)
        // After a further half second, no clip notice has appeared and the server still lists no
        // clips.
        assertFalse(customer.notices().contains("Coupon clipped"))
        assertTrue(clippedOnTheServer().isEmpty())
    }

    /**
     * Checks that the details text matches the coupon and that the scanner gets the coupon's
     * product codes. Also checks that clipping an already-clipped coupon puts it on the shopping
     * list.
     */
    @Test
    fun couponDetailsShowQualifyingProductsAndAddAClippedCouponToTheList() {
        val activity = StartApp.signedIn()
        activity.couponsScreen()
        val page = activity.couponPage()
        page.card("Meadow Farms Greek Yogurt, 32 oz").productCardBigLayout.performClick()
        settle(500)
        val details = page.childFragmentManager.fragments.filterIsInstance<CouponsDetailsDialogFragment>().single()
        val binding = bindingOf(details, CouponDetailsFragmentLayoutBinding::class.java)
        // The details arrive after the dialog opens, so the test waits for a non-empty title
        // before comparing texts.
        assertSettles("the coupon's details") { binding.couponDetailsDialogTitle.text.isNotEmpty() }
        assertEquals("$0.50 OFF", binding.couponDetailsDialogTitle.text.toString())
        assertEquals("Save $0.50 on one tub of Meadow Farms plain Greek yogurt.", binding.couponDetailsDialogSubTitle.text.toString())
        assertEquals("Limit one per transaction.", binding.couponDetailsDialogRule.text.toString())
        // Qualifying products: the scanner that confirms an item is one of the coupon's products
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        // Camera permission was granted just before, so this tap can start the scan screen
        // directly.
        binding.couponDetailsDialogConfirmButtonLayout.performClick()
        // nextStartedActivity returns and removes the latest intent the activity started.
        val scan = shadowOf(activity).nextStartedActivity
        assertEquals(ConfirmBarcodeScanActivity::class.java.name, scan.component!!.className)
        // The "productList" extra carries the coupon's product codes, here a single one.
        assertEquals(arrayListOf("041900081232"), scan.getStringArrayListExtra("productList"))
        // A coupon clipped before and not on the list yet goes on the shopping list
        assertEquals(null, runBlocking { AppDatabase.getDatabase(activity).couponDAO().fetchCoupon(5005) }.shoppingListItemId)
        // The clip button on coupon 5005, which was clipped before, must create a shopping list
        // item for it.
        binding.couponDetailsDialogClipButtonLayout.performClick()
        // A null shoppingListItemId counts as 0, so the wait ends only once a positive id is
        // stored.
        assertSettles("the coupon on the shopping list") {
            (runBlocking { AppDatabase.getDatabase(activity).couponDAO().fetchCoupon(5005) }.shoppingListItemId ?: 0L) > 0L
        }
    }

    /**
     * Finds a product through search and checks its two coupons in a pager. Clipping the second
     * one must leave the first unclipped.
     */
    @Test
    fun aProductsCouponsArePagedInItsDetailsAndOneIsClipped() {
        val activity = StartApp.signedIn()
        activity.couponsScreen()
        activity.couponPage() // the device keeps the store's coupons once they are shown
        // the toolbar's search; the product's row in the results opens its details
        val toolbarSearch = activity.mainActivityBinding.appBarMainInclude.toolbarAppBarMain.svMainSearchViewToolbar
        toolbarSearch.setText("greek yogurt")
        // The IME search action runs the search as the keyboard's search key would.
        toolbarSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        // Looked up again on every call, and null until the visible fragment is
        // SearchResultMainFragment with an AllResultFragment child.
        fun results() = (activity.visible() as? SearchResultMainFragment)?.childFragmentManager?.fragments?.filterIsInstance<AllResultFragment>()?.firstOrNull()
        fun list() = bindingOf(results()!!, SearchResultExpandableLayoutBinding::class.java).expandableListViewLayoutInclude.expandableListView
        // Waits for both the results fragment and at least one group in its expandable list.
        assertSettles("the search results") { results() != null && (list().expandableListAdapter?.groupCount ?: 0) > 0 }
        val list = list()
        list.expandGroup(0)
        // Builds the first child row straight from the adapter with no view to reuse; its click
        // listener is what the tap below fires.
        val row = list.expandableListAdapter.getChildView(0, 0, false, null, list)
        assertEquals("Plain Greek Yogurt", row.findViewById<TextView>(R.id.search_result_item_title_text)!!.text.toString())
        row.findViewById<View>(R.id.search_result_item_data_layout)!!.performClick()
        // Taken once now that results exist, so the waits below look in this fragment's child
        // manager.
        val results = results()!!
        assertSettles("the product's details") { results.childFragmentManager.fragments.any { it is ProductDetailsDialogFragment } }
        val details = results.childFragmentManager.fragments.filterIsInstance<ProductDetailsDialogFragment>().single()
        val product = bindingOf(details, ProductDetailsFragmentLayoutBinding::class.java)
        // The coupon indicator shows once the product's coupons are loaded.
        assertSettles("the product's coupons") { product.productDetailsDialogCouponIndicator.isShown }
        assertEquals("2 coupons available", product.productDetailsDialogCouponLink.text.toString())
        // two coupons: one page each
        product.productDetailsDialogCouponIndicator.performClick()
        // The pager dialog is added to the product details' child manager.
        assertSettles("the coupons' pages") { details.childFragmentManager.fragments.any { it is CouponPagerDetailsDialogFragment } }
        val pager = details.childFragmentManager.fragments.filterIsInstance<CouponPagerDetailsDialogFragment>().single()
        val paged = bindingOf(pager, CouponDetailsPagerDialogFragmentLayoutBinding::class.java)
        // The coupon list passes through a Parcel and keeps its order: the $1.00 coupon, then the
        // Buy 2 coupon.
        val restored = pager.requireArguments().throughParcel().getParcelableArrayList<CouponModel>("coupons")!! // as a restored screen has them
        assertEquals(listOf("$1.00 OFF", "Buy 2, save $1.50"), restored.map { it.title })
        // The expected dot text ends with a space.
        assertEquals("2 coupons available ", paged.couponPagerDetailsDialogDotText.text.toString())
        val pages = paged.couponPagerDetailsDialogPager
        // Waits until both pages are laid out as pager children, counted by their title views.
        assertSettles("both pages") { descendants(pages).count { it.id == R.id.coupon_details_content_title } == 2 }
        // Picks the one laid-out page with this title; single fails if none or more than one
        // match.
        fun page(title: String) = (0 until pages.childCount).map { pages.getChildAt(it) }
            .single { it.findViewById<TextView>(R.id.coupon_details_content_title)!!.text.toString() == title }
        assertEquals("Save $1.00 on one tub of Chobani plain Greek yogurt, 32 oz.",
            page("$1.00 OFF").findViewById<TextView>(R.id.coupon_details_content_sub_title)!!.text.toString())
        assertEquals("Save $1.50 when you buy two 32 oz tubs of plain Greek yogurt.",
            page("Buy 2, save $1.50").findViewById<TextView>(R.id.coupon_details_content_sub_title)!!.text.toString())
        // the second page's coupon is clipped, the first stays as it was
        pages.currentItem = 1
        // Lets the pager move to page index 1 before its clip button is tapped.
        settle(500)
        page("Buy 2, save $1.50").findViewById<View>(R.id.coupon_details_content_clip_button)!!.performClick()
        // 5008 is the Buy 2 coupon on the second page.
        assertSettles("the second coupon clipped") { clippedOnTheServer().contains(5008L) }
        // The first page's coupon, 5007, was not clipped by that tap.
        assertFalse(clippedOnTheServer().contains(5007L))
    }

    /**
     * Opens the wallet from the coupons screen's floating button and reads its Clipped and
     * Purchased tabs.
     */
    @Test
    fun theClippedCouponsWalletListsClippedAndRedeemedCoupons() {
        val activity = StartApp.signedIn()
        val screen = activity.couponsScreen()
        screen.ivTabCardListFab.performClick()
        // The wallet counts only once it is visible, not just added.
        assertSettles("the wallet") { activity.supportFragmentManager.fragments.any { it is MyWalletFragment && it.isVisible } }
        val wallet = bindingOf(activity.supportFragmentManager.fragments.filterIsInstance<MyWalletFragment>().single(), FragmentMyWalletBinding::class.java)
        // The tabs are, in order: "My Wallet", "Clipped", "Purchased"; index 1 and index 2 are
        // selected below.
        assertEquals(listOf("My Wallet", "Clipped", "Purchased"), (0 until wallet.globalTabs.tabCount).map { wallet.globalTabs.getTabAt(it)!!.text.toString() })
        wallet.globalTabs.getTabAt(1)!!.select()
        val list = wallet.recycleViewVerticalLayoutWallet.recycleViewVertical
        assertSettles("the clipped coupons") { list.isShown && list.childCount > 0 }
        // eachRow scrolls to every adapter position, so rows below the screen are read as well.
        val clipped = list.eachRow { visibleTexts(it) }
        // The name and the amount must be in the same row, not just somewhere in the list.
        assertTrue(clipped.toString(), clipped.any { it.contains("Brightwash Laundry Detergent, 92 oz") && it.contains("$1.50 OFF") })
        assertTrue(clipped.toString(), clipped.any { it.contains("Meadow Farms Greek Yogurt, 32 oz") && it.contains("$0.50 OFF") })
        // Purchased uses the same list view, which is read again after the half-second settle.
        wallet.globalTabs.getTabAt(2)!!.select()
        settle(500)
        val purchased = list.eachRow { visibleTexts(it) }
        // Exactly one purchased row, and it is the detergent coupon.
        assertEquals(purchased.toString(), 1, purchased.size)
        assertTrue(purchased.toString(), purchased.single().contains("Brightwash Laundry Detergent, 92 oz"))
    }

    /**
     * "$10.75" becomes 10.75; text without the "$" also parses, and anything else, such as a
     * thousands comma, throws.
     */
    private fun dollars(text: String) = text.removePrefix("$").toDouble()

    /** Side menu "My Wallet", on the balance tab once the balance is loaded. */
    private fun MainActivity.walletScreen(): FragmentMyWalletBinding {
        // Opens "My Wallet" from the side menu and waits until the balance list has at least one
        // row.
        val wallet = bindingOf(openSideMenu<MyWalletFragment>("My Wallet"), FragmentMyWalletBinding::class.java)
        assertSettles("the wallet balance") { wallet.recycleViewVerticalLayoutBalances.recycleViewVertical.childCount > 0 }
        return wallet
    }

    /**
     * Checks the balance against the sum of its transactions and against the sum of the expiry
     * dialog's rows.
     */
    @Test
    fun walletBalancesAndTheirExpiryAreShown() {
        val activity = StartApp.signedIn()
        val wallet = activity.walletScreen()
        val balance = dollars(wallet.layoutWalletBalanceHeaderInclude.tvWalletCurrentBalance.text.toString())
        // Total earned is 10.75, compared within 0.001.
        assertEquals(10.75, dollars(wallet.layoutWalletBalanceSubHeaderInclude.tvTotalEarnedBalance.text.toString()), 0.001)
        val transactions = wallet.recycleViewVerticalLayoutBalances.recycleViewVertical
        val rows = transactions.eachRow { visibleTexts(it) }
        // Both labels and the amount must be in one row.
        assertTrue(rows.toString(), rows.any { it.containsAll(listOf("Coupon reward", "Dairy Days", "$3.25")) })
        assertTrue(rows.toString(), rows.any { it.containsAll(listOf("Receipt reward", "Fresh Produce Reward", "$2.50")) })
        // The balance is what the transactions add up to
        val amounts = transactions.eachRow { dollars(it.findViewById<TextView>(R.id.tv_balance)!!.text.toString()) }
        // The header balance equals the sum of every transaction row's tv_balance, within 0.001 to
        // absorb rounding in doubles.
        assertEquals(amounts.sum(), balance, 0.001)
        // Tap for details: the balance by expiry date, oldest first
        wallet.layoutWalletBalanceHeaderInclude.tvWalletTapInfoDetails.performClick()
        settle(500)
        // The expiry dialog belongs to the wallet fragment's child manager.
        val expiry = (activity.supportFragmentManager.fragments.filterIsInstance<MyWalletFragment>().single()).childFragmentManager.fragments.filterIsInstance<BalanceExpiryDialog>().single()
        val dialog = bindingOf(expiry, LayoutWalletExpiryDialogBinding::class.java)
        // "$%.2f" always shows two decimals, so a balance of 10.75 is expected as "$10.75".
        assertEquals(String.format("$%.2f", balance), dialog.tvExpiryCurrentBalance.text.toString())
        val byDate = dialog.recycleViewVerticalLayoutInclude.recycleViewVertical
        assertSettles("the expiry rows") { byDate.childCount > 0 }
        // The amounts from every expiry row, scrolled in turn, must add up to the same balance.
        val values = byDate.eachRow { dollars(it.findViewById<TextView>(R.id.tv_expiry_price)!!.text.toString()) }
        assertEquals(balance, values.sum(), 0.001)
        // The first laid-out row is the oldest expiry.
        val expires = byDate.getChildAt(0).findViewById<TextView>(R.id.tv_expiry_date)!!.text.toString()
        assertTrue(expires, expires.endsWith(" 11:59 PM", ignoreCase = true)) // the end of the day the balance expires on
    }

    /**
     * Checks a refused amount above the balance, then a confirmed $2.50 that shows a barcode and
     * lowers the balance.
     */
    @Test
    fun aBalanceIsRedeemedAtCheckoutWithItsBarcode() {
        val activity = StartApp.signedIn()
        val wallet = activity.walletScreen()
        // The balance before redeeming; the expected new balance is derived from it.
        val before = dollars(wallet.layoutWalletBalanceHeaderInclude.tvWalletCurrentBalance.text.toString())
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<MyWalletFragment>().single()
        wallet.layoutWalletBalanceHeaderInclude.btnRedeem.performClick()
        settle(500)
        // The keypad dialog lives in the wallet fragment's child manager.
        val keyboard = fragment.childFragmentManager.fragments.filterIsInstance<RedeemKeyboardDialog>().single()
        val keys = bindingOf(keyboard, LayoutWalletCustomKeyboardDialogBinding::class.java)
        // More than the balance is refused
        listOf(keys.tvBtnNine, keys.tvBtnNine, keys.tvBtnNine).forEach { it.performClick() }
        // The field shows a "$" prefix followed by the keys pressed: three nines give "$999".
        assertEquals("$999", keys.tvEditingField.text.toString())
        keys.btnKeyboardRedeem.performClick()
        assertSettles("the refusal") { visibleTexts(keyboard.requireView()).contains(activity.getString(R.string.invalid_input)) }
        // After the refusal, no confirm dialog has been added under the keypad.
        assertTrue(keyboard.childFragmentManager.fragments.none { it is WalletRedeemConfirmDialog })
        // $2.50, confirmed
        repeat(3) { keys.ivBtnBackspace.performClick() }
        // Three backspaces empty the field; the keys "2", "." and "5" then give "$2.5", with no
        // padding to two decimals.
        listOf(keys.tvBtnTwo, keys.tvBtnDot, keys.tvBtnFive).forEach { it.performClick() }
        assertEquals("$2.5", keys.tvEditingField.text.toString())
        keys.btnKeyboardRedeem.performClick()
        settle(500)
        // The confirm dialog sits in the keypad dialog's child manager.
        val confirm = keyboard.childFragmentManager.fragments.filterIsInstance<WalletRedeemConfirmDialog>().single()
        bindingOf(confirm, LayoutWalletRedeemConfirmDialogBinding::class.java).okRedeemDialog.performClick()
        // Confirming shows the redeem barcode layout on the wallet screen.
        assertSettles("the redeem barcode") { wallet.llMainBarcodeLayout.isShown }
        // The barcode include's root holds exactly one child view.
        assertEquals(1, (wallet.layoutWalletRedeemBarcodeViewInclude.root as android.view.ViewGroup).childCount)
        // For example, a balance of 8.25 must become "$5.75". Because the text is compared
        // formatted to two decimals, rounding in the double does not matter.
        assertSettles("the lowered balance") {
            wallet.layoutWalletBalanceHeaderInclude.tvWalletCurrentBalance.text.toString() == String.format("$%.2f", before - 2.5)
        }
    }

    /**
     * Opens the loyalty card from the navigation link, checks its number and barcode, and follows
     * "Add to Google Wallet".
     */
    @Test
    fun theLoyaltyCardIsShownAtTheRegisterAndAddedToGoogleWallet() {
        val activity = StartApp.signedIn()
        // performClick returns true only when a click listener ran, so this also checks the link
        // is wired.
        assertTrue(activity.findViewById<View>(R.id.tv_new_navigation_loyalty_link)!!.performClick())
        settle(500)
        val card = activity.supportFragmentManager.fragments.filterIsInstance<LoyaltyProgramDialogFragment>().single()
        val binding = bindingOf(card, LoyaltyProgramDialogFragmentLayoutBinding::class.java).loyaltyBarcodeDataLayoutInclude
        // The card number shown under the barcode.
        assertEquals("41000012345", binding.loyaltyProgramDialogBarcodeNumber.text.toString())
        // The barcode view must be shown and hold a drawable.
        assertTrue(binding.loyaltyProgramDialogBarcode.isShown && binding.loyaltyProgramDialogBarcode.drawable != null)
        // "Add to Google Wallet" hands the card's token to Google's save page
        var saved: Intent? = null
        assertSettles("the wallet pass") {
            // The tap is repeated on every poll until an activity start is recorded, so a first
            // tap that starts nothing does not end the test.
            binding.loyaltyProgramDialogWalletButton.performClick()
            // nextStartedActivity removes the intent it returns, so each poll sees only new
            // starts.
            saved = shadowOf(activity).nextStartedActivity
            saved != null
        }
        // The pass opens as a VIEW intent on a URL.
        assertEquals(Intent.ACTION_VIEW, saved!!.action)
        val url = saved!!.data.toString()
        assertTrue(url, url.startsWith("https://www.android.com/payapp/savetoandroidpay/"))
        // The last path segment is a dot-separated token. Its second part is decoded with URL-safe
        // Base64 into a JSON claims string.
        val claims = String(Base64.decode(url.substringAfterLast("/").split(".")[1], Base64.URL_SAFE))
        // The claims must carry the same account id as the card number shown on screen.
        assertTrue(claims, claims.contains("\"accountId\":\"41000012345\""))
    }

}
