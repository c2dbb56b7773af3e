/*
 * Turns the product held in the atomic reference into a list entry, using a generic catalog
 * product when one matches its name and otherwise keeping the held product with a guaranteed
 * free-text part. Fields from the product argument are then copied onto whatever the reference
 * holds, and its coupon and weekly ad are reset. The result is delivered only by replacing or
 * mutating the reference's value.
 */
package com.weldevik.modules.shopping

import android.content.Context

import com.weldevik.logger.Logger
import com.weldevik.models.CouponModel
import com.weldevik.models.ProductModel
import com.weldevik.models.WeeklyAdFlyerModel
import com.google.gson.Gson

import java.util.concurrent.atomic.AtomicReference

import kotlinx.coroutines.CoroutineScope

internal class ShoppingOperationsGetShoppingItemProductClosure(
    private val context: Context,
    private val newProduct: AtomicReference<ProductModel?>,
    private val activeShoppingListId: Long,
    private val product: ProductModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The reference must already hold a product, or every !! here throws; a null name is
        // searched as an empty string.
        val genericProduct = ShoppingOperations.getGenericItem(context, newProduct.get()!!.name ?: "")

        if(genericProduct != null){
            genericProduct.apply {
                name = newProduct.get()!!.name
                updateFreeText()
                listId = activeShoppingListId
            }
            // A positive quantity overrides the generic one: 3 becomes 3, while 0 keeps the
            // generic product's stored quantity.
            if(newProduct.get()!!.quantity > 0) {
                genericProduct.quantity = newProduct.get()!!.quantity
            }
            // From here on every step changes the generic product, not the original held one.
            newProduct.set(genericProduct)
        } else {
            if (newProduct.get()!!.freeTextItem == null) {
                // A free-text part is created only on this branch; a matched generic product with
                // none skips the assignments below.
                newProduct.get()!!.freeTextItem = FreeTextItem()
            }
        }

        // shopping lookup to get merch, aisle
        newProduct.get()!!.freeTextItem?.freeText = product.name
        newProduct.get()!!.freeTextItem?.freeTextMerchandiseCategoryId = product.merchandiseCategoryId
        newProduct.get()!!.freeTextItem?.freeTextMerchandiseCategoryName = product.merchandiseCategoryName
        newProduct.get()!!.freeTextItem?.freeTextAisle = product.aisle
        newProduct.get()!!.freeTextItem?.freeTextAisleId = product.aisleId
        newProduct.get()!!.freeTextItem?.freeTextPrice = product.freeTextItem?.freeTextPrice
        newProduct.get()!!.checkedByCustomerId = product.checkedByCustomerId
        // Logged at error level with both objects serialized.
        Logger.e("ShoppingOperations","genericProduct:: " + Gson().toJson(genericProduct) + "\n" + Gson().toJson(newProduct.get()))
        newProduct.get()!!.apply {
            // clear coupon/weekly ad
            weeklyAdFlyer = WeeklyAdFlyerModel()
            // Ids are set to 0, the value other shopping operations read as absent.
            weeklyAdFlyer?.storePromotionGroupId = 0L
            coupon = CouponModel()
            coupon?.couponId = 0L
        }
    }
}
