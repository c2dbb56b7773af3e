/*
 * Adds a product to the active shopping list, deciding between creating a new list item and
 * updating one that already exists. It looks the product up in the list. If it is not found, a new
 * item is stored locally and then either passed to the offline closure on Main or sent to the API.
 * The API reply is awaited through the view model's add observer; the server's items replace the
 * local row on IO and are then passed to the next closure on Main. If it is found and not marked
 * deleted, its quantity is updated through updateProductWithApi and the result is forwarded into
 * shoppingData.
 */
package com.weldevik.modules.shopping

import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.weldevik.apicaller.ShoppingViewModel
import com.weldevik.logger.Logger
import com.weldevik.models.ProductModel
import com.weldevik.models.ShoppingItem
import com.weldevik.network.CheckInternet
import com.weldevik.storage.database.AppDatabase
import com.weldevik.utils.GetProductType
import com.weldevik.variable.ProductSource
import com.weldevik.variable.ProductType
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class ShoppingOperationsAddProductWithApiClosure(
    private val product: ProductModel,
    private val activity: Activity,
    private val activeShoppingListId: Long,
    private val source: ProductSource,
    private val type: ProductType,
    private val shoppingViewModel: ShoppingViewModel,
    private val shoppingData: MutableLiveData<ArrayList<ShoppingItem>>,
    private val owner: LifecycleOwner,
    private val shoppingItems: ArrayList<ShoppingItem>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val items = ShoppingOperations.shoppingListProductLookUp(product, activity.applicationContext, activeShoppingListId)
        val shoppingItem = ShoppingOperations.getShoppingItemProduct(source, type, product, activeShoppingListId, activity.applicationContext)
        if (items == null) {
            // The current epoch milliseconds become the list item id of the item before it is
            // inserted locally.
            shoppingItem.shoppingListItemId = System.currentTimeMillis()
            shoppingViewModel.insertShoppingItem(shoppingItem)
            // When the connectivity check fails, the locally stored item is handed straight to the
            // follow-up closure on Main without an API call.
            if (!CheckInternet.check()) {
                scope.launch(
                    Dispatchers.Main,
                    block = ShoppingOperationsAddProductWithApiClosure1x1(activity, shoppingItems, shoppingItem, shoppingData)
                )
            } else {
                shoppingViewModel.addShoppingListItem(shoppingItem, activeShoppingListId)
                // LiveData.observe must be called on the main thread, so the observer is
                // registered inside a Main launch.
                scope.launch(Dispatchers.Main) {
                    shoppingViewModel.addShoppingItemObserver.observe(owner) {
                        if (it != null) {
                            val responseData = it.getResponseArray("shoppingListItems", ProductModel::class.java)
                            // Database writes for the server's reply are moved off the main thread
                            // onto IO.
                            ShoppingOperations.coroutineScope.launch(Dispatchers.IO) {
                                for (data in responseData) {
                                    val shoppingItem1 = ShoppingItem(data)
                                    // Before each returned entry is inserted, the local rows
                                    // matching the original product are deleted, so the locally
                                    // stamped row is replaced by the server's version.
                                    ShoppingOperationsDeleteShoppingItemClosure(GetProductType.get(product), product, AppDatabase.getDatabase(activity.applicationContext).shoppingDAO()).invoke(this)
                                    shoppingViewModel.insertShoppingItem(shoppingItem1)
                                    shoppingItems.add(shoppingItem1)
                                }
                                // The list and LiveData updates go back to Main once every
                                // returned entry has been stored.
                                launch(
                                    Dispatchers.Main,
                                    block = ShoppingOperationsAddProductWithApiClosure1x2x1x1x1(
                                        shoppingData, shoppingItems, shoppingViewModel, owner
                                    )
                                )
                            }
                        } else {
                            // A null response clears shoppingData and detaches all of this owner's
                            // observers from the add LiveData.
                            shoppingData.value = null
                            shoppingViewModel.addShoppingItemObserver.removeObservers(owner)
                        }
                    }
                }
            }
        } else {
            // Items already marked deleted are left untouched, and nothing is emitted.
            if (!items.itemDeleted) {
                // A positive target id wins, so target 0 with item id 42 gives 42.
                shoppingItem.shoppingListItemId = if (items.targetShoppingListItemId > 0) items.targetShoppingListItemId
                else items.shoppingListItemId
                shoppingItem.quantity = product.quantity
                val updateData = ShoppingOperations.updateProductWithApi(
                        shoppingItem, source, activeShoppingListId, activity.applicationContext, owner, shoppingViewModel
                    )
                // When offline, only the current value of updateData is posted. When online, the
                // observer keeps forwarding each later update into shoppingData.
                if (!CheckInternet.check()) shoppingData.postValue(updateData.value)
                else scope.launch(Dispatchers.Main) {
                    updateData.observe(owner) {
                        shoppingData.value = it
                    }
                }
                Logger.e("ShoppingOperations", "observe: " + Gson().toJson(items))
            }
        }
    }
}
