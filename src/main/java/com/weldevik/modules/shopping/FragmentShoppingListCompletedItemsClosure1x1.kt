/*
 * Suspending block that, while the completed-items tab is selected, replaces the fragment's
 * shopping list with the given completed items and redraws it.
 */
package com.weldevik.modules.shopping

import com.weldevik.R
import com.weldevik.logger.Logger
import com.weldevik.models.ShoppingItem
import kotlinx.coroutines.CoroutineScope

internal class FragmentShoppingListCompletedItemsClosure1x1(
    private val fragment: FragmentShoppingList,
    private val completedList: List<ShoppingItem>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The tab is checked when the block runs, so items that arrive after a tab switch do not
        // overwrite another tab's list.
        if (fragment.tabNameSelected == R.string.tab_completed_items) {
            fragment.shoppingList.clear()
            fragment.shoppingList.addAll(completedList)
            fragment.populateList()
            Logger.e(FragmentShoppingList::class.java.simpleName, "completedItems: " + fragment.shoppingList.size)
        }
    }
}
