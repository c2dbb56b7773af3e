/*
 * Rebuilds the fragment's shared category list for one weekly ad. It detaches the pager adapter,
 * keeps the non-blank categories and puts the tag-matched ones in front. It then requests the
 * flyer's products when no category remains, or loads products for the search query.
 */
package com.weldevik.modules.flyer

import com.weldevik.models.WeeklyAdFlyerModel
import kotlinx.coroutines.CoroutineScope

internal class FlyerProductsDialogFragmentGetDatabaseCategoryByWeeklyAdClosure1x1(
    private val fragment: FlyerProductsDialogFragment,
    private val categoryList: List<String>,
    private val weeklyAdFlayer: WeeklyAdFlyerModel,
    private val searchQuery: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        fragment.uniqueCategory.clear()
        fragment.binding.vpDialogFragmentFlyerProducts.adapter = null

        for (category in categoryList) {
            if (category.isNotEmpty() && !category.isBlank()) {
                fragment.uniqueCategory.add(category)
            }
        }

        // Categories matching the tags go first, followed by all categories
        val sortedCategory = FlyerOperations.sortCategoryFlyer(fragment.uniqueCategory, fragment.uniqueTags)
        if (sortedCategory.size > 0) {
            // Copying first is needed, since clearing the shared list would otherwise lose the
            // original entries. If the sort returns [B] for [A,B,C], the result is [B,A,B,C], so
            // duplicates stay.
            val mainCategoryList = java.util.ArrayList<String>()
            mainCategoryList.addAll(fragment.uniqueCategory)
            fragment.uniqueCategory.clear()
            fragment.uniqueCategory.addAll(sortedCategory)
            fragment.uniqueCategory.addAll(mainCategoryList)
        }

        // This holds when every category was blank or the input list was empty.
        if (fragment.uniqueCategory.size <= 0) {
            fragment.getFlyerProductList(weeklyAdFlayer.weeklyAdFlyerId)
            return
        }

        fragment.loadProducts(weeklyAdFlayer, searchQuery)
    }
}
