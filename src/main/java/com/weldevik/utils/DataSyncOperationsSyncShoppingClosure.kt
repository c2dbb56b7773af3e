/*
 * Sends the active shopping list's items through ShoppingRepository when the DAO reports offline
 * items for that list, and otherwise finishes at once. On both paths it later removes the
 * shoppinglists/syncshoppinglist key from DataSyncOperations.syncCallSet and then calls
 * checkAndFinishJob, both on the main dispatcher.
 */
package com.weldevik.utils

import com.weldevik.apicaller.ShoppingRepository
import com.weldevik.storage.database.ShoppingDAO
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class DataSyncOperationsSyncShoppingClosure(
    private val shoppingDAO: ShoppingDAO, private val activeShoppingListId: Long,
    private val dataSyncOperations: DataSyncOperations, private val browseStoreId: Long
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {

        val offlineItemsList = shoppingDAO.getOfflineShoppingItems(activeShoppingListId)

        // Nothing changed offline, so the sync call is done right away
        if (offlineItemsList.size <= 0){
            scope.launch(Dispatchers.Main) {
                dataSyncOperations.syncCallSet.remove("shoppinglists/syncshoppinglist")
                dataSyncOperations.checkAndFinishJob()
            }
            return
        }

        // Every item of the list is sent, not just the offline ones.
        val data = shoppingDAO.getAllShoppingItems(activeShoppingListId)

        scope.launch(Dispatchers.Main) {
            val apiResponse = ShoppingRepository.syncShoppingList(activeShoppingListId, browseStoreId, data, shoppingDAO)

            // The observer stays attached, so each value the response emits repeats the removal
            // and the finish check.
            apiResponse.observeForever {
                dataSyncOperations.syncCallSet.remove("shoppinglists/syncshoppinglist")
                dataSyncOperations.checkAndFinishJob()

            }
        }
    }
}
