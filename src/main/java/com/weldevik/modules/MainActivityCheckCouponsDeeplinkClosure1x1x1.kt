/*
 * Suspend block that resolves a coupon deep link. It looks the coupon up in the local table. Then,
 * on the main thread, it either shows the alert built from the link data or, when the coupon is
 * absent, reloads coupons and passes the same link data along.
 */
package com.weldevik.modules

import com.weldevik.utils.IntentDataHandler
import com.google.gson.JsonObject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class MainActivityCheckCouponsDeeplinkClosure1x1x1(
    private val activity: MainActivity,
    private val couponId: Long,
    private val objectData: JsonObject
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The lookup runs on the caller's dispatcher, and a null result means the coupon is not
        // stored locally.
        val coupon = activity.couponDAO.fetchCoupon(couponId)
        withContext(Dispatchers.Main) {
            if (coupon != null) {
                IntentDataHandler(activity)
                    .triggerAlert(objectData, activity.supportFragmentManager, activity)
            } else {
                // Coupon not stored locally yet: reload coupons before showing it
                activity.syncCallOption = false
                // This passes the flag just set to false, along with the unchanged link data.
                activity.checkDataVersionAndLoadCoupons(
                    activity.syncCallOption,
                    objectData
                )
            }
        }
    }
}
