/*
 * Listens for the view model's update response and, on success, marks the item online, adds it to
 * the list and publishes that list; on failure it publishes null. Invoking only registers the
 * observer and returns at once.
 */
package com.weldevik.modules.shopping

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import com.weldevik.apicaller.ShoppingViewModel
import com.weldevik.models.ShoppingItem

import kotlinx.coroutines.CoroutineScope

internal class ShoppingOperationsUpdateProductWithApiClosure(
    private val shoppingViewModel: ShoppingViewModel,
    private val owner: LifecycleOwner,
    private val shoppingItem: ShoppingItem,
    private val shoppingList: ArrayList<ShoppingItem>,
    private val shoppingData: MutableLiveData<ArrayList<ShoppingItem>>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Each invoke adds another observer; callbacks run on the main thread, so setting value
        // below is allowed.
        shoppingViewModel.updateShoppingItemObserver.observe(owner, Observer {
            if (it != null && it.isSuccessful) {
                shoppingItem.isOfflineShoppingListItem = false
                shoppingViewModel.updateShoppingItem(shoppingItem)
                shoppingList.add(shoppingItem)
                // All of this owner's observers are removed after one success; a failure leaves
                // them registered.
                shoppingViewModel.updateShoppingItemObserver.removeObservers(owner)
                shoppingData.value = shoppingList
                // The same list is set directly and then posted again, so observers may receive it
                // twice.
                shoppingData.postValue(shoppingList)
            } else {
                shoppingData.value = null
            }
        })
    }
}
