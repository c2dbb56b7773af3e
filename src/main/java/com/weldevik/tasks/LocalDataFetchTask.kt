/*
 * Starts coupon loading on a CouponViewModel shared per activity, passing the application context
 * so the load does not hold the activity itself.
 */
package com.weldevik.tasks

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.weldevik.apicaller.CouponViewModel

object LocalDataFetchTask {
    /**
     * Returns nothing, so a caller must get the view model from its own provider to read the
     * result; an AppCompatActivity argument picks the more specific overload below.
     */
    fun fetchCoupon(fragment: FragmentActivity) {
        val viewModel = ViewModelProvider(fragment, CouponViewModel.Factory(fragment.application)).get(CouponViewModel::class.java)
        viewModel.getCoupon(fragment.applicationContext)
    }

    fun fetchCoupon(activity: AppCompatActivity): CouponViewModel {
        val viewModel = ViewModelProvider(activity, CouponViewModel.Factory(activity.application)).get(CouponViewModel::class.java)
        viewModel.getCoupon(activity.applicationContext)
        return viewModel
    }

    /**
     * Behaves like the AppCompatActivity overload, but accepts any FragmentActivity.
     */
    fun fetchCouponsList(fragment: FragmentActivity): CouponViewModel {
        val viewModel = ViewModelProvider(fragment, CouponViewModel.Factory(fragment.application)).get(CouponViewModel::class.java)
        viewModel.getCoupon(fragment.applicationContext)
        return viewModel
    }
}
