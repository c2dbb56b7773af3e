/*
 * Runs as a suspend block given a CoroutineScope and marks the coupon clipped through the
 * fragment's couponDAO, passing its id and parsed activation time.
 */
package com.weldevik.modules.coupon

import com.weldevik.models.CouponModel
import kotlinx.coroutines.CoroutineScope

/**
 * Clips the coupon in the local database
 */
internal class MyWalletFragmentClipCouponClosure1x1 internal constructor(
    private val fragment: MyWalletFragment,
    private val couponClipped: CouponModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.couponDAO.clipCoupon(couponClipped.couponId, couponClipped.activatedTimeParsed())
    }
}
