/*
 * Suspend closure that marks one coupon as clipped through the fragment's couponDAO, passing the
 * coupon's id and its parsed activation time.
 */
package com.weldevik.modules.search.lucky

import com.weldevik.models.CouponModel
import kotlinx.coroutines.CoroutineScope

internal class LuckyFragmentClipCouponClosure1x1(
    private val fragment: LuckyFragment,
    private val couponClipped: CouponModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        fragment.couponDAO.clipCoupon(couponClipped.couponId, couponClipped.activatedTimeParsed())
    }
}
