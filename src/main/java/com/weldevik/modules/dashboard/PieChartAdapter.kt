/*
 * Pager adapter with at most one page, a pie chart built from every activity card, and no page at
 * all when there are no cards. instantiateItem inflates the page, adds it to the pager and returns
 * its root view, which isViewFromObject and destroyItem then use as the page key.
 */
package com.weldevik.modules.dashboard

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.PagerAdapter

import com.weldevik.databinding.PiechartViewLayoutBinding
import com.weldevik.models.DashboardModel
import com.weldevik.modules.MainActivityInterface

/**
 * Recent activity: a pie with a slice for each activity card, sized by the card's count
 */
class PieChartAdapter(
    private val activity: AppCompatActivity,
    mainActivityInterface: MainActivityInterface,
    private val activityCards: ArrayList<DashboardModel.InnerCard>
) : PagerAdapter() {

    override fun instantiateItem(viewGroup: ViewGroup, position: Int): Any {
        val pieChartBinding = PiechartViewLayoutBinding.inflate(LayoutInflater.from(activity), viewGroup, false)
        pieChartBinding.globalProgressDialogInclude.loaderOn = false
        // Maps title to count as a Float. A null title becomes "" and a null count becomes 0.
        // Cards sharing a title keep only the last one's count, e.g. ("A",3) and ("A",5) give
        // {"A"=5.0}.
        pieChartBinding.pieChart.data = activityCards.associate { (it.title ?: "") to (it.count ?: 0).toFloat() }
        viewGroup.addView(pieChartBinding.root)
        return pieChartBinding.root
    }

    override fun destroyItem(collection: ViewGroup, position: Int, view: Any) {
        collection.removeView(view as View)
    }

    override fun getCount(): Int {
        return if (activityCards.isEmpty()) 0 else 1
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view === `object`
    }
}
