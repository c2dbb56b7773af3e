/*
 * Suspend block that, when invoked, fetches weekly flyers through the fragment only when the
 * fragment's by-type call flag is set; otherwise it does nothing.
 */
package com.weldevik.modules.flyer

import kotlinx.coroutines.CoroutineScope

internal class WeeklyAdFragmentGetDatabaseFlyerClosure1x2(
    private val fragment: WeeklyAdFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (fragment.isGetWeeklyAdFlyersByTypeCall) {
            fragment.fetchWeeklyFlyers()
        }
    }
}
