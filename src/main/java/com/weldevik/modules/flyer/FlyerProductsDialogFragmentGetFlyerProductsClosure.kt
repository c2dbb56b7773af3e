/*
 * Reads how many products are stored for the flyer and passes that number through a caller-owned
 * AtomicReference. When none are stored, it asks the repository for them on the main thread. Each
 * emission of the returned LiveData then triggers the tag lookup. When products already exist,
 * nothing further happens here.
 */
package com.weldevik.modules.flyer

import com.weldevik.apicaller.ProductRepository
import com.weldevik.models.WeeklyAdFlyerModel
import com.weldevik.storage.database.AppDatabase
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class FlyerProductsDialogFragmentGetFlyerProductsClosure(
    private val count: AtomicReference<Int?>,
    private val fragment: FlyerProductsDialogFragment,
    private val weeklyFlyerId: Long,
    private val weeklyAdFlayer: WeeklyAdFlyerModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        count.set(
            AppDatabase.getDatabase(fragment.requireActivity()).flyerProductsDAO()
                .checkProductsByWeeklyId(weeklyFlyerId)
        )

        // The LiveData observer must be registered on the main thread, so the switch has to come
        // before observe. A null count is treated as zero.
        withContext(Dispatchers.Main) {
            // No stored products for this flyer yet: load them, then read the tags
            if ((count.get() ?: 0) <= 0) {
                ProductRepository.getWeeklyAdFlyerProducts(fragment.getBrowseStoreId(), weeklyFlyerId, fragment.listId(), fragment.requireActivity()).observe(
                    fragment.viewLifecycleOwner
                ) {
                    fragment.getDatabaseTagsByWeeklyAd(weeklyAdFlayer)
                }
            }
        }
    }
}
