/*
 * Coroutine body that reads the current list's products through the shopping DAO and publishes
 * them into a shared AtomicReference.
 */
package com.weldevik.modules.shopping

import com.weldevik.models.ShoppingItem

import java.util.concurrent.atomic.AtomicReference

import kotlinx.coroutines.CoroutineScope

internal class BottomSheetShoppingListOpenSaveListMenuBottomSheetSaveListOnItemClickedClosure1x1(
    private val products: AtomicReference<List<ShoppingItem>?>,
    private val list: BottomSheetShoppingList
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The value is stored rather than returned because the lambda returns Unit; the 1x2
        // closure reads it from this same reference.
        products.set(
            list.shoppingViewModel.shoppingDAO.getAllShoppingProductsOnly(list.listId())
        )
    }
}
