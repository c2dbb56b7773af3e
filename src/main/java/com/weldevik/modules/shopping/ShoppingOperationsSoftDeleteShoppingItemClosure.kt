/*
 * Soft-deletes shopping entries for one product, choosing the DAO call by product type: promotion
 * group id, coupon id, product code, or else free text or name. Promotion and coupon deletes run
 * only for positive ids, while the other two always run with a fallback key.
 */
package com.weldevik.modules.shopping

import com.weldevik.models.ProductModel
import com.weldevik.storage.database.ShoppingDAO
import com.weldevik.variable.ProductType

import kotlinx.coroutines.CoroutineScope

internal class ShoppingOperationsSoftDeleteShoppingItemClosure(
    private val productType: ProductType,
    private val product: ProductModel,
    private val shoppingDAO: ShoppingDAO
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (productType == ProductType.STORE_PROMOTION) {
            val promoId = product.weeklyAdFlyer?.storePromotionGroupId ?: 0L
            // A missing or zero id skips the delete, so 0 never reaches the DAO.
            if (promoId > 0) {
                shoppingDAO.softDeleteShoppingPromotion(promoId)
            }
        } else if (productType == ProductType.COUPON) {
            val couponId = product.coupon?.couponId ?: 0L
            if (couponId > 0) {
                shoppingDAO.softDeleteShoppingCoupon(couponId)
            }
        }
        else if (productType == ProductType.PRODUCT) {
            // A null product code is still sent, as "NA".
            val productCode = product.productCode ?: "NA"
            shoppingDAO.softDeleteShoppingProduct(productCode)
        }
        else {
            // free text items are deleted by their text, falling back to the product name
            val productName = product.freeTextItem?.freeText.orEmpty().ifEmpty {
                // Reached when the free text is null or empty; a null name then becomes "NA".
                product.name ?: "NA"
            }
            shoppingDAO.softDeleteShoppingByName(productName)
        }

    }
}
