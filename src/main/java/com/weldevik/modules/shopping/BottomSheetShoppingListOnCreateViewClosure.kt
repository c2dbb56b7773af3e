/*
 * Runs as a suspend block that loads the total coupon count through the list's coupon DAO, then
 * switches to the main dispatcher with BottomSheetShoppingListOnCreateViewClosure1x1.
 */
package com.weldevik.modules.shopping

import java.util.concurrent.atomic.AtomicReference

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class BottomSheetShoppingListOnCreateViewClosure(
    private val couponCount: AtomicReference<Int?>,
    private val list: BottomSheetShoppingList
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The count is stored before the switch, so the closure given this same reference finds it
        // already set.
        couponCount.set(list.couponDAO.fetchAllCouponCount())
        // Show the loaded count on the main thread
        withContext(Dispatchers.Main, BottomSheetShoppingListOnCreateViewClosure1x1(couponCount, list))
    }
}
