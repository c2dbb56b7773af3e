/*
 * Copies the loaded clipped coupons into the fragment's shared shoppingList and redraws it, but
 * only while the clipped-coupons tab is still selected; otherwise the result is ignored.
 */
package com.weldevik.modules.shopping

import com.weldevik.R
import com.weldevik.logger.Logger
import com.weldevik.models.ShoppingItem

import kotlinx.coroutines.CoroutineScope

internal class DialogFragmentShoppingListClippedCouponsClosure1x1(
    private val fragment: DialogFragmentShoppingList,
    private val clippedCoupons: List<ShoppingItem>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (fragment.tabNameSelected == R.string.tab_clipped_coupons) {
            // Clearing first makes the new items replace whatever an earlier tab left.
            fragment.shoppingList.clear()
            fragment.shoppingList.addAll(clippedCoupons)
            Logger.e("FragmentShoppingList","clippedCoupons: ${fragment.shoppingList.size}")
            fragment.populateList()
        }
    }
}
