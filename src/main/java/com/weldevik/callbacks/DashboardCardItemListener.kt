/*
 * Callback for a click on a dashboard card, passing the adapter, view, view type, clicked object
 * and position.
 */
package com.weldevik.callbacks

import android.view.View
import com.weldevik.modules.dashboard.ViewType

interface DashboardCardItemListener {
    fun onDashboardItemClicked(adapter: Any, view: View, viewType: ViewType, obj: Any, position: Int)
}
