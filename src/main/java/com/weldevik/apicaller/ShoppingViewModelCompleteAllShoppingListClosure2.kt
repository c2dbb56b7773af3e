/*
 * Completion handler that runs the same way with or without a Throwable: it refreshes the
 * fragment's tab if one is present, then re-syncs the given shopping list and store.
 */
package com.weldevik.apicaller

import com.weldevik.modules.shopping.FragmentShoppingList

internal class ShoppingViewModelCompleteAllShoppingListClosure2(
    private val fragmentShoppingList: FragmentShoppingList?,
    private val viewModel: ShoppingViewModel,
    private val shoppingListId: Long,
    private val browseStoreId: Long
):(Throwable?) -> Unit {

    override fun invoke(p1: Throwable?) {
        fragmentShoppingList?.tabClick()
        viewModel.syncShoppingList( shoppingListId, browseStoreId)
    }
}
