/*
 * Suspend lambda that filters the fragment's purchased products and stores the result back on it,
 * then renders on the main dispatcher: a non-empty list goes to sortPurchaseView, an empty or null
 * one to initPurchaseView(null).
 */
package com.weldevik.modules.favourites

import com.weldevik.modules.search.SearchResultHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class MyFaveDialogFragmentFetchRecentPurchaseAPICallClosure1x1(
		private val fragment: MyFaveDialogFragment
) : suspend (CoroutineScope) -> Unit {

	override suspend fun invoke(scope: CoroutineScope) {
		// productPurchasedList must be non-null when this runs, or the !! throws a
		// NullPointerException.
		fragment.productPurchasedList = SearchResultHandler.filterProductWithId(fragment.productPurchasedList!!)

		fragment.coroutineScope.launch(Dispatchers.Main) {

			if (fragment.productPurchasedList != null) {
				if (fragment.productPurchasedList!!.size > 0) {
					fragment.sortPurchaseView(fragment.productPurchasedList)
				} else {
					fragment.initPurchaseView(null)
				}
			} else {
				fragment.initPurchaseView(null)
			}
		}
	}
}
