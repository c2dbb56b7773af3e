/*
 * Adds the number of active items to the activity's shopping-list count, then calls
 * getShoppingCompletedListTotalCount.
 */
package com.weldevik.modules

import com.weldevik.models.ShoppingItem
import kotlinx.coroutines.CoroutineScope

internal class MainActivityGetShoppingCountClosure1x1(
        private val activity: MainActivity,
        private val activeShoppingList: List<ShoppingItem>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Nothing here resets shoppingListCount, so each run adds on top of its current value.
        activity.shoppingListCount += activeShoppingList.size
        activity.getShoppingCompletedListTotalCount()
    }
}
