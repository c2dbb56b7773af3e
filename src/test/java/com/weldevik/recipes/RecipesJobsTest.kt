/*
 * Drives the recipe screens of MainActivity under Robolectric the way a user would: opening the
 * side menu entry, tapping categories, typing searches, filling the filter dialog, opening a
 * recipe and toggling favourites. Each test starts from freshInstall(), signs in through StartApp
 * and reaches the list through recipes(), which waits until RecipesAdapter's filtered list holds
 * data. shown() reads that filtered list, so assertions check what the adapter would display, not
 * laid-out rows. row() scrolls a recipe into view before its card is searched, because a
 * RecyclerView only has views for bound positions. served() calls RecipesRepository directly so
 * the screen can be compared with what the backend returns at that moment.
 */
package com.weldevik.recipes

import android.os.Looper
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.weldevik.R
import com.weldevik.freshInstall
import com.weldevik.StartApp
import com.weldevik.await
import com.weldevik.binding
import com.weldevik.visible
import com.weldevik.visibleTexts
import com.weldevik.apicaller.RecipesRepository
import com.weldevik.databinding.ActivityFavoriteRecipeBinding
import com.weldevik.databinding.ActivityRecipeDetailBinding
import com.weldevik.databinding.FragmentRecipesBinding
import com.weldevik.databinding.RecipeFilterByDialogBinding
import com.weldevik.flyer.bindingOf
import com.weldevik.flyer.click
import com.weldevik.flyer.descendants
import com.weldevik.flyer.findText
import com.weldevik.flyer.listItems
import com.weldevik.flyer.openSideMenuItem
import com.weldevik.flyer.settle
import com.weldevik.flyer.settleUntil
import com.weldevik.flyer.texts
import com.weldevik.models.RecipesModel
import com.weldevik.modules.MainActivity
import com.weldevik.modules.recipes.FavoriteRecipeFragment
import com.weldevik.modules.recipes.RecipeDetailFragment
import com.weldevik.modules.recipes.RecipeFilterByDialog
import com.weldevik.modules.recipes.RecipesAdapter
import com.weldevik.modules.recipes.RecipesFragment
import com.weldevik.navigation.NavigationJobsTest
import com.weldevik.backend.StandInState
import com.google.gson.JsonObject
import com.weldevik.storage.preferences.AppPreferences
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

/** Recipes, from the launcher activity as a user goes. */
@RunWith(RobolectricTestRunner::class)
class RecipesJobsTest {

    /**
     * Runs both before and after every test, so no signed-in customer or stored preference leaks
     * from one test into the next.
     */
    @Before
    @After
    fun signedOut() = freshInstall()

    /**
     * Opens the list from the side menu and returns its binding once the adapter has a non-empty
     * filtered list; the list loads asynchronously, so returning earlier would let shown() see an
     * empty or missing list.
     */
    private fun recipes(activity: MainActivity): FragmentRecipesBinding {
        openSideMenuItem(activity, "Recipes")
        settle()
        assertTrue(activity.visible() is RecipesFragment)
        val screen = activity.binding(FragmentRecipesBinding::class.java)
        // The safe cast and safe calls keep the wait going while the adapter is not yet set or its
        // list is still null.
        settleUntil { (screen.recycleViewVerticalLayoutInclude.recycleViewVertical.adapter as RecipesAdapter?)?.getFilteredList()?.isNotEmpty() == true }
        return screen
    }

    /**
     * Reads names from the adapter's filtered list rather than from the views, so rows scrolled
     * off screen still count and the order is the adapter's order.
     */
    private fun shown(screen: FragmentRecipesBinding): List<String?> =
        (screen.recycleViewVerticalLayoutInclude.recycleViewVertical.adapter as RecipesAdapter).getFilteredList()!!.map { it.name }

    /** The row of a recipe in a list: its card, its heart. */
    private fun row(list: RecyclerView, name: String): View {
        // Looks up the adapter position by exact name so the RecyclerView can scroll there and
        // bind that row.
        val position = (list.adapter as RecipesAdapter).getFilteredList()!!.indexOfFirst { it.name == name }
        list.scrollToPosition(position)
        settle(300)
        // Only direct children of the list are item views; matching on parent keeps nested views
        // from being returned, and findText picks the card holding this recipe's name.
        return descendants(list).first { it.parent === list && findText(it, name) != null }
    }

    /**
     * Several views may carry the same id; taking the first one that is shown skips hidden copies
     * in the window's tree.
     */
    private fun toolbarIcon(activity: MainActivity, id: Int): View =
        descendants(activity.window.decorView).first { it.id == id && it.isShown }

    /** The recipes as the stand-in gives them to this customer now. */
    private fun served(): List<RecipesModel> {
        // Needs a signed-in customer; the !! throws when the test has not signed in first.
        val customer = AppPreferences.customer!!
        // The store id and loyalty number are the same ones the app sends, so the backend answers
        // for this customer; await() blocks until the response arrives.
        return RecipesRepository.getRecipes(customer.browseStoreId.toString(), customer.loyaltyNumber()).await()!!
            .getResponseArray("recipeList", RecipesModel::class.java)
    }

    @Test
    fun recipesAreBrowsedByCategory() {
        // Has to be set before the app starts, otherwise the screen-view line logged when the list
        // opens would not be captured.
        ShadowLog.setLoggable("FA", Log.VERBOSE) // Analytics' own log, as `adb shell setprop log.tag.FA VERBOSE` gives it
        val activity = StartApp.signedIn()
        val screen = recipes(activity)
        // 17.5: the screen's view reaches Analytics
        assertTrue(ShadowLog.getLogsForTag("FA").any { it.msg == "Logging screen view with name, class: Recipe List, RecipesFragment" })
        // least ingredients first
        assertEquals(listOf("Lemon Garlic Chicken", "Vegetable Stir Fry", "Banana Bread"), shown(screen))
        // The category strip is a separate RecyclerView from the recipe list.
        val categories = screen.recycleViewHorizontalLayoutInclude.recycleViewHorizontal
        settleUntil { texts(categories).contains("Dessert (1)") } // the categories come with their own answer
        // Empty texts are dropped because the strip's views can include labels without text; the
        // counts follow the recipes, e.g. two of the three recipes are Dinner.
        assertEquals(listOf("All (3)", "Dinner (2)", "Vegetarian (2)", "Dessert (1)"), texts(categories).filter { it.isNotEmpty() })

        click(findText(categories, "Vegetarian (2)")!!)
        settle()
        // Vegetarian keeps two of the three, in the same order they had under All.
        assertEquals(listOf("Vegetable Stir Fry", "Banana Bread"), shown(screen))
        click(findText(categories, "All (3)")!!)
        settle()
        assertEquals(3, shown(screen).size)
    }

    @Test
    fun recipesAreSearchedByName() {
        val activity = StartApp.signedIn()
        val screen = recipes(activity)
        // The search box is filtered as the text changes; "ban" leaves only Banana Bread.
        screen.recipeListViewSearchView.getSearchBox()!!.setText("ban")
        settle()
        assertEquals(listOf("Banana Bread"), shown(screen))

        screen.recipeListViewSearchView.getSearchBox()!!.setText("pizza")
        settle()
        assertEquals(emptyList<String>(), shown(screen))
        // With an empty filtered list the screen shows its shared error text in place of rows.
        assertTrue(screen.globalBasicErrorText.isShown)
        assertEquals("No recipes found", screen.globalBasicErrorText.text.toString())
    }

    @Test
    fun recipesAreFilteredWithTheSliderAndAWrongTimeRangeIsRefused() {
        val activity = StartApp.signedIn()
        val screen = recipes(activity)
        click(toolbarIcon(activity, R.id.iv_main_toolbar_recipe_filter_menu))
        settle()
        // The filter dialog is a child of the visible fragment, not of the activity; single()
        // fails if none or more than one is open.
        val dialog = activity.visible().childFragmentManager.fragments.filterIsInstance<RecipeFilterByDialog>().single()
        val filter = bindingOf(dialog, RecipeFilterByDialogBinding::class.java)
        // The calorie labels open on 260 and 420, the bounds the dialog starts with for these
        // recipes.
        assertEquals(listOf("260", "420"), listOf(filter.tvCaloriesMin.text.toString(), filter.tvCaloriesMax.text.toString()))

        // A from time of 30 above a to time of 10 is the refused case.
        filter.etPrepTimeMmMin.setText("30")
        filter.etPrepTimeMmMax.setText("10")
        filter.llApplyFilters.performClick()
        // Runs the main looper's pending tasks so the apply click's outcome is on screen before
        // texts are read.
        shadowOf(Looper.getMainLooper()).idle()
        // The error may be drawn in the activity's window or in the dialog's own window, so texts
        // from both are joined.
        val message = texts(activity.window.decorView) + texts(dialog.dialog!!.window!!.decorView)
        assertTrue(message.toString(), message.contains("from time cannot be greater than to time"))
        // A refused range leaves the dialog open.
        assertTrue(dialog.isAdded)

        filter.etPrepTimeMmMin.setText("12") // a from time alone is a range up to the longest
        filter.etPrepTimeMmMax.setText("")
        // Moving the upper thumb updates the max label at once, as the next assertion shows
        // without settling.
        filter.msCaloriesRangeSlider.getThumb(1).setValue(350)
        assertEquals("350", filter.tvCaloriesMax.text.toString())
        filter.llApplyFilters.performClick()
        settle()
        // With prep time from 12 and calories up to 350, Lemon Garlic Chicken drops out and the
        // other two keep their order.
        assertEquals(listOf("Vegetable Stir Fry", "Banana Bread"), shown(screen))
    }

    @Test
    fun aRecipeShowsIngredientsDirectionsAndNutritionAndIngredientsAreAddedToTheList() {
        val activity = StartApp.signedIn()
        // the server sends this recipe without tags
        (StandInState::class.java.getDeclaredField("seed").apply { isAccessible = true }.get(NavigationJobsTest.standIn()) as JsonObject)
            .getAsJsonArray("recipes")[0].asJsonObject.remove("recipeTags")
        val screen = recipes(activity)
        click(findText(row(screen.recycleViewVerticalLayoutInclude.recycleViewVertical, "Lemon Garlic Chicken"), "Lemon Garlic Chicken")!!)
        settle()
        assertTrue(activity.visible() is RecipeDetailFragment)
        val detail = activity.binding(ActivityRecipeDetailBinding::class.java)
        val list = detail.recycleViewVerticalLayoutInclude.recycleViewVertical
        assertTrue(texts(list).toString(), texts(list).containsAll(listOf("1.5 lb Boneless chicken breast", "1 Lemon", "4 Garlic cloves", "2 tbsp Olive oil")))
        // Without tags the detail screen adds no category tiles.
        assertEquals(0, detail.llCategoryTile.childCount)

        // Tab 1 swaps the same RecyclerView's content to directions and tab 2 to nutrition, so
        // list is read again after each select.
        detail.globalTabLayoutInclude.globalTabs.getTabAt(1)!!.select()
        settle()
        assertTrue(texts(list).toString(), texts(list).any { it.contains("Sear in olive oil for 6 minutes a side.") })
        detail.globalTabLayoutInclude.globalTabs.getTabAt(2)!!.select()
        settle()
        assertTrue(texts(list).toString(), texts(list).containsAll(listOf("Protein", "Fat")))

        detail.globalTabLayoutInclude.globalTabs.getTabAt(0)!!.select()
        settle()
        // Back on the ingredients tab, the row for garlic is found among the list's direct
        // children and its add icon is tapped.
        descendants(list).first { it.parent === list && findText(it, "4 Garlic cloves") != null }.findViewById<View>(R.id.iv_ingredient_item)!!.performClick()
        // Waits until the shopping list holds the item with an id in the range the test expects
        // from the backend, not the id created on the device.
        settleUntil { listItems(activity).any { it.name == "Garlic cloves" && it.shoppingListItemId in 80001L..89999L } }
        val item = listItems(activity).single { it.name == "Garlic cloves" }
        // A free-text item may keep its name in freeTextItem; otherwise the item's own name is
        // used.
        assertEquals("Garlic cloves", item.freeTextItem?.freeText ?: item.name)
        assertTrue("the stand-in's id replaces the one made on the device", item.shoppingListItemId in 80001L..89999L)
    }

    @Test
    fun aRecipeIsFavouritedAndUnfavourited() {
        val activity = StartApp.signedIn()
        val screen = recipes(activity)
        val list = screen.recycleViewVerticalLayoutInclude.recycleViewVertical
        // Tapping the heart favourites the recipe; row() is called again for the second tap
        // because the row may have been rebound in between.
        click(row(list, "Vegetable Stir Fry").findViewById<View>(R.id.iv_fav_unfav_recipe)!!)
        settle()
        val favourite = (list.adapter as RecipesAdapter).getFilteredList()!!.first { it.name == "Vegetable Stir Fry" }
        assertNotNull(favourite.watchListItemId)
        // The id the adapter now holds has to match the one the backend returns for recipe 302, so
        // the favourite was stored server-side and not only on the screen.
        assertEquals(favourite.watchListItemId, served().first { it.recipeId == 302L }.watchListItemId)

        click(row(list, "Vegetable Stir Fry").findViewById<View>(R.id.iv_fav_unfav_recipe)!!)
        settle()
        // Unfavouriting clears the id both in the adapter and in a fresh backend answer.
        assertNull((list.adapter as RecipesAdapter).getFilteredList()!!.first { it.name == "Vegetable Stir Fry" }.watchListItemId)
        assertNull(served().first { it.recipeId == 302L }.watchListItemId)
    }

    @Test
    fun myFavouriteRecipesAreListed() {
        val activity = StartApp.signedIn()
        val screen = recipes(activity)
        val list = screen.recycleViewVerticalLayoutInclude.recycleViewVertical
        // Two of the three recipes are favourited so the favourites screen can be checked for both
        // presence and absence.
        click(row(list, "Lemon Garlic Chicken").findViewById<View>(R.id.iv_fav_unfav_recipe)!!)
        settle()
        click(row(list, "Banana Bread").findViewById<View>(R.id.iv_fav_unfav_recipe)!!)
        settle()

        click(toolbarIcon(activity, R.id.iv_main_toolbar_recipe_fav_menu))
        settle()
        assertTrue(activity.visible() is FavoriteRecipeFragment)
        val favourites = activity.binding(ActivityFavoriteRecipeBinding::class.java)
        // Reads every visible text on the favourites screen; Vegetable Stir Fry must not appear
        // since it was never favourited.
        val names = visibleTexts(favourites.root)
        assertTrue(names.toString(), names.containsAll(listOf("Lemon Garlic Chicken", "Banana Bread")) && !names.contains("Vegetable Stir Fry"))
    }
}
