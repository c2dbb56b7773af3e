/*
 * Replaces the fragment's shopping list with the given active items and redraws it, but only while
 * the shopping-list tab is selected; otherwise the call changes nothing.
 */
package com.weldevik.modules.shopping

import com.weldevik.R
import com.weldevik.logger.Logger
import com.weldevik.models.ShoppingItem
import kotlinx.coroutines.CoroutineScope

internal class FragmentShoppingListShoppingListClosure1x1(
    private val fragment: FragmentShoppingList,
    private val activeShoppingList: List<ShoppingItem>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (fragment.tabNameSelected == R.string.tab_shopping_list) {
            // Clearing first keeps repeated invocations from appending duplicate items.
            fragment.shoppingList.clear()
            fragment.shoppingList.addAll(activeShoppingList)
            fragment.populateList()
            Logger.e(FragmentShoppingList::class.java.simpleName, "shoppingList: " + fragment.shoppingList.size)
        }
    }
}
