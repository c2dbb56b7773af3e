/*
 * Runs once the weekly flyers are available, turning a non-empty list into category tabs, hiding
 * the loader, then handing the fragment's first tab to its tab-selection handler.
 */
package com.weldevik.modules.flyer

import com.weldevik.models.WeeklyAdFlyerModel
import kotlinx.coroutines.CoroutineScope

internal class FlyerProductsDialogFragmentFetchCategoryTabsClosure1x1(
    private val flyerWeeklyAdList: ArrayList<WeeklyAdFlyerModel>,
    private val fragment: FlyerProductsDialogFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (flyerWeeklyAdList.size > 0) {
            fragment.setCategoryTabs(flyerWeeklyAdList)
        }

        fragment.showLoader(false)

        // This also runs when the list is empty, where no tabs were set here.
        fragment.onTabSelected(fragment.binding.tabFlyerProducts.globalTabs.getTabAt(0))
    }
}
