/*
 * Converts between FlyerProductModel and ProductModel in both directions by copying fields one at
 * a time, and picks tag names that match the tag-based filters in CommonUtility. The two
 * parseFlyerObject overloads mirror each other: group id, flyer id, promotions flag, description,
 * page number, position and rules sit at the top level of FlyerProductModel but inside
 * weeklyAdFlyer on ProductModel, and every other copied field keeps its name. Both overloads need
 * a non-null weeklyAdFlyer on their input, since each dereferences it with !!.
 */
package com.weldevik.modules.flyer

import com.weldevik.models.FlyerProductModel
import com.weldevik.models.ProductModel
import com.weldevik.utils.CommonUtility

/**
 * Holds no state of its own; each function depends only on its arguments and
 * CommonUtility.tagBasedFilters.
 */
object FlyerOperations {
    /**
     * Builds a ProductModel from a flyer product; weeklyAdFlyer is assigned first because the
     * lines that follow write the flyer-level fields into it.
     */
    fun parseFlyerObject(
        flyerProduct: FlyerProductModel
    ): ProductModel {
        val productModel =  ProductModel()
        productModel.weeklyAdFlyer = flyerProduct.weeklyAdFlyer
        // The first !! throws NullPointerException when flyerProduct carried no weeklyAdFlyer,
        // before any of the flat fields below are copied.
        productModel.weeklyAdFlyer!!.storePromotionGroupId = flyerProduct.storePromotionGroupId
        productModel.weeklyAdFlyer!!.weeklyAdFlyerId = flyerProduct.weeklyAdFlyerId
        productModel.weeklyAdFlyer!!.storePromotionGroupId = flyerProduct.storePromotionGroupId
        productModel.weeklyAdFlyer!!.hasStorePromotions = flyerProduct.hasStorePromotions
        productModel.weeklyAdFlyer!!.description = flyerProduct.description
        productModel.weeklyAdFlyer!!.adFlyerPageNumber = flyerProduct.adFlyerPageNumber
        productModel.weeklyAdFlyer!!.adFlyerPosition = flyerProduct.adFlyerPosition
        productModel.weeklyAdFlyer!!.rules = flyerProduct.rules
        // From here the fields map by name, with no conversion or checks in this function.
        productModel.name = flyerProduct.name
        productModel.merchandiseCategoryCode = flyerProduct.merchandiseCategoryCode
        productModel.merchandiseCategoryId = flyerProduct.merchandiseCategoryId
        productModel.merchandiseCategoryName = flyerProduct.merchandiseCategoryName
        productModel.title = flyerProduct.title
        productModel.name2Label = flyerProduct.name2Label
        productModel.priceLabel = flyerProduct.priceLabel
        productModel.oldPriceLabel = flyerProduct.oldPriceLabel
        productModel.aisle  = flyerProduct.aisle
        productModel.aisleId = flyerProduct.aisleId
        productModel.fixtureId = flyerProduct.fixtureId
        productModel.expirationTimestamp = flyerProduct.expirationTimestamp
        productModel.expirationStoreTimestamp = flyerProduct.expirationStoreTimestamp
        productModel.minQuantity = flyerProduct.minQuantity
        productModel.minQuantityPrice = flyerProduct.minQuantityPrice
        productModel.minQuantitySavings = flyerProduct.minQuantitySavings
        productModel.priceInfoQuantity = flyerProduct.priceInfoQuantity
        productModel.quantityPrice = flyerProduct.quantityPrice
        productModel.quantitySavings = flyerProduct.quantitySavings
        productModel.defaultQuantity = flyerProduct.defaultQuantity
        productModel.measureUnit = flyerProduct.measureUnit
        productModel.mediaPath = flyerProduct.mediaPath
        productModel.detailMediaPath = flyerProduct.detailMediaPath
        productModel.distance = flyerProduct.distance
        productModel.categorySortKey = flyerProduct.categorySortKey
        productModel.storePromotionId = flyerProduct.storePromotionId
        productModel.loyaltyReward = flyerProduct.loyaltyReward
        productModel.tags = flyerProduct.tags

        return productModel
    }

    /**
     * Builds a FlyerProductModel from a product, setting weeklyAdFlyer itself and also lifting its
     * fields to the top level of the result.
     */
    fun parseFlyerObject(product: ProductModel): FlyerProductModel {
        val flyerProductModel = FlyerProductModel()
        flyerProductModel.weeklyAdFlyer = product.weeklyAdFlyer
        // Throws NullPointerException here, before anything but weeklyAdFlyer is set, when the
        // product has no weeklyAdFlyer.
        flyerProductModel.storePromotionGroupId = product.weeklyAdFlyer!!.storePromotionGroupId
        flyerProductModel.weeklyAdFlyerId = product.weeklyAdFlyer!!.weeklyAdFlyerId
        flyerProductModel.storePromotionGroupId = product.weeklyAdFlyer!!.storePromotionGroupId
        flyerProductModel.hasStorePromotions = product.weeklyAdFlyer!!.hasStorePromotions
        flyerProductModel.description = product.weeklyAdFlyer!!.description
        flyerProductModel.adFlyerPageNumber = product.weeklyAdFlyer!!.adFlyerPageNumber
        flyerProductModel.adFlyerPosition = product.weeklyAdFlyer!!.adFlyerPosition
        flyerProductModel.rules = product.weeklyAdFlyer!!.rules
        // The remaining fields copy across by name, matching the first overload field for field.
        flyerProductModel.name = product.name
        flyerProductModel.merchandiseCategoryCode = product.merchandiseCategoryCode
        flyerProductModel.merchandiseCategoryId = product.merchandiseCategoryId
        flyerProductModel.merchandiseCategoryName = product.merchandiseCategoryName
        flyerProductModel.title = product.title
        flyerProductModel.name2Label = product.name2Label
        flyerProductModel.priceLabel = product.priceLabel
        flyerProductModel.oldPriceLabel = product.oldPriceLabel
        flyerProductModel.aisle = product.aisle
        flyerProductModel.aisleId = product.aisleId
        flyerProductModel.fixtureId = product.fixtureId
        flyerProductModel.expirationTimestamp = product.expirationTimestamp
        flyerProductModel.expirationStoreTimestamp = product.expirationStoreTimestamp
        flyerProductModel.minQuantity = product.minQuantity
        flyerProductModel.minQuantityPrice = product.minQuantityPrice
        flyerProductModel.minQuantitySavings = product.minQuantitySavings
        flyerProductModel.priceInfoQuantity = product.priceInfoQuantity
        flyerProductModel.quantityPrice = product.quantityPrice
        flyerProductModel.quantitySavings = product.quantitySavings
        flyerProductModel.defaultQuantity = product.defaultQuantity
        flyerProductModel.measureUnit = product.measureUnit
        flyerProductModel.mediaPath = product.mediaPath
        flyerProductModel.detailMediaPath = product.detailMediaPath
        flyerProductModel.distance = product.distance
        flyerProductModel.categorySortKey = product.categorySortKey
        flyerProductModel.storePromotionId = product.storePromotionId
        flyerProductModel.loyaltyReward = product.loyaltyReward
        flyerProductModel.tags = product.tags

        return flyerProductModel
    }

    // Collects the tags matching a tag based filter that is not already present as a category.
    fun sortCategoryFlyer(uniqueCategory: ArrayList<String>, uniqueTags: ArrayList<String>): ArrayList<String> {
        // Filled in filter order, so results follow tagBasedFilters rather than uniqueTags.
        val categoryFlyerArrayList: ArrayList<String> = arrayListOf()

        val tagBasedFilters: Array<String> = CommonUtility.tagBasedFilters

        // For each filter, tags are taken only if no category equals it ignoring case. For
        // example, with filters Organic and Vegan, category organic and tags vegan, VEGAN and
        // gluten, Organic is skipped because of the category, Vegan adds both vegan and VEGAN in
        // their own spelling, and gluten matches no filter, so the result is vegan, VEGAN.
        for (value in tagBasedFilters) {
            val contains = uniqueCategory.any { it.equals(value, ignoreCase = true) }
            if (!contains) {
                // Every tag equal to the filter is added, so duplicate tags give duplicate
                // entries, and an empty uniqueTags gives an empty result.
                for (s in uniqueTags) {
                    if (s.equals(value, ignoreCase = true)) {
                        categoryFlyerArrayList.add(s)
                    }
                }
            }
        }

        // A new list is returned; neither input list is changed.
        return categoryFlyerArrayList
    }
}
