/*
 * A shopping-list entry that extends ProductModel, built either empty or as a field-by-field copy
 * of a product. Completion has no storage of its own: it is read from and written to
 * checkedByCustomerId. The promotion group id is read through the weekly ad flyer. Both therefore
 * follow whatever product data the item was copied from.
 */
package com.weldevik.models

class ShoppingItem : ProductModel {

    // Checked off the list: the shopping list table keeps it for its queries (ShoppingDAO.IS_COMPLETE)
    var isComplete: Boolean
        get() = (checkedByCustomerId ?: 0L) > 0L
        set(value) {
            // Writes only when the state changes, so checking an already checked item keeps the
            // original checker. Setting true stores customerId and setting false clears it, so
            // completion reads true afterwards only when customerId is positive. A null or
            // non-positive checkedByCustomerId reads as not complete.
            if (value != isComplete) checkedByCustomerId = if (value) customerId else null
        }

    // The store promotion group the item was added from (ShoppingDAO.SHOPPING_PROMOTION_COUPON_ID)
    val shoppingPromotionCouponId: Long
        get() = weeklyAdFlyer?.storePromotionGroupId ?: 0L

    constructor() : super()

    /**
     * Assigns each listed ProductModel property after the no-arg constructor has run. A property
     * not listed here keeps the default from super(), so a property added to ProductModel must
     * also be added here to carry over.
     */
    constructor(product: ProductModel) : this(){
        this.descriptions = product.descriptions
        this.price = product.price
        this.detailsImagePath = product.detailsImagePath
        this.detailsTextPath = product.detailsTextPath
        this.priceId = product.priceId
        this.storeProductId = product.storeProductId
        this.productId = product.productId
        this.productCode = product.productCode
        this.merchandiseSubCategoryCode = product.merchandiseSubCategoryCode
        this.name = product.name
        this.aisle = product.aisle
        this.aisleId = product.aisleId
        this.image = product.image
        this.title = product.title
        this.name2Label = product.name2Label
        this.priceLabel = product.priceLabel
        this.minQuantity = product.minQuantity
        this.minQuantityPrice = product.minQuantityPrice
        this.quantity = product.quantity
        this.priceInfoQuantity = product.priceInfoQuantity
        this.quantityPrice = product.quantityPrice
        this.defaultQuantity = product.defaultQuantity
        this.categorySortKey = product.categorySortKey
        this.aisleSortKey = product.aisleSortKey
        this.mediaPath = product.mediaPath
        this.detailMediaPath = product.detailMediaPath
        this.detailTextMediaPath = product.detailTextMediaPath
        this.merchandiseCategoryCode = product.merchandiseCategoryCode
        this.merchandiseCategoryId = product.merchandiseCategoryId
        this.merchandiseCategoryName = product.merchandiseCategoryName
        this.oldPriceLabel = product.oldPriceLabel
        this.fixtureId = product.fixtureId
        this.watchListItemId = product.watchListItemId
        this.expirationTimestamp = product.expirationTimestamp
        this.expirationStoreTimestamp = product.expirationStoreTimestamp
        this.modifiedTimestamp = product.modifiedTimestamp
        this.shoppingListItemId = product.shoppingListItemId
        this.customerId = product.customerId
        this.listId = product.listId
        // Copying the checker id carries the product's completion state into isComplete.
        this.checkedByCustomerId = product.checkedByCustomerId
        this.mapPath = product.mapPath
        this.startTimestamp = product.startTimestamp
        this.minQuantitySavings = product.minQuantitySavings
        this.quantitySavings = product.quantitySavings
        this.loyaltyReward = product.loyaltyReward
        this.distance = product.distance
        this.storePromotionId = product.storePromotionId
        this.rank = product.rank
        this.productDetailShareableLink = product.productDetailShareableLink
        this.sourceId = product.sourceId
        this.storePromotionRules = product.storePromotionRules
        this.targetShoppingListItemId = product.targetShoppingListItemId
        this.freeTextItem = product.freeTextItem
        // A null coupon or flyer is replaced by a new default model, so both are non-null right
        // after construction. shoppingPromotionCouponId then reads the default flyer's group id.
        this.coupon = if(product.coupon == null) CouponModel() else product.coupon
        this.weeklyAdFlyer = if(product.weeklyAdFlyer == null) WeeklyAdFlyerModel() else product.weeklyAdFlyer
        this.tags = product.tags
        this.isOfflineShoppingListItem = product.isOfflineShoppingListItem
    }
}
