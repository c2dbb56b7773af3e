/*
 * Describes one product detail card read from JSON through Gson, with the nested product under the
 * key "productDetails". tabTitle turns the card type into a string resource id for its tab label.
 */
package com.weldevik.models

import com.weldevik.R
import com.google.gson.annotations.SerializedName

class ProductDetailsModel {

    @SerializedName("url")
    var url: String? = null

    @SerializedName("id")
    private var id: Int = 0

    @SerializedName("rounded")
    var rounded: Int = 0

    @SerializedName("position")
    var position: Int = 0

    @SerializedName("cardType")
    private var cardType: String? = null

    @SerializedName("expandable")
    var expandable: Boolean = false

    @SerializedName("isExpandable")
    private var isExpandable: Boolean = false

    @SerializedName("productDetails")
    var product: ProductModel? = null

    /**
     * Matching ignores case, e.g. "NutritionInfo" gives R.string.nutrition_fact, and an unknown or
     * null cardType gives 0, which is not a valid resource id.
     */
    val tabTitle: Int get() {
        return when {
            cardType.equals("nutritionInfo", ignoreCase = true) -> R.string.nutrition_fact
            cardType.equals("similarProducts", ignoreCase = true) -> R.string.similar_items
            cardType.equals("inStoreMap", ignoreCase = true) -> R.string.find_it
            cardType.equals("productInfo", ignoreCase = true) -> R.string.dietary_labels
            else -> 0
        }
    }

}
