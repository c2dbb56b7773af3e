/*
 * Suspend block that builds the search suggestion list for the text typed so far. The local
 * product lookup runs on whatever dispatcher the caller chose. List assembly and all view updates
 * then happen on the main thread. After that, a one-shot observation appends the view model's top
 * products for the same text.
 */
package com.weldevik.modules

import android.text.Editable
import android.view.View
import androidx.lifecycle.Observer
import com.weldevik.R
import com.weldevik.models.GenericProductsModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class MainActivityApplyListenersClosure3x1(
    private val activity: MainActivity,
    private val searchQuery: Editable
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Prefix match on the local product table
        val products =
            activity.genericProductsDAO.searchGenericProducts(searchQuery.toString() + "%")
        // The list order is fixed: a heading entry, then an entry for the typed text, then the
        // prefix matches. For the query "ab", the lookup key passed to the DAO is "ab%".
        val quickSuggestion: ArrayList<GenericProductsModel> = arrayListOf()
        quickSuggestion.add(
            GenericProductsModel(
                activity.resources.getString(R.string.quick_suggestions)
            )
        )
        quickSuggestion.add(
            GenericProductsModel(
                searchQuery.toString(),
                true
            )
        )
        // The adapter, the view model and the toolbar views are touched only inside this
        // main-thread block. The DAO query stays above it, on the caller's dispatcher.
        withContext(Dispatchers.Main) {
            if (products.isNotEmpty()) {
                quickSuggestion.addAll(products)
            }
            // Local suggestions are shown at once. The top products come later and are appended by
            // addToList in the observer below, not shown in place of these.
            activity.suggestionsAdapter?.updateList(quickSuggestion)
            activity.productViewModel.getTopProductsByText(30, activity.loyalty(), searchQuery.toString())
            activity.productViewModel.topProductByTextObserver.observe(activity, Observer {
                activity.mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.pbSvMainToolbar.visibility =
                    View.INVISIBLE
                // A null result appends an empty list, so the progress bar is hidden even when
                // nothing comes back.
                activity.suggestionsAdapter?.addToList(
                    it ?: arrayListOf()
                )
                // removeObservers(activity) detaches every observer this activity owns on that
                // source, so only the first emission after each search reaches the adapter.
                activity.productViewModel.topProductByTextObserver.removeObservers(activity)
            })
        }
    }
}
