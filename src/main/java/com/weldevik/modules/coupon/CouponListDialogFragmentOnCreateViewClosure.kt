/*
 * Counts the stored coupons and places the result in a shared AtomicReference. On the main
 * dispatcher it then records whether a sync is needed and loads the view with that choice.
 */
package com.weldevik.modules.coupon

import java.util.concurrent.atomic.AtomicReference

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class CouponListDialogFragmentOnCreateViewClosure(
    private val couponCount: AtomicReference<Int?>,
    private val fragment: CouponListDialogFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The Long count is narrowed to Int. The AtomicReference lets the code that created this
        // block read the count.
        couponCount.set(fragment.couponDAO.fetchAllCouponCount().toInt())
        // Fragment state is set and the view is loaded only on Main.
        withContext(Dispatchers.Main) {
            // A sync is requested only when no coupons are stored yet.
            if ((couponCount.get() ?: 0) <= 0) {
                fragment.syncCallOption = true
                fragment.checkDataVersionAndLoadView(fragment.syncCallOption)
            } else {
                fragment.syncCallOption = false
                fragment.checkDataVersionAndLoadView(fragment.syncCallOption)
            }
        }
    }
}
