/*
 * Sorts a captured product list by category for the fragment's current list ID and passes the
 * result to the purchase view, with the view call made on Dispatchers.Main. A null list skips
 * sorting and passes null instead.
 */
package com.weldevik.modules.favourites

import com.weldevik.models.ProductModel
import com.weldevik.modules.search.SearchResultHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class FavouritesFragmentSortPurchaseViewClosure(
    private val productArrayList: ArrayList<ProductModel>?,
    private val fragment: FavouritesFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {

        if (productArrayList != null) {
            // Sort off the main thread, then show the result on the main thread
            val sortedArrayList =
                SearchResultHandler.categoryBasedSort(
                    productArrayList,
                    fragment.listId(),
                    fragment.localContext
                )
            withContext(Dispatchers.Main) {
                fragment.initPurchaseView(sortedArrayList)
            }
        } else {
            // A null list is passed on as null instead of returning early, so initPurchaseView is
            // still called in both branches.
            withContext(Dispatchers.Main) {
                fragment.initPurchaseView(null)
            }
        }
    }
}
