/*
 * Supplies one coupon card list fragment per tab name, routing each tab either as a tag or as a
 * merchandise category. Search text, source and header are passed to every page unchanged.
 */
package com.weldevik.modules.coupon

import android.content.Context
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.weldevik.R
import com.weldevik.variable.ProductSource

class CouponViewPagerAdapter(
    private val tabNames: List<String>,
    private val tagSet: LinkedHashSet<String>,
    private val searchText: String,
    private val source: ProductSource,
    private val context: Context,
    private val notifyHeader: ViewGroup?,
    fragmentManager: FragmentManager
) : FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getItem(position: Int): Fragment {
        var tagName = ""
        var categoryName = ""
        val tab = tabNames[position]

        // the "all" tab is passed on like a tag
        if (tab.equals(context.resources.getString(R.string.all), ignoreCase = true) || tagSet.contains(tab)) {
            tagName = tab
        } else {
            categoryName = tab
        }

        return FragmentCouponCardList.newInstance(tagName, categoryName, searchText, source, notifyHeader)
    }

    override fun getPageTitle(position: Int): CharSequence {
        return tabNames[position]
    }

    override fun getCount(): Int {
        return tabNames.size
    }

    override fun getItemPosition(`object`: Any): Int {
        // Returning POSITION_NONE makes the pager rebuild each page fragment whenever the adapter
        // is notified of a change.
        return POSITION_NONE
    }
}
