/*
 * Suspend block that reads the stored flyer count from the fragment's DAO, then switches to the
 * main dispatcher to decide whether a sync call is needed and to load the view. The count is kept
 * in the AtomicReference the caller passes in, so the caller can read it after the block finishes.
 */
package com.weldevik.modules.flyer

import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class WeeklyAdFragmentOnViewCreatedClosure(
    private val flyerCount: AtomicReference<Int?>,
    private val fragment: WeeklyAdFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The DAO read runs on whatever dispatcher launched this block, before the switch to Main.
        flyerCount.set(fragment.flyerDAO.getFlyerCount())
        withContext(Dispatchers.Main) {
            // request a sync call when no flyers are stored yet
            fragment.syncCallOption = flyerCount.get()!! <= 0
            fragment.checkDataVersionAndLoadView(fragment.syncCallOption)
        }
    }
}
