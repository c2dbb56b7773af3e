/*
 * Suspend block that normalises a shopping item, logs it as JSON and then saves it through the
 * view model's shopping DAO; the CoroutineScope it receives is not used.
 */
package com.weldevik.apicaller

import com.weldevik.logger.Logger
import com.weldevik.models.ShoppingItem
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope

internal class ShoppingViewModelUpdateShoppingItemClosure(
    private val shoppingItem: ShoppingItem,
    private val viewModel: ShoppingViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // A null checker id becomes 0 on the caller's own item object, so both the log line and
        // the saved row show 0 instead of null.
        if(shoppingItem.checkedByCustomerId == null) {
            shoppingItem.checkedByCustomerId = 0
        }
        Logger.e(
            ShoppingViewModel::class.java.simpleName,
            "updateShoppingItem :::: " + Gson().toJson(shoppingItem) + " "
        )

        viewModel.shoppingDAO.updateShoppingItem(shoppingItem)

    }
}
