/*
 * Eight fixed item kinds, from plain products and coupons to ad flyers.
 */
package com.weldevik.variable

enum class ProductType {
    PRODUCT,
    COUPON,
    FREE_TEXT,
    GENERIC,
    ETL_PRODUCT,
    STORE_PROMOTION,
    FUEL_PRODUCT,
    AD_FLYER
}
