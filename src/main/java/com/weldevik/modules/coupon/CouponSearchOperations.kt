/*
 * Filters coupon groups by a keyword, matching it against each coupon's description or title
 * without regard to case. It returns new group objects that hold only the matching coupons, and
 * groups with no match are dropped.
 */
package com.weldevik.modules.coupon

import com.weldevik.models.CouponGroupModel
import com.weldevik.models.CouponModel
import java.util.Locale

object CouponSearchOperations {
    fun searchCoupons(keyword: String, couponGroupList: ArrayList<CouponGroupModel>): ArrayList<CouponGroupModel> {
        val searchText = keyword.trim().lowercase(Locale.ROOT)
        val resultList = ArrayList<CouponGroupModel>()

        // A blank or whitespace-only keyword returns a copy of the input list with every group
        // unchanged.
        if (searchText.isEmpty()) {
            resultList.addAll(couponGroupList)
            return resultList
        }

        couponGroupList.forEach { couponGroupModel ->
            val searchResultList = ArrayList<CouponModel>()
            var success = false
            couponGroupModel.searchResultList.forEach { couponModel ->
                if (couponModel.description.orEmpty().lowercase(Locale.ROOT).contains(searchText)) {
                    success = true
                    searchResultList.add(couponModel)
                } else if (couponModel.title.orEmpty().lowercase(Locale.ROOT).contains(searchText)) {
                    success = true
                    searchResultList.add(couponModel)
                }
            }
            if (success) {
                resultList.add(
                    CouponGroupModel(couponGroupModel.merchandiseCategoryName, searchResultList)
                )
            }
        }
        return resultList
    }
}
