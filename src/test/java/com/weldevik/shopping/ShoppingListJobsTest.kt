package com.weldevik.shopping

import android.app.Dialog
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import android.view.MenuItem
import android.view.ViewGroup
import android.widget.ListView
import androidx.appcompat.view.menu.MenuAdapter
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.weldevik.Configuration
import com.weldevik.freshInstall
import com.weldevik.R
import com.weldevik.StartApp
import com.weldevik.apicaller.CouponRepository
import com.weldevik.apicaller.ShoppingRepository
import com.weldevik.await
import com.weldevik.flyer.settle
import com.weldevik.flyer.settleQuiet
import com.weldevik.flyer.settleUntil
import com.weldevik.dashboard.allFragmentsOf
import com.weldevik.dashboard.fragment
import com.weldevik.dashboard.item
import com.weldevik.dashboard.items
import com.weldevik.flyer.listItems
import com.weldevik.databinding.CouponDetailsPagerDialogFragmentLayoutBinding
import com.weldevik.databinding.DialogFragmentFreeTextBinding
import com.weldevik.databinding.FragmentStoreOperationLayoutBinding
import com.weldevik.databinding.ProductChangeHeadsUpLayoutBinding
import com.weldevik.flyer.bindingOf
import com.weldevik.flyer.descendants
import com.weldevik.modules.coupon.CouponPagerDetailsDialogFragment
import com.weldevik.flyer.texts
import com.weldevik.modules.product.DialogFragmentFreeTextProduct
import com.weldevik.modules.product.ProductHeadsUpDialogFragment
import com.weldevik.modules.settings.store.StoreDetailsDialogFragment
import com.weldevik.modules.settings.store.StoreOperationsFragment
import com.weldevik.storage.database.AppDatabase
import kotlinx.coroutines.runBlocking
import com.weldevik.databinding.BottomSheetShoppingListItemLayoutBinding
import com.weldevik.databinding.DialogFragmentCreateSaveShoppingListBinding
import com.weldevik.databinding.DialogFragmentSaveListBinding
import com.weldevik.databinding.DialogFragmentSavedListBinding
import com.weldevik.models.SaveList
import com.weldevik.models.ShoppingItem
import com.weldevik.modules.MainActivity
import com.weldevik.modules.shopping.BottomSheetShoppingList
import com.weldevik.modules.shopping.BottomSheetShoppingListAdapter
import com.weldevik.modules.shopping.DialogFragmentCreateSaveShoppingList
import com.weldevik.modules.shopping.DialogFragmentSavedList
import com.weldevik.modules.shopping.DialogFragmentShareList
import com.weldevik.navigation.MenuVariantsJobsTest.BrandConfig
import com.weldevik.storage.preferences.AppPreferences
import com.weldevik.ui.swipelayout.SwipeLayout
import com.weldevik.variable.FragmentId
import com.weldevik.visibleTexts
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPopupMenu

/**
 * The seed customer's shopping list, opened from "My list" in the bottom bar
 * (BottomSheetShoppingList), with the brand's V4 menu switched on. Each test starts from the stand-in's seed: the customer's
 * list 5001 (two products, a clipped coupon, two free-text items) and the saved list 5002 "Weekend BBQ".
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [BrandConfig::class])
class ShoppingListJobsTest {

    private val activeList = 5001L
    private val savedList = 5002L

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    /** Settles (ScreenHelpers) until the condition holds, and fails when it does not within the wait. */
    private fun until(condition: () -> Boolean) {
        settleUntil(condition)
        assertTrue("not reached within 10 s", condition())
    }

    /** The preferences and MainActivity's bottom-sheet flag are static and outlive a test's application. */
    @Before
    @After
    fun signedOut() {
        freshInstall()
        MainActivity.bottomShoppingListClicked = false
        Configuration.ourInstance = null
    }

    /** "My list" is on the bottom bar of the V4 menu: the brand's harps_config with enableV4Menu switched on, as in MenuVariantsJobsTest. */
    @Before
    fun v4Menu() {
        BrandConfig.switched = mapOf("enableV4Menu" to true)
    }

    @After
    fun shippedMenu() {
        BrandConfig.switched = emptyMap()
    }

    /** The seed customer (or the given start) signs in and taps "My list" in the bottom bar; the sheet shows once its list is loaded. */
    private fun openList(activity: MainActivity = StartApp.signedIn()): Pair<MainActivity, BottomSheetShoppingList> {
        activity.findViewById<View>(R.id.navigation_shopping_list)!!.performClick()
        until { activity.supportFragmentManager.findFragmentByTag(FragmentId.FragmentBottomSheetShoppingList.toString()) != null }
        val sheet = activity.supportFragmentManager.findFragmentByTag(FragmentId.FragmentBottomSheetShoppingList.toString()) as BottomSheetShoppingList
        until { sheet.binding.loaderOn == false }
        return activity to sheet
    }

    private fun names(sheet: BottomSheetShoppingList) = sheet.shoppingListData.filter { it.viewType != 3 }.map { it.shoppingItem.name }

    /** The row of the list item with this name, scrolled into view. */
    private fun row(sheet: BottomSheetShoppingList, name: String): BottomSheetShoppingListItemLayoutBinding {
        val list = sheet.binding.recycleViewVerticalContainer.recycleViewVertical
        for (position in 0 until list.adapter!!.itemCount) {
            list.scrollToPosition(position)
            idle()
            val holder = list.findViewHolderForAdapterPosition(position) as? BottomSheetShoppingListAdapter.ShoppingItemView ?: continue
            if (holder.itemLayoutBinding.tvShoppingListItemName.text.toString() == name) return holder.itemLayoutBinding
        }
        throw AssertionError("no row $name")
    }

    /** Types in the list's search box and taps the suggested generic item; waits until the stand-in and the list hold it. */
    private fun addBySearch(sheet: BottomSheetShoppingList, typed: String, name: String, list: Long = activeList) {
        sheet.binding.svMainSearchViewList.setText(typed)
        val suggestions = sheet.binding.recycleViewSearchContainer.recycleViewVertical
        until { (suggestions.adapter?.itemCount ?: 0) > 2 }
        val suggestion = (0 until suggestions.childCount).map { suggestions.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.tv_suggestion_list_item_title)!!.text.toString() == name }
        suggestion.findViewById<View>(R.id.cb_suggestion_list_item)!!.performClick()
        until { serverItems(list).any { it.name == name } && names(sheet).contains(name) }
    }

    /** A short swipe of a row to the right, which falls back shut: the list sends the row's quantity. */
    private fun SwipeLayout.swipeRightAndLetGo() {
        val downTime = SystemClock.uptimeMillis()
        listOf(20f, 40f, 50f, 55f).forEachIndexed { index, x ->
            val action = if (index == 0) MotionEvent.ACTION_DOWN else MotionEvent.ACTION_MOVE
            dispatchTouchEvent(MotionEvent.obtain(downTime, downTime + index * 200L, action, x, 10f, 0))
        }
        dispatchTouchEvent(MotionEvent.obtain(downTime, downTime + 800L, MotionEvent.ACTION_UP, 55f, 10f, 0))
        idle()
    }

    /** The list of the popup menu (androidx PopupMenu) on screen: the last window holding a menu list. */
    private fun popupList(): ListView {
        val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
        @Suppress("UNCHECKED_CAST")
        val windows = global.javaClass.getDeclaredField("mViews").also { it.isAccessible = true }.get(global) as List<View>
        fun find(view: View): ListView? = when {
            view is ListView && view.adapter is MenuAdapter -> view
            view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
            else -> null
        }
        return windows.reversed().firstNotNullOfOrNull { find(it) } ?: throw AssertionError("no popup menu shown")
    }

    private fun menuTitles(): List<String> {
        val adapter = popupList().adapter
        return (0 until adapter.count).map { (adapter.getItem(it) as MenuItem).title.toString() }
    }

    /** Taps the entry of the popup menu on screen whose title starts so. */
    private fun pickFromMenu(title: String) {
        val list = popupList()
        val position = menuTitles().indexOfFirst { it.startsWith(title) }
        assertTrue("no menu entry $title", position >= 0)
        list.performItemClick(null, position, 0)
        idle()
    }

    /** Taps an entry of the platform popup menu shown last (the saved list's menu). */
    private fun pickFromPlatformMenu(title: String) {
        val popup = ShadowPopupMenu.getLatestPopupMenu()
        val item = (0 until popup.menu.size()).map { popup.menu.getItem(it) }.first { it.title.toString() == title }
        shadowOf(popup).onMenuItemClickListener.onMenuItemClick(item)
        idle()
    }

    /** Ellipsis menu, "Save list", then the saved list of this name in the list picker. */
    private fun openSaved(sheet: BottomSheetShoppingList, name: String): DialogFragmentSavedList {
        val before = sheet.childFragmentManager.fragments.filterIsInstance<DialogFragmentSavedList>().filter { it.isAdded }
        sheet.binding.llListMenu.performClick()
        pickFromMenu("Save list")
        val picker = sheet.childFragmentManager.fragments.last { it is com.weldevik.modules.shopping.BottomSheetSaveList } as DialogFragment
        val rows = picker.requireView().findViewById<RecyclerView>(R.id.rv_bottom_shopping_save_list)!!
        (0 until rows.childCount).map { rows.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.simple_list_item_text)!!.text.toString() == name }.performClick()
        until { sheet.childFragmentManager.fragments.any { it is DialogFragmentSavedList && it.isAdded && it !in before } }
        return sheet.childFragmentManager.fragments.filterIsInstance<DialogFragmentSavedList>().last { it.isAdded }
    }

    private inline fun <reified T : DialogFragment> BottomSheetShoppingList.dialog(): T =
        childFragmentManager.fragments.filterIsInstance<T>().last()

    private fun <T> DialogFragment.binding(type: Class<T>): T =
        type.cast(javaClass.declaredFields.first { type.isAssignableFrom(it.type) }.also { it.isAccessible = true }.get(this))

    /** What the stand-in holds for a list, read as the app reads a saved list. */
    private fun serverItems(listId: Long): List<ShoppingItem> = ShoppingRepository.getSavedShoppingList(activeList, 0, listId).await()!!

    private fun serverLists(): List<SaveList> = ShoppingRepository.getAllShoppingLists(activeList).await()!!.getResponseArray("shoppingLists", SaveList::class.java)

    @Test
    fun theListShowsItsItemsTotalsAndClippedCoupons() {
        val (_, sheet) = openList()
        assertEquals(setOf("2% Reduced Fat Milk", "100% Whole Wheat Bread", "Brightwash Laundry Detergent, 92 oz", "Paper towels", "Yogurt"), names(sheet).toSet())
        // 2 x $3.29 + $3.49 + $5.00 for the paper towels; the coupon and the yogurt have no price; nothing checked off yet
        val footer = sheet.binding.vFourFooterContainer
        assertEquals("All items total: $15.07", footer.tvAllItems.text.toString())
        assertEquals("Completed total: $0.00", footer.tvCompletedItems.text.toString())
        assertEquals("$6.58", row(sheet, "2% Reduced Fat Milk").tvShoppingListItemPrice.text.toString())
        assertEquals("$3.49", row(sheet, "100% Whole Wheat Bread").tvShoppingListItemPrice.text.toString())

        sheet.binding.tvBtnClippedCoupon.performClick()
        until { names(sheet) == listOf("Brightwash Laundry Detergent, 92 oz") }
        assertEquals("$1.50 OFF", row(sheet, "$1.50 OFF").tvShoppingListItemName.text.toString())

        sheet.binding.tvBtnList.performClick()
        until { names(sheet).size == 5 }
    }

    @Test
    fun anItemIsAddedCheckedOffChangedInQuantityAndRemoved() {
        val (activity, sheet) = openList()

        // typing offers matching generic items; tapping one adds it as free text
        addBySearch(sheet, "Banan", "Bananas")
        // a text no generic item matches is still offered, in place of the last text's suggestions
        sheet.binding.svMainSearchViewList.setText("Brightw")
        val suggestions = sheet.binding.recycleViewSearchContainer.recycleViewVertical
        until { (0 until suggestions.childCount).any { suggestions.getChildAt(it).findViewById<TextView>(R.id.tv_suggestion_list_item_title)!!.text.toString() == "'Brightw'" } }
        sheet.binding.svMainSearchViewList.setText("")

        // checking the bread off moves its price to the completed total
        row(sheet, "100% Whole Wheat Bread").cbShoppingListItem.performClick()
        until { serverItems(activeList).first { it.name == "100% Whole Wheat Bread" }.checkedByCustomerId == 1001L }
        // the list shown again (its "List" tab) once the device holds the check mark
        until { listItems(activity).first { it.name == "100% Whole Wheat Bread" }.checkedByCustomerId == 1001L }
        sheet.binding.tvBtnList.performClick()
        until { sheet.binding.vFourFooterContainer.tvCompletedItems.text.toString() == "Completed total: $3.49" }

        // a third gallon of milk: "+" in the row's drawer, then the row swiped back
        val milk = row(sheet, "2% Reduced Fat Milk")
        milk.qbShoppingListItem.getChildAt(2).performClick()
        assertEquals("3", milk.qbShoppingListItem.number)
        milk.slShoppingListItem.swipeRightAndLetGo()
        until { serverItems(activeList).first { it.name == "2% Reduced Fat Milk" }.quantity == 3 }

        // the paper towels are removed
        row(sheet, "Paper towels").tvShoppingListItemDelete.performClick()
        until { serverItems(activeList).none { it.name == "Paper towels" } }
        until { !names(sheet).contains("Paper towels") }
        assertEquals(setOf("2% Reduced Fat Milk", "100% Whole Wheat Bread", "Brightwash Laundry Detergent, 92 oz", "Yogurt", "Bananas"), serverItems(activeList).map { it.name }.toSet())

        // a customer who has just registered has their list from the start: what they add is on it at the stand-in
        MainActivity.bottomShoppingListClicked = false
        val (_, own) = openList(StartApp.newCustomer())
        addBySearch(own, "Avoc", "Avocados", AppPreferences.customer!!.activeShoppingListId)
    }

    @Test
    fun similarItemsAreShownForAListItem() {
        val (_, sheet) = openList()
        row(sheet, "Yogurt").ivShoppingListItemMore.performClick()
        until { row(sheet, "Yogurt").rvShoppingListItem.adapter?.itemCount == 1 }
        assertTrue(visibleTexts(row(sheet, "Yogurt").rvShoppingListItem).contains("Plain Greek Yogurt"))

        // no product of the catalogue is named like the paper towels
        val towels = row(sheet, "Paper towels")
        towels.ivShoppingListItemMore.performClick()
        until { towels.errorShoppingListItem.globalBasicErrorText.text.toString() == "No items found" }
    }

    @Test
    fun aFreeTextItemIsGivenItsDepartmentAndPrice() {
        val (activity, sheet) = openList()
        row(sheet, "Yogurt").ivShoppingListItemDetails.performClick()
        until { sheet.childFragmentManager.fragments.any { it is DialogFragmentFreeTextProduct && it.isAdded } }
        val first = sheet.dialog<DialogFragmentFreeTextProduct>()
        val details = first.binding(DialogFragmentFreeTextBinding::class.java)
        assertEquals("Yogurt", details.freeTextDialogTitle.text.toString())
        assertEquals("Select", details.freeTextDialogCategory.text.toString())

        // the departments are not on the device yet: the dialog says so and fetches them
        details.freeTextDialogCategory.performClick()
        until { (texts(first.requireView()) + texts(activity.window.decorView)).contains("category data unavailable") }
        until { runBlocking { AppDatabase.getDatabase(activity).categoryDAO().getCategories() }.orEmpty().isNotEmpty() }
        details.freeTextDialogCloseButton.performClick()
        until { !first.isAdded }

        // opened again, a department is picked and a price typed; closing the dialog saves them
        row(sheet, "Yogurt").ivShoppingListItemDetails.performClick()
        until { sheet.childFragmentManager.fragments.any { it is DialogFragmentFreeTextProduct && it.isAdded && it !== first } }
        val again = sheet.dialog<DialogFragmentFreeTextProduct>()
        val edit = again.binding(DialogFragmentFreeTextBinding::class.java)
        // the dialog reads the departments from the device as it shows
        until { (again.javaClass.getDeclaredField("categoryList").also { it.isAccessible = true }.get(again) as List<*>).isNotEmpty() }
        edit.freeTextDialogCategory.performClick()
        assertEquals(listOf("Produce", "Bakery", "Dairy"), menuTitles().take(3))
        pickFromMenu("Dairy")
        assertEquals("Dairy", edit.freeTextDialogCategory.text.toString())
        edit.freeTextDialogPrice.setText("4.50")
        edit.freeTextDialogCloseButton.performClick()
        until { serverItems(activeList).first { it.name == "Yogurt" }.freeTextItem?.freeTextMerchandiseCategoryId == 103L }
        val yogurt = serverItems(activeList).first { it.name == "Yogurt" }
        assertEquals(4.5, yogurt.freeTextItem!!.freeTextPrice!!, 0.001)
        assertEquals("Dairy", yogurt.merchandiseCategoryName)
    }

    @Test
    fun aListItemIsReplacedByASimilarProductAfterTheHeadsUp() {
        val (_, sheet) = openList()
        row(sheet, "Yogurt").ivShoppingListItemMore.performClick()
        until { row(sheet, "Yogurt").rvShoppingListItem.adapter?.itemCount == 1 }
        fun tapSimilar(): ProductChangeHeadsUpLayoutBinding {
            val before = sheet.childFragmentManager.fragments.filterIsInstance<ProductHeadsUpDialogFragment>().toSet()
            val card = row(sheet, "Yogurt").rvShoppingListItem.getChildAt(0)
            card.findViewById<View>(R.id.similar_product_card)!!.performClick()
            until { sheet.childFragmentManager.fragments.any { it is ProductHeadsUpDialogFragment && it.isResumed && it !in before } }
            return sheet.dialog<ProductHeadsUpDialogFragment>().binding(ProductChangeHeadsUpLayoutBinding::class.java)
        }

        // the heads-up names both; cancelled, the list stays as it was
        val cancelled = tapSimilar()
        assertEquals("Replace Yogurt with Plain Greek Yogurt", cancelled.productHeadsUpCardMessage.text.toString())
        assertEquals(listOf("Cancel", "Add to list", "replace"), listOf(cancelled.headsUpCardCancelButton, cancelled.productHeadsUpCardCenterButton, cancelled.headsUpCardDoneButton).map { it.text.toString() })
        cancelled.headsUpCardCancelButton.performClick()
        until { sheet.childFragmentManager.fragments.none { it is ProductHeadsUpDialogFragment && it.isAdded } }
        settle()
        assertTrue(serverItems(activeList).map { it.name }.let { "Yogurt" in it && "Plain Greek Yogurt" !in it })

        // replaced: the yogurt goes, the Greek yogurt comes onto the list
        tapSimilar().headsUpCardDoneButton.performClick()
        until { serverItems(activeList).map { it.name }.let { "Yogurt" !in it && "Plain Greek Yogurt" in it } }
        // the list fetched again (its "Clipped" tab, then "List") shows the replacement
        sheet.binding.tvBtnClippedCoupon.performClick()
        until { names(sheet) == listOf("Brightwash Laundry Detergent, 92 oz") }
        sheet.binding.tvBtnList.performClick()
        until { names(sheet).contains("Plain Greek Yogurt") && !names(sheet).contains("Yogurt") }
    }

    @Test
    fun theListIsBrowsedAtAnotherStoreAndTakenBackToTheHomeStore() {
        val (activity, sheet) = openList()
        assertEquals(View.GONE, sheet.binding.rlShoppingListStoreHeader.visibility)
        sheet.binding.llListMenu.performClick()
        pickFromMenu("Browse another store")
        until { activity.supportFragmentManager.fragments.any { it is StoreOperationsFragment && it.isResumed } }
        val operations = bindingOf(activity.fragment<StoreOperationsFragment>(), FragmentStoreOperationLayoutBinding::class.java)
        operations.localSearchViewInclude.localSearchViewInput.setQuery("Rogers", true)
        val stores = operations.recycleViewVerticalLayoutInclude.recycleViewVertical
        until { items(stores).map { it.first() } == listOf("501 S 8th St\nRogers, AR 72756") }
        item(stores, 0).findViewById<View>(R.id.store_list_item_card)!!.performClick()
        until { allFragmentsOf(activity).any { it is StoreDetailsDialogFragment } }
        activity.fragment<StoreDetailsDialogFragment>().dialog!!.window!!.decorView.findViewById<View>(R.id.store_details_dialog_browse_button)!!.performClick()
        until { AppPreferences.getCustomer()!!.browseStoreId == 104L }
        assertEquals(101L, AppPreferences.getCustomer()!!.homeStoreId)

        // the next visit's list says which store it is browsing; its link goes back to the home store
        MainActivity.bottomShoppingListClicked = false
        val (_, next) = openList()
        assertEquals(View.VISIBLE, next.binding.rlShoppingListStoreHeader.visibility)
        assertEquals("You are browsing 501 S 8th St Rogers, AR 72756. Prices and availability may differ. Return to home store", next.binding.tvFragmentShoppingStore.text.toString())
        next.binding.rlShoppingListStoreHeader.performClick()
        until { next.binding.rlShoppingListStoreHeader.visibility == View.GONE }
        assertEquals(101L to 101L, AppPreferences.getCustomer()!!.let { it.browseStoreId to it.homeStoreId })
    }

    @Test
    fun theListIsSavedUnderANewNameAndABlankNameIsRefused() {
        val (activity, sheet) = openList()
        // with its coupon checked off, the list's open items are products and free text only
        row(sheet, "$1.50 OFF").cbShoppingListItem.performClick()
        until { listItems(activity).first { it.name == "Brightwash Laundry Detergent, 92 oz" }.checkedByCustomerId == 1001L }
        sheet.binding.llListMenu.performClick()
        pickFromMenu("Save list")
        // the list picker: the first row saves the current list
        val picker = sheet.childFragmentManager.fragments.last { it is com.weldevik.modules.shopping.BottomSheetSaveList } as DialogFragment
        val rows = picker.requireView().findViewById<RecyclerView>(R.id.rv_bottom_shopping_save_list)!!
        rows.getChildAt(0).performClick()
        until { sheet.childFragmentManager.fragments.any { it is DialogFragmentSavedList } }
        val current = sheet.dialog<DialogFragmentSavedList>()
        until { current.binding(DialogFragmentSavedListBinding::class.java).rvSavedList.adapter != null }
        current.binding(DialogFragmentSavedListBinding::class.java).copyListDialogSaveAll.performClick()
        until { sheet.childFragmentManager.fragments.any { it is DialogFragmentCreateSaveShoppingList } }

        val create = sheet.dialog<DialogFragmentCreateSaveShoppingList>().binding(DialogFragmentCreateSaveShoppingListBinding::class.java)
        create.saveListToCreateBox.setText("   ")
        create.saveListToCreateButton.performClick()
        assertEquals("Please check this field", create.saveListToCreateBox.error.toString())

        create.saveListToCreateBox.setText("Sunday dinner")
        create.saveListToCreateButton.performClick()
        until { serverLists().any { it.name == "Sunday dinner" } }
        val saved = serverLists().first { it.name == "Sunday dinner" }
        // the items not yet checked off are saved to it
        val toSave = serverItems(activeList).filter { it.checkedByCustomerId == null }.map { it.name }.toSet()
        until { serverItems(saved.shoppingListId!!).size == toSave.size }
        assertEquals(toSave, serverItems(saved.shoppingListId!!).map { it.name }.toSet())
    }

    @Test
    fun aSavedListIsOpenedAddedToTheListRenamedAndDeleted() {
        val (_, sheet) = openList()
        until { serverLists().isNotEmpty() }
        val dialog = openSaved(sheet, "Weekend BBQ")
        val bbq = dialog.binding(DialogFragmentSavedListBinding::class.java)
        until { bbq.rvSavedList.adapter?.itemCount == 2 }
        assertEquals("Weekend BBQ", bbq.headerSavedList.dialogFragmentTitle.text.toString())
        assertEquals("Add all items", bbq.copyListDialogSaveAll.text.toString())

        // its items are added to the current list, and the list closes
        bbq.copyListDialogSaveAll.performClick()
        until { serverItems(activeList).map { it.name }.containsAll(listOf("Honeycrisp Apples", "Charcoal")) }
        until { !dialog.isAdded }
        until { names(sheet).containsAll(listOf("Honeycrisp Apples", "Charcoal")) }

        // opened again to rename and delete it
        val renamed = openSaved(sheet, "Weekend BBQ")
        val again = renamed.binding(DialogFragmentSavedListBinding::class.java)
        until { again.rvSavedList.adapter?.itemCount == 2 }

        // renamed: a blank name is refused, then a new name taken
        again.headerSavedList.dialogFragmentMenu.performClick()
        pickFromPlatformMenu("Rename")
        val rename = ShadowDialog.getLatestDialog() as Dialog
        val nameBox = rename.findViewById<TextView>(R.id.weldevik_rounded_dialog_title_box)!!
        nameBox.text = ""
        rename.findViewById<View>(R.id.weldevik_rounded_dialog_save_button)!!.performClick()
        idle()
        assertTrue(rename.isShowing)
        assertTrue(serverLists().any { it.name == "Weekend BBQ" })
        nameBox.text = "Cookout"
        rename.findViewById<View>(R.id.weldevik_rounded_dialog_save_button)!!.performClick()
        until { serverLists().any { it.shoppingListId == savedList && it.name == "Cookout" } }
        until { again.headerSavedList.dialogFragmentTitle.text.toString() == "Cookout" }

        // and deleted
        again.headerSavedList.dialogFragmentMenu.performClick()
        pickFromPlatformMenu("Delete")
        until { serverLists().none { it.shoppingListId == savedList } }
    }

    @Test
    fun theListIsSharedAndTheShareEnded() {
        val (_, sheet) = openList()
        sheet.binding.llListMenu.performClick()
        assertTrue(menuTitles().contains("Sharing (0)"))
        pickFromMenu("Sharing")
        val share = sheet.dialog<DialogFragmentShareList>().binding(DialogFragmentSaveListBinding::class.java)
        assertEquals("Share", share.saveListToCreateButton.text.toString())

        share.saveListToCreateBox.setText("erik.lund@shop")
        share.saveListToCreateButton.performClick()
        assertEquals("Please enter a valid email address", share.saveListToCreateLayout.error.toString())

        share.saveListToCreateBox.setText("erik.lund@shop.example")
        share.saveListToCreateButton.performClick()
        val shared = share.listSaveListDialog.listView
        until { shared.adapter?.count == 1 }
        val row = shared.adapter.getView(0, null, shared)
        assertEquals("erik.lund@shop.example", row.findViewById<TextView>(R.id.simple_list_item_text)!!.text.toString())
        until { ShoppingRepository.getAllSharedList(activeList, 0).await()!!.map { it!!.inviteeEmail } == listOf("erik.lund@shop.example") }

        // the share is ended from its row
        row.findViewById<View>(R.id.iv_simple_list_item_icon)!!.performClick()
        until { ShoppingRepository.getAllSharedList(activeList, 0).await().isNullOrEmpty() }
        until { shared.adapter?.count == 0 }
    }

    @Test
    fun theWholeListIsCompletedThenCleared() {
        val (_, sheet) = openList()
        settleQuiet() // the start's other fetches of the list (the resume and data syncs) answered and kept before completing it
        assertTrue(names(sheet).isNotEmpty())
        sheet.binding.llListMenu.performClick()
        assertTrue(menuTitles().containsAll(listOf("Complete all items", "Clear all items")))
        pickFromMenu("Complete all items")
        until { serverItems(activeList).all { it.checkedByCustomerId == 1001L } }

        // with a new item on it, the completed items are cleared, then all the rest
        addBySearch(sheet, "Egg", "Eggs")
        sheet.binding.llListMenu.performClick()
        pickFromMenu("Clear completed items")
        until { serverItems(activeList).map { it.name } == listOf("Eggs") }
        until { names(sheet) == listOf("Eggs") }

        sheet.binding.llListMenu.performClick()
        pickFromMenu("Clear all items")
        until { serverItems(activeList).isEmpty() }
        until { sheet.binding.emptyList.svShoppingListError.visibility == View.VISIBLE }
    }

    @Test
    fun aListProductsCouponsAreOpenedFromItsRowAndOneIsClipped() {
        val (_, sheet) = openList()
        // the milk is named by no coupon: its row has no coupon link
        assertEquals(View.GONE, row(sheet, "2% Reduced Fat Milk").tvShoppingListItemCouponLink.visibility)

        // the catalogue's yogurt, found by the list's search, goes on the list; two of the store's coupons name it
        sheet.binding.svMainSearchViewList.setText("Plain Greek")
        val suggestions = sheet.binding.recycleViewSearchContainer.recycleViewVertical
        fun suggestion() = (0 until suggestions.childCount).map { suggestions.getChildAt(it) }
            .firstOrNull { it.findViewById<TextView>(R.id.tv_suggestion_list_item_title)?.text?.toString()?.startsWith("Plain Greek Yogurt") == true }
        until { suggestion() != null }
        suggestion()!!.findViewById<View>(R.id.cb_suggestion_list_item)!!.performClick()
        until { serverItems(activeList).any { it.productCode == "0081829000104" } && names(sheet).contains("Plain Greek Yogurt") }
        until { row(sheet, "Plain Greek Yogurt").tvShoppingListItemCouponLink.visibility == View.VISIBLE }
        val link = row(sheet, "Plain Greek Yogurt").tvShoppingListItemCouponLink
        assertEquals("2 coupons available", link.text.toString())

        // its link pages the two coupons; the first is clipped
        link.performClick()
        until { sheet.childFragmentManager.fragments.any { it is CouponPagerDetailsDialogFragment } }
        val pages = bindingOf(sheet.dialog<CouponPagerDetailsDialogFragment>(), CouponDetailsPagerDialogFragmentLayoutBinding::class.java).couponPagerDetailsDialogPager
        until { descendants(pages).count { it.id == R.id.coupon_details_content_title } == 2 }
        val first = (0 until pages.childCount).map { pages.getChildAt(it) }
            .single { it.findViewById<TextView>(R.id.coupon_details_content_title)!!.text.toString() == "$1.00 OFF" }
        first.findViewById<View>(R.id.coupon_details_content_clip_button)!!.performClick()
        until { CouponRepository.INSTANCE.getClippedCoupon("0", "0").await()!!.map { it.couponId }.contains(5007L) }
    }
}
