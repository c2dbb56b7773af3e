/*
 * Loads the completed items into the fragment and adds them to the display rows after the existing
 * ones, with a type 3 row leading them when there are any. It then picks the list or the error
 * view and turns the loader off. It leaves the earlier rows in place, so it must run after they
 * have been rebuilt.
 */
package com.weldevik.modules.shopping

import com.weldevik.logger.Logger
import com.weldevik.models.ShoppingItem

import kotlinx.coroutines.CoroutineScope

internal class BottomSheetShoppingListCompletedItemsClosure1x1(
    private val fragment: BottomSheetShoppingList,
    private val completedList: List<ShoppingItem>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        fragment.shoppingCompletedList.clear()
        fragment.shoppingCompletedList.addAll(completedList)
        // The size is added to the running total rather than replacing it.
        fragment.totalItemsCount += fragment.shoppingCompletedList.size

        // an empty item of type 3 goes in ahead of the completed entries
        if(completedList.isNotEmpty()) {
            val shoppingItem = ShoppingListData(viewType = 3, shoppingItem =  ShoppingItem())
            fragment.shoppingListData.add(shoppingItem)
        }
        fragment.shoppingCompletedList.forEach {
            val shoppingItem = ShoppingListData(viewType = 2, shoppingItem = it)
            fragment.shoppingListData.add(shoppingItem)
        }

        // The list is populated when active or completed entries exist; 0 and 0 shows the error
        // message.
        if (fragment.shoppingList.size > 0 || fragment.shoppingCompletedList.size > 0) {
            fragment.populateList()
        }else{
            fragment.showErrorMessage()
        }

        // The loader is switched off on both outcomes.
        fragment.binding.setLoaderOn(false)

        Logger.e("FragmentShoppingList", "completedItems: ${fragment.shoppingCompletedList.size}")
    }
}
