/*
 * Clears the list's completed items in the database, then starts a shopping-list sync on the main
 * thread and resets the sheet when it finishes. With the network on, the reset waits for the sync
 * observer to emit. It then hides the loader, zeroes the total count, reloads the list and updates
 * the badge 400 ms later. Offline, the sheet is reset without the badge update.
 */
package com.weldevik.modules.shopping

import android.os.Handler
import android.os.Looper

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class BottomSheetShoppingListOpenEllipsisMenuClosure1x2(
    private val list: BottomSheetShoppingList
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        list.shoppingViewModel.shoppingDAO.clearCompletedList(list.listId())
        withContext(Dispatchers.Main) {
            // The completion handler may run on any thread, so the UI work is relaunched on Main.
            list.shoppingViewModel.syncShoppingList(list.listId(), list.getBrowseStoreId()).invokeOnCompletion {
                list.coroutineScope.launch(Dispatchers.Main) {
                    if (list.networkOn())
                        list.shoppingViewModel.syncShoppingListObserver.observe(list.viewLifecycleOwner) {
                            list.binding.loaderOn = false
                            list.setTotalItemsCount(0)
                            list.reloadList()
                            Handler(Looper.getMainLooper()).postDelayed({
                                list.mainActivityInterface.updateCountOnShoppingListBadge(true)
                            }, 400)
                        }
                    else {
                        list.binding.loaderOn = false
                        list.setTotalItemsCount(0)
                        list.reloadList()
                    }
                }
            }
        }
    }
}
