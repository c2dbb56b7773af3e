/*
 * Compares two cards by their position field alone, with compareValues, giving ascending order;
 * cards with equal positions compare as equal.
 */
package com.weldevik.modules.dashboard

import com.weldevik.models.DashboardModel

/**
 * Orders the dashboard cards by their position
 */
class DashboardRowGeneratorParseDashboardInlinedSortByClosure : Comparator<DashboardModel.CardModel> {
    override fun compare(a: DashboardModel.CardModel, b: DashboardModel.CardModel): Int {
        return compareValues(a.position, b.position)
    }
}
