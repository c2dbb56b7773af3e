/*
 * Fetches one stored coupon by id and shows it, as a suspending function object that a caller runs
 * inside a coroutine. A non-numeric id skips the database query and ends like a missing coupon,
 * with the no-coupon error shown in viewGroup.
 */
package com.weldevik.utils

import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import com.weldevik.R
import com.weldevik.models.CouponModel
import com.weldevik.modules.coupon.CouponOperations
import com.weldevik.storage.database.AppDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class DeepLinkHandlerHandleActionClosure2(private val activity: AppCompatActivity, private val couponId: String, private val viewGroup: ViewGroup?) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val coupon = couponId.toLongOrNull()?.let { AppDatabase.getDatabase(activity.applicationContext).couponDAO().fetchCoupon(it) }

        // Both outcomes touch views, so they run on the main dispatcher.
        withContext(Dispatchers.Main) {
            if (null != coupon) {
                val couponList = ArrayList<CouponModel>()
                couponList.add(coupon)
                CouponOperations.openCouponDetailDialog(activity.supportFragmentManager, couponList, null)
            } else
                NotifyUser.notifyError(activity, activity.resources.getString(R.string.no_coupon_msg), viewGroup)
        }

    }
}
