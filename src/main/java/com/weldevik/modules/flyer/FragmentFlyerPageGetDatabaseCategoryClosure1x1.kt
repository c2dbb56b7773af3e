/*
 * Rebuilds the page's uniqueCategory list from the product categories and skips blank ones. It
 * puts whatever FlyerOperations.sortCategoryFlyer returns ahead of the rest, then calls
 * getFlyerTabs.
 */
package com.weldevik.modules.flyer

import kotlinx.coroutines.CoroutineScope

/**
 * this will get unique category
 * @param productCategoryList list of category will be passed
 */
internal class FragmentFlyerPageGetDatabaseCategoryClosure1x1(
    private val page: FragmentFlyerPage,
    private val productCategoryList: List<String>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        with(page) {
            uniqueCategory.clear()
            // Detaches the category pager's adapter while uniqueCategory is being rebuilt.
            layoutBinding.vpFlyerPageCategory.adapter = null

            productCategoryList.forEach { category ->
                if (category.isNotBlank())
                    uniqueCategory.add(category)
            }

            // The result depends on uniqueTags, which the tags closure clears and fills before it
            // calls getDatabaseCategory.
            val sortedCategory: MutableList<String> = FlyerOperations.sortCategoryFlyer(
                uniqueCategory,
                uniqueTags
            )

            // sorted categories go first, followed by all previously collected ones
            if (sortedCategory.size > 0) {
                // The copy is needed because uniqueCategory is cleared next, and without it the
                // unsorted entries would be lost.
                val temp: ArrayList<String> = ArrayList()
                temp.addAll(uniqueCategory)
                uniqueCategory.clear()

                uniqueCategory.addAll(sortedCategory)
                uniqueCategory.addAll(temp)
            }
            // Runs in both cases, so the tabs follow the plain collected order when sortedCategory
            // is empty.
            getFlyerTabs()
        }
    }
}
