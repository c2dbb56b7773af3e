/*
 * Suspend block that, when invoked, tells the fragment's flyer card adapter that its whole data
 * set changed, so every card is redrawn.
 */
package com.weldevik.modules.flyer

import kotlinx.coroutines.CoroutineScope

internal class WeeklyAdFragmentGetDatabaseFlyerClosure1x1(
    private val fragment: WeeklyAdFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        fragment.flyerCardsAdapter.notifyDataSetChanged()
    }
}
