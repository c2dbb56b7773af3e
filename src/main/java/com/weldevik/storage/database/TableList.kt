/*
 * Table names kept as compile-time constants, so DAO annotation query strings such as
 * ShoppingDAO's can interpolate them; StorePromotionDAO's queries spell their table names out
 * literally.
 */
package com.weldevik.storage.database

object TableList {
    const val SHOPPING_LIST= "shopping_list"
    const val STORE_PROMOTION= "store_promotion"
    const val AISLE= "aisle_list"
    const val GENERIC_PRODUCTS = "generic_product"
    const val CATEGORY= "category_list"
    const val COUPON_LIST= "coupon_list"
    const val FAVORITE_LIST= "favorite_list"
    const val FLYER = "flyer"
    const val FLYER_PRODUCTS = "flyer_products"
    const val TAGS_LIST= "tags_list"
    const val ONLINE_SHOPPING_LIST= "online_shopping_list"
    const val FUEL_PRODUCT = "fuel_product"
}
