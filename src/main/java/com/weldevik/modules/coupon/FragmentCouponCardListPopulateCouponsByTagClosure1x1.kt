/*
 * Suspending callable that shows coupons for a tag in the fragment's RecyclerView. Unlike the
 * other populate callables, it does nothing unless the fragment is currently added and visible.
 */
package com.weldevik.modules.coupon

import android.view.View
import com.weldevik.models.CouponModel
import kotlinx.coroutines.CoroutineScope

internal class FragmentCouponCardListPopulateCouponsByTagClosure1x1(
    private val fragment: FragmentCouponCardList,
    private val couponsByTag: List<CouponModel>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The guard keeps a late result from touching a detached or hidden fragment, where
        // requireActivity would throw.
        if (fragment.isVisible && fragment.isAdded) {
            val couponsForList = couponsByTag ?: arrayListOf()
            if (couponsForList.isEmpty()) {
                // Hiding leaves the previous adapter attached.
                fragment.productCardListBinding.rvProductCardList.visibility = View.GONE
            } else {
                fragment.productCardListBinding.rvProductCardList.visibility = View.VISIBLE
                fragment.couponsAdapter = CouponCardListAdapter(
                    couponsForList,
                    fragment.requireActivity(),
                    fragment.listItemClicked
                )
                fragment.productCardListBinding.rvProductCardList.adapter = fragment.couponsAdapter
            }
        }
    }
}
