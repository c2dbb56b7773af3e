/*
 * A suspend function object that, when invoked, builds the fragment's history view from the
 * fragment's own productGroups, which it reads at call time.
 */
package com.weldevik.modules.favourites

import kotlinx.coroutines.CoroutineScope

internal class FavouritesFragmentUpdateAndLoadHistoryProductsClosure1x1(
    private val fragment: FavouritesFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        fragment.initHistoryView(fragment.productGroups)
    }
}
