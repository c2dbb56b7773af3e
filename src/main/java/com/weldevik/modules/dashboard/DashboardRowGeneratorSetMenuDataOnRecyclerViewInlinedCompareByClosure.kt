package com.weldevik.modules.dashboard

import com.weldevik.models.DashboardModel

/**
 * Orders the dashboard menu cards by their position
 */
class DashboardRowGeneratorSetMenuDataOnRecyclerViewInlinedCompareByClosure : Comparator<DashboardModel.InnerCard> {
    override fun compare(a: DashboardModel.InnerCard, b: DashboardModel.InnerCard): Int {
        return compareValues(a.position, b.position)
    }
}
