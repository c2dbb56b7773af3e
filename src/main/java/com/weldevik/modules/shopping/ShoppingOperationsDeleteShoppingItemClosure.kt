/*
 * Removes the locally stored shopping rows for one product, choosing the DAO delete call by
 * product type. Promotions are matched by store promotion group id and coupons by coupon id.
 * Products are matched by product code, and every other type by its free text or name.
 */
package com.weldevik.modules.shopping

import com.weldevik.models.ProductModel
import com.weldevik.storage.database.ShoppingDAO
import com.weldevik.variable.ProductType
import kotlinx.coroutines.CoroutineScope

internal class ShoppingOperationsDeleteShoppingItemClosure(
    private val productType: ProductType,
    private val product: ProductModel,
    private val shoppingDAO: ShoppingDAO
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (productType == ProductType.STORE_PROMOTION) {
            // A missing promotion id becomes 0 and is skipped, since only positive ids are
            // deleted.
            val productId = product.weeklyAdFlyer?.storePromotionGroupId ?: 0L
            if (productId > 0) shoppingDAO.deleteShoppingPromotion(productId)
        } else if (productType == ProductType.COUPON) {
            val couponId = product.coupon?.couponId ?: 0L
            if (couponId > 0) shoppingDAO.deleteShoppingCoupon(couponId)
        } else {
            // A null product code is passed as "NA" instead of being skipped.
            if (productType == ProductType.PRODUCT)
            //delete product
                shoppingDAO.deleteShoppingProduct(product.productCode ?: "NA")
            else {
                // free text items are matched by their text, falling back to the product name
                var text = product.freeTextItem?.freeText
                // Null or empty free text falls back to the name, and "NA" is used if both are
                // null.
                if (text.isNullOrEmpty()) text = product.name
                shoppingDAO.deleteShoppingByName(text ?: "NA")
            }
        }
    }
}
