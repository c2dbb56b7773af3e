/*
 * Replaces the fragment's cards with category promotions, redraws them and restores the scroll
 * position, with no dispatcher switch, so it relies on being invoked on the main thread.
 */
package com.weldevik.modules.product

import com.weldevik.models.StorePromotionModel
import kotlinx.coroutines.CoroutineScope

internal class FragmentProductCardListGetPromotionsClosure2x1(
    private val fragment: FragmentProductCardList,
    private val storePromotionProdByCategory: List<StorePromotionModel>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        fragment.mainActivityInterface?.screenAccessToggle(false)
        fragment.products.clear()
        fragment.products.addAll(storePromotionProdByCategory ?: ArrayList())
        fragment.productCardListAdapter.notifyDataSetChanged()
        // Scrolling comes after the data change, so lastItemSelected indexes the refreshed list; a
        // null list gives an empty one.
        fragment.productCardListBinding.rvProductCardList.scrollToPosition(fragment.lastItemSelected)
    }
}
