/*
 * Coroutine body that loads the details fragment's coupon data, printing and swallowing any
 * Exception instead of propagating it.
 */
package com.weldevik.modules.coupon

import kotlinx.coroutines.CoroutineScope

internal class CouponsDetailsDialogFragmentInitViewClosure1x1(
    private val fragment: CouponsDetailsDialogFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            fragment.loadCouponData()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
