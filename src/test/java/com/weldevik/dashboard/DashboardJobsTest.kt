package com.weldevik.dashboard

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.weldevik.R
import com.weldevik.freshInstall
import com.weldevik.StartApp
import com.weldevik.apicaller.StoresRepository
import com.weldevik.await
import com.weldevik.flyer.settleUntil
import com.weldevik.visibleTexts
import com.weldevik.databinding.ChartViewCardLayoutBinding
import com.weldevik.databinding.DashboardMenuGridLayoutBinding
import com.weldevik.databinding.DashboardProductsGridLayoutBinding
import com.weldevik.databinding.FragmentDashboardBinding
import com.weldevik.databinding.HomeStoreCardLayoutBinding
import com.weldevik.databinding.LoyaltyCardLayoutBinding
import com.weldevik.databinding.LoyaltyNumberDialogLayoutBinding
import com.weldevik.modules.coupon.CouponListDialogFragment
import com.weldevik.modules.loyalty.LoyaltyDialogFragment
import com.weldevik.navigation.NavigationJobsTest.Companion.openDrawer
import com.weldevik.navigation.NavigationJobsTest.Companion.tap
import com.weldevik.modules.coupon.FragmentCoupons
import com.weldevik.modules.dashboard.DashboardFragment
import com.weldevik.modules.dashboard.StoreDetailDialog
import com.weldevik.modules.promotions.StorePromotionsDialogFragment
import com.weldevik.modules.rewards.RewardsDialogFragment
import com.weldevik.modules.settings.store.StoreDetailsDialogFragment
import com.weldevik.modules.settings.store.StoreOperationsFragment
import com.weldevik.databinding.FragmentStoreOperationLayoutBinding
import com.weldevik.storage.preferences.AppPreferences
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Base64
import java.util.Date
import java.util.Locale
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The dashboard of a signed-in customer, from the launcher activity. */
@RunWith(RobolectricTestRunner::class)
class DashboardJobsTest {

    @Before
    fun signedOut() = freshInstall()

    @After
    fun restore() = restoreSeedStoreAndSignOut()

    private fun grids(activity: FragmentActivity) = activity.dashboardCards().filterIsInstance<DashboardProductsGridLayoutBinding>()

    @Test
    fun theDashboardShowsTheCardsForTheCustomerAndTheirStore() {
        val activity = StartApp.signedIn()
        settle()
        // One settle is not always enough, because the three product grids load on their own. Wait
        // until all three exist and each holds at least one item, or the destructuring below
        // throws.
        settleUntil { grids(activity).size == 3 && grids(activity).all { (it.recycleViewVerticalInclude.recycleViewHorizontal.adapter?.itemCount ?: 0) > 0 } }
        // The hours line depends on the weekday the test runs: Sundays show 8:00 AM - 9:00 PM and
        // other days 7:00 AM - 10:00 PM. Locale.US keeps the day name "Sun" whatever the default
        // locale is.
        val hours = if (SimpleDateFormat("E", Locale.US).format(Date()) == "Sun") "Open 8:00 AM - 9:00 PM" else "Open 7:00 AM - 10:00 PM"
        assertInOrder(
            listOf("Coupons", "Weldevik College Avenue", hours, "Store map", "Digital coupons", "$1.00 OFF", "This week's specials",
                "Honeycrisp Apples", "41000012345", "Today", "Your top products", "Organic Whole Milk"),
            visibleTexts(activity.window.decorView)
        )
        // The coupons of the customer's store as the coupon screens have them (the coffee coupon is Wedington's), clipped
        // ones marked; the catalogue's products on special; what Anna bought most first
        val (coupons, specials, topProducts) = grids(activity).map { it.recycleViewVerticalInclude.recycleViewHorizontal }
        assertEquals(listOf("$1.00 OFF", "$0.75 OFF", "Save $2.00", "$1.50 OFF", "$0.50 OFF", "$1.00 OFF", "Buy 2, save $1.50"), items(coupons).map { it.first() })
        // An item's clip state is its first text starting with "Clip", which matches both "Clip"
        // and "Clipped". Here only the fourth and fifth coupons are clipped.
        assertEquals(listOf("Clip", "Clip", "Clip", "Clipped", "Clipped", "Clip", "Clip"), items(coupons).map { it.first { text -> text.startsWith("Clip") } })
        assertEquals(listOf("Honeycrisp Apples", "2% Reduced Fat Milk", "Apples & Cinnamon Instant Oatmeal"), items(specials).map { it.first() })
        assertEquals(listOf("Organic Whole Milk", "100% Whole Wheat Bread", "Honeycrisp Apples"), items(topProducts).map { it.first() })
        // Popular times: one chart page per day, the store is open every day
        val chart = activity.card<ChartViewCardLayoutBinding>()
        assertEquals(7, chart.chartViewCardViewPager.adapter!!.count)
        assertEquals(listOf("Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday", "Sunday"),
            (0 until chart.spPopularTime.adapter.count).map { chart.spPopularTime.adapter.getItem(it).toString() })
    }

    @Test
    fun aMenuCardOpensItsScreen() {
        val activity = StartApp.signedIn()
        settle()
        val menu = activity.card<DashboardMenuGridLayoutBinding>().recycleViewVerticalInclude.recycleViewHorizontal
        // The card the server hides (recipes) is left out; "shop online" stays because the store has an online shop
        assertEquals(listOf("coupons", "weekly ad", "shopping list", "rewards", "shop online"), items(menu).map { it.first().lowercase() })
        item(menu, 4).findViewById<View>(R.id.rl_side_menu_main)!!.performClick()
        settle()
        assertTrue(activity.startedActivities().any { it.action == Intent.ACTION_VIEW && it.dataString == "http://shop.example/stores/101/order" })
        item(menu, 0).findViewById<View>(R.id.rl_side_menu_main)!!.performClick()
        settle()
        assertTrue(activity.supportFragmentManager.fragments.any { it is FragmentCoupons && it.isVisible })
    }

    @Test
    fun seeAllOpensTheCouponsTheSpecialsAndTheClubSettings() {
        val activity = StartApp.signedIn()
        settle()
        val (coupons, specials) = grids(activity)
        assertEquals("All", coupons.dashboardProductsGridCoreNext.text.toString())
        // All the store's coupons, by tag and category, the same as the card's
        coupons.dashboardProductsGridCoreNext.performClick()
        // The dialog fragment is added before its dialog exists, so wait for both the dialog and
        // its loaded texts before reading them.
        settleUntil { allFragmentsOf(activity).any { it is CouponListDialogFragment && it.dialog != null && it.texts().contains("$1.00 OFF") } }
        assertInOrder(listOf("All", "Digital Deals", "Weekend", "Category", "$1.00 OFF", "$0.75 OFF", "Save $2.00", "$1.50 OFF"),
            activity.fragment<CouponListDialogFragment>().texts())
        // The store's specials by category (the store has aisles, so by aisle too)
        specials.dashboardProductsGridCoreNext.performClick()
        settleUntil { allFragmentsOf(activity).any { it is StorePromotionsDialogFragment && it.dialog != null && it.texts().contains("Dairy") } }
        assertInOrder(listOf("Specials", "By category", "By aisle", "Dairy", "Breakfast", "Beverages", "Dannon Light + Fit Vanilla Yogurt, 5.3 oz"),
            activity.fragment<StorePromotionsDialogFragment>().texts())
        // The customer's reward clubs and card
        val loyalty = activity.card<LoyaltyCardLayoutBinding>()
        assertEquals("Club settings", loyalty.loyaltyCardClubSettings.text.toString())
        loyalty.loyaltyCardClubSettings.performClick()
        settleUntil { allFragmentsOf(activity).any { it is RewardsDialogFragment && it.dialog != null && it.texts().contains("Fuel Rewards") } }
        assertInOrder(listOf("Rewards", "School Rewards", "Butterfield Trail Elementary\nFayetteville 72703", "Fuel Rewards", "41000012345"),
            activity.fragment<RewardsDialogFragment>().texts())
    }

    @Test
    fun theStoreCardShowsTheStoreAndChangesTheHomeStore() {
        val activity = StartApp.signedIn()
        settle()
        activity.card<HomeStoreCardLayoutBinding>().llStoreInfo.performClick()
        settle()
        val details = activity.fragment<StoreDetailDialog>()
        val detailTexts = details.texts()
        assertInOrder(listOf("Mon-Sat", "7:00 AM - 10:00 PM", "Sun", "8:00 AM - 9:00 PM", "4795550101"), detailTexts)
        assertEquals(7, details.dialog!!.window!!.decorView.findViewById<ViewPager>(R.id.chart_view_card_view_pager)!!.adapter!!.count)
        details.dialog!!.window!!.decorView.findViewById<View>(R.id.ll_store_detail_change_store)!!.performClick()
        settle()
        // The store list starts with the stores at the customer's zip code; a search finds the others
        val operations = activity.fragment<StoreOperationsFragment>().bindingOf(FragmentStoreOperationLayoutBinding::class.java)
        val list = operations.recycleViewVerticalLayoutInclude.recycleViewVertical
        assertEquals(listOf(listOf("1420 N College Ave\nFayetteville, AR 72701", "home store")), items(list))
        operations.localSearchViewInclude.localSearchViewInput.setQuery("Fayetteville", true)
        settle()
        assertEquals(listOf("1420 N College Ave\nFayetteville, AR 72701", "3370 W Wedington Dr\nFayetteville, AR 72704"), items(list).map { it.first() })
        item(list, 1).findViewById<View>(R.id.store_list_item_card)!!.performClick()
        settle()
        val wedington = activity.fragment<StoreDetailsDialogFragment>()
        assertInOrder(listOf("Weldevik Wedington\n3370 W Wedington Dr\nFayetteville, AR 72704", "Mon-Sat", "6:00 AM - 11:00 PM", "4795550102", "Browse here", "Set as home"), wedington.texts())
        wedington.dialog!!.window!!.decorView.findViewById<View>(R.id.store_details_fragment_home_button)!!.performClick()
        settle()
        // Back on the dashboard with the new home store; it has no floor map, so the card offers none
        assertEquals(102L, AppPreferences.getCustomer()!!.homeStoreId)
        val card = activity.card<HomeStoreCardLayoutBinding>()
        assertInOrder(listOf("Weldevik Wedington", "Open 6:00 AM - 11:00 PM"), visibleTexts(card.root))
        assertEquals(View.GONE, card.llStoreMap.visibility)
    }

    @Test
    fun theLoyaltyCardOffersItsWalletPass() {
        val activity = StartApp.signedIn()
        settle()
        val loyalty = activity.card<LoyaltyCardLayoutBinding>()
        assertEquals("41000012345", loyalty.loyaltyCardBarcodeNumber.text.toString())
        assertEquals(View.VISIBLE, loyalty.loyaltyCardBarcodeImage.visibility)
        // This drains the queue of started activities, so single() below sees only what the wallet
        // click starts.
        activity.startedActivities()
        loyalty.loyaltyCardWalletLink.performClick()
        val pass = activity.startedActivities().single { it.action == Intent.ACTION_VIEW }.dataString!!
        assertTrue(pass.startsWith("https://www.android.com/payapp/savetoandroidpay/"))
        // The pass link ends in a dot-separated token. Its second part is base64url-encoded JSON
        // claims, which must carry the customer's card number.
        val claims = String(Base64.getUrlDecoder().decode(pass.substringAfterLast("/").split(".")[1]))
        assertTrue(claims, claims.contains("\"accountId\":\"41000012345\""))

        // logged out; a new customer in the same process links a card from the wallet link and is given their own pass
        activity.openDrawer().tap("Logout")
        // Logout finishes this activity. Wait for that before a new customer starts the app in the
        // same process.
        settleUntil { activity.isFinishing }
        val next = StartApp.newCustomer()
        settle()
        val newCard = next.card<LoyaltyCardLayoutBinding>()
        newCard.loyaltyCardWalletLink.performClick()
        settleUntil { allFragmentsOf(next).any { it is LoyaltyDialogFragment } }
        // A customer without a linked card gets the number dialog, not a pass.
        assertTrue(next.startedActivities().none { it.action == Intent.ACTION_VIEW })
        val link = allFragmentsOf(next).filterIsInstance<LoyaltyDialogFragment>().single().bindingOf(LoyaltyNumberDialogLayoutBinding::class.java)
        "41000067890".forEachIndexed { index, digit -> link.loyaltyNumberDialogInputBox.getEditTextAtIndex(index)!!.setText(digit.toString()) }
        link.loyaltyNumberDialogDone.performClick()
        settleUntil { allFragmentsOf(next).none { it is LoyaltyDialogFragment } }
        var own: String? = null
        // The card learns the new number only after the link call returns. Keep clicking until a
        // view intent appears; each round drains the queue again.
        settleUntil {
            next.card<LoyaltyCardLayoutBinding>().loyaltyCardWalletLink.performClick()
            own = next.startedActivities().firstOrNull { it.action == Intent.ACTION_VIEW }?.dataString
            own != null
        }
        assertTrue(String(Base64.getUrlDecoder().decode(own!!.substringAfterLast("/").split(".")[1])).contains("\"accountId\":\"41000067890\""))
    }
}

/**
 * Lets the stand-in answer: idles the main looper while the app's calls come back, then lets the given time pass
 * for what the app posts with a delay (kept short on the login screens, whose blurred background redraws each frame).
 */
internal fun settle(delays: Duration = Duration.ofSeconds(2)) {
    // The main looper is paused, so posted work only runs when idled here.
    val looper = shadowOf(Looper.getMainLooper())
    // Four rounds each idle the looper ten times with 50 ms sleeps, about half a second of real
    // time, so answers from other threads get posted and run.
    repeat(4) {
        repeat(10) {
            looper.idle()
            Thread.sleep(50)
        }
        // Between rounds, three times in all, the clock moves a third of delays: for 2 s that is
        // three steps of 666,666,666 ns. The last round only idles what those steps released.
        if (it < 3) looper.idleFor(delays.dividedBy(3))
    }
}

/** The stand-in outlives a test: the seed customer's home store goes back to the seed's, then no one is signed in. */
internal fun restoreSeedStoreAndSignOut() {
    // Only the seed customer, 1001, can have had its home store changed. Wait for the call to
    // finish before clearing the preferences.
    if (AppPreferences.getCustomer()?.customerId == 1001L) StoresRepository.setHomeStore(101, 101).await()
    AppPreferences.clear()
}

/** The cards on the dashboard, top to bottom, as their layouts' bindings. */
internal fun FragmentActivity.dashboardCards(): List<ViewDataBinding> {
    // The last DashboardFragment added is the one on screen.
    val fragment = supportFragmentManager.fragments.last { it is DashboardFragment }
    val cards = fragment.bindingOf(FragmentDashboardBinding::class.java).homeFragmentScroll
    // Children without a data binding are skipped, so only cards are returned.
    return (0 until cards.childCount).mapNotNull { DataBindingUtil.getBinding<ViewDataBinding>(cards.getChildAt(it)) }
}

/**
 * Throws NoSuchElementException when no card has this binding.
 */
internal inline fun <reified T> FragmentActivity.card(): T = dashboardCards().filterIsInstance<T>().first()

/** A screen's binding (the screens keep it in a private field). */
internal fun <T> Fragment.bindingOf(type: Class<T>): T =
    type.cast(javaClass.declaredFields.first { type.isAssignableFrom(it.type) }.also { it.isAccessible = true }.get(this))

/**
 * Depth first, each fragment before its children, so the last match is the most recently shown.
 */
private fun allFragments(manager: FragmentManager): List<Fragment> = manager.fragments.flatMap { listOf(it) + allFragments(it.childFragmentManager) }

/** The last fragment of this type anywhere on the screen (dialogs are shown from the screens' own managers). */
internal inline fun <reified T : Fragment> FragmentActivity.fragment(): T = allFragmentsOf(this).filterIsInstance<T>().last()

internal fun allFragmentsOf(activity: FragmentActivity) = allFragments(activity.supportFragmentManager)

/**
 * Throws if the dialog is not showing.
 */
internal fun DialogFragment.texts(): List<String> = visibleTexts(dialog!!.window!!.decorView)

/** A list's item at a position, bound as the list binds it. */
internal fun item(list: RecyclerView, position: Int): View {
    val adapter = list.adapter!!
    // A fresh holder is bound outside layout, so items past the visible area can be read too.
    val holder = adapter.createViewHolder(list, adapter.getItemViewType(position))
    adapter.bindViewHolder(holder, position)
    return holder.itemView
}

/** The texts each item of a list shows. */
internal fun items(list: RecyclerView): List<List<String>> = (0 until list.adapter!!.itemCount).map { shownTexts(item(list, it)) }

private fun shownTexts(view: View): List<String> = when {
    // GONE and INVISIBLE views drop their whole subtree.
    view.visibility != View.VISIBLE -> emptyList()
    view is ViewGroup -> (0 until view.childCount).flatMap { shownTexts(view.getChildAt(it)) }
    // Blank texts are left out.
    view is TextView && view.text.isNotBlank() -> listOf(view.text.toString())
    else -> emptyList()
}

/** The activities the app asked to start since the last call. */
internal fun Activity.startedActivities(): List<Intent> = generateSequence { shadowOf(this).nextStartedActivity }.toList()

internal fun assertInOrder(expected: List<String>, texts: List<String>) {
    var from = 0
    for (text in expected) {
        // The search starts just past the previous match, so expected texts must appear in that
        // order; other texts may lie between them. For example, [a, c] passes in [a, b, c], but
        // [c, a] fails.
        val at = texts.subList(from, texts.size).indexOf(text)
        assertTrue("\"$text\" after position $from in $texts", at >= 0)
        // at is relative to the sublist, so add from's offset plus one.
        from += at + 1
    }
}
