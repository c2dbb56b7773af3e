/*
 * Suspending block that starts a sync of the current list for the browse store. When that job
 * ends, it hides the loader and reloads the selected tab on the main thread. With the network on,
 * this reset waits for the view model's sync observer to fire, bound to the view's lifecycle.
 * Offline, it runs at once.
 */
package com.weldevik.modules.shopping

import androidx.lifecycle.Observer
import com.weldevik.network.BaseApiResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class FragmentShoppingListOpenEllipsisMenuClosure1x1x1(
    private val shoppingList: FragmentShoppingList
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // invokeOnCompletion runs on success, failure or cancellation, and may run off the main
        // thread, hence the launch on Dispatchers.Main.
        shoppingList.shoppingViewModel.syncShoppingList(
            shoppingList.listId(),
            shoppingList.getBrowseStoreId()
        ).invokeOnCompletion {
            // Once the sync job ends, hide the loader and reload the selected tab
            shoppingList.coroutineScope.launch(Dispatchers.Main) {
                if (shoppingList.networkOn()) {
                    // A new observer is registered each time this completion runs.
                    val syncObserver = Observer<BaseApiResponse?> { _ ->
                        shoppingList.shoppingBinding.setLoaderOn(false)
                        shoppingList.tabClick()
                    }
                    shoppingList.shoppingViewModel.syncShoppingListObserver.observe(
                        shoppingList.viewLifecycleOwner,
                        syncObserver
                    )
                } else {
                    // The offline branch does the same reset as the observer, so the loader does
                    // not stay on without a network.
                    shoppingList.shoppingBinding.setLoaderOn(false)
                    shoppingList.tabClick()
                }
            }
        }
    }
}
