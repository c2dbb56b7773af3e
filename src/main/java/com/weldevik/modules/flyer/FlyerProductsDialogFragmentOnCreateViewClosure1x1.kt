/*
 * Chooses the start path from a flyer count held in a shared AtomicReference: a null or zero count
 * fetches weekly flyers, and otherwise it sets up the view, shows the loader and fetches category
 * tabs.
 */
package com.weldevik.modules.flyer

import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope

internal class FlyerProductsDialogFragmentOnCreateViewClosure1x1(
    private val flyerCount: AtomicReference<Int?>,
    private val fragment: FlyerProductsDialogFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if ((flyerCount.get() ?: 0) <= 0) {
            fragment.fetchWeeklyFlyers()
        } else {
            fragment.initView()
            fragment.showLoader(true)
            fragment.fetchCategoryTabs()
        }
    }
}
