/*
 * Loads flyer products for one category, weekly flyer id and search text from the DAO, then swaps
 * them into the fragment's product list on the main thread and redraws the adapter.
 */
package com.weldevik.modules.product

import com.weldevik.storage.database.FlyerProductsDAO
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class FragmentProductCardListGetFlyerProductsByWeeklyIdClosure(
    private val flyerProductDao: FlyerProductsDAO, private val categoryName: String, private val weeklyFlyerId: Long,
    private val searchText: String, private val fragment: FragmentProductCardList
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The query finishes before the switch below, so the list is cleared only once its
        // replacement is ready.
        val flyerProducts = flyerProductDao.getFlyerProductsByWeeklyId(categoryName, weeklyFlyerId, searchText)
        withContext(Dispatchers.Main) {
            fragment.products.clear()
            fragment.products.addAll(flyerProducts)
            fragment.productCardListAdapter.notifyDataSetChanged()
            fragment.mainActivityInterface?.screenAccessToggle(false)
        }
    }
}
