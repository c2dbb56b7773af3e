/*
 * Copies list, quantity and watch-list ids from a found shopping item onto the fragment's product
 * and refreshes the favorite icon. It then refreshes the coupon link and add button even when no
 * item was given.
 */
package com.weldevik.modules.product

import com.weldevik.models.ShoppingItem
import kotlinx.coroutines.CoroutineScope

internal class ProductDetailsDialogFragmentShoppingItemCheckClosure1x1(
    private val shoppingItem: ShoppingItem?,
    private val fragment: ProductDetailsDialogFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (shoppingItem != null) {
            // A positive target id wins over the item's own list id; zero or below falls back to
            // it.
            if (shoppingItem.targetShoppingListItemId > 0) {
                fragment.product.shoppingListItemId = shoppingItem.targetShoppingListItemId
            } else {
                fragment.product.shoppingListItemId = shoppingItem.shoppingListItemId
            }
            fragment.product.quantity = shoppingItem.quantity
            fragment.product.watchListItemId = shoppingItem.watchListItemId

            fragment.toggleFavoriteIcon()
        }
        fragment.setUpCouponLink()
        fragment.toggleAddButton()
    }
}
