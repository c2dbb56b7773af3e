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

        val database = AppDatabase.getDatabase(context).shoppingDAO()

        var shoppingLookUp: ShoppingItem?

        when (GetProductType.get(shoppingItem)) {
            ProductType.PRODUCT -> {
                shoppingLookUp = database.getShoppingItemByProduct(
                    shoppingListId = listId,
                    itemId = shoppingItem.productCode ?: ""
                )
            }
            ProductType.COUPON -> {
                shoppingLookUp = database.getShoppingItemByCoupon(
                    shoppingListId = listId,
                    couponId = shoppingItem.coupon?.couponId ?: 0L
                )
            }
            ProductType.STORE_PROMOTION -> {
                shoppingLookUp = database.getShoppingItemByStorePromotionGroup(
                    shoppingListId = listId,
                    name = shoppingItem.name.orEmpty(),
                    promotionId = shoppingItem.weeklyAdFlyer?.storePromotionGroupId ?: 0L
                )
            }
            else -> {
                shoppingLookUp = database.getShoppingItemByName(
                    shoppingListId = listId,
                    name = shoppingItem.name.orEmpty()
                )
            }
        }

        return shoppingLookUp
    }
}
