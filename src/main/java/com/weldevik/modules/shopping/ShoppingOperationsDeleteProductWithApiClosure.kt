/*
 * Waits for the view model's delete response, then copies it into shoppingData and deletes the
 * item through the view model. After that it removes this owner's observers, so the handler reacts
 * to a single emission.
 */
package com.weldevik.modules.shopping

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.weldevik.apicaller.ShoppingViewModel
import com.weldevik.models.ShoppingItem
import com.weldevik.network.BaseApiResponse
import kotlinx.coroutines.CoroutineScope

internal class ShoppingOperationsDeleteProductWithApiClosure(
    private val shoppingViewModel: ShoppingViewModel,
    private val owner: LifecycleOwner,
    private val shoppingData: MutableLiveData<BaseApiResponse>,
    private val shoppingItem: ShoppingItem
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Registering an observer requires the main thread, so this closure must run on Main.
        shoppingViewModel.deleteShoppingItemObserver.observe(owner) {
            shoppingData.value = it
            shoppingViewModel.deleteShoppingItem(shoppingItem)
            shoppingViewModel.deleteShoppingItemObserver.removeObservers(owner)
        }
    }
}
