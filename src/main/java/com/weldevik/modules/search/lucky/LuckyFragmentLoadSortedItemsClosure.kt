/*
 * Keeps only tagged products when any search filter is selected, and otherwise keeps the whole
 * list. It reports the chosen list to SearchResultHandler.filterResult under the fragment's list
 * id. It then passes that same list to fragment.loadData on the UI thread.
 */
package com.weldevik.modules.search.lucky

import com.weldevik.models.ProductModel
import com.weldevik.modules.search.SearchQuery
import com.weldevik.modules.search.SearchResultHandler
import kotlinx.coroutines.CoroutineScope

/**
 * Proceed and display
 */
internal class LuckyFragmentLoadSortedItemsClosure(
    private val productList: ArrayList<ProductModel>,
    private val fragment: LuckyFragment,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // A null filter list counts as size 0, so it takes the unfiltered branch.
        if ((SearchQuery.getSelectedFilters()?.size ?: 0) > 0) {
            val filteredProduct = ArrayList<ProductModel>()
            for (p in productList) {
                // Only the presence of tags is checked here; the selected filters' values are not
                // compared.
                if (!p.tags.isNullOrEmpty()) {
                    filteredProduct.add(p)
                }
            }
            SearchResultHandler.filterResult(1, fragment.listId(), filteredProduct, fragment.requireContext())
            fragment.requireActivity().runOnUiThread {
                fragment.loadData(filteredProduct)
            }
        } else {
            SearchResultHandler.filterResult(1, fragment.listId(), productList, fragment.requireContext())
            fragment.requireActivity().runOnUiThread {
                fragment.loadData(productList)
            }
        }
    }
}
