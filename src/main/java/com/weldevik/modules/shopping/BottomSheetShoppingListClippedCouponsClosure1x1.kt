/*
 * Replaces the fragment's active list with the given clipped coupons and rebuilds every display
 * row from them as view type 1, then passes control to the fragment's completed-coupons step.
 */
package com.weldevik.modules.shopping

import com.weldevik.logger.Logger
import com.weldevik.models.ShoppingItem

import kotlinx.coroutines.CoroutineScope

internal class BottomSheetShoppingListClippedCouponsClosure1x1(
    private val fragment: BottomSheetShoppingList,
    private val clippedCoupons: List<ShoppingItem>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        fragment.shoppingList.clear()
        fragment.shoppingList.addAll(clippedCoupons)
        // The count is added to, not set, so it builds up across this and the completed step; for
        // example, 4 clipped and then 2 completed gives 6 from a start of 0.
        fragment.totalItemsCount += fragment.shoppingList.size
        fragment.shoppingListData.clear()
        fragment.shoppingList.forEach {
            val shoppingItem = ShoppingListData(viewType = 1, shoppingItem = it)
            fragment.shoppingListData.add(shoppingItem)

        }
        fragment.completedCoupons()

        Logger.e("FragmentShoppingList", "clippedCoupons: ${fragment.shoppingList.size}")
    }
}
