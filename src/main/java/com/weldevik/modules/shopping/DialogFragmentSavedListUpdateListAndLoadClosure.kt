/*
 * Suspend block that looks up each given item by the dialog's list id and product code, then
 * copies the stored item id and checker id onto that item in place.
 */
package com.weldevik.modules.shopping

import com.weldevik.logger.Logger
import com.weldevik.models.ShoppingItem
import kotlinx.coroutines.CoroutineScope

internal class DialogFragmentSavedListUpdateListAndLoadClosure(
	private val shoppingList: ArrayList<ShoppingItem>,
	private val list: DialogFragmentSavedList
) : suspend (CoroutineScope) -> Unit {

	override suspend fun invoke(scope: CoroutineScope) {
		for (item in shoppingList) {
			val shoppingItemEntity = list.shoppingDAO.getShoppingItemByProduct(list.listId(), item.productCode ?: "")
			Logger.d(
				"SavedListAdapter",
				"${DialogFragmentSavedList.simpleName} :: $shoppingItemEntity"
			)
			// Items with no stored match keep their current values.
			if (shoppingItemEntity != null) {
				item.targetShoppingListItemId = shoppingItemEntity.shoppingListItemId
				item.checkedByCustomerId = shoppingItemEntity.checkedByCustomerId
			}
		}
	}
}
