/*
 * Suspending block that loads the products of the fragment's current list from the DAO and stores
 * them in a shared reference that a later completion callback reads.
 */
package com.weldevik.modules.shopping

import com.weldevik.models.ShoppingItem
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope

internal class FragmentShoppingListOnClickBottomSheetSaveListOnItemClickedClosure1x1(
    private val products: AtomicReference<List<ShoppingItem>?>,
    private val fragment: FragmentShoppingList
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The result goes into the reference because the block itself returns Unit.
        products.set(
            fragment.shoppingViewModel.shoppingDAO.getAllShoppingProductsOnly(fragment.listId())
        )
    }
}
