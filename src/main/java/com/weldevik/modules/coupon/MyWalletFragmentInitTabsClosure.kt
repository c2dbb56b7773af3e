/*
 * Reacts to wallet tab changes by using the tab's position as an index into the tabs array and
 * matching that label against the localized clipped and purchased strings, ignoring case. Clipped
 * loads coupons, purchased loads redeemed items, and any other label shows balance data only when
 * config is present and isWalletBalanceShow is true. The array order must therefore match the
 * TabLayout's tab order.
 */
package com.weldevik.modules.coupon

import com.weldevik.R
import com.weldevik.models.ConfigModel
import com.google.android.material.tabs.TabLayout

/**
 * Wallet Tab Listener
 */
class MyWalletFragmentInitTabsClosure internal constructor(
    private val tabs: Array<String>,
    private val fragment: MyWalletFragment,
    private val config: ConfigModel?,
) : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab) {
        val type = tabs[tab.position]
        if (type.equals(fragment.localContext.resources.getString(R.string.clipped), ignoreCase = true)) {
            fragment.loadCoupons()
        } else if (type.equals(fragment.localContext.resources.getString(R.string.purchased),
                ignoreCase = true)) {
            fragment.loadRedeemed()
        } else {
            if (config != null && config.isWalletBalanceShow) {
                fragment.setBalanceTabData()
            }
        }
    }

    /**
     * Repeats the selection logic so tapping the current tab reloads it; any exception, such as a
     * position outside tabs, is printed and swallowed.
     */
    override fun onTabReselected(tab: TabLayout.Tab) {
        try {
            val type = tabs[tab.position]
            if (type.equals(fragment.localContext.resources.getString(R.string.clipped),
                    ignoreCase = true)) {
                fragment.loadCoupons()
            } else if (type.equals(fragment.localContext.resources.getString(R.string.purchased),
                    ignoreCase = true)) {
                fragment.loadRedeemed()
            } else {
                if (config != null && config.isWalletBalanceShow) {
                    fragment.setBalanceTabData()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    override fun onTabUnselected(tab: TabLayout.Tab) {}
}
