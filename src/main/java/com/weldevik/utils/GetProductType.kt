/*
 * Classifies a product by testing its fields in a fixed priority order and returning the first
 * match.
 */
package com.weldevik.utils

import com.weldevik.models.ProductModel
import com.weldevik.variable.ProductType

class GetProductType {
    companion object {
        operator fun get(product: ProductModel): ProductType {
            val coupon = product.coupon
            // A positive coupon id outranks a valid product code: the pair yields PRODUCT only
            // when the coupon or its id is missing or not above zero.
            return if (product.validProductCode() || coupon?.couponId ?: 0 > 0) {
                if (coupon?.couponId ?: 0 > 0) {
                    ProductType.COUPON
                } else {
                    ProductType.PRODUCT
                }
            } else if (product.productId > 0) {
                ProductType.GENERIC
            } else if (product.productUpc?.isNotEmpty() == true) {
                ProductType.GENERIC
            } else if (product.weeklyAdFlyer?.storePromotionGroupId ?: 0 > 0) {
                ProductType.STORE_PROMOTION
            } else {
                ProductType.FREE_TEXT
            }
        }
    }
}
