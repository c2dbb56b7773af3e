/*
 * Copies the given coupons into a new ArrayList and opens the coupon detail dialog on the
 * fragment's child fragment manager. This only happens when the fragment's shared dismiss listener
 * is set; otherwise the call does nothing.
 */
package com.weldevik.modules.product

import com.weldevik.callbacks.DialogDismissCallback
import com.weldevik.models.CouponModel
import com.weldevik.modules.coupon.CouponOperations
import kotlinx.coroutines.CoroutineScope

internal class ProductDetailsDialogFragmentOnClickClosure4x1(
    private val couponList: List<CouponModel>,
    private val fragment: ProductDetailsDialogFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        var couponModelArrayList = ArrayList<CouponModel>()
        couponModelArrayList.addAll(couponList)
        // The listener lives on the fragment class and is read again at the call, so Kotlin needs
        // the explicit cast.
        if (ProductDetailsDialogFragment.dialogDismissListener != null) {
            CouponOperations.openCouponDetailDialog(
                fragment.childFragmentManager,
                couponModelArrayList,
                ProductDetailsDialogFragment.dialogDismissListener as DialogDismissCallback
            )
        }
    }
}
