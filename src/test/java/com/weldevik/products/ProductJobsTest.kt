/*
 * Robolectric tests that start from a signed-in MainActivity and exercise text search, search
 * suggestions, label filters, product details and barcode scanning. searchFromToolbar types into
 * the toolbar and returns the search screen, and shownGroups reads that screen's AllResultFragment
 * adapter back as "category: products" strings. openScanner builds the scanner activity from the
 * intent that MainActivity queued, and scan feeds a code to its private BarcodeCallback. The
 * top-level helpers until and assertSettles poll the main looper against a ten-second wall-clock
 * limit, and field and find reach into private fields and view trees. freshInstall runs before and
 * after each test.
 */
package com.weldevik.products

import android.Manifest
import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import android.view.inputmethod.EditorInfo
import android.widget.ExpandableListView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.google.zxing.BarcodeFormat
import com.google.zxing.Result
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult
import com.weldevik.R
import com.weldevik.freshInstall
import com.weldevik.StartApp
import com.weldevik.apicaller.ProductRepository
import com.weldevik.await
import com.weldevik.barcode.ContinuousBarcodeScanActivity
import com.weldevik.binding
import com.weldevik.databinding.FilterListDialogLayoutBinding
import com.weldevik.databinding.ProductDetailsFragmentLayoutBinding
import com.weldevik.databinding.SearchResultExpandableLayoutBinding
import com.weldevik.databinding.SearchResultMainLayoutBinding
import com.weldevik.models.ProductGroupModel
import com.weldevik.models.ProductModel
import com.weldevik.modules.MainActivity
import com.weldevik.modules.product.ProductDetailsDialogFragment
import com.weldevik.modules.product.SuggestionsAdapter
import com.weldevik.modules.search.FilterDialogFragment
import com.weldevik.modules.search.FilterListAdapter
import com.weldevik.modules.search.SearchResultMainFragment
import com.weldevik.modules.search.allresult.AllResultFragment
import com.weldevik.modules.shopping.SimilarItemsFragment
import com.weldevik.storage.database.AppDatabase
import com.weldevik.storage.preferences.AppPreferences
import com.weldevik.visible
import com.weldevik.visibleTexts
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer

/** Search, product details and the barcode scan, from the app's start. */
@RunWith(RobolectricTestRunner::class)
class ProductJobsTest {

    /**
     * Clears installed state before and after every test, so preferences and the local database
     * never pass from one test to the next.
     */
    @Before
    @After
    fun signedOut() = freshInstall()

    /** Types a search into the toolbar and presses the keyboard's search key, as MainActivity takes it. */
    private fun searchFromToolbar(activity: MainActivity, text: String): SearchResultMainFragment {
        // setText alone does not search: the IME_ACTION_SEARCH editor action triggers it, and
        // idle() lets the transaction commit before the cast.
        val toolbarSearch = activity.mainActivityBinding.appBarMainInclude.toolbarAppBarMain.svMainSearchViewToolbar
        toolbarSearch.setText(text)
        toolbarSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        idle()
        return activity.visible() as SearchResultMainFragment
    }

    /** The groups the search results show, each as "category: product, product" (empty: the no-results text). */
    private fun shownGroups(search: SearchResultMainFragment): List<String> {
        // Returns marker strings instead of failing, so assertSettles can keep polling while the
        // screen is still missing or still loading.
        val results = search.childFragmentManager.fragments.filterIsInstance<AllResultFragment>().firstOrNull()
            ?: return listOf("(no results screen)")
        val layout = field(results, SearchResultExpandableLayoutBinding::class.java)
        val adapter = layout.expandableListViewLayoutInclude.expandableListView.expandableListAdapter
        // An empty list means the no-results warning is showing; with no groups and no warning the
        // results are still loading.
        if (adapter == null || adapter.groupCount == 0) return if (layout.searchResultCoreWarning.isShown) emptyList() else listOf("(loading)")
        return (0 until adapter.groupCount).map { group ->
            val model = adapter.getGroup(group) as ProductGroupModel
            // For example, a Produce group holding two apples becomes "Produce: Honeycrisp Apples,
            // Granny Smith Apples", using joinToString's default ", " separator.
            model.merchandiseCategoryName + ": " + model.searchResultList.joinToString { it.name!! }
        }
    }

    /**
     * first() throws if the results fragment has not been attached yet.
     */
    private fun resultList(search: SearchResultMainFragment): ExpandableListView =
        field(search.childFragmentManager.fragments.filterIsInstance<AllResultFragment>().first(), SearchResultExpandableLayoutBinding::class.java)
            .expandableListViewLayoutInclude.expandableListView

    /** Clicks a view of a result row as the user would, on the row the list's adapter makes. */
    private fun clickInRow(list: ExpandableListView, group: Int, child: Int, viewId: Int) {
        // The group is expanded, then getChildView with a null convertView builds a new row from
        // the adapter; the click reaches the listeners the adapter set on that row.
        list.expandGroup(group)
        val row = list.expandableListAdapter.getChildView(group, child, false, null, list)!!
        row.findViewById<View>(viewId)!!.performClick()
        idle()
    }

    @Test
    fun aCustomerSearchesProductsByText() {
        val activity = StartApp.signedIn()
        val toolbarSearch = activity.mainActivityBinding.appBarMainInclude.toolbarAppBarMain.svMainSearchViewToolbar
        toolbarSearch.setText("appl")
        // The suggestions adapter is taken from the activity's private field; the lambda below
        // starts at position 1, so the item at position 0 is left out of the comparison.
        val suggestions = field(activity, SuggestionsAdapter::class.java)
        // Quick suggestions: the typed text, the local free-text items, then the top products by section
        assertSettles(
            listOf("'appl'", "Apples", "Applesauce", "Honeycrisp Apples", "Granny Smith Apples", "Apple Juice", "Apples & Cinnamon Instant Oatmeal")
        ) { (1 until suggestions.count).map { suggestions.getItem(it).name } }
        // the first product of a section is shown under the section's title
        val firstOfSection = suggestions.getView(4, null, toolbarSearch.parent as ViewGroup)
        // Position 4 is the fourth compared item, "Honeycrisp Apples", the first product of its
        // section, so its section layout is visible.
        assertTrue(firstOfSection.findViewById<View>(R.id.ll_suggestion_list_item)!!.visibility == View.VISIBLE)
        assertEquals("Honeycrisp Apples", firstOfSection.findViewById<TextView>(R.id.tv_suggestion_list_item_title)!!.text.toString())
        // A free-text suggestion goes on the list
        suggestions.getView(2, null, toolbarSearch.parent as ViewGroup).findViewById<View>(R.id.cb_suggestion_list_item)!!.performClick()
        // Position 2 was "Apples", so this polls the local database until that free-text item
        // appears on the active list; runBlocking calls the DAO's suspend function.
        val dao = AppDatabase.getDatabase(activity.applicationContext).shoppingDAO()
        val listId = AppPreferences.getCustomer(activity)!!.activeShoppingListId
        until { runBlocking { dao.getShoppingItemByName(listId, "Apples") } }

        val search = searchFromToolbar(activity, "apple")
        assertSettles(
            listOf(
                "Produce: Honeycrisp Apples, Granny Smith Apples", "Beverages: Apple Juice",
                "Breakfast & Cereal: Apples & Cinnamon Instant Oatmeal"
            )
        ) { shownGroups(search) }
        // The results screen's first tab is the all-results tab.
        val tabs = field(search, SearchResultMainLayoutBinding::class.java).globalTabLayoutInclude.globalTabs
        assertEquals("All Results", tabs.getTabAt(0)!!.text.toString())
    }

    @Test
    fun theSearchScreenSuggestsProductsAndSearchesTheChosenOne() {
        val activity = StartApp.signedIn()
        val search = searchFromToolbar(activity, "milk")
        assertSettles(listOf("Dairy: Organic Whole Milk, 2% Reduced Fat Milk")) { shownGroups(search) }

        // Typing into the search screen's own header box asks for new suggestions there.
        val box = activity.binding(SearchResultMainLayoutBinding::class.java).autocompleteViewHeaderLayoutInclude.autocompleteViewHeaderTextView
        box.setText("horizon")
        // Polls until the box has an adapter with at least one suggestion.
        val adapter = until { box.adapter?.takeIf { it.count > 0 } }
        // Each suggestion's private "name" field is read by reflection.
        assertEquals(listOf("Organic Whole Milk"), (0 until adapter.count).map { field(adapter.getItem(it)!!, "name") })
        // Clicking the single suggestion row runs a search for it, so the results narrow to that
        // one product.
        adapter.getView(0, null, box.parent as ViewGroup).performClick()
        idle()
        assertSettles(listOf("Dairy: Organic Whole Milk")) { shownGroups(search) }
    }

    @Test
    fun aSearchWithoutMatchesSaysSo() {
        val activity = StartApp.signedIn()
        val search = searchFromToolbar(activity, "pineapple")
        // An empty list from shownGroups means the no-results warning is showing.
        assertSettles(emptyList<String>()) { shownGroups(search) }
        val results = search.childFragmentManager.fragments.filterIsInstance<AllResultFragment>().first()
        assertEquals("No items found", field(results, SearchResultExpandableLayoutBinding::class.java).searchResultCoreWarning.text.toString())
    }

    @Test
    fun theCatalogueMatchesTextBrandAndCategory() {
        StartApp.signedIn()
        // Calls the repository directly, bypassing the screens. A failed answer becomes a one-item
        // list of its message, so a single assertEquals covers found and not-found results alike.
        fun found(text: String, category: String = "") =
            ProductRepository.getAllProductsByText("0", "0", category, text, "1000").await()!!.let { response ->
                if (response.isSuccessful) response.getResponseArray("productList", ProductModel::class.java).map { it.name } else listOf(response.message)
            }
        // Matching works on more than product names: this text finds a product through its brand.
        assertEquals(listOf("Apples & Cinnamon Instant Oatmeal"), found("quaker"))
        // A category's name as the text returns every product in that category.
        assertEquals(listOf("Organic Whole Milk", "2% Reduced Fat Milk", "Plain Greek Yogurt"), found("dairy"))
        assertEquals(listOf("Honeycrisp Apples", "Granny Smith Apples"), found("apples", "PRODUCE"))
        // A match outside the given category counts as a failure and yields the server's message.
        assertEquals(listOf("No products were found for \"apple\"."), found("apple", "DAIRY"))
    }

    @Test
    fun aFilterKeepsTheProductsWithThatLabel() {
        val activity = StartApp.signedIn()
        val search = searchFromToolbar(activity, "apple")
        // Waits for all three groups before the filter is applied, so the narrowed count below
        // shows the filter's effect.
        assertSettles(3) { shownGroups(search).size }
        val results = search.childFragmentManager.fragments.filterIsInstance<AllResultFragment>().first()
        val layout = field(results, SearchResultExpandableLayoutBinding::class.java)
        // "None" is the label shown before any filter is chosen.
        assertEquals("None", layout.searchResultMainFilterText.text.toString())
        layout.searchResultMainFilterText.performClick()
        idle()
        // The filter dialog is attached to the results fragment's child manager, not to the search
        // screen's.
        val filters = until { results.childFragmentManager.fragments.filterIsInstance<FilterDialogFragment>().firstOrNull() }
        val dialog = field(filters, FilterListDialogLayoutBinding::class.java)
        // Sorted so the check does not depend on the order the labels arrive in.
        assertEquals(listOf("Gluten Free", "Whole Grain"), (dialog.filterListDialogListView.adapter as FilterListAdapter).filterList!!.sorted())
        val label = until { find(dialog.root) { it is TextView && it.text.toString() == "Whole Grain" } }
        (label.parent as View).findViewById<SwitchCompat>(R.id.filter_list_item_switch)!!.isChecked = true
        // Closing the dialog applies the checked filters, and the label text then names the chosen
        // filter.
        dialog.filterListDialogClose.performClick()
        idle()
        assertSettles(listOf("Breakfast & Cereal: Apples & Cinnamon Instant Oatmeal")) { shownGroups(search) }
        assertEquals("Whole Grain", layout.searchResultMainFilterText.text.toString())
    }

    @Test
    fun aCustomerOpensProductDetails() {
        val activity = StartApp.signedIn()
        val search = searchFromToolbar(activity, "honeycrisp")
        assertSettles(listOf("Produce: Honeycrisp Apples")) { shownGroups(search) }
        val results = search.childFragmentManager.fragments.filterIsInstance<AllResultFragment>().first()
        // Clicks the data area of the first product row in the first group.
        clickInRow(resultList(search), 0, 0, R.id.search_result_item_data_layout)

        val details = until { results.childFragmentManager.fragments.filterIsInstance<ProductDetailsDialogFragment>().firstOrNull() }
        val screen = field(details, ProductDetailsFragmentLayoutBinding::class.java)
        // Tabs exist only once the product's data has loaded, so the text checks below wait for
        // them first.
        until { screen.productDetailsDialogTabLayout.tabCount.takeIf { it > 0 } }
        assertEquals("Honeycrisp Apples", screen.productDetailsDialogTitle.text.toString())
        assertEquals("per lb", screen.productDetailsDialogTitleOne.text.toString())
        assertEquals("$2.49 lb", screen.productDetailsDialogPriceLabel.text.toString())
        assertEquals("$2.99 lb", screen.productDetailsDialogOldPriceLabel.text.toString())
        assertEquals("Limit 10 lb per customer", screen.productDetailsRuleText.text.toString())
        val tabs = screen.productDetailsDialogTabLayout
        assertEquals(listOf("Dietary Labels", "Nutrition Facts", "Similar Items", "Find It"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })

        // Index 2 is "Similar Items" in the tab list checked above.
        tabs.getTabAt(2)!!.select()
        idle()
        // Waits until the similar-items fragment has a view, since requireView() below would throw
        // without one.
        val similar = until { details.childFragmentManager.fragments.filterIsInstance<SimilarItemsFragment>().firstOrNull()?.takeIf { it.view != null } }
        until { visibleTexts(similar.requireView()).takeIf { it.contains("Granny Smith Apples") } }
    }

    @Test
    fun aScannedBarcodeOpensItsProduct() {
        val activity = StartApp.signedIn()
        val scanner = openScanner(activity)
        scan(scanner, "033383000026")
        // Polls until the scanner has set its result and is finishing.
        until { shadowOf(scanner).resultIntent?.takeIf { scanner.isFinishing } }
        assertEquals(Activity.RESULT_OK, shadowOf(scanner).resultCode)
        val scanned = shadowOf(scanner).resultIntent.getParcelableExtra<ProductModel>("product")!!
        assertEquals("Granny Smith Apples", scanned.name)

        // Hands the scanner's result back to MainActivity against the request it started; peek
        // left that request in the queue for this step.
        shadowOf(activity).receiveResult(shadowOf(activity).peekNextStartedActivityForResult().intent, Activity.RESULT_OK, shadowOf(scanner).resultIntent)
        idle()
        val search = activity.visible() as SearchResultMainFragment
        // The details dialog opens inside the search screen's child manager.
        val details = until { search.childFragmentManager.fragments.filterIsInstance<ProductDetailsDialogFragment>().firstOrNull() }
        val screen = field(details, ProductDetailsFragmentLayoutBinding::class.java)
        // Waits for the price to be filled in, showing that the product's details have loaded.
        until { screen.productDetailsDialogPriceLabel.text.toString().takeIf { it == "$1.99 lb" } }
        assertEquals("Granny Smith Apples", screen.productDetailsDialogTitle.text.toString())
    }

    @Test
    fun aScannedProductIsAddedToTheList() {
        val activity = StartApp.signedIn()
        val scanner = openScanner(activity)
        // The toggle switches the scanner to adding scanned products to the list instead of
        // returning them.
        scanner.scanLayoutBinding.barcodeScannerToggleButton.performClick()
        scan(scanner, "030000312345")
        val dao = AppDatabase.getDatabase(activity.applicationContext).shoppingDAO()
        val listId = AppPreferences.getCustomer(activity)!!.activeShoppingListId
        val added = until { runBlocking { dao.getShoppingItemByProduct(listId, "0003000031234") } }
        // A single scan adds one unit.
        assertEquals("Apples & Cinnamon Instant Oatmeal" to 1, added.name to added.quantity)
        // The scanner stays open for the next code
        assertTrue(visibleTexts(scanner.window.decorView).any { it.startsWith("Added to list") } && !scanner.isFinishing)
    }

    @Test
    fun anUnknownOrUnreadableBarcodeIsRefused() {
        val activity = StartApp.signedIn()
        val scanner = openScanner(activity)
        scan(scanner, "012345678905")
        // An unknown code keeps the scanner open and shows a not-found message.
        until { visibleTexts(scanner.window.decorView).takeIf { it.contains("No product was found for 12345678905.") } }
        assertTrue(!scanner.isFinishing)

        Thread.sleep(3100) // the scanner takes the same or another code again after 3 s
        // Text that is not a product code is reported as unreadable, and the scanner still stays
        // open.
        scan(scanner, "ABC-DEF-GHIJ")
        until { visibleTexts(scanner.window.decorView).takeIf { it.contains("This barcode could not be read") } }
        assertTrue(!scanner.isFinishing)
    }

    /** The search screen's barcode button, the camera allowed: the scanner the app starts for a result. */
    private fun openScanner(activity: MainActivity): ContinuousBarcodeScanActivity {
        // With the camera granted beforehand, the barcode button starts the scanner straight away
        // rather than asking for permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        // The device plays the scanner's beep: a short sound for any source
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(200, 0) }
        // Any search works here; it only brings up the search screen that holds the barcode
        // button.
        val search = searchFromToolbar(activity, "bread")
        field(search, SearchResultMainLayoutBinding::class.java).autocompleteViewHeaderLayoutInclude.autocompleteViewHeaderBarcode.performClick()
        // peek leaves the intent queued, so a test can later answer that same request with
        // receiveResult.
        val started = shadowOf(activity).peekNextStartedActivityForResult()
        assertEquals(ContinuousBarcodeScanActivity::class.java.name, started.intent.component!!.className)
        // A new scanner activity is built from the very intent MainActivity started, and taken
        // through setup.
        return Robolectric.buildActivity(ContinuousBarcodeScanActivity::class.java, started.intent).setup().get()
    }

    /** Hands a decoded code to the scanner's callback as the camera's decoder does. */
    private fun scan(scanner: ContinuousBarcodeScanActivity, code: String) {
        // The scanner's private BarcodeCallback is given a result built from the code with UPC_A
        // as the format, and with no raw bytes, result points or source image.
        val callback = field(scanner, BarcodeCallback::class.java)
        callback.barcodeResult(BarcodeResult(Result(code, null, null, BarcodeFormat.UPC_A), null))
        idle()
    }
}

/**
 * One second of virtual time on the main looper, half as long as the idle in NavigationJobsTest.
 */
fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

/** Idles the main looper until the value is there (background work and the stand-in answer in between). */
fun <T> until(value: () -> T?): T {
    // The limit is wall-clock time, because the backend and background threads run in real time.
    val end = System.currentTimeMillis() + 10_000
    while (true) {
        // A value already present is returned without any idling.
        value()?.let { return it }
        // The deadline is checked after each try, so a value that arrives on the last try still
        // counts.
        assertTrue("not there within 10 s", System.currentTimeMillis() < end)
        // Each round idles 200 ms of virtual time and then sleeps 20 ms of real time, which gives
        // background threads time to post their results.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        Thread.sleep(20)
    }
}

/** Idles the main looper until the value settles to the expected one (or 10 s pass), then checks it. */
fun <T> assertSettles(expected: T, actual: () -> T) {
    val end = System.currentTimeMillis() + 10_000
    // Stops as soon as the value equals the expected one or ten seconds pass; the final
    // assertEquals then reports the last value seen.
    while (actual() != expected && System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        Thread.sleep(20)
    }
    assertEquals(expected, actual())
}

/** A screen's private field of the given type (bindings, adapters, callbacks). */
fun <T> field(owner: Any, type: Class<T>): T {
    // Searches the class and then its superclasses for the first declared field whose type fits,
    // and fails with an AssertionError if none does.
    var kind: Class<*>? = owner.javaClass
    while (kind != null) {
        kind.declaredFields.firstOrNull { type.isAssignableFrom(it.type) }?.let {
            it.isAccessible = true
            return type.cast(it.get(owner))
        }
        kind = kind.superclass
    }
    throw AssertionError("no ${type.simpleName} in ${owner.javaClass.simpleName}")
}

/**
 * Looks a field up by name instead of by type, walking the superclasses the same way, and returns
 * null when the field holds null.
 */
fun field(owner: Any, name: String): Any? {
    var kind: Class<*>? = owner.javaClass
    while (kind != null) {
        kind.declaredFields.firstOrNull { it.name == name }?.let {
            it.isAccessible = true
            return it.get(owner)
        }
        kind = kind.superclass
    }
    throw AssertionError("no $name in ${owner.javaClass.simpleName}")
}

/** The first view under a view that passes the test. */
fun find(view: View, test: (View) -> Boolean): View? = when {
    // Checks each view before its children, so the first match in depth-first order is returned,
    // and the view itself can be that match.
    test(view) -> view
    view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), test) }
    else -> null
}

/** Opens a side menu entry as the user does: the toolbar's menu button, then the entry; returns the screen shown. */
fun openSideMenu(activity: MainActivity, name: String): Fragment {
    activity.mainActivityBinding.appBarMainInclude.toolbarAppBarMain.ivMainToolbarMainMenu.performClick()
    idle()
    // Waits for a TextView with the entry's name, then climbs its parents to the clickable row;
    // without such a row the climb fails once a parent is not a View.
    var item: View = until { find(activity.mainActivityBinding.root) { it is TextView && it.text.toString() == name } }
    while (item.id != R.id.rl_side_menu_item) item = item.parent as View
    item.performClick()
    idle()
    return activity.visible()
}
