/*
 * Handles a product that was looked up after a scan in ContinuousBarcodeScanActivity, and runs as
 * a suspend block given a CoroutineScope. It either raises the quantity of an item already in the
 * shopping list or adds the product through the API. It then notifies the user and hides the
 * loader.
 */
package com.weldevik.barcode

import com.weldevik.models.ProductModel
import com.weldevik.models.ShoppingItem
import com.weldevik.modules.shopping.ShoppingOperations
import com.weldevik.utils.GetProductType
import com.weldevik.utils.NotifyUser
import com.weldevik.variable.ProductSource

import kotlinx.coroutines.CoroutineScope

internal class ContinuousBarcodeScanActivityShoppingItemOperationClosure1x1(
    private val activity: ContinuousBarcodeScanActivity,
    private val shoppingItem: ShoppingItem?,
    private val product: ProductModel,
    private val shoppingListId: Long
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The activity's observerOn flag is cleared at once so a single observed result is acted
        // on only once; the loader is turned off either way.
        if (activity.observerOn) {
            activity.observerOn = false
            if (shoppingItem != null) {
                // The new quantity is the existing amount plus the minimum step; for example, 3 in
                // the list with a minimum of 1 gives 4.
                product.quantity = product.minQuantity + shoppingItem.quantity
                ShoppingOperations.updateProductQuantity(product, ProductSource.SEARCH, shoppingListId, activity.applicationContext, activity, activity.shoppingViewModel)
            } else {
                val productType = GetProductType.get(product)
                ShoppingOperations.addProductWithApi(productType, product, ProductSource.SEARCH, shoppingListId, activity, activity, activity.shoppingViewModel)
            }
            NotifyUser.notifyShopping(activity, product, null)
        }

        activity.scanLayoutBinding.loaderOn = false
    }
}
