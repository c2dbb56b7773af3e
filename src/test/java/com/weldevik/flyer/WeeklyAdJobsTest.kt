/*
 * Drives the weekly ad screens of a signed-in app under Robolectric. Each test starts from the
 * launcher activity returned by StartApp.signedIn and reaches its screens through the side menu.
 * weeklyAds opens the Weekly Ad list and waits for its cards. thisWeeksAd builds on it to open the
 * current flyer, whose page tapHotSpot and sheetProducts then inspect through the page's web view
 * and bottom sheet. Some checks read or write the flyer tables through AppDatabase directly, so
 * they cover what is kept on the device as well as what is shown.
 */
package com.weldevik.flyer

import android.webkit.WebView
import com.weldevik.StartApp
import com.weldevik.freshInstall
import com.weldevik.binding
import com.weldevik.visible
import com.weldevik.visibleTexts
import com.weldevik.databinding.ActivityFlyerPageLayoutBinding
import com.weldevik.storage.database.AppDatabase
import kotlinx.coroutines.runBlocking
import com.weldevik.databinding.FlyerDetailsFragmentLayoutBinding
import com.weldevik.databinding.FlyerPageBottomSheetLayoutBinding
import com.weldevik.models.FlyerProductModel
import com.weldevik.models.WeeklyAdFlyerModel
import com.weldevik.modules.product.ProductCardListAdapter
import com.weldevik.databinding.ActivityTabBasedProductCardsBinding
import com.weldevik.databinding.FragmentWeeklyAdflyerBinding
import com.weldevik.modules.MainActivity
import com.weldevik.modules.flyer.FlyerDetailsDialogFragment
import com.weldevik.modules.flyer.FragmentFlyerPage
import com.weldevik.modules.flyer.WeeklyAdFragment
import com.weldevik.modules.promotions.FragmentSpecials
import com.weldevik.modules.shopping.BottomSheetShoppingList
import com.weldevik.modules.shopping.BottomSheetShoppingListAdapter
import com.weldevik.storage.preferences.AppPreferences
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.temporal.TemporalAdjusters
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Weekly ad flyers and store specials, from the launcher activity as a user goes. */
@RunWith(RobolectricTestRunner::class)
class WeeklyAdJobsTest {

    @Before
    @After
    fun signedOut() = freshInstall()

    /**
     * Returns the binding of the Weekly Ad list only once its cards have loaded, so callers can
     * search rvFlyerSpecial right away.
     */
    private fun weeklyAds(activity: MainActivity): FragmentWeeklyAdflyerBinding {
        openSideMenuItem(activity, "Weekly Ad")
        settle()
        assertTrue(activity.visible() is WeeklyAdFragment)
        val screen = activity.binding(FragmentWeeklyAdflyerBinding::class.java)
        // The cards arrive after the fragment shows, so the wait is on a card's text rather than a
        // fixed delay. Without it, findText in callers could return null and their !! would throw.
        settleUntil { findText(screen.rvFlyerSpecial, "This Week's Ad") != null }
        return screen
    }

    /** Weekly Ad, then the card of this week's flyer. */
    private fun thisWeeksAd(activity: MainActivity): ActivityFlyerPageLayoutBinding {
        // The !! turns a missing card into a failure at this point rather than a later, less clear
        // one.
        click(findText(weeklyAds(activity).rvFlyerSpecial, "This Week's Ad")!!)
        settle()
        assertTrue(activity.visible() is FragmentFlyerPage)
        return activity.binding(ActivityFlyerPageLayoutBinding::class.java)
    }

    /** A tap on a hot spot of the shown flyer page: the page links it to the ad group. */
    private fun tapHotSpot(page: ActivityFlyerPageLayoutBinding, storePromotionGroupId: Long) {
        // The view pager can hold web views for more than the shown page. The one whose tag equals
        // currentItem is taken as the page on screen, and first throws if no web view carries that
        // tag.
        val webView = descendants(page.vpFlyerPage).filterIsInstance<WebView>().first { it.tag == page.vpFlyerPage.currentItem }
        // Hands the page's web view client the link a hot spot would load, in the form
        // weldevik:storepromotiongroup:<id>, as if the user had tapped it. The page is expected to
        // answer by filling its bottom sheet with that group's products.
        shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, "weldevik:storepromotiongroup:$storePromotionGroupId")
        settle()
    }

    /** The names of the products that the page's sheet holds, shown or not. */
    private fun sheetProducts(sheet: FlyerPageBottomSheetLayoutBinding) =
        (sheet.dsvFlyerPageBottomSheet.adapter as ProductCardListAdapter).products.map { (it as FlyerProductModel).name }

    @Test
    fun theAdsOfThisWeekNextWeekAndJustForMeAreListed() {
        val activity = StartApp.signedIn()
        val cards = weeklyAds(activity).rvFlyerSpecial
        // previousOrSame(WEDNESDAY) gives the latest Wednesday up to today. On a Saturday it is
        // three days back; on a Wednesday it is today.
        val wednesday = LocalDate.now().with(TemporalAdjusters.previousOrSame(DayOfWeek.WEDNESDAY))
        val day = DateTimeFormatter.ofPattern("MM/dd")
        // One ad's span is seven days, start through start plus six, written MM/dd - MM/dd, so a
        // Wednesday start ends on the following Tuesday.
        fun dates(start: LocalDate) = start.format(day) + " - " + start.plusDays(6).format(day)
        // last week's ad and the ad of another store are left out
        assertEquals(listOf("Just for Me", "", "This Week's Ad", dates(wednesday), "Next Week's Ad", dates(wednesday.plusWeeks(1))), texts(cards))

        // Opens the personal ad. Its list must hold the customer's products and leave out the
        // Coca-Cola product that this week's ad carries.
        click(findText(cards, "Just for Me")!!)
        settle()
        val mine = activity.binding(ActivityFlyerPageLayoutBinding::class.java)
        val products = visibleTexts(mine.recycleViewVerticalLayoutInclude.recycleViewVertical)
        // Passing products.toString() as the message shows what was on screen when containsAll
        // fails.
        assertTrue(products.toString(), products.containsAll(listOf("Dannon Light + Fit Yogurt, 5.3 oz", "Boneless Chicken Breast")))
        assertFalse(products.contains("Coca-Cola, 12 pk cans"))

        // the device lists at most 20 flyers, by id
        val flyers = AppDatabase.getDatabase(activity).flyerDAO()
        // Clears the table and writes 21 flyers with ids 599 down to 579 (600 minus 1..21). The
        // expected read-back is 20 of them, 579 through 598 in ascending order, so the highest id,
        // 599, is the one left out.
        runBlocking { flyers.clearFlyers(); flyers.insertFlyers(ArrayList((1..21).map { WeeklyAdFlyerModel().apply { weeklyAdFlyerId = 600L - it; adFlyerTypeId = it } })) }
        assertEquals((579L..598L).toList(), runBlocking { flyers.getFlyers() }.map { it.weeklyAdFlyerId })
    }

    @Test
    fun aFlyerIsPagedAndAHotSpotShowsThePageProducts() {
        val activity = StartApp.signedIn()
        val page = thisWeeksAd(activity)
        // The flyer page offers two tabs. Tab 1, Category View, is the one the category test
        // selects.
        assertEquals(listOf("Page View", "Category View"), (0 until page.globalTabLayoutInclude.globalTabs.tabCount).map { page.globalTabLayoutInclude.globalTabs.getTabAt(it)!!.text.toString() })
        // This week's ad has two pages, which the llNextPage click below steps through.
        assertEquals("page 1 of 2", page.tvFlyerPageCount.text.toString())

        // Group 7101 lies on page 1 and holds two products. sheetProducts reads the adapter, so
        // both count even if the carousel draws only one, while texts checks what is actually
        // drawn.
        tapHotSpot(page, 7101)
        val sheet = page.flyerPageBottomSheetLayoutInclude
        assertTrue(sheet.flFlyerPageBottom.isShown)
        assertEquals("2 items found", sheet.tvFlyerPageBottomSheetCount.text.toString())
        assertEquals(setOf("Dannon Light + Fit Yogurt, 5.3 oz", "Coca-Cola, 12 pk cans"), sheetProducts(sheet).toSet())
        assertTrue(texts(sheet.dsvFlyerPageBottomSheet).toString(), texts(sheet.dsvFlyerPageBottomSheet).contains("Dannon Light + Fit Yogurt, 5.3 oz"))

        // After the page turns, tapHotSpot must find the web view of the new current item, which
        // it does by matching the tag.
        page.llNextPage.performClick()
        settle()
        assertEquals("page 2 of 2", page.tvFlyerPageCount.text.toString())
        tapHotSpot(page, 7103)
        assertEquals("2 items found", sheet.tvFlyerPageBottomSheetCount.text.toString())
        assertEquals(setOf("Bananas", "Boneless Chicken Breast"), sheetProducts(sheet).toSet())
        assertTrue(texts(sheet.dsvFlyerPageBottomSheet).toString(), texts(sheet.dsvFlyerPageBottomSheet).contains("Bananas"))

        // next week's ad (one product, one page) opened twice: the device keeps its product once
        repeat(2) {
            // weeklyAds reopens the list on each round, so the second round opens the same flyer
            // again through the same path as the first.
            click(findText(weeklyAds(activity).rvFlyerSpecial, "Next Week's Ad")!!)
            settleQuiet()
            assertEquals("page 1 of 1", activity.binding(ActivityFlyerPageLayoutBinding::class.java).tvFlyerPageCount.text.toString())
        }
        // Flyer 502 must hold one stored product after two opens, so opening a flyer a second time
        // must not store its product again.
        assertEquals(1, runBlocking { AppDatabase.getDatabase(activity).flyerProductsDAO().checkProductsByWeeklyId(502) })
        // Taken after the loop, this binding belongs to the page shown by the second open.
        val nextWeek = activity.binding(ActivityFlyerPageLayoutBinding::class.java)
        tapHotSpot(nextWeek, 7201)
        assertTrue(texts(nextWeek.flyerPageBottomSheetLayoutInclude.dsvFlyerPageBottomSheet).contains("Lay's Potato Chips, 8 oz"))
    }

    @Test
    fun flyerProductsAreShownByCategory() {
        val activity = StartApp.signedIn()
        val page = thisWeeksAd(activity)
        // Selecting tab 1 switches the page to the category spinner and the category pager.
        page.globalTabLayoutInclude.globalTabs.getTabAt(1)!!.select()
        settle()
        val categories = page.spSpecialsCategory.adapter
        // The expected categories are in alphabetical order, with Beverages at index 0 shown
        // first. That is why Coca-Cola is visible before any choice is made.
        assertEquals(listOf("Beverages", "Dairy", "Meat", "Produce"), (0 until categories.count).map { categories.getItem(it).toString() })
        assertTrue(texts(page.vpFlyerPageCategory).toString(), texts(page.vpFlyerPageCategory).contains("Coca-Cola, 12 pk cans"))

        // Index 1 is Dairy in the list above, so the pager must switch from the Coca-Cola product
        // to the yogurt.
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
        // Tabs appear only once the specials have loaded. The wait ensures those kept specials are
        // on the device before the flyer's detail dialog needs them.
        settleUntil { activity.binding(ActivityTabBasedProductCardsBinding::class.java).viewTabCardList.tlTabCardList.tabCount > 0 }
        val page = thisWeeksAd(activity)
        tapHotSpot(page, 7101)
        click(findText(page.flyerPageBottomSheetLayoutInclude.dsvFlyerPageBottomSheet, "Dannon Light + Fit Yogurt, 5.3 oz")!!)
        settle()
        // single() fails if the dialog is missing or was opened twice.
        val dialog = activity.visible().childFragmentManager.fragments.filterIsInstance<FlyerDetailsDialogFragment>().single()
        val details = bindingOf(dialog, FlyerDetailsFragmentLayoutBinding::class.java)
        // The price label carries the group's deal, and the list under it the group's individual
        // yogurts, vanilla and strawberry.
        assertEquals("10 for $10", details.flyerDetailsDialogPriceLabel.text.toString())
        val children = texts(details.recycleViewVerticalLayoutInclude.recycleViewVertical)
        assertTrue(children.toString(), children.containsAll(listOf("Dannon Light + Fit Vanilla Yogurt, 5.3 oz", "Dannon Light + Fit Strawberry Yogurt, 5.3 oz")))

        details.flyerDetailsDialogAddButton.performClick()
        // Adding completes asynchronously. The wait ends only when an item for group 7101 carries
        // an id in 80001..89999, the range the assertion below treats as the server's.
        settleUntil { listItems(activity).any { it.weeklyAdFlyer?.storePromotionGroupId == 7101L && it.shoppingListItemId in 80001L..89999L } }
        // single() makes a second item for the same group a failure, so the device's copy and the
        // server's copy must not both remain.
        val item = listItems(activity).single { it.weeklyAdFlyer?.storePromotionGroupId == 7101L }
        assertTrue("the stand-in's id replaces the one made on the device", item.shoppingListItemId in 80001L..89999L)
        // the list shows the item by its ad product, as the stand-in hands it back
        openSideMenuItem(activity, "Shopping List")
        // The shopping list opens as a bottom sheet fragment tagged
        // FragmentBottomSheetShoppingList. Its rows load after the fragment is added, hence the
        // two separate waits.
        settleUntil { activity.supportFragmentManager.findFragmentByTag("FragmentBottomSheetShoppingList") != null }
        val sheet = activity.supportFragmentManager.findFragmentByTag("FragmentBottomSheetShoppingList") as BottomSheetShoppingList
        settleUntil { sheet.shoppingListData.any { it.shoppingItem.shoppingListItemId == item.shoppingListItemId } }
        val position = sheet.shoppingListData.indexOfFirst { it.shoppingItem.shoppingListItemId == item.shoppingListItemId }
        // The row is scrolled into view first, because findViewHolderForAdapterPosition returns
        // null for a position that has no bound view holder.
        sheet.binding.recycleViewVerticalContainer.recycleViewVertical.scrollToPosition(position)
        settle()
        val row = sheet.binding.recycleViewVerticalContainer.recycleViewVertical.findViewHolderForAdapterPosition(position) as BottomSheetShoppingListAdapter.ShoppingItemView
        assertEquals("Dannon Light + Fit Yogurt, 5.3 oz", row.itemLayoutBinding.tvShoppingListItemName.text.toString())
    }

    @Test
    fun specialsAreBrowsedByCategoryAndByAisle() {
        val activity = StartApp.signedIn()
        // what MainActivity keeps from the store's details (stores/getstorebyid): this store has aisles
        AppPreferences.save("storeAisleAvailable", true)
        openSideMenuItem(activity, "Specials")
        settle()
        assertTrue(activity.visible() is FragmentSpecials)
        val specials = activity.binding(ActivityTabBasedProductCardsBinding::class.java).viewTabCardList
        // The card tabs fill in only after the specials have loaded.
        settleUntil { specials.tlTabCardList.tabCount > 0 }
        // Reads every tab title of a TabLayout, in order.
        fun tabs(layout: com.google.android.material.tabs.TabLayout) = (0 until layout.tabCount).map { layout.getTabAt(it)!!.text.toString() }
        // The By aisle sort tab is expected because storeAisleAvailable was saved as true above.
        assertEquals(listOf("By category", "By aisle"), tabs(specials.tlTabCardSort))
        // the flour special of another store is left out
        assertEquals(listOf("Dairy", "Breakfast", "Beverages"), tabs(specials.tlTabCardList))
        val dairy = texts(specials.vpTabCardList)
        assertTrue(dairy.toString(), dairy.containsAll(listOf("Dannon Light + Fit Vanilla Yogurt, 5.3 oz", "Kraft Shredded Cheddar, 8 oz")))

        // Tab 1 switches the card tabs from categories to aisles. The expected titles are in text
        // order (Aisle 12 before Aisle 5 before Aisle 7), not numeric order.
        specials.tlTabCardSort.getTabAt(1)!!.select()
        settle()
        assertEquals(listOf("Aisle 12", "Aisle 5", "Aisle 7"), tabs(specials.tlTabCardList))
        // Tab 2, Aisle 7, is expected to hold the Coca-Cola special.
        specials.tlTabCardList.getTabAt(2)!!.select()
        settle()
        assertTrue(texts(specials.vpTabCardList).toString(), texts(specials.vpTabCardList).contains("Coca-Cola, 12 pk cans"))
    }
}
