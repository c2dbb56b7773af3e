/*
 * Suspend block that decides what the dialog shows: a non-empty product list goes to
 * loadShoppingList, and otherwise error(true) is called.
 */
package com.weldevik.modules.shopping

import com.weldevik.models.ShoppingItem
import kotlinx.coroutines.CoroutineScope

internal class DialogFragmentSavedListPopulateShoppingListFromDatabaseClosure1x1(
	private val shoppingListProdOnly: List<ShoppingItem>?,
	private val list: DialogFragmentSavedList
) : suspend (CoroutineScope) -> Unit {

	override suspend fun invoke(scope: CoroutineScope) {
		// A null list counts as empty, so it also ends in error(true).
		val shoppingListProdOnly1 = shoppingListProdOnly ?: ArrayList<ShoppingItem>()
		if (shoppingListProdOnly1.isNotEmpty()) {
			list.loadShoppingList(shoppingListProdOnly1)
		} else {
			list.error(true)
		}
	}
}
