/*
 * Suspending block for a tapped shopping item. It looks up the coupons for the item's product code
 * in the app database, keeps them in a shared reference, and then shows them in a coupon detail
 * dialog on the main thread.
 */
package com.weldevik.modules.shopping

import com.weldevik.callbacks.DialogDismissCallback
import com.weldevik.models.CouponModel
import com.weldevik.models.ShoppingItem
import com.weldevik.modules.coupon.CouponOperations
import com.weldevik.storage.database.AppDatabase
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class FragmentShoppingListOnItemClickedClosure(
    private val coupons: AtomicReference<List<CouponModel>?>,
    private val fragment: FragmentShoppingList,
    private val item: Any?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val couponDAO = AppDatabase.getDatabase(fragment.requireContext()).couponDAO()
        // item must be a ShoppingItem or the cast throws; a null product code is queried as an
        // empty string instead of being skipped.
        coupons.set(couponDAO.fetchCouponsForProductCode((item as ShoppingItem).productCode ?: ""))

        // Only the dialog call is moved to Main. The DAO query runs on whatever dispatcher the
        // block was started with.
        withContext(Dispatchers.Main) {
            CouponOperations.openCouponDetailDialog(
                fragment.childFragmentManager,
                ArrayList(coupons.get()!!),
                fragment.dialogDismissListener as DialogDismissCallback
            )
        }
    }
}
