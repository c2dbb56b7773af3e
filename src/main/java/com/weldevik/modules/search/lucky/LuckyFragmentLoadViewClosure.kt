/*
 * Stores the special products from the given list in a shared reference. Then, on the main
 * dispatcher, it either fetches coupons for them, or appends the given coupons and goes straight
 * to sorting.
 */
package com.weldevik.modules.search.lucky

import com.weldevik.models.ProductModel
import com.weldevik.modules.search.SearchResultHandler
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class LuckyFragmentLoadViewClosure(
    private val luckyProduct: AtomicReference<MutableList<ProductModel>?>,
    private val products: ArrayList<ProductModel>,
    private val couponsOnly: ArrayList<ProductModel>?,
    private val fragment: LuckyFragment,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        luckyProduct.set(SearchResultHandler.getSpecialProduct(products) as MutableList<ProductModel>)

        scope.launch(Dispatchers.Main) {
            // Null means no coupon list was supplied, so the coupon lookup runs first and later
            // reaches loadSortedItems itself.
            if (couponsOnly == null) {
                fragment.fetchCoupons(luckyProduct.get()!!)
            } else {
                luckyProduct.get()!!.addAll(couponsOnly)
                fragment.loadSortedItems(luckyProduct.get()!!)
            }
        }
    }
}
