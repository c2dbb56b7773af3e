package com.weldevik.modules.search.allresult

import android.view.View

/**
 * Hides the loader of [AllResultFragment] once its expandableListView has been laid out,
 * then stops listening.
 */
class LayoutChangeListener(private val fragment: AllResultFragment) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        v: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        fragment.layoutBinding.expandableListViewLayoutInclude.expandableListView.removeOnLayoutChangeListener(this)
        fragment.showLoader(false)
    }
}
