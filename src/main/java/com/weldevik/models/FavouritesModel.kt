/*
 * A ProductModel subtype for favourite items, with a no-argument constructor and a copy
 * constructor that takes its values from an existing ProductModel.
 */
package com.weldevik.models

/**
 * This model controls get favourite items workflow
 */
class FavouritesModel : ProductModel {

    constructor() : super()

    /**
     * Copies only the fields listed below onto a fresh instance; every other ProductModel field
     * keeps the value set by the no-argument constructor. Object references such as the BigDecimal
     * prices are shared with the source rather than duplicated.
     */
    constructor(product: ProductModel) : this() {
        watchListItemId = product.watchListItemId
        productId = product.productId
        name = product.name
        productCode = product.productCode
        title = product.title
        merchandiseCategoryName = product.merchandiseCategoryName
        merchandiseCategoryCode = product.merchandiseCategoryCode
        merchandiseCategoryId = product.merchandiseCategoryId
        categorySortKey = product.categorySortKey
        aisle = product.aisle
        aisleId = product.aisleId
        aisleSortKey = product.aisleSortKey

        minQuantity = product.minQuantity
        minQuantityPrice = product.minQuantityPrice
        minQuantitySavings = product.minQuantitySavings

        quantityPrice = product.quantityPrice
        defaultQuantity = product.defaultQuantity
        measureUnit = product.measureUnit

        mediaPath = product.mediaPath
        categorySortKey = product.categorySortKey
        loyaltyReward = product.loyaltyReward
        priceInfoQuantity = product.priceInfoQuantity
        quantitySavings = product.quantitySavings

        expirationStoreTimestamp = product.expirationStoreTimestamp
    }
}
