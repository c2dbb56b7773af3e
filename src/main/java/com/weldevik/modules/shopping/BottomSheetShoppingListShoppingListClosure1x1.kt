/*
 * Replaces the fragment's shopping list with the given items and rebuilds shoppingListData as one
 * wrapper per item, each created with first argument 1. It then calls completedItems() and logs
 * the size.
 */
package com.weldevik.modules.shopping

import com.weldevik.logger.Logger
import com.weldevik.models.ShoppingItem

import kotlinx.coroutines.CoroutineScope

internal class BottomSheetShoppingListShoppingListClosure1x1(
    private val list: BottomSheetShoppingList,
    private val activeShoppingList: List<ShoppingItem>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        list.shoppingList.clear()
        list.shoppingList.addAll(activeShoppingList)
        // This adds rather than assigns, so two runs with 5 items raise totalItemsCount by 10
        // unless something else resets it.
        list.totalItemsCount += list.shoppingList.size

        list.shoppingListData.clear()
        list.shoppingList.forEach { item ->
            val data = ShoppingListData(1, item)
            list.shoppingListData.add(data)
        }

        list.completedItems()
        Logger.e(
            "FragmentShoppingList",
            "shoppingList: ${list.shoppingList.size}"
        )
    }
}
