/*
 * Suspending block that, while the clipped-coupons tab is selected, replaces the fragment's
 * shopping list with the given coupons and redraws it.
 */
package com.weldevik.modules.shopping

import com.weldevik.R
import com.weldevik.logger.Logger
import com.weldevik.models.ShoppingItem
import kotlinx.coroutines.CoroutineScope

internal class FragmentShoppingListClippedCouponsClosure1x1(
    private val fragment: FragmentShoppingList,
    private val clippedCoupons: List<ShoppingItem>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The tab is checked when the block runs, so coupons that arrive after a tab switch do not
        // overwrite another tab's list.
        if (fragment.tabNameSelected == R.string.tab_clipped_coupons) {
            fragment.shoppingList.clear()
            fragment.shoppingList.addAll(clippedCoupons)
            fragment.populateList()
            Logger.e(FragmentShoppingList::class.java.simpleName, "clippedCoupons: " + fragment.shoppingList.size)
        }
    }
}
