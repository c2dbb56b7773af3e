/*
 * Reads the stored coupon count and keeps it in the caller's shared reference. Then, on the main
 * thread, it sets the fragment's sync flag from that count before asking the fragment to check the
 * data version and load coupons for the query.
 */
package com.weldevik.modules.search

import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class SearchResultMainFragmentOnSearchClickedClosure(
    private val couponCount: AtomicReference<Int?>,
    private val fragment: SearchResultMainFragment,
    private val queryString: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        couponCount.set(fragment.couponDAO.fetchAllCouponCount())
        withContext(Dispatchers.Main) {
            // Sync the coupons only when none are stored locally yet
            if ((couponCount.get() ?: 0) <= 0) {
                // A null count is treated as 0, so it also takes this branch.
                fragment.syncCallOption = true
                fragment.checkDataVersionAndLoadCoupons(fragment.syncCallOption, queryString)
            } else {
                // Both branches make the same call; only the stored flag differs.
                fragment.syncCallOption = false
                fragment.checkDataVersionAndLoadCoupons(fragment.syncCallOption, queryString)
            }
        }
    }
}
