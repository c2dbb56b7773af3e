package com.weldevik.modules.coupon

import android.view.View
import com.weldevik.R
import com.google.gson.JsonArray
import com.google.gson.JsonParser
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Counts the stored coupons, then checks the data version on the main thread:
 * a sync is requested only when no coupons are stored yet.
 * @param syncOptionValue coupons already counted by the caller
 * @param fragment coupons screen being created
 */
internal suspend fun onCreateViewCoroutine(syncOptionValue: Int, fragment: FragmentCoupons) {
    // For example, 0 passed in and 3 stored gives 3, so no sync; 0 and 0 gives a sync.
    val couponCount = syncOptionValue + fragment.couponDAO.fetchAllCouponCount()
    // The count runs on the caller's dispatcher; fragment state and views are touched only on the
    // main thread.
    withContext(Dispatchers.Main) {
        fragment.syncCallOption = couponCount <= 0
        fragment.checkDataVersionAndLoadView(fragment.syncCallOption)
    }
}

/**
 * Collects the non-empty "Tag" values from each stored JSON array of tags, then loads the categories.
 */
internal fun couponsOnMainThread(fragment: FragmentCoupons, couponTagList: List<String>?, searchString: String) {
    // The loader is hidden whether or not the tabs get populated.
    fragment.cardListBinding.loaderOn = false
    if (fragment.populateCouponTabs) {
        // Cleared first so that tags from an earlier load are not kept.
        fragment.uniqueTags.clear()
        for (json in couponTagList.orEmpty()) {
            // Input that is not a JSON array is skipped. Each element inside an array must be an
            // object.
            val jsonElement = JsonParser.parseString(json)
            if (jsonElement is JsonArray) {
                for (element in jsonElement) {
                    val tag = element.asJsonObject["Tag"]?.takeUnless { it.isJsonNull }?.asString
                    if (!tag.isNullOrEmpty()) {
                        fragment.uniqueTags.add(tag)
                    }
                }
            }
        }
        fragment.getDatabaseCategory(searchString)
    }
}

/**
 * Shows the coupon tabs for the stored categories; without tags or categories,
 * the tabs are hidden and an empty-state message is shown.
 */
internal fun categoriesOnMainThread(fragment: FragmentCoupons, categoryTagList: List<String>?, searchString: String) {
    fragment.cardListBinding.loaderOn = false
    if (fragment.populateCouponTabs) {
        // Reset before either branch, so the tabs are built at most once until populateCouponTabs
        // is set again.
        fragment.populateCouponTabs = false
        if (fragment.uniqueTags.isEmpty() || categoryTagList.isNullOrEmpty()) {
            fragment.cardListBinding.vpTabCardList.visibility = View.GONE
            fragment.cardListBinding.tlTabCardList.visibility = View.GONE
            fragment.cardListBinding.tlTabCardSort.visibility = View.GONE
            fragment.cardListBinding.hsvCategoryContainer.visibility = View.GONE
            fragment.cardListBinding.errorContainer.globalBasicErrorText.text =
                fragment.resources.getString(R.string.no_coupons_available)
            fragment.cardListBinding.errorContainer.globalBasicErrorContent.visibility = View.VISIBLE
        } else {
            fragment.populateTabs(categoryTagList, searchString)
        }
    }
}
