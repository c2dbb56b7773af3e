/*
 * Wallet tab listener: selecting a tab reloads the fragment's coupon list, while reselecting or
 * leaving a tab does nothing.
 */
package com.weldevik.modules.coupon

import com.weldevik.R
import com.google.android.material.tabs.TabLayout

class CouponsWalletDialogFragmentInitTabsClosure internal constructor(private val tabs: Array<String>, private val fragment: CouponsWalletDialogFragment) : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab) {
        val tabText = tabs[tab.position]
        // Any tab whose text is not the localized clipped label, compared ignoring case, loads
        // redeemed coupons; activity is asserted non-null.
        if (tabText.equals(fragment.activity!!.resources.getString(R.string.clipped), ignoreCase = true)) {
            // clipped coupons
            fragment.loadCoupons()
        } else {
            // redeemed coupons
            fragment.loadRedeemed()
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {

    }

    override fun onTabReselected(tab: TabLayout.Tab) {

    }
}
