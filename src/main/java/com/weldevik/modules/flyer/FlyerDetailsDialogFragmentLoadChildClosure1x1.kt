/*
 * Takes the store promotions loaded for the flyer details dialog and, when there are any, builds a
 * FlyerProductListAdapter over them, keeps it on the fragment, attaches it to the vertical
 * RecyclerView and scrolls back to the top. A null list counts as empty, and an empty list leaves
 * the view as it was.
 */
package com.weldevik.modules.flyer

import com.weldevik.models.ProductModel
import com.weldevik.models.StorePromotionModel

import kotlinx.coroutines.CoroutineScope

// Binds the loaded store promotion products to the vertical product list.
internal class FlyerDetailsDialogFragmentLoadChildClosure1x1(
    private val storePromotionProduct: List<StorePromotionModel>?,
    private val fragment: FlyerDetailsDialogFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val storePromotionModelArrayList: ArrayList<StorePromotionModel> =
            (storePromotionProduct ?: ArrayList()) as ArrayList<StorePromotionModel>
        if (storePromotionModelArrayList.isNotEmpty()) {
            fragment.flyerProductListAdapter = FlyerProductListAdapter(
                storePromotionModelArrayList as ArrayList<ProductModel>, fragment.layoutBinding.recycleViewVerticalLayoutInclude.recycleViewVertical.context,
                fragment.itemClickListener
            )
            fragment.layoutBinding.recycleViewVerticalLayoutInclude.recycleViewVertical.adapter =
                fragment.flyerProductListAdapter
            fragment.layoutBinding.recycleViewVerticalLayoutInclude.recycleViewVertical.setHasFixedSize(false)
            // Resets the position after the adapter swap so the first promotion is the one shown.
            fragment.layoutBinding.recycleViewVerticalLayoutInclude.recycleViewVertical.scrollToPosition(0)
        }
    }
}
