/*
 * Gives a pager one FragmentProductCardList page per tab name, each built with the shared sort
 * key, search text, source and header view; the tab list alone sets page count and titles. With
 * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the current page's fragment is resumed.
 */
package com.weldevik.modules.product

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.weldevik.variable.ProductSource

class ProductViewPagerAdapter(
    private val tabNames: List<String>,
    private val sortKey: String,
    private val searchText: String,
    private val productSource: ProductSource,
    private val notifyHeader: ViewGroup?,
    fragmentManager: FragmentManager
) : FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    /**
     * Stays -1 unless the secondary constructor sets it.
     */
    var weeklyFlyerId: Long = -1

    constructor(
        tabNames: List<String>,
        sortKey: String,
        searchText: String,
        productSource: ProductSource,
        fragmentManager: FragmentManager,
        notifyHeader: ViewGroup?,
        weeklyFlyerId: Long
    ) : this(
        tabNames,
        sortKey,
        searchText,
        productSource,
        notifyHeader,
        fragmentManager
    ) {
        this.weeklyFlyerId = weeklyFlyerId
    }

    override fun getItem(position: Int): Fragment {
        // The flyer id is passed on only when above zero; 0 or the default -1 selects the overload
        // without it.
        return if (weeklyFlyerId > 0) FragmentProductCardList.newInstance(
            sortKey,
            searchText,
            tabNames[position],
            productSource,
            weeklyFlyerId,
            notifyHeader
        )
        else FragmentProductCardList.newInstance(
            sortKey,
            searchText,
            tabNames[position],
            productSource,
            notifyHeader
        )
    }


    override fun getCount(): Int {
        return tabNames.size
    }

    override fun getPageTitle(position: Int): CharSequence {
        return tabNames[position]
    }
}
