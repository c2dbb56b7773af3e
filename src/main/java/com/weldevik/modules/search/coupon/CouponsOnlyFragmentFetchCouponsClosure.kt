/*
 * For each product that has a code, asks couponDao for coupons matching the code wrapped in %
 * wildcards, then wraps each new coupon as a ProductModel. couponIdSet and couponList come from
 * the caller and are changed in place, so ids already in the set are skipped. Afterwards, on the
 * main thread, it publishes the list to SearchQuery.couponsOnly and either shows an empty view or
 * sorts the results.
 */
package com.weldevik.modules.search.coupon

import com.weldevik.logger.Logger
import com.weldevik.models.ProductModel
import com.weldevik.modules.search.SearchQuery
import com.weldevik.storage.database.CouponDAO
import com.google.gson.Gson

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Collects the distinct coupons matching the products' codes, then shows them on the main thread.
 */
internal class CouponsOnlyFragmentFetchCouponsClosure(
  private val productList: ArrayList<ProductModel>,
  private val couponDao: CouponDAO,
  private val couponIdSet: HashSet<Long>,
  private val couponList: ArrayList<ProductModel>,
  private val fragment: CouponsOnlyFragment,
  private val sortType: Int
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    for (i in productList) {
      val productCode = i.productCode ?: continue
      val couponsFetched = couponDao.fetchCouponsByCondition("%$productCode%")
      for (j in couponsFetched) {
        // Two products that both match coupon 7 still produce one entry, because the id is checked
        // before adding.
        if (!couponIdSet.contains(j.couponId)) {
          couponIdSet.add(j.couponId)
          val coupon = ProductModel(j)
          couponList.add(coupon)
          Logger.e("CouponsOnlyFragment", "coupon:: " + Gson().toJson(j))
        }
      }
    }

    withContext(Dispatchers.Main) {

      SearchQuery.couponsOnly = couponList

      when (couponList.size) {
        0 -> {
          // When no coupon is found, the view is given a new empty list instead of couponList.
          fragment.initView(ArrayList())
        }
        else -> {
          fragment.makeSorting(sortType, fragment.sortResult(couponList))
        }
      }
    }
  }
}
