/*
 * Loads every item of the current list, then switches to the main thread to fill the footer totals
 * and choose which list view is visible. When items exist, it formats the two PriceCalculator
 * totals to two decimals, prefixes the configured currency and adds the labels. The search box
 * then decides whether the search results or the main list with its footer are shown. With no
 * items, both the footer and the main list are hidden. In either case the count label and the
 * badge are refreshed from totalItemsCount, which this class reads but never changes.
 */
package com.weldevik.modules.shopping

import android.view.View

import com.weldevik.R
import com.weldevik.models.ShoppingItem
import com.weldevik.utils.ConfigurationOperations
import com.weldevik.utils.PriceCalculator

import java.text.DecimalFormat
import java.util.concurrent.atomic.AtomicReference

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class BottomSheetShoppingListPopulateTotalsClosure(
    private val shoppingItems: AtomicReference<List<ShoppingItem>?>,
    private val list: BottomSheetShoppingList
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {

        // The DAO query runs before the switch to Main, on whatever dispatcher launched this
        // closure.
        shoppingItems.set(list.shoppingViewModel.shoppingDAO.getAllShoppingItems(list.listId()))
        withContext(Dispatchers.Main) {
            if (!shoppingItems.get()!!.isEmpty()) {

                // populate totals
                val formatter = DecimalFormat("0.00")
                // first is the total over all items and second the total over completed items,
                // matching the labels below; for example, 12.5 is formatted as "12.50" in a locale
                // that uses a point.
                val totals: Pair<Double, Double> =
                    PriceCalculator.getTotals(shoppingItems.get()!!)
                val totalOfAllItems =
                    formatter.format(totals.first)
                val totalOfCompletedItems =
                    formatter.format(totals.second)

                val currency = ConfigurationOperations.whiteLabelConfig(list.localActivityContext).currency
                // The currency goes directly before the amount with no space, so "€" and "12.50"
                // give "€12.50".
                val remainingTotalStr =
                    "%s%s".format(currency, totalOfAllItems)
                val totalCompletedStr =
                    "%s%s".format(currency, totalOfCompletedItems)

                // main shopping list
                list.binding.vFourFooterContainer.tvAllItems.text = (
                        "%s: %s".format(
                            list.localContext.resources.getString(R.string.all_items_total),
                            remainingTotalStr
                        )
                        )
                list.binding.vFourFooterContainer.tvCompletedItems.text = (
                        "%s: %s".format(
                            list.localContext.resources.getString(R.string.completed_total),
                            totalCompletedStr
                        )
                        )
                // A blank or null search text means no search is active, so the main list and its
                // footer are shown again.
                if (list.binding.svMainSearchViewList.text.isNullOrBlank()) {
                    // search list
                    list.binding.recycleViewSearchContainer.recycleViewVertical.visibility = View.GONE
                    // totals container
                    list.binding.vFourFooterContainer.llListFooterMain.visibility = View.VISIBLE
                    // show the shopping list again
                    list.binding.recycleViewVerticalContainer.recycleViewVertical.visibility =
                        View.VISIBLE
                } else {

                    list.binding.vFourFooterContainer.llListFooterMain.visibility = View.GONE
                    list.binding.recycleViewVerticalContainer.recycleViewVertical.visibility = View.GONE

                    list.binding.recycleViewSearchContainer.recycleViewVertical.visibility = View.VISIBLE
                }
            } else {
                // This branch leaves the search list's visibility as it was.
                list.binding.vFourFooterContainer.llListFooterMain.visibility = View.GONE
                list.binding.recycleViewVerticalContainer.recycleViewVertical.visibility = View.GONE
            }

            // item count
            list.binding.tvTotalItems.text =
                "(${list.totalItemsCount}) "

            // update total on items badge
            list.mainActivityInterface.updateCountOnShoppingListBadge(list.totalItemsCount, true)
        }

    }
}
