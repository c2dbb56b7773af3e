/*
 * Screen callbacks for row builders: place or clear row views, report actions and links, refresh
 * shopping count, toggle loader.
 */
package com.weldevik.modules.dashboard

import android.view.View

interface DashboardView {
        fun addRowItemView(view: View?, position: Int)
        fun clearView(position: Int)
        fun submitAction(actionName: String?)
        fun updateShoppingCount()
        fun onLinkClicked(view: View?, cardType: ViewType)
        fun showLoader(visible: Boolean)
}
