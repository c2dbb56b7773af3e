/*
 * Replaces the fragment's cards with aisle promotions, redraws them and restores the scroll
 * position, with no dispatcher switch, so it relies on being invoked on the main thread.
 */
package com.weldevik.modules.product

import com.weldevik.models.StorePromotionModel
import kotlinx.coroutines.CoroutineScope

internal class FragmentProductCardListGetPromotionsClosure1x1(
    private val fragment: FragmentProductCardList,
    private val storePromotionProdByAisle: List<StorePromotionModel>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        fragment.mainActivityInterface?.screenAccessToggle(false)
        fragment.products.clear()
        fragment.products.addAll(storePromotionProdByAisle ?: ArrayList())
        fragment.productCardListAdapter.notifyDataSetChanged()
        // Scrolling comes after the data change, so lastItemSelected indexes the refreshed list; a
        // null list gives an empty one.
        fragment.productCardListBinding.rvProductCardList.scrollToPosition(fragment.lastItemSelected)
    }
}
