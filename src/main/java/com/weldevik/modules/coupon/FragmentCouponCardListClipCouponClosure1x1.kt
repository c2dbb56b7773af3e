/*
 * Suspending callable that records a clipped coupon through the fragment's couponDAO, passing the
 * coupon's id and activation timestamp.
 */
package com.weldevik.modules.coupon

import com.weldevik.models.CouponModel
import kotlinx.coroutines.CoroutineScope

internal class FragmentCouponCardListClipCouponClosure1x1(
    private val fragment: FragmentCouponCardList,
    private val couponClipped: CouponModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // A null activatedTimestamp is passed as an empty string.
        fragment.couponDAO.clipCoupon(
            couponClipped.couponId,
            couponClipped.activatedTimestamp ?: ""
        )
    }
}
