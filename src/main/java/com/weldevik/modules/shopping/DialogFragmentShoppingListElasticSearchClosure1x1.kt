/*
 * Fills the shopping list's suggestion list for a typed query as a suspend block run on a
 * coroutine. It queries the generic products DAO on the calling dispatcher, then switches to the
 * main thread to replace the adapter's list with a header, the raw query and any matches. It then
 * requests top products for the text and appends them once they arrive.
 */
package com.weldevik.modules.shopping

import android.text.Editable
import android.view.View

import com.weldevik.R
import com.weldevik.models.GenericProductsModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class DialogFragmentShoppingListElasticSearchClosure1x1(
    private val fragment: DialogFragmentShoppingList,
    private val searchQuery: Editable
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Appends "%" to the typed text, so "mil" is passed as "mil%".
        val productsTextSearch = fragment.genericProductsDAO.searchGenericProducts("$searchQuery%")

        withContext(Dispatchers.Main) {
            val suggestionList = ArrayList<GenericProductsModel>()
            suggestionList.add(GenericProductsModel(fragment.resources.getString(R.string.quick_suggestions)))
            suggestionList.add(GenericProductsModel(searchQuery.toString(), true))

            if (productsTextSearch.isNotEmpty()) {
                suggestionList.addAll(productsTextSearch)
            }
            fragment.suggestionsAdapter?.updateList(suggestionList)

            fragment.productViewModel.getTopProductsByText(30, fragment.loyalty(), searchQuery.toString())
            // The observer removes itself after its first delivery, so each search appends top
            // products only once and does not keep adding to the list on later emissions.
            fragment.productViewModel.topProductByTextObserver.observe(fragment.viewLifecycleOwner) { topProducts ->
                fragment.binding.pbAcvMainToolbar.visibility = View.INVISIBLE
                fragment.suggestionsAdapter?.addToList(topProducts ?: ArrayList())
                fragment.productViewModel.topProductByTextObserver.removeObservers(fragment.viewLifecycleOwner)
            }
        }
    }
}
