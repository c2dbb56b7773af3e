/*
 * Completion handler that ignores its Throwable argument: when a bottom sheet was supplied, it
 * sets its item count to zero and reloads it, then re-syncs the given shopping list and store.
 */
package com.weldevik.apicaller

import com.weldevik.modules.shopping.BottomSheetShoppingList

internal class ShoppingViewModelClearShoppingListClosure5(
    private val bottomSheetShoppingList: BottomSheetShoppingList?,
    private val viewModel: ShoppingViewModel,
    private val shoppingListId: Long,
    private val browseStoreId: Long
):(Throwable?) -> Unit {

    override fun invoke(p1: Throwable?) {
        bottomSheetShoppingList?.setTotalItemsCount(0)
        bottomSheetShoppingList?.reloadList()
        viewModel.syncShoppingList( shoppingListId, browseStoreId)
    }
}
