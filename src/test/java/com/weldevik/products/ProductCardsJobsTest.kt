/*
 * Drives the fuel rewards product cards through Robolectric. Each test starts signed in, opens the
 * weekly ad from the side menu and taps its fuel rewards card. It then waits for the group spinner
 * to fill before reading the screen's binding. The sort tabs switch the spinner between categories
 * and aisles, and picking a spinner entry reloads the card pager. Card names are read from the
 * pager once a name the test expects appears.
 */
package com.weldevik.products

import android.view.View
import android.widget.Spinner
import com.google.android.material.tabs.TabLayout
import com.weldevik.StartApp
import com.weldevik.freshInstall
import com.weldevik.binding
import com.weldevik.databinding.ActivityTabBasedProductCardsBinding
import com.weldevik.flyer.click
import com.weldevik.flyer.findText
import com.weldevik.flyer.openSideMenuItem
import com.weldevik.flyer.settle
import com.weldevik.flyer.settleUntil
import com.weldevik.modules.MainActivity
import com.weldevik.modules.flyer.WeeklyAdFragment
import com.weldevik.modules.promotions.FragmentFuelProducts
import com.weldevik.visible
import com.weldevik.visibleTexts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The product cards of a category (FragmentProductCardList), here the products that earn
 * fuel rewards (FragmentFuelProducts, from the weekly ad screen), picked by category or by aisle.
 */
@RunWith(RobolectricTestRunner::class)
class ProductCardsJobsTest {

    /**
     * Runs before each test so that preferences and saved data from an earlier test do not carry
     * into this one.
     */
    @Before
    fun signedOut() = freshInstall()

    /**
     * Reads each tab's label in tab order. The !! holds because TabLayout has a tab at every index
     * below tabCount.
     */
    private fun tabs(layout: TabLayout) = (0 until layout.tabCount).map { layout.getTabAt(it)!!.text.toString() }

    /**
     * Lists the spinner's entries as strings. A spinner with no adapter yet gives an empty list
     * instead of failing, which lets the wait in fuelRewardProducts poll it before the groups
     * arrive.
     */
    private fun entries(spinner: Spinner) = (0 until (spinner.adapter?.count ?: 0)).map { spinner.adapter.getItem(it).toString() }

    /** Side menu "Weekly Ad", then its "Fuel Rewards" card: the fuel reward products, once their groups are loaded. */
    private fun MainActivity.fuelRewardProducts(): ActivityTabBasedProductCardsBinding {
        openSideMenuItem(this, "Weekly Ad")
        settleUntil { visible() is WeeklyAdFragment }
        click(findText(visible().requireView(), "Fuel Rewards")!!)
        // The fragment being visible is not enough, because its groups load later. The wait
        // therefore also needs at least one entry in the category spinner.
        settleUntil { visible() is FragmentFuelProducts && entries(binding(ActivityTabBasedProductCardsBinding::class.java).viewTabCardList.spSpecialsCategory).isNotEmpty() }
        return binding(ActivityTabBasedProductCardsBinding::class.java)
    }

    /** The names on the product cards shown, once the page of the group picked is loaded. */
    private fun MainActivity.cardsShown(first: String): List<String> {
        // Waits on the whole window for a name the caller expects on the new page. Right after a
        // selection, the pager may still hold the previous group's cards.
        settleUntil { visibleTexts(window.decorView).contains(first) }
        val texts = visibleTexts(binding(ActivityTabBasedProductCardsBinding::class.java).viewTabCardList.vpTabCardList)
        // Keeps only product names: texts that contain a space, minus reward lines starting with
        // "Earn " and the add button's label. For example, "Windshield Washer Fluid 1 gal", "Earn
        // 10¢ off per gallon" and "Add to list" leave only the first. A one-word text is dropped
        // as well.
        return texts.filter { it.contains(" ") && !it.startsWith("Earn ") && it != "Add to list" }
    }

    @Test
    fun productCardsAreBrowsedByCategoryAndByAisle() {
        val activity = StartApp.signedIn()
        settle()
        // The start-up work is settled first so that the side menu opens on a ready main screen.
        val screen = activity.fuelRewardProducts().viewTabCardList
        // The home store has aisles: the products by category or by aisle; the first category's cards
        assertEquals(listOf("By category", "By aisle"), tabs(screen.tlTabCardSort))
        assertEquals(listOf("Automotive", "Beverages", "Snacks"), entries(screen.spSpecialsCategory))
        assertEquals(listOf("Weldevik Motor Oil 5W-30 5 qt", "Windshield Washer Fluid 1 gal"), activity.cardsShown("Weldevik Motor Oil 5W-30 5 qt"))
        assertTrue(visibleTexts(screen.vpTabCardList).contains("Earn 10¢ off per gallon"))
        // Index 2 is "Snacks" in the entry list just asserted. The card wait inside cardsShown
        // covers the reload.
        screen.spSpecialsCategory.setSelection(2)
        assertEquals(listOf("Kettle Chips Sea Salt 8 oz"), activity.cardsShown("Kettle Chips Sea Salt 8 oz"))

        // The second tab swaps the spinner to aisles. The wait keys on the last aisle, so the
        // spinner holds the full aisle list and no longer the categories.
        screen.tlTabCardSort.getTabAt(1)!!.select()
        settleUntil { entries(screen.spSpecialsCategory).contains("Aisle 14") }
        assertEquals(listOf("Aisle 7", "Aisle 9", "Aisle 14"), entries(screen.spSpecialsCategory))
        // Index 0 is "Aisle 7", whose page holds the single product below.
        screen.spSpecialsCategory.setSelection(0)
        assertEquals(listOf("Sparkling Water 12 pack"), activity.cardsShown("Sparkling Water 12 pack"))
    }

    @Test
    fun aSearchWithoutMatchesSaysSo() {
        val activity = StartApp.signedIn()
        settle()
        val screen = activity.fuelRewardProducts()
        // Passing submit as true runs the query at once, as the keyboard's search key would.
        screen.viewTabCardList.searchTlTabCardList.localSearchViewInput.setQuery("caviar", true)
        settleUntil { screen.errorContainer.globalBasicErrorContent.visibility == View.VISIBLE }
        assertTrue(visibleTexts(screen.root).contains("Fuel rewards are not available right now"))
        // With no matches the group spinner is hidden, not just left empty.
        assertEquals(View.GONE, screen.viewTabCardList.spSpecialsCategory.visibility)
    }
}
