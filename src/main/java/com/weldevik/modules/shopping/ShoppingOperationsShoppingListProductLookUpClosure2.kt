/*
 * Finds the stored shopping item in one list that matches a product, choosing the query from the
 * product's type. Products match by product code, coupons by coupon id, store promotions by name
 * plus promotion group id, and anything else by name. Missing keys fall back to an empty string or
 * 0 rather than null.
 */
package com.weldevik.modules.shopping

import android.content.Context

import com.weldevik.models.ProductModel
import com.weldevik.models.ShoppingItem
import com.weldevik.storage.database.AppDatabase
import com.weldevik.utils.GetProductType
import com.weldevik.variable.ProductType

import kotlinx.coroutines.CoroutineScope

internal class ShoppingOperationsShoppingListProductLookUpClosure2(
    private val context: Context,
    private val shoppingItem: ProductModel,
    private val listId: Long
) : suspend (CoroutineScope) -> ShoppingItem? {

    override suspend fun invoke(scope: CoroutineScope): ShoppingItem? {

        // A new DAO handle is fetched on each invoke; the scope argument is not used.
        val database = AppDatabase.getDatabase(context).shoppingDAO()

        var shoppingLookUp: ShoppingItem?

        when (GetProductType.get(shoppingItem)) {
            // A null product code is searched as "".
            ProductType.PRODUCT -> {
                shoppingLookUp = database.getShoppingItemByProduct(
                    listId = listId,
                    productCode = shoppingItem.productCode ?: ""
                )
            }
            // A missing coupon or coupon id becomes 0L.
            ProductType.COUPON -> {
                shoppingLookUp = database.getShoppingItemByCoupon(
                    listId = listId,
                    couponId = shoppingItem.coupon?.couponId ?: 0L
                )
            }
            // Both name and promotion group id are passed, so the match uses the pair.
            ProductType.STORE_PROMOTION -> {
                shoppingLookUp = database.getShoppingItemByStorePromotionGroup(
                    listId = listId,
                    name = shoppingItem.name.orEmpty(),
                    storePromotionGroupId = shoppingItem.weeklyAdFlyer?.storePromotionGroupId ?: 0L
                )
            }
            else -> {
                // Types not listed above, such as free-text items, fall back to matching by name.
                shoppingLookUp = database.getShoppingItemByName(
                    listId = listId,
                    searchText = shoppingItem.name.orEmpty()
                )
            }
        }

        // Null when the chosen query returns no row.
        return shoppingLookUp
    }
}
