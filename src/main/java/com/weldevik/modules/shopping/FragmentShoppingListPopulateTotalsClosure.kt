/*
 * Loads every shopping item of the fragment's current list from the DAO and stores it in the
 * shared AtomicReference. It then switches to the main thread to compute the totals and write them
 * into the footer. The reference must be set before the main-thread block reads it, because that
 * block dereferences it with !!.
 */
package com.weldevik.modules.shopping

import com.weldevik.R
import com.weldevik.models.ShoppingItem
import com.weldevik.utils.ConfigurationOperations
import com.weldevik.utils.PriceCalculator
import java.text.DecimalFormat
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class FragmentShoppingListPopulateTotalsClosure(
    private val shoppingItems: AtomicReference<List<ShoppingItem>?>,
    private val fragment: FragmentShoppingList
) : suspend (CoroutineScope) -> Unit {

    // Loads the list's items, then shows the totals in the footer on the main thread.
    override suspend fun invoke(scope: CoroutineScope) {
        shoppingItems.set(fragment.shoppingViewModel.shoppingDAO.getAllShoppingItems(fragment.listId()))
        withContext(Dispatchers.Main) {
            val df = DecimalFormat("0.00")
            // getTotals returns a pair: the whole-list total first and the amount to buy second,
            // and the second is shown on the completed-items line.
            val (shoppingListTotal, totalToBuy) = PriceCalculator.getTotals(shoppingItems.get()!!)
            val currency = ConfigurationOperations.whiteLabelConfig(fragment.requireActivity()).currency
            // The currency is prefixed with no space, so a currency of "$" and a total of 12.5
            // gives "$12.50".
            val textBuy = String.format("%s%s", currency, df.format(totalToBuy))
            val textShopping = String.format("%s%s", currency, df.format(shoppingListTotal))
            fragment.shoppingBinding.footerShoppingList.tvShoppingListFooterAll.text =
                String.format("%s %s", fragment.resources.getString(R.string.all_items), textShopping)
            fragment.shoppingBinding.footerShoppingList.tvShoppingListFooterCompleted.text =
                String.format("%s %s", fragment.resources.getString(R.string.completed_items), textBuy)
        }
    }
}
