package com.weldevik.modules.search.allresult

import com.weldevik.models.ProductGroupModel
import com.weldevik.models.ProductModel
import com.weldevik.modules.search.SearchResultHandler

/**
 * Filters the searched products and groups them by category (sortType 1) or aisle (sortType 2),
 * then shows the groups in [AllResultFragment]. Runs off the main thread: grouping looks the
 * products up in the local shopping list.
 */
internal fun loadProductsInBackground(sortType: Int, fragment: AllResultFragment, prodList: ArrayList<ProductModel>) {
    val productGroups = SearchResultHandler.filterResult(sortType, fragment.listId(), prodList, fragment.localContext)
    fragment.populateProducts(productGroups)
}

/**
 * Same grouping as [loadProductsInBackground], collected into the given [productGroups].
 */
internal fun sortProductsInBackground(
    sortType: Int,
    prodList: ArrayList<ProductModel>,
    fragment: AllResultFragment,
    productGroups: ArrayList<ProductGroupModel>
) {
    productGroups.addAll(SearchResultHandler.filterResult(sortType, fragment.listId(), prodList, fragment.localContext))
    fragment.populateProducts(productGroups)
}
