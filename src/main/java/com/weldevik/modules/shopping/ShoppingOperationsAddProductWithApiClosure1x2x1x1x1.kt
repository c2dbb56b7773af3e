/*
 * Receives the caller's list, LiveData, view model and owner, and uses each of them once when
 * invoked inside a launched coroutine.
 */
package com.weldevik.modules.shopping

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData

import com.weldevik.apicaller.ShoppingViewModel
import com.weldevik.models.ShoppingItem

import kotlinx.coroutines.CoroutineScope

// Publishes the added items and stops observing the add result
internal class ShoppingOperationsAddProductWithApiClosure1x2x1x1x1(
    private val shoppingData: MutableLiveData<ArrayList<ShoppingItem>>,
    private val shoppingItems: ArrayList<ShoppingItem>,
    private val shoppingViewModel: ShoppingViewModel,
    private val owner: LifecycleOwner
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // postValue may be called from any thread. It hands the value over to the main thread, so
        // observers see it slightly later.
        shoppingData.postValue(shoppingItems)
        // Removes every observer that owner registered on addShoppingItemObserver, so later add
        // results are no longer delivered to them.
        shoppingViewModel.addShoppingItemObserver.removeObservers(owner)
    }
}
