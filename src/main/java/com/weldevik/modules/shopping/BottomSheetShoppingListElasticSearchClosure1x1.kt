/*
 * Looks up generic products whose names start with the typed text and fills the bottom sheet's
 * suggestion list with them, then appends the top products matched by the same text. The lookup
 * runs on whatever dispatcher invokes the closure, and all view work switches to the main thread.
 */
package com.weldevik.modules.shopping

import android.text.Editable
import android.view.View

import com.weldevik.R
import com.weldevik.models.GenericProductsModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class BottomSheetShoppingListElasticSearchClosure1x1(
    private val fragment: BottomSheetShoppingList,
    private val searchQuery: Editable
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The trailing percent sign makes a prefix pattern, so "mil" becomes "mil%".
        val query = "$searchQuery%"
        val result = fragment.genericProductsDAO.searchGenericProducts(query)

        withContext(Dispatchers.Main) {
            // A header row and the typed text itself, flagged true, always lead the list, so it is
            // never empty even with no hits.
            val suggestions = ArrayList<GenericProductsModel>()
            suggestions.add(GenericProductsModel(fragment.resources.getString(R.string.quick_suggestions)))
            suggestions.add(GenericProductsModel(searchQuery.toString(), true))

            if (result.isNotEmpty()) {
                suggestions.addAll(result)
            }
            fragment.suggestionsAdapter?.updateList(genericProducts = suggestions)

            fragment.productViewModel.getTopProductsByText(30, fragment.loyalty(), searchQuery.toString())
            fragment.productViewModel.topProductByTextObserver.observe(fragment.viewLifecycleOwner) {
                fragment.binding.pbSvMainToolbar.visibility = View.INVISIBLE

                fragment.suggestionsAdapter?.addToList(genericProducts = it ?: ArrayList())
                // The observer removes itself after its first emission, so the top products are
                // appended once per search.
                fragment.productViewModel.topProductByTextObserver.removeObservers(fragment.viewLifecycleOwner)
            }

            // Which views hide depends on whether the shopping list holds items.
            if (fragment.shoppingListData.size > 0) {
                fragment.binding.recycleViewVerticalContainer.recycleViewVertical.visibility = View.GONE
                fragment.binding.vFourFooterContainer.llListFooterMain.visibility = View.GONE
            } else {
                fragment.binding.emptyList.svShoppingListError.visibility = View.GONE
            }
            fragment.binding.recycleViewSearchContainer.recycleViewVertical.visibility = View.VISIBLE
        }
    }
}
