package com.weldevik.modules.search.coupon

import android.view.View

/**
 * Hides the loader of [CouponsOnlyFragment] once its expandableListView has been laid out,
 * then stops listening.
 */
class CouponsOnlyFragmentInitViewClosure1x1(private val fragment: CouponsOnlyFragment) : View.OnLayoutChangeListener {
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
        // Removing itself first means the loader is hidden on the first layout only; later layouts
        // leave it alone.
        fragment.binding.expandableListViewLayoutInclude.expandableListView.removeOnLayoutChangeListener(this);
        fragment.showLoader(false)
    }
}
