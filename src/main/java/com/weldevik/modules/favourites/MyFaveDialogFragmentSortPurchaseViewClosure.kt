/*
 * Suspend lambda that groups the purchased products with categoryBasedSort, using the fragment's
 * listId() and activity, then shows the result through initPurchaseView.
 */
package com.weldevik.modules.favourites

import com.weldevik.models.ProductModel
import com.weldevik.modules.search.SearchResultHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class MyFaveDialogFragmentSortPurchaseViewClosure(
		private val productArrayList: ArrayList<ProductModel>,
		private val fragment: MyFaveDialogFragment
) : suspend (CoroutineScope) -> Unit {

	override suspend fun invoke(scope: CoroutineScope) {
		// The sort runs in whatever context invoke is called from; only the view update is moved
		// onto Main.
		val sortPurchaseViewList = SearchResultHandler.categoryBasedSort(
				productArrayList, fragment.listId(),
				fragment.requireActivity()
		)
		// Show the sorted groups on the main thread
		fragment.coroutineScope.launch(Dispatchers.Main) {
			fragment.initPurchaseView(sortPurchaseViewList)
		}
	}
}
