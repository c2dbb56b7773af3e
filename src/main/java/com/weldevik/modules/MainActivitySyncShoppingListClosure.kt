/*
 * Syncs the shopping list in a coroutine. Offline items are synced for the current list and store,
 * and then the stored list is read. On the main thread, an empty local list is seeded from the
 * repository. Whichever branch is taken, the closure ends by starting the favourites sync.
 */
package com.weldevik.modules

import androidx.lifecycle.Observer
import com.weldevik.apicaller.ShoppingRepository
import com.weldevik.apicaller.ShoppingViewModel
import com.weldevik.models.ShoppingItem
import com.weldevik.utils.ConfigurationOperations
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class MainActivitySyncShoppingListClosure(
    private val shoppingViewModel: ShoppingViewModel,
    private val activity: MainActivity
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Worker thread: Database access here
        shoppingViewModel.offlineShoppingItemSync(activity.listId(), activity.getBrowseStoreId())
        // The list is read only after offlineShoppingItemSync returns.
        val shoppingList = shoppingViewModel.shoppingDAO.getShoppingList(activity.listId())

        // Switch back to main thread
        withContext(Dispatchers.Main) {
            if (shoppingList.isEmpty()) {
                // Initialize shopping list and update badge count on first time
                val allItemsLiveData = ShoppingRepository.getAllShoppingListItems(
                    activity.listId(), activity.applicationContext
                )

                // The observer ignores the emitted items and only resets the count to zero. It is
                // bound to the activity's lifecycle, so it stops receiving updates once the
                // activity is destroyed.
                allItemsLiveData.observe(activity, Observer<ArrayList<ShoppingItem>?> {
                    activity.shoppingListCount = 0
                    // The badge is refreshed only when the white-label config enables the V4 menu.
                    if (ConfigurationOperations.whiteLabelConfig(activity).isEnableV4Menu) activity.updateCountOnShoppingListBadge(true)
                })
            }

            // Process : Sync my fav data from server
            activity.syncMyFavData()
        }
    }
}
