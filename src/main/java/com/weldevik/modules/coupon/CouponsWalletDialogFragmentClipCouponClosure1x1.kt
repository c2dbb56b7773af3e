/*
 * Coroutine body that records a clipped coupon through the wallet fragment's DAO, using its id and
 * parsed activation time; exceptions are not caught.
 */
package com.weldevik.modules.coupon

import com.weldevik.models.CouponModel
import kotlinx.coroutines.CoroutineScope

internal class CouponsWalletDialogFragmentClipCouponClosure1x1(
    private val fragment: CouponsWalletDialogFragment,
    private val couponClipped: CouponModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.couponDAO.clipCoupon(couponClipped.couponId, couponClipped.activatedTimeParsed())
    }
}
