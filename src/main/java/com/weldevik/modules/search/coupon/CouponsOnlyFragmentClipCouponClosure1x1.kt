package com.weldevik.modules.search.coupon

import com.weldevik.models.CouponModel

import kotlinx.coroutines.CoroutineScope

/**
 * Stores the clipped coupon as clipped in the local database.
 */
internal class CouponsOnlyFragmentClipCouponClosure1x1(
  private val fragment: CouponsOnlyFragment,
  private val couponClipped: CouponModel
) : suspend (CoroutineScope) -> Unit {
  /**
   * Records the coupon id with its parsed activation time, on the dispatcher of the launching
   * scope.
   */
  override suspend fun invoke(scope: CoroutineScope) {
    fragment.couponDAO.clipCoupon(
      couponClipped.couponId,
      couponClipped.activatedTimeParsed()
    )
  }
}
