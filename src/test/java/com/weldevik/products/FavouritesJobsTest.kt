/*
 * Robolectric tests for My Faves, starting from the app's launch: the three tabs (favourites,
 * recent purchases and list history), adding a favourite from search and removing one, adding a
 * favourite to the shopping list, and a refused delete. Screens are read through their private
 * view bindings, and the lists fill asynchronously, so the tests poll with assertSettles and
 * until. shownGroups flattens an expandable list into one string per group, so whole tab contents
 * can be compared in one assertion. A fresh install runs before and after each test.
 */
package com.weldevik.products

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.ExpandableListView
import android.widget.TextView
import com.weldevik.R
import com.weldevik.freshInstall
import com.weldevik.StartApp
import com.weldevik.apicaller.FavouriteRepository
import com.weldevik.await
import com.weldevik.databinding.MyFavFragmentLayoutBinding
import com.weldevik.databinding.SearchResultExpandableLayoutBinding
import com.weldevik.models.ProductGroupModel
import com.weldevik.modules.MainActivity
import com.weldevik.modules.favourites.FavouritesFragment
import com.weldevik.modules.search.SearchResultMainFragment
import com.weldevik.modules.search.allresult.AllResultFragment
import com.weldevik.storage.database.AppDatabase
import com.weldevik.storage.preferences.AppPreferences
import com.weldevik.visible
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** My faves, recent purchases and list history, from the app's start. */
@RunWith(RobolectricTestRunner::class)
class FavouritesJobsTest {

    /**
     * Running on both sides keeps preferences and local data from one test out of the next.
     */
    @Before
    @After
    fun signedOut() = freshInstall()

    /** The side menu's "My Faves". */
    private fun openMyFaves(activity: MainActivity): FavouritesFragment = openSideMenu(activity, "My Faves") as FavouritesFragment

    /**
     * All tabs share one binding, so after selecting a tab the caller reads the new content from
     * the same list.
     */
    private fun tab(faves: FavouritesFragment, position: Int): MyFavFragmentLayoutBinding {
        val screen = field(faves, MyFavFragmentLayoutBinding::class.java)
        screen.globalTabLayoutInclude.globalTabs.getTabAt(position)!!.select()
        return screen
    }

    /** The groups a My Faves tab shows, each as "category: product (second line), ..." (empty: the no-data text). */
    private fun shownGroups(screen: MyFavFragmentLayoutBinding): List<String> {
        // Returns "(loading)" while the progress bar is visible, or while the list is hidden or
        // has no adapter and the no-data text is not shown; this makes assertSettles keep polling.
        // It returns an empty list once the no-data text shows. Otherwise each group becomes its
        // category name followed by its children joined with ", ", each child with its second-line
        // text in brackets.
        val list = screen.expandableListViewLayoutInclude.expandableListView
        val adapter = list.expandableListAdapter
        if (screen.coreProgressBar.visibility == View.VISIBLE) return listOf("(loading)")
        if (!list.isShown || adapter == null) return if (screen.globalBasicErrorLayoutMyFavInc.globalBasicErrorText.isShown) emptyList() else listOf("(loading)")
        return (0 until adapter.groupCount).map { group ->
            val model = adapter.getGroup(group) as ProductGroupModel
            model.merchandiseCategoryName + ": " + (0 until model.searchResultList.size).joinToString { child ->
                val row = adapter.getChildView(group, child, false, null, list)!!
                model.searchResultList[child].name + " (" + row.findViewById<TextView>(R.id.search_result_item_ternary_text)!!.text + ")"
            }
        }
    }

    private fun clickInRow(list: ExpandableListView, group: Int, child: Int, viewId: Int) {
        // Expands the group, then clicks the view in a freshly inflated child row. This still
        // triggers the listeners the adapter set on that row.
        list.expandGroup(group)
        list.expandableListAdapter.getChildView(group, child, false, null, list)!!.findViewById<View>(viewId)!!.performClick()
        idle()
    }

    @Test
    fun aCustomerSeesFavouritesRecentPurchasesAndListHistory() {
        val faves = openMyFaves(StartApp.signedIn())
        val screen = field(faves, MyFavFragmentLayoutBinding::class.java)
        val tabs = screen.globalTabLayoutInclude.globalTabs
        assertEquals(listOf("My Faves", "Recent Purchases", "List History"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        assertSettles(listOf("Dairy: Plain Greek Yogurt (Dairy)")) { shownGroups(screen) }
        // The recent-purchases tab's second line is the last purchase date, and the list-history
        // tab's second line is the date last added.
        tab(faves, 1)
        assertSettles(
            listOf("Produce: Honeycrisp Apples (Last purchased: 12/05/2026)", "Bakery: 100% Whole Wheat Bread (Last purchased: 11/28/2026)")
        ) { shownGroups(screen) }
        tab(faves, 2)
        assertSettles(
            listOf("Dairy: 2% Reduced Fat Milk (Last added: 11/20/2026)", "Beverages: Apple Juice (Last added: 11/20/2026)")
        ) { shownGroups(screen) }
    }

    @Test
    fun aCustomerAddsAFavouriteFromTheSearchAndRemovesOneFromMyFaves() {
        val activity = StartApp.signedIn()
        val toolbarSearch = activity.mainActivityBinding.appBarMainInclude.toolbarAppBarMain.svMainSearchViewToolbar
        toolbarSearch.setText("honeycrisp")
        // Firing the IME search action runs the toolbar's search the way the keyboard's search key
        // does.
        toolbarSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        idle()
        val search = activity.visible() as SearchResultMainFragment
        // The results fragment is added later as a child of the search screen, so it is polled
        // until present.
        val results = until { search.childFragmentManager.fragments.filterIsInstance<AllResultFragment>().firstOrNull() }
        val list = field(results, SearchResultExpandableLayoutBinding::class.java).expandableListViewLayoutInclude.expandableListView
        assertSettles(1) { list.expandableListAdapter?.groupCount ?: 0 }
        // The heart icon on the first result adds the favourite, and the repository is then polled
        // until the backend lists it.
        clickInRow(list, 0, 0, R.id.search_result_item_fav_icon)
        until { favouriteNames().takeIf { it.contains("Honeycrisp Apples") } }

        val faves = openMyFaves(activity)
        val screen = field(faves, MyFavFragmentLayoutBinding::class.java)
        // Products on sale come first under their own heading
        assertSettles(listOf("Sale Items: Honeycrisp Apples (Produce)", "Dairy: Plain Greek Yogurt (Dairy)")) { shownGroups(screen) }
        // Group 1 is Dairy, now below the sale heading, so this removes the yogurt.
        clickInRow(screen.expandableListViewLayoutInclude.expandableListView, 1, 0, R.id.search_result_item_fav_icon)
        until { favouriteNames().takeIf { it == listOf("Honeycrisp Apples") } }
        tab(faves, 0)
        // Only the sale group remains once the tab is selected again.
        assertSettles(listOf("Sale Items: Honeycrisp Apples (Produce)")) { shownGroups(screen) }
    }

    @Test
    fun aFavouriteIsAddedToTheShoppingList() {
        val activity = StartApp.signedIn()
        val faves = openMyFaves(activity)
        val screen = field(faves, MyFavFragmentLayoutBinding::class.java)
        assertSettles(listOf("Dairy: Plain Greek Yogurt (Dairy)")) { shownGroups(screen) }
        // The check area of a row adds the product to the active shopping list.
        clickInRow(screen.expandableListViewLayoutInclude.expandableListView, 0, 0, R.id.search_result_item_check_layout)
        val dao = AppDatabase.getDatabase(activity.applicationContext).shoppingDAO()
        val listId = AppPreferences.getCustomer(activity)!!.activeShoppingListId
        // The DAO call suspends, so it runs under runBlocking, and until repeats it until the item
        // shows up in the local database.
        val item = until { runBlocking { dao.getShoppingItemByProduct(listId, "0081829000104") } }
        assertEquals("Plain Greek Yogurt", item.name)
        assertTrue(item.quantity >= 1)
    }

    @Test
    fun removingAFavouriteThatIsNoLongerThereIsRefused() {
        StartApp.signedIn()
        // Deleting an id that is not among the customer's favourites comes back unsuccessful with
        // the message below.
        val response = FavouriteRepository.deleteFavProduct(4711).await()!!
        assertEquals(false to "This item is not in your favourites.", response.isSuccessful to response.message)
    }

    /**
     * Blocks on the repository call and maps each favourite to its name; the !! fails on a null
     * result or a nameless item.
     */
    private fun favouriteNames(): List<String> =
        FavouriteRepository.getFavourite(RuntimeEnvironment.getApplication(), 0, 0).await()!!.map { it.name!! }
}
