/*
 * Copies the loaded active shopping list into the fragment's shared shoppingList and redraws it,
 * but only if the shopping-list tab is still selected when this runs.
 */
package com.weldevik.modules.shopping

import com.weldevik.R
import com.weldevik.logger.Logger
import com.weldevik.models.ShoppingItem

import kotlinx.coroutines.CoroutineScope

internal class DialogFragmentShoppingListShoppingListClosure1x1(
    private val fragment: DialogFragmentShoppingList,
    private val activeShoppingList: List<ShoppingItem>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (fragment.tabNameSelected == R.string.tab_shopping_list) {
            // Clearing before addAll replaces the previous tab's items instead of adding to them.
            fragment.shoppingList.clear()
            fragment.shoppingList.addAll(activeShoppingList)
            fragment.populateList()
            Logger.e("FragmentShoppingList","shoppingList: ${fragment.shoppingList.size}")
        }
    }
}
