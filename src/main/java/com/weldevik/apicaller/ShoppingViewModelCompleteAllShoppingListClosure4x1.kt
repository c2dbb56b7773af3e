/*
 * Completion handler that ignores its Throwable: when a bottom sheet was supplied, it sets the
 * sheet's item count to zero and reloads it.
 */
package com.weldevik.apicaller

import com.weldevik.modules.shopping.BottomSheetShoppingList

internal class ShoppingViewModelCompleteAllShoppingListClosure4x1(
    private val bottomSheetShoppingList: BottomSheetShoppingList?
):(Throwable?) -> Unit {

    override fun invoke(p1: Throwable?) {
        bottomSheetShoppingList?.setTotalItemsCount(0)
        bottomSheetShoppingList?.reloadList()
    }
}
