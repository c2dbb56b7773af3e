/*
 * Loads the stored coupons for a clicked shopping item's product code and opens the coupon detail
 * dialog with them on the main thread. The fetched list is kept in the shared AtomicReference.
 */
package com.weldevik.modules.shopping

import com.weldevik.models.CouponModel
import com.weldevik.models.ShoppingItem
import com.weldevik.modules.coupon.CouponOperations
import com.weldevik.storage.database.AppDatabase

import java.util.concurrent.atomic.AtomicReference

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class DialogFragmentShoppingListOnItemClickedClosure(
    private val coupons: AtomicReference<List<CouponModel>?>,
    private val fragment: DialogFragmentShoppingList,
    private val item: Any
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // item must be a ShoppingItem, or the cast throws. A null product code is queried as an
        // empty string.
        coupons.set(AppDatabase.getDatabase(fragment.requireContext()).couponDAO()
            .fetchCouponsForProductCode((item as ShoppingItem).productCode ?: ""))

        withContext(Dispatchers.Main) {
            CouponOperations.openCouponDetailDialog(
                fragment.childFragmentManager,
                ArrayList(coupons.get()!!),
                fragment.dialogDismissListener
            )
        }
    }
}
