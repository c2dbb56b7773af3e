/*
 * Runs as a suspend closure inside a coroutine, querying the coupon DAO once per key and appending
 * groups to the caller's productGroups list, which it mutates in place.
 */
package com.weldevik.modules.search

import android.content.Context

import com.weldevik.models.CouponGroupModel
import com.weldevik.storage.database.AppDatabase

import kotlinx.coroutines.CoroutineScope

// Groups the coupons of each key under the merchandise category of its first coupon.
class SearchResultHandlerKeyBasedSortOfCouponsClosure(private val keyList: ArrayList<String>,private val context: Context?,private val productGroups: ArrayList<CouponGroupModel>) : suspend (CoroutineScope) -> Unit {
override suspend fun invoke(scope: CoroutineScope){
 for(i in keyList){
    // A null context or key throws NullPointerException here, before any further keys are read.
    val couponst= AppDatabase.getDatabase(context!!).couponDAO().getKeyCoupons(i!!)
    val coupons = ArrayList(couponst)
    // Keys with no coupons add no group, so productGroups can gain fewer groups than keyList has
    // keys.
    if(coupons.size>0){
        productGroups.add(CouponGroupModel(coupons.get(0).merchandiseCategoryName, coupons))
    }
}
}
}
