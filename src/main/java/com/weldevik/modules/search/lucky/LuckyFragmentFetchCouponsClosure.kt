/*
 * Searches coupons for each product code and keeps each coupon once, wrapped in a ProductModel.
 * Then, on the main dispatcher, it publishes them to SearchQuery and hands the merged list to the
 * fragment for sorting. The passed-in set and lists are changed in place.
 */
package com.weldevik.modules.search.lucky

import com.weldevik.models.ProductModel
import com.weldevik.modules.search.SearchQuery
import com.weldevik.storage.database.CouponDAO
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class LuckyFragmentFetchCouponsClosure(
    private val productList: ArrayList<ProductModel>,
    private val couponDAO: CouponDAO,
    private val couponIds: HashSet<Long>,
    private val couponList: ArrayList<ProductModel>,
    private val luckyProduct: MutableList<ProductModel>,
    private val fragment: LuckyFragment,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        for (product in productList) {
            // The code is wrapped in % on both sides; a null productCode gives the pattern %%.
            val coupons = couponDAO.fetchCouponsByCondition("%${product.productCode ?: ""}%")
            for (couponModel in coupons) {
                // couponIds drops a coupon already seen, for example one matched by two products.
                if (couponIds.contains(couponModel.couponId).not()) {
                    couponIds.add(couponModel.couponId)
                    couponList.add(ProductModel().apply { coupon = couponModel })
                }
            }
        }

        // Runs on Main only after every lookup has finished.
        scope.launch(Dispatchers.Main) {
            SearchQuery.couponsOnly = couponList
            luckyProduct.addAll(couponList)
            fragment.loadSortedItems(luckyProduct)
        }
    }
}
