package com.weldevik.modules.shopping

import com.weldevik.R
import com.weldevik.logger.Logger
import com.weldevik.models.ShoppingItem

import kotlinx.coroutines.CoroutineScope

/**
 * Class to handle the update of completed items in the fragment.
 * This class is responsible for updating the UI with completed items
 * if the currently selected tab corresponds to completed items.
 *
 * @param fragment The fragment containing the UI and data.
 * @param completedList The list of completed shopping items to be displayed.
 */
internal class DialogFragmentShoppingListCompletedItemsClosure1x1(
    private val fragment: DialogFragmentShoppingList,
    private val completedList: List<ShoppingItem>
) : suspend (CoroutineScope) -> Unit {
    /**
     * Executes the update logic.
     * Checks if the selected tab is for completed items and updates
     * the UI accordingly.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        if (fragment.tabNameSelected == R.string.tab_completed_items) {
            // The shared shoppingList is cleared first so it holds only completed items. Without
            // this, rows from the previously shown tab would stay mixed in. populateList runs
            // after the replacement.
            fragment.shoppingList.clear()
            fragment.shoppingList.addAll(completedList)
            Logger.e("FragmentShoppingList", "completedItems: ${fragment.shoppingList.size}")
            fragment.populateList()
        }
    }
}
