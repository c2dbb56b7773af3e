/*
 * Handles the product tags stored for a weekly ad. With no tag strings, it hides the pager, shows
 * the progress layout and requests the flyer's products. Otherwise it refills the fragment's tag
 * list from JSON-array strings, shows the pager and moves on to the category lookup. The loader is
 * hidden on both paths.
 */
package com.weldevik.modules.flyer

import android.view.View
import com.weldevik.models.WeeklyAdFlyerModel
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import kotlinx.coroutines.CoroutineScope

internal class FlyerProductsDialogFragmentGetDatabaseTagsByWeeklyAdClosure1x1(
    private val productTagsList: List<String>,
    private val fragment: FlyerProductsDialogFragment,
    private val weeklyAdFlayer: WeeklyAdFlyerModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (productTagsList.isEmpty()) {
            fragment.binding.vpDialogFragmentFlyerProducts.visibility = View.GONE
            fragment.binding.globalProgressDialogInclude.coreProgressBarLayout.visibility = View.VISIBLE
            fragment.getFlyerProducts(weeklyAdFlayer)
        } else {
            fragment.uniqueTags.clear()
            for (productTags in productTagsList) {
                // Each string is parsed on its own, and strings that are not JSON arrays add
                // nothing. Every array element must be a JSON object, because asJsonObject throws
                // for other element types.
                val parsedElement: JsonElement = JsonParser.parseString(productTags)
                if (parsedElement is JsonArray) {
                    for (jsonElement in parsedElement) {
                        // A missing or JSON-null Tag gives null. For example,
                        // [{"Tag":"x"},{"Tag":null},{"Tag":""}] adds only x.
                        val tag: String? = jsonElement.asJsonObject.get("Tag")?.takeIf { !it.isJsonNull }?.asString
                        if (!tag.isNullOrEmpty()) {
                            fragment.uniqueTags.add(tag)
                        }
                    }
                }
            }
            fragment.binding.vpDialogFragmentFlyerProducts.visibility = View.VISIBLE
            fragment.getDatabaseCategoryByWeeklyAd(weeklyAdFlayer)
        }

        fragment.showLoader(false)
    }
}
