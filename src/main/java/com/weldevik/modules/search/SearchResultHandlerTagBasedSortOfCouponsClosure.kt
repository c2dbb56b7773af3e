package com.weldevik.modules.search

import android.content.Context

import com.weldevik.models.CouponGroupModel
import com.weldevik.storage.database.AppDatabase

import kotlinx.coroutines.CoroutineScope

// Adds one group per tag, named after the tag, even when it has no coupons.
class SearchResultHandlerTagBasedSortOfCouponsClosure(private val tagList: ArrayList<String>,private val context: Context?,private val couponGroups: ArrayList<CouponGroupModel>) : suspend (CoroutineScope) -> Unit {
override suspend fun invoke(scope: CoroutineScope){
for(i in tagList){
    // A null context throws on the first tag.
    val couponst= AppDatabase.getDatabase(context!!).couponDAO().fetchTagCoupons(i!!)
    val coupons = ArrayList(couponst)
    // Duplicate tags give duplicate groups, and couponGroups grows by exactly tagList.size, in
    // tagList order.
    couponGroups.add(CouponGroupModel(i, coupons))
}
 }
}
