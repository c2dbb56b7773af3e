/*
 * Loads the coupons that match a clicked shopping item's product code and opens the coupon detail
 * dialog with them. The lookup runs in the caller's context, the result goes into the shared
 * AtomicReference, and the dialog runs on the main thread with a new ArrayList copy.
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

internal class BottomSheetShoppingListOnItemClickedClosure(
    private val coupons: AtomicReference<List<CouponModel>?>,
    private val list: BottomSheetShoppingList,
    private val obj: Any
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val couponDAO = AppDatabase.getDatabase(list.localContext).couponDAO()
        // The cast throws unless obj is a ShoppingItem, and a null product code is replaced by an
        // empty string.
        coupons.set(couponDAO.fetchCouponsForProductCode((obj as ShoppingItem).productCode ?: ""))
        withContext(Dispatchers.Main) {
            CouponOperations.openCouponDetailDialog(
                list.childFragmentManager,
                ArrayList(coupons.get()!!),
                list.dialogDismissListener as DialogDismissCallback
            )
        }
    }
}
