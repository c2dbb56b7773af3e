/*
 * Pager adapter that shows one bar chart page per entry of the map it receives, in the map's
 * iteration order. Each page plots average transaction count against hour. Pages are added in
 * instantiateItem and removed in destroyItem, and the returned root view itself serves as the page
 * key.
 */
package com.weldevik.modules.dashboard

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.PagerAdapter

import com.weldevik.databinding.BarchartViewLayoutBinding
import com.weldevik.models.StoreHoursStatsModel

/**
 * Popular times: one page per day of the week, a bar for each hour showing its average number of transactions
 */
class BarChartAdapter(
    private val activity: AppCompatActivity,
    storeHoursByDay: Map<String?, List<StoreHoursStatsModel>>
) : PagerAdapter() {

    /**
     * The keys are dropped, and a page position indexes the values in map order.
     */
    private val days: List<List<StoreHoursStatsModel>> = storeHoursByDay.values.toList()

    override fun instantiateItem(viewGroup: ViewGroup, position: Int): Any {
        val barChartBinding = BarchartViewLayoutBinding.inflate(LayoutInflater.from(activity), viewGroup, false)
        // Turns off the loader of the included progress layout when the page is built, since the
        // data is set right away.
        barChartBinding.globalProgressDialogInclude.loaderOn = false
        barChartBinding.barChart.xAxis.valueFormatter = DayAxisValueFormatter(barChartBinding.barChart)
        // associate keeps the last entry when two stats share the same hour.
        barChartBinding.barChart.data = days[position].associate { it.hour.toFloat() to it.avgTransCount.toFloat() }
        viewGroup.addView(barChartBinding.root)
        return barChartBinding.root
    }

    override fun destroyItem(collection: ViewGroup, position: Int, view: Any) {
        collection.removeView(view as View)
    }

    override fun getCount(): Int {
        return days.size
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view === `object`
    }
}
