/*
 * Adds the number of completed items to the activity's running shopping-list total, then shows
 * that total as the bottom-navigation badge.
 */
package com.weldevik.modules

import com.weldevik.models.ShoppingItem
import kotlinx.coroutines.CoroutineScope

internal class MainActivityGetShoppingCompletedListTotalCountClosure1x1(
        private val activity: MainActivity,
        private val completedList: List<ShoppingItem>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // This adds rather than assigns, so an existing total of 2 plus 3 completed items gives a
        // badge of 5.
        activity.shoppingListCount += completedList.size
        activity.showShoppingListBadgeForBottomNavigation(activity.shoppingListCount)
    }
}
