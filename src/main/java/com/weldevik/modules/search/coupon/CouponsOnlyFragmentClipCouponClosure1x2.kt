/*
 * Coroutine body that marks the coupon as clipped through the fragment's couponDAO, passing the
 * coupon's id and its parsed activation time.
 */
package com.weldevik.modules.search.coupon

import com.weldevik.models.CouponModel

import kotlinx.coroutines.CoroutineScope

/**
 * Stores the coupon as clipped in the local database.
 */
internal class CouponsOnlyFragmentClipCouponClosure1x2(
  private val fragment: CouponsOnlyFragment,
  private val coupon: CouponModel
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    fragment.couponDAO.clipCoupon(
      coupon.couponId,
      coupon.activatedTimeParsed()
    )
  }
}
