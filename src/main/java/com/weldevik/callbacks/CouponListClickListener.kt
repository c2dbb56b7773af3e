/*
 * Callback for a click on a coupon in a list, passing its position and view, either of which may
 * be null.
 */
package com.weldevik.callbacks

import android.view.View
import com.weldevik.models.CouponModel

interface CouponListClickListener {
    fun onCouponItemClicked(coupon: CouponModel?, position: Int, view: View?)
}
