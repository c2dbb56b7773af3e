/*
 * Builds the autocomplete suggestions in stages. First a DAO lookup runs in the caller's context.
 * Then, on the main thread, the list is assembled and handed to the adapter, a view-model request
 * is started, and a one-shot observer appends its result later. A second main-thread block
 * attaches the adapter and hides the progress bar.
 */
package com.weldevik.modules.search

import android.view.View
import com.weldevik.R
import com.weldevik.models.GenericProductsModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Fills the suggestions list with local matches for the query, then appends the top products
 * fetched for the same text.
 */
internal class SearchResultMainFragmentInitViewClosure4x1(
    private val fragment: SearchResultMainFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The trailing % turns the query into a prefix pattern, e.g. "asp" is passed as "asp%".
        val searchResultData: List<GenericProductsModel> =
            fragment.genericProductsDAO.searchGenericProducts("${fragment.queryString}%")
        val searchSuggestionsData: ArrayList<GenericProductsModel> = ArrayList()
        // Row order is fixed: the heading row first, then the raw query row flagged true, then any
        // local matches.
        searchSuggestionsData.add(GenericProductsModel(fragment.resources.getString(R.string.quick_suggestions)))
        searchSuggestionsData.add(GenericProductsModel(fragment.queryString.toString(), true))
        withContext(Dispatchers.Main) {
            if (searchResultData.isNotEmpty()) searchSuggestionsData.addAll(searchResultData)
            fragment.suggestionsAdapter?.updateList(searchSuggestionsData)
            fragment.productViewModel.getTopProductsByText(30, fragment.loyalty(), fragment.queryString.toString())
            // A null result still hides the progress bar and appends an empty list.
            fragment.productViewModel.topProductByTextObserver.observe(fragment.viewLifecycleOwner) {
                if (it != null) {
                    fragment.binding.autocompleteViewHeaderLayoutInclude.autocompleteViewHeaderProgress.visibility =
                        View.INVISIBLE
                    fragment.suggestionsAdapter?.addToList(it)
                } else {
                    fragment.binding.autocompleteViewHeaderLayoutInclude.autocompleteViewHeaderProgress.visibility =
                        View.INVISIBLE
                    fragment.suggestionsAdapter?.addToList(ArrayList())
                }
                // Removing the observer after the first value keeps later emissions from appending
                // the same rows again.
                fragment.productViewModel.topProductByTextObserver.removeObservers(fragment.viewLifecycleOwner)
            }
        }
        // Runs after the block above returns, without waiting for the observer, so the adapter is
        // attached and the progress bar hidden even before the top products arrive.
        withContext(Dispatchers.Main) {
            fragment.binding.autocompleteViewHeaderLayoutInclude.autocompleteViewHeaderTextView.setAdapter(
                fragment.suggestionsAdapter
            )
            fragment.suggestionsAdapter?.notifyDataSetChanged()
            fragment.binding.autocompleteViewHeaderLayoutInclude.autocompleteViewHeaderProgress.visibility =
                View.INVISIBLE
        }
    }
}
