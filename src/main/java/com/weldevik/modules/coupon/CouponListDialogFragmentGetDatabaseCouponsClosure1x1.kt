/*
 * Hides the loader and, while populateCouponTabs is set, rebuilds fragment.uniqueTags from the
 * stored JSON strings. It then starts the category lookup, whose callback reads those tags.
 */
package com.weldevik.modules.coupon

import com.google.gson.JsonArray
import com.google.gson.JsonParser

import kotlinx.coroutines.CoroutineScope

internal class CouponListDialogFragmentGetDatabaseCouponsClosure1x1(
    private val fragment: CouponListDialogFragment,
    private val couponTagList: List<String>,
    private val searchString: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.layoutBinding.loaderOn = false
        if (fragment.populateCouponTabs) {
            // Collects the non-empty "Tag" values from each stored JSON array, then loads the categories.
            fragment.uniqueTags.clear()
            for (json in couponTagList) {
                val jsonElement = JsonParser.parseString(json)
                // Input that parses to anything other than a JSON array is skipped.
                if (jsonElement is JsonArray) {
                    for (element in jsonElement) {
                        // A missing or JSON-null Tag gives null. Gson's asJsonObject throws if an
                        // element is not an object.
                        val tag = element.asJsonObject["Tag"]?.takeUnless { it.isJsonNull }?.asString
                        if (!tag.isNullOrEmpty()) {
                            fragment.uniqueTags.add(tag)
                        }
                    }
                }
            }
            // populateCouponTabs is still set here. The category callback clears it.
            fragment.getDatabaseCategory(searchString)
        }
    }
}
