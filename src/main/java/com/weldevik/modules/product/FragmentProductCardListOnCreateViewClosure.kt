/*
 * A suspend lambda object run in the caller's coroutine: it asks the flyer-products DAO for a
 * count on the caller's dispatcher and keeps it in the shared AtomicReference. It then passes that
 * same reference to FragmentProductCardListOnCreateViewClosure1x1.
 */
package com.weldevik.modules.product

import com.weldevik.storage.database.AppDatabase
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Counts the stored products of the weekly flyer, then continues on the main thread.
internal class FragmentProductCardListOnCreateViewClosure(
        private val count: AtomicReference<Int?>,
        private val fragment: FragmentProductCardList
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val localActivityContext = fragment.localActivityContext
        val dao = AppDatabase.getDatabase(localActivityContext).flyerProductsDAO()
        count.set(dao.checkProductsByWeeklyId(fragment.weeklyFlyerId))
        // The count is set before switching, so the main-thread step reads it; withContext
        // suspends here until that step finishes.
        withContext(Dispatchers.Main, FragmentProductCardListOnCreateViewClosure1x1(count, fragment))
    }
}
