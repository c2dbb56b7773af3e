/*
 * Counts the stored coupons on the calling dispatcher and keeps the result in the AtomicReference
 * passed in, which the caller also holds. Then, on the main thread, it picks a branch: a full
 * data-version check and coupon load with the JSON, or an IO launch of
 * MainActivityCheckCouponsDeeplinkClosure1x1x1 with the coupon id and JSON.
 */
package com.weldevik.modules

import com.google.gson.JsonObject
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class MainActivityCheckCouponsDeeplinkClosure(
        private val couponCount: AtomicReference<Int?>,
        private val activity: MainActivity,
        private val objectData: JsonObject,
        private val couponId: Long
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        couponCount.set(activity.couponDAO.fetchAllCouponCount())
        withContext(Dispatchers.Main) {
            // A null count counts as zero, so a count of 0 or null takes the sync branch, while
            // any positive count, such as 3, skips the sync.
            if ((couponCount.get() ?: 0) <= 0) {
                activity.syncCallOption = true
                activity.checkDataVersionAndLoadCoupons(activity.syncCallOption, objectData)
            } else activity.coroutineScope.launch(
                    Dispatchers.IO,
                    block = MainActivityCheckCouponsDeeplinkClosure1x1x1(activity, couponId, objectData)
            )
        }
    }
}
