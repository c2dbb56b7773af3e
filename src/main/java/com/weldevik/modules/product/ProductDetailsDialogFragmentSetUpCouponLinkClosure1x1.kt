/*
 * Builds the coupon link label from a non-empty coupon list. It records the count on the
 * fragment's product, appends the count and a singular or plural string to the shared builder,
 * stores the result in the shared reference, and shows the indicator and link. A null or empty
 * list leaves all of these untouched.
 */
package com.weldevik.modules.product

import android.view.View
import com.weldevik.R
import com.weldevik.models.CouponModel
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope

internal class ProductDetailsDialogFragmentSetUpCouponLinkClosure1x1(
    private val couponList: List<CouponModel>?,
    private val fragment: ProductDetailsDialogFragment,
    private val couponTxtBuilder: StringBuilder,
    private val mCouponLink: AtomicReference<String?>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (couponList != null && couponList.isNotEmpty()) {
            fragment.product.couponCount = couponList.size
            if (fragment.product.couponCount > 0) {
                // For example, three coupons give "3 " followed by the plural string, while
                // exactly one uses the singular string.
                couponTxtBuilder.append(fragment.product.couponCount).append(" ")
                if (fragment.product.couponCount == 1) {
                    couponTxtBuilder.append(fragment.localContext.resources.getString(R.string.coupon_available))
                } else {
                    couponTxtBuilder.append(fragment.localContext.resources.getString(R.string.coupons_available))
                }
                // The builder is only appended to, never cleared, so any earlier text stays in
                // front of the count.
                mCouponLink.set(couponTxtBuilder.toString())

                fragment.productDetailBinding.productDetailsDialogCouponIndicator.visibility = View.VISIBLE
                fragment.productDetailBinding.productDetailsDialogCouponLink.text = mCouponLink.get()
            } else {
                fragment.productDetailBinding.productDetailsDialogCouponIndicator.visibility = View.GONE
            }
        }
    }
}
