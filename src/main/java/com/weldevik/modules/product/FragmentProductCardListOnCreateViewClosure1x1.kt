/*
 * Starts the product card list: a positive count triggers the launch at once, otherwise the weekly
 * ad flyer products are requested first and the launch runs from an observer bound to the view
 * lifecycle.
 */
package com.weldevik.modules.product

import com.weldevik.apicaller.ProductRepository
import kotlinx.coroutines.CoroutineScope
import java.util.concurrent.atomic.AtomicReference

internal class FragmentProductCardListOnCreateViewClosure1x1(
    private val count: AtomicReference<Int?>,
    private val fragment: FragmentProductCardList
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // A null count throws here; zero or a negative count takes the fetch path.
        if (count.get()!! > 0) {
            // launch directly without fetching
            fragment.mainActivityInterface?.screenAccessToggle(false)
            fragment.triggerLaunch(fragment.tabName, fragment.sortKey, fragment.searchText, fragment.weeklyFlyerId)
        } else {
            // fetch the weekly ad flyer products first, then launch once they arrive
            ProductRepository.getWeeklyAdFlyerProducts(
                fragment.getBrowseStoreId(),
                fragment.weeklyFlyerId, fragment.listId(),
                fragment.localActivityContext
            ).observe(
                fragment.viewLifecycleOwner
            ) {
                // The emitted value is ignored; each emission toggles access and relaunches with
                // the fragment's current tab, sort key, search text and flyer id.
                fragment.mainActivityInterface?.screenAccessToggle(false)
                fragment.triggerLaunch(fragment.tabName, fragment.sortKey, fragment.searchText, fragment.weeklyFlyerId)
            }
        }
    }
}
