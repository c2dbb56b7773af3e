/*
 * Invoked as a suspend block inside a launched coroutine. It shows the notice first and then
 * publishes, using the list and LiveData that the caller created and still holds.
 */
package com.weldevik.modules.shopping

import android.app.Activity

import androidx.lifecycle.MutableLiveData

import com.weldevik.models.ShoppingItem
import com.weldevik.utils.NotifyUser

import kotlinx.coroutines.CoroutineScope

// Used when there is no internet: notifies the user and publishes the item locally
internal class ShoppingOperationsAddProductWithApiClosure1x1(
    private val activity: Activity,
    private val shoppingItems: ArrayList<ShoppingItem>,
    private val shoppingItem: ShoppingItem,
    private val shoppingData: MutableLiveData<ArrayList<ShoppingItem>>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        NotifyUser.notifyInternetUnavailable(activity, null)

        shoppingItems.add(shoppingItem)
        // setValue must run on the main thread, so this block needs a main dispatcher. The same
        // list instance is published, so later changes to shoppingItems also change what observers
        // already hold.
        shoppingData.value = shoppingItems
    }
}
