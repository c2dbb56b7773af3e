/*
 * Reads the flyer count from the fragment's DAO, stores it in a shared atomic reference, then
 * hands that reference to a main-dispatcher step.
 */
package com.weldevik.modules.flyer

import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Loads flyer count from DB and updates UI
internal class FlyerProductsDialogFragmentOnCreateViewClosure(
    private val flyerCount: AtomicReference<Int?>,
    private val fragment: FlyerProductsDialogFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        flyerCount.set(fragment.flyerDAO.getFlyerCount())
        // The set happens first, so this step receives an already filled reference; withContext
        // suspends until it finishes.
        withContext(Dispatchers.Main, FlyerProductsDialogFragmentOnCreateViewClosure1x1(flyerCount, fragment))
    }
}
