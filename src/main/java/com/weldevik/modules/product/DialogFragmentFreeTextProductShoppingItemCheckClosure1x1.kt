package com.weldevik.modules.product

import com.weldevik.models.ShoppingItem
import kotlinx.coroutines.CoroutineScope

/**
 * Copies the id and quantity of an existing shopping list item onto the product
 * and refreshes the quantity button.
 */
internal class DialogFragmentFreeTextProductShoppingItemCheckClosure1x1(
    private val shoppingItem: ShoppingItem?,
    private val fragment: DialogFragmentFreeTextProduct
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // With a null item, the product and the quantity button keep their current values.
        shoppingItem?.let {
            fragment.product.shoppingListItemId = it.shoppingListItemId
            fragment.product.quantity = it.quantity
            // The item exists on the list, so the product is no longer marked as deleted.
            fragment.product.itemDeleted = false
            fragment.freeTextBinding.freeTextDialogQuantityButton.number = fragment.product.quantity.toString()
        }
    }
}
