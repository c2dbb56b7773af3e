/*
 * Replaces the fragment's cards with the given category fuel products and redraws them, with no
 * dispatcher switch, so it relies on being invoked on the main thread.
 */
package com.weldevik.modules.product

import com.weldevik.models.FuelProductModel
import kotlinx.coroutines.CoroutineScope

internal class FragmentProductCardListGetFuelProductsClosure2x1(
    private val fragment: FragmentProductCardList,
    private val fuelProductsByCategory: List<FuelProductModel>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        fragment.mainActivityInterface?.screenAccessToggle(false)
        fragment.products.clear()
        // A null list leaves the cards empty instead of failing.
        fragment.products.addAll(fuelProductsByCategory ?: ArrayList())
        fragment.productCardListAdapter.notifyDataSetChanged()
    }
}
