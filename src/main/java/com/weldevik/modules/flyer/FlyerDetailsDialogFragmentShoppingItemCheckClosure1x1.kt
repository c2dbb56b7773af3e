/*
 * Runs as a suspend function whose CoroutineScope goes unused. When a shopping list entry was
 * found, its list item id, quantity and checked-by customer id are written onto the fragment's
 * product, and toggleAddButton is then called in every case, after those writes.
 */
package com.weldevik.modules.flyer

import com.weldevik.models.ShoppingItem

import kotlinx.coroutines.CoroutineScope

// Copies the shopping list state onto the shown product and refreshes the add button.
internal class FlyerDetailsDialogFragmentShoppingItemCheckClosure1x1(
    private val shoppingItem: ShoppingItem?,
    private val fragment: FlyerDetailsDialogFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (shoppingItem != null) {
            fragment.product.shoppingListItemId = shoppingItem.shoppingListItemId
            fragment.product.quantity = shoppingItem.quantity
            fragment.product.checkedByCustomerId = shoppingItem.checkedByCustomerId
        }
        fragment.toggleAddButton()
    }
}
