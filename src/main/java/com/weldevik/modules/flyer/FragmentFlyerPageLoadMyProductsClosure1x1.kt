/*
 * Adapts ListItemClickListener callbacks to a FragmentFlyerPage: clicks go to the page's
 * onItemClicked, and search results switch the page between its vertical list and the no-record
 * error text.
 */
package com.weldevik.modules.flyer

import android.view.View
import androidx.core.view.isVisible
import com.weldevik.R
import com.weldevik.callbacks.ListItemClickListener
import java.util.ArrayList

class FragmentFlyerPageLoadMyProductsClosure1x1 internal constructor(private val lFlyerPageC: FragmentFlyerPage) :
    ListItemClickListener {

    override fun onItemClicked(data: Any?, view: View, position: Int) {
        lFlyerPageC.onItemClicked(data, view, position)
    }

    /**
     * A null list and an empty list both count as no results; only visibility and error text
     * change here, and the list's contents are never read.
     */
    override fun <T> searchItemListener(dataList: ArrayList<T>?) {
        if (dataList != null && dataList.isNotEmpty()) {
            lFlyerPageC.layoutBinding.recycleViewVerticalLayoutInclude.recycleViewVertical.isVisible =
                true
            lFlyerPageC.layoutBinding.tvFlyerPageError.isVisible = false
        } else {
            lFlyerPageC.layoutBinding.recycleViewVerticalLayoutInclude.recycleViewVertical.isVisible =
                false
            lFlyerPageC.layoutBinding.tvFlyerPageError.setText(
                R.string.no_record_found
            )
            lFlyerPageC.layoutBinding.tvFlyerPageError.isVisible = true
        }
    }
}
