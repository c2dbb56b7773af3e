/*
 * Builds a ProductModel for an item that comes from a weekly ad flyer. The flyer-specific values
 * are copied from the product's weeklyAdFlyer onto flat fields of this object, and the nested
 * flyer is kept as well. The copying constructor needs a product whose weeklyAdFlyer is set. The
 * no-argument constructor leaves every flyer field at its default.
 */
package com.weldevik.models

class FlyerProductModel : ProductModel {
    var storePromotionGroupId: Long = 0

    //Weekly Ad Flyer
    var weeklyAdFlyerId: Long = 0
    var hasStorePromotions: Boolean = false
    var description: String? = ""
    var rules: String? = ""
    var adFlyerPageNumber: Int = 0
    var adFlyerPosition: Int = 0

    /**
     * Precondition: product.weeklyAdFlyer must be non-null, or the first !! below throws a
     * NullPointerException before anything else is copied.
     */
    constructor(product: ProductModel) : super() {
        // The flat fields below are values read once at construction. Later changes to the flyer
        // are not reflected in them.
        weeklyAdFlyer = product.weeklyAdFlyer
        this.storePromotionGroupId = product.weeklyAdFlyer!!.storePromotionGroupId
        this.weeklyAdFlyerId = product.weeklyAdFlyer!!.weeklyAdFlyerId
        this.hasStorePromotions = product.weeklyAdFlyer!!.hasStorePromotions
        this.description= product.weeklyAdFlyer!!.description
        this.adFlyerPageNumber= product.weeklyAdFlyer!!.adFlyerPageNumber
        this.adFlyerPosition= product.weeklyAdFlyer!!.adFlyerPosition
        this.rules = product.weeklyAdFlyer!!.rules

        // Common
        this.name = product.name
        // Base fields are copied one by one. Any ProductModel field not listed here, such as
        // quantity, keeps the value it was given by super().
        this.merchandiseCategoryCode = product.merchandiseCategoryCode
        this.merchandiseCategoryId = product.merchandiseCategoryId
        this.merchandiseCategoryName = product.merchandiseCategoryName
        this.title = product.title
        this.name2Label = product.name2Label
        this.priceLabel = product.priceLabel
        this.oldPriceLabel = product.oldPriceLabel
        this.aisle = product.aisle
        this.aisleId = product.aisleId
        this.fixtureId = product.fixtureId
        this.expirationTimestamp = product.expirationTimestamp
        this.expirationStoreTimestamp = product.expirationStoreTimestamp
        this.minQuantity = product.minQuantity
        this.minQuantityPrice = product.minQuantityPrice
        this.minQuantitySavings = product.minQuantitySavings
        this.priceInfoQuantity = product.priceInfoQuantity
        this.quantityPrice = product.quantityPrice
        this.quantitySavings = product.quantitySavings
        this.defaultQuantity = product.defaultQuantity
        this.measureUnit = product.measureUnit
        this.mediaPath = product.mediaPath
        this.detailMediaPath = product.detailMediaPath
        this.distance = product.distance
        this.categorySortKey = product.categorySortKey
        this.storePromotionId = product.storePromotionId
        this.loyaltyReward = product.loyaltyReward
        this.tags = product.tags
        // The share link comes from the flyer, not from the source product's own link.
        productDetailShareableLink= product.weeklyAdFlyer?.adFlyerShareableLink

    }

    /**
     * Leaves the ids and page numbers at 0, hasStorePromotions false, and description and rules as
     * empty strings.
     */
    constructor() : super()
}
