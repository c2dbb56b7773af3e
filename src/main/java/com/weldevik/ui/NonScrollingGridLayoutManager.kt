package com.weldevik.ui

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager

/** A grid that, when told scrolling is off, never scrolls itself and leaves that to the screen around it. */
class NonScrollingGridLayoutManager(context: Context, spanCount: Int, private val isScrollEnabled: Boolean) :
    GridLayoutManager(context, spanCount) {

    override fun canScrollVertically(): Boolean = isScrollEnabled && super.canScrollVertically()
}
