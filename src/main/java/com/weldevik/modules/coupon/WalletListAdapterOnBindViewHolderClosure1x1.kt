/*
 * Suspend block that passes the coupon held in the AtomicReference to the adapter's loadCoupon for
 * the given view holder; the reference must be non-null when invoked, or the !! throws.
 */
package com.weldevik.modules.coupon

import com.weldevik.models.CouponModel
import kotlinx.coroutines.CoroutineScope
import java.util.concurrent.atomic.AtomicReference

/**
 * Loading Coupon on binding
 */
internal class WalletListAdapterOnBindViewHolderClosure1x1 internal constructor(
    private val adapter: WalletListAdapter,
    private val coupon: AtomicReference<CouponModel?>,
    private val viewHolder: WalletListAdapter.WalletViewHolder,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        adapter.loadCoupon(coupon.get()!!, viewHolder)
    }
}
