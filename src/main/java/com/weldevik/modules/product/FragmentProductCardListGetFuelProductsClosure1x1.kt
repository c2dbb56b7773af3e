/*
 * Replaces the fragment's cards with the given aisle fuel products and redraws them, with no
 * dispatcher switch, so it relies on being invoked on the main thread.
 */
package com.weldevik.modules.product

import com.weldevik.models.FuelProductModel
import kotlinx.coroutines.CoroutineScope

internal class FragmentProductCardListGetFuelProductsClosure1x1(
    private val fragment: FragmentProductCardList,
    private val fuelProductsByAisle: List<FuelProductModel>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        fragment.mainActivityInterface?.screenAccessToggle(false)
        fragment.products.clear()
        // A null list leaves the cards empty instead of failing.
        fragment.products.addAll(fuelProductsByAisle ?: ArrayList())
        fragment.productCardListAdapter.notifyDataSetChanged()
    }
}
