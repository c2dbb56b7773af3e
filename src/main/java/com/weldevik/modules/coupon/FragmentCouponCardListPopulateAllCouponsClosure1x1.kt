/*
 * Suspending callable that fills the fragment's coupon RecyclerView with all coupons. With no
 * coupons it hides the list, otherwise it shows the list and builds a fresh adapter.
 */
package com.weldevik.modules.coupon

import android.view.View
import com.weldevik.models.CouponModel
import kotlinx.coroutines.CoroutineScope

internal class FragmentCouponCardListPopulateAllCouponsClosure1x1(
    private val couponsList: List<CouponModel>?,
    private val fragment: FragmentCouponCardList
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // A null list counts as empty, so it also hides the view.
        val couponsForList = couponsList ?: arrayListOf()

        if (couponsForList.isEmpty()) {
            // Only the visibility changes here, and any previously attached adapter stays in
            // place.
            fragment.productCardListBinding.rvProductCardList.visibility = View.GONE
        } else {
            fragment.productCardListBinding.rvProductCardList.visibility = View.VISIBLE
            // The new adapter is kept in fragment.couponsAdapter and also set on the view.
            fragment.couponsAdapter =
                CouponCardListAdapter(
                    couponsForList,
                    fragment.requireActivity(),
                    fragment.listItemClicked
                )
            fragment.productCardListBinding.rvProductCardList.adapter = fragment.couponsAdapter
        }
    }
}
