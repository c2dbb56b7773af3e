package com.weldevik.flyer

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.weldevik.R
import com.weldevik.StartApp
import com.weldevik.binding
import com.weldevik.visible
import com.weldevik.visibleTexts
import com.weldevik.databinding.ActivityFlyerPageLayoutBinding
import com.weldevik.databinding.FlyerDetailsFragmentLayoutBinding
import com.weldevik.databinding.ActivityTabBasedProductCardsBinding
import com.weldevik.databinding.FragmentWeeklyAdflyerBinding
import com.weldevik.models.ShoppingItem
import com.weldevik.modules.MainActivity
import com.weldevik.modules.flyer.FlyerDetailsDialogFragment
import com.weldevik.modules.flyer.FragmentFlyerPage
import com.weldevik.modules.flyer.WeeklyAdFragment
import com.weldevik.modules.promotions.FragmentSpecials
import com.weldevik.storage.database.AppDatabase
import com.weldevik.storage.preferences.AppPreferences
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.temporal.TemporalAdjusters
import java.time.Duration
import kotlinx.coroutines.runBlocking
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

/** Jobs 8.1 to 8.5 of inventory/jobs.md (weekly ad flyers and store specials), from the launcher activity as a user goes. */
@RunWith(RobolectricTestRunner::class)
class WeeklyAdJobsTest {

    @Before
    @After
    fun signedOut() {
        AppPreferences.initialize(RuntimeEnvironment.getApplication())
        AppPreferences.clear()
    }

    private fun weeklyAds(activity: MainActivity): FragmentWeeklyAdflyerBinding {
        openSideMenuItem(activity, "Weekly Ad")
        settle()
        assertTrue(activity.visible() is WeeklyAdFragment)
        val screen = activity.binding(FragmentWeeklyAdflyerBinding::class.java)
        settleUntil { findText(screen.rvFlyerSpecial, "This Week's Ad") != null }
        return screen
    }

    /** Weekly Ad, then the card of this week's flyer. */
    private fun thisWeeksAd(activity: MainActivity): ActivityFlyerPageLayoutBinding {
        click(findText(weeklyAds(activity).rvFlyerSpecial, "This Week's Ad")!!)
        settle()
        assertTrue(activity.visible() is FragmentFlyerPage)
        return activity.binding(ActivityFlyerPageLayoutBinding::class.java)
    }

    /** A tap on a hot spot of the shown flyer page: the page links it to the ad group. */
    private fun tapHotSpot(page: ActivityFlyerPageLayoutBinding, storePromotionGroupId: Long) {
        val webView = descendants(page.vpFlyerPage).filterIsInstance<WebView>().first { it.tag == page.vpFlyerPage.currentItem }
        shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, "weldevik:storepromotiongroup:$storePromotionGroupId")
        settle()
    }

    @Test
    fun theAdsOfThisWeekNextWeekAndJustForMeAreListed() {
        val activity = StartApp.signedIn()
        val cards = weeklyAds(activity).rvFlyerSpecial
        val wednesday = LocalDate.now().with(TemporalAdjusters.previousOrSame(DayOfWeek.WEDNESDAY))
        val day = DateTimeFormatter.ofPattern("MM/dd")
        fun dates(start: LocalDate) = start.format(day) + " - " + start.plusDays(6).format(day)
        // last week's ad and the ad of another store are left out
        assertEquals(listOf("Just for Me", "", "This Week's Ad", dates(wednesday), "Next Week's Ad", dates(wednesday.plusWeeks(1))), texts(cards))

        click(findText(cards, "Just for Me")!!)
        settle()
        val mine = activity.binding(ActivityFlyerPageLayoutBinding::class.java)
        val products = visibleTexts(mine.recycleViewVerticalLayoutInclude.recycleViewVertical)
        assertTrue(products.toString(), products.containsAll(listOf("Dannon Light + Fit Yogurt, 5.3 oz", "Boneless Chicken Breast")))
        assertFalse(products.contains("Coca-Cola, 12 pk cans"))
    }

    @Test
    fun flyerProductsAreShownByCategory() {
        val activity = StartApp.signedIn()
        val page = thisWeeksAd(activity)
        page.globalTabLayoutInclude.globalTabs.getTabAt(1)!!.select()
        settle()
        val categories = page.spSpecialsCategory.adapter
        assertEquals(listOf("Beverages", "Dairy", "Meat", "Produce"), (0 until categories.count).map { categories.getItem(it).toString() })
        assertTrue(texts(page.vpFlyerPageCategory).toString(), texts(page.vpFlyerPageCategory).contains("Coca-Cola, 12 pk cans"))

        page.spSpecialsCategory.setSelection(1)
        settle()
        assertTrue(texts(page.vpFlyerPageCategory).toString(), texts(page.vpFlyerPageCategory).contains("Dannon Light + Fit Yogurt, 5.3 oz"))
        assertFalse(texts(page.vpFlyerPageCategory).contains("Coca-Cola, 12 pk cans"))
    }

    @Test
    fun aFlyerItemShowsItsProductsAndIsAddedToTheList() {
        val activity = StartApp.signedIn()
        openSideMenuItem(activity, "Specials") // the store's specials, kept on the device, hold the products of each ad group
        settle()
        settleUntil { activity.binding(ActivityTabBasedProductCardsBinding::class.java).viewTabCardList.tlTabCardList.tabCount > 0 }
        val page = thisWeeksAd(activity)
        tapHotSpot(page, 7101)
        click(findText(page.flyerPageBottomSheetLayoutInclude.dsvFlyerPageBottomSheet, "Dannon Light + Fit Yogurt, 5.3 oz")!!)
        settle()
        val dialog = activity.visible().childFragmentManager.fragments.filterIsInstance<FlyerDetailsDialogFragment>().single()
        val details = bindingOf(dialog, FlyerDetailsFragmentLayoutBinding::class.java)
        assertEquals("10 for $10", details.flyerDetailsDialogPriceLabel.text.toString())
        val children = texts(details.recycleViewVerticalLayoutInclude.recycleViewVertical)
        assertTrue(children.toString(), children.containsAll(listOf("Dannon Light + Fit Vanilla Yogurt, 5.3 oz", "Dannon Light + Fit Strawberry Yogurt, 5.3 oz")))

        details.flyerDetailsDialogAddButton.performClick()
        settleUntil { listItems(activity).any { it.weeklyAdFlyer?.storePromotionGroupId == 7101L && it.shoppingListItemId in 80001L..89999L } }
        val item = listItems(activity).single { it.weeklyAdFlyer?.storePromotionGroupId == 7101L }
        assertTrue("the stand-in's id replaces the one made on the device", item.shoppingListItemId in 80001L..89999L)
    }

    @Test
    fun specialsAreBrowsedByCategoryAndByAisle() {
        val activity = StartApp.signedIn()
        // what MainActivity keeps from the store's details (stores/getstorebyid, issue 8): this store has aisles
        AppPreferences.save("storeAisleAvailable", true)
        openSideMenuItem(activity, "Specials")
        settle()
        assertTrue(activity.visible() is FragmentSpecials)
        val specials = activity.binding(ActivityTabBasedProductCardsBinding::class.java).viewTabCardList
        settleUntil { specials.tlTabCardList.tabCount > 0 }
        fun tabs(layout: com.google.android.material.tabs.TabLayout) = (0 until layout.tabCount).map { layout.getTabAt(it)!!.text.toString() }
        assertEquals(listOf("By category", "By aisle"), tabs(specials.tlTabCardSort))
        // the flour special of another store is left out
        assertEquals(listOf("Dairy", "Breakfast", "Beverages"), tabs(specials.tlTabCardList))
        val dairy = texts(specials.vpTabCardList)
        assertTrue(dairy.toString(), dairy.containsAll(listOf("Dannon Light + Fit Vanilla Yogurt, 5.3 oz", "Kraft Shredded Cheddar, 8 oz")))

        specials.tlTabCardSort.getTabAt(1)!!.select()
        settle()
        assertEquals(listOf("Aisle 12", "Aisle 5", "Aisle 7"), tabs(specials.tlTabCardList))
        specials.tlTabCardList.getTabAt(2)!!.select()
        settle()
        assertTrue(texts(specials.vpTabCardList).toString(), texts(specials.vpTabCardList).contains("Coca-Cola, 12 pk cans"))
    }
}

/** Lets the app's network calls (on their own threads) and the main looper run until the screen settles. */
fun settle(millis: Long = 1500) {
    val end = System.currentTimeMillis() + millis
    while (System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(20)
    }
}

/** Settles until the condition holds, for at most ten seconds. */
fun settleUntil(condition: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (!condition() && System.currentTimeMillis() < end) settle(200)
    settle(300)
}

/** A tap on a view: the nearest view, it or one holding it, that listens for clicks. */
fun click(view: View) {
    var clickable = view
    while (!clickable.hasOnClickListeners()) clickable = clickable.parent as View
    clickable.performClick()
}

/** Clicks the side menu's entry with this name, as a user does in the drawer. */
fun openSideMenuItem(activity: MainActivity, name: String) {
    val menu = activity.findViewById<ViewGroup>(R.id.rv_main_navigation)!!
    click(findText(menu, name) ?: throw AssertionError("no side menu entry $name in " + texts(menu)))
}

fun descendants(view: View): List<View> =
    listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { descendants(view.getChildAt(it)) } else emptyList()

fun findText(view: View, text: String): View? = descendants(view).firstOrNull { it is TextView && it.text.toString() == text }

/** The texts under a view, shown or not (pages and rows laid out beside the screen included). */
fun texts(view: View): List<String> = descendants(view).filterIsInstance<TextView>().map { it.text.toString() }

/** A fragment's binding of the given type (the screens keep it in a private field). */
fun <T> bindingOf(fragment: Fragment, type: Class<T>): T =
    type.cast(fragment.javaClass.declaredFields.first { type.isAssignableFrom(it.type) }.also { it.isAccessible = true }.get(fragment))

/** The items of the customer's active list as the device keeps them. */
fun listItems(activity: MainActivity): List<ShoppingItem> = runBlocking {
    AppDatabase.getDatabase(activity).shoppingDAO().getAllShoppingItems(AppPreferences.customer!!.activeShoppingListId)
}
