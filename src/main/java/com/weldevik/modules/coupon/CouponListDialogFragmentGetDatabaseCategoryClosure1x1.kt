/*
 * Turns off the loader and, while populateCouponTabs is set, either fills the coupon tabs or shows
 * an empty-state message. It reads fragment.uniqueTags, which the coupons callback fills just
 * before starting the category lookup.
 */
package com.weldevik.modules.coupon

import android.view.View

import com.weldevik.R

import kotlinx.coroutines.CoroutineScope

internal class CouponListDialogFragmentGetDatabaseCategoryClosure1x1(
    private val fragment: CouponListDialogFragment,
    private val couponCatList: List<String>?,
    private val searchString: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.layoutBinding.loaderOn = false
        if (fragment.populateCouponTabs) {
            // The flag is cleared first, so later runs only hide the loader until something sets
            // it again.
            fragment.populateCouponTabs = false
            // Without tags or categories, the tabs are hidden and an empty-state message is shown.
            if (fragment.uniqueTags.isEmpty() || couponCatList.isNullOrEmpty()) {
                fragment.layoutBinding.vpTabCardList.visibility = View.GONE
                fragment.layoutBinding.tlTabCardList.visibility = View.GONE
                fragment.layoutBinding.tlTabCardSort.visibility = View.GONE
                fragment.layoutBinding.hsvCategoryContainer.visibility = View.GONE
                fragment.layoutBinding.globalBasicErrorLayoutInclude.globalBasicErrorText.text =
                    fragment.localActivityContext.resources.getString(R.string.no_coupons_available)
                fragment.layoutBinding.globalBasicErrorLayoutInclude.globalBasicErrorContent.visibility =
                    View.VISIBLE
            } else {
                // Reached only when both lists are non-empty, so couponCatList is non-null here.
                fragment.populateTabs(couponCatList, searchString)
            }
        }
    }
}
