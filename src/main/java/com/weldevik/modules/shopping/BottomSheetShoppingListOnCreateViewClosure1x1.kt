/*
 * Picks a sync option from the coupon count, stores it on the fragment and starts the data-version
 * check and coupon load with it.
 */
package com.weldevik.modules.shopping

import java.util.concurrent.atomic.AtomicReference

import kotlinx.coroutines.CoroutineScope

internal class BottomSheetShoppingListOnCreateViewClosure1x1(
    private val couponCount: AtomicReference<Int?>,
    private val fragment: BottomSheetShoppingList
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // A count of zero or less selects true and any positive count selects false; a null count
        // makes !! throw.
        if (couponCount.get()!! <= 0) {
            fragment.syncCallOption = true
            fragment.checkDataVersionAndLoadCoupons(fragment.syncCallOption)
        } else {
            fragment.syncCallOption = false
            fragment.checkDataVersionAndLoadCoupons(fragment.syncCallOption)
        }
    }
}
